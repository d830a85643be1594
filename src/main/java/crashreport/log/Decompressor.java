/*
 * Declares one byte-array-to-byte-array operation that may fail with IOException.
 */
package crashreport.log;

import java.io.IOException;

/**
 * 模块名称：解压缩接口
 */
public interface Decompressor {

    byte[] decompress(byte[] data) throws IOException;
}
