/*
 * Parses a whole TaggedOutputStream buffer in the constructor into a tag-to-value map, then serves
 * typed reads from it by tag. Each record is a type byte, a 4-byte big-endian tag and a value,
 * which matches the writer because ByteBuffer defaults to big-endian. Running out of bytes or
 * meeting an unknown type throws CodecException from the constructor. A missing tag returns the
 * caller's default, unless the field is required, in which case CodecException is thrown.
 */
package crashreport.log;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 模块名称：按标签读取 TaggedOutputStream 写出的字段；必需字段缺失时抛出 CodecException
 */
public class TaggedInputStream {

    private final Map<Integer, Object> fields = new HashMap<Integer, Object>();

    public TaggedInputStream(byte[] data) {
        try {
            ByteBuffer in = ByteBuffer.wrap(data);
            while (in.hasRemaining()) {
                // get() is signed, so a type byte of 0x80 or above becomes negative and is
                // rejected as unknown.
                int type = in.get();
                int tag = in.getInt();
                // If a tag repeats, the last value wins.
                fields.put(tag, read(in, type));
            }
        } catch (BufferUnderflowException e) {
            throw new CodecException("truncated data");
        }
    }

    private static Object read(ByteBuffer in, int type) {
        switch (type) {
            case 0:
                return in.getInt();
            case 1:
                return in.getLong();
            case 2:
                return new String(bytes(in), StandardCharsets.UTF_8);
            case 3:
                return bytes(in);
            case 4:
                Map<String, String> map = new HashMap<String, String>();
                for (int n = in.getInt(); n > 0; n--) {
                    map.put(new String(bytes(in), StandardCharsets.UTF_8), new String(bytes(in), StandardCharsets.UTF_8));
                }
                return map;
            default:
                throw new CodecException("unknown type " + type);
        }
    }

    private static byte[] bytes(ByteBuffer in) {
        byte[] value = new byte[in.getInt()];
        in.get(value);
        return value;
    }

    private Object field(Object def, int tag, boolean isRequire) {
        if (fields.containsKey(tag)) {
            return fields.get(tag);
        }
        if (isRequire) {
            throw new CodecException("require field not exist, tag " + tag);
        }
        return def;
    }

    public int readInt(int def, int tag, boolean isRequire) {
        // The cast needs the tag to have been written with the matching type; an int field read
        // with readLong throws ClassCastException.
        return (Integer) field(def, tag, isRequire);
    }

    public long readLong(long def, int tag, boolean isRequire) {
        return (Long) field(def, tag, isRequire);
    }

    public String readString(int tag, boolean isRequire) {
        return (String) field(null, tag, isRequire);
    }

    public byte[] readBytes(byte[] def, int tag, boolean isRequire) {
        return (byte[]) field(def, tag, isRequire);
    }

    public Map readMap(Map def, int tag, boolean isRequire) {
        return (Map) field(def, tag, isRequire);
    }
}
