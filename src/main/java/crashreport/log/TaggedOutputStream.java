/*
 * Appends tagged records to an in-memory buffer, and toByteArray returns everything written so far
 * in call order. Numbers go out big-endian. Map keys and values pass through String.valueOf, so a
 * null becomes the text null and every entry reads back as a string.
 */
package crashreport.log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 模块名称：按标签写出：每个字段为 类型(1 字节) + 标签(4 字节) + 值；
 * 类型 0 int、1 long、2 字符串、3 字节数组(长度 + 内容)、4 字符串映射(个数 + 键值)
 */
public class TaggedOutputStream {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private void head(int type, int tag) {
        out.write(type);
        putNumber(tag, 4);
    }

    private void putNumber(long value, int size) {
        for (int i = size - 1; i >= 0; i--) {
            // Writes the top byte first, and out.write keeps only the low 8 bits, so tag 258 at
            // size 4 gives 00 00 01 02 and -1 gives four 0xFF bytes.
            out.write((int) (value >>> (i * 8)));
        }
    }

    private void putBytes(byte[] value) {
        putNumber(value.length, 4);
        out.write(value, 0, value.length);
    }

    public void writeInt(int value, int tag) {
        head(0, tag);
        putNumber(value, 4);
    }

    public void writeLong(long value, int tag) {
        head(1, tag);
        putNumber(value, 8);
    }

    public void writeString(String value, int tag) {
        head(2, tag);
        putBytes(value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBytes(byte[] value, int tag) {
        head(3, tag);
        putBytes(value);
    }

    public void writeMap(Map<?, ?> value, int tag) {
        head(4, tag);
        putNumber(value.size(), 4);
        for (Map.Entry<?, ?> entry : value.entrySet()) {
            putBytes(String.valueOf(entry.getKey()).getBytes(StandardCharsets.UTF_8));
            putBytes(String.valueOf(entry.getValue()).getBytes(StandardCharsets.UTF_8));
        }
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
