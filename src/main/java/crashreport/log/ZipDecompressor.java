/*
 * Unpacks a zip archive held in a byte array, reading each entry fully into memory and keeping
 * only the last entry's bytes.
 */
package crashreport.log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

/**
 * 模块名称：zip 解压缩类
 */
public class ZipDecompressor implements Decompressor {

    @Override
    public byte[] decompress(byte[] data) throws IOException {
        // Stays null and is returned as null when the archive has no entries.
        byte[] uncompressData = null;

        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ZipInputStream z_in = new ZipInputStream(in);
        // 有多个条目时，返回最后一个条目的内容
        while (z_in.getNextEntry() != null) {
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            int offset = 0;
            // read returns -1 at the end of the current entry, not of the whole archive.
            while ((offset = z_in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, offset);
            }
            uncompressData = out.toByteArray();

            out.flush();
            out.close();
        }

        z_in.close();
        in.close();
        return uncompressData;
    }

}
