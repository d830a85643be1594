/*
 * Holds a flat record of two ints, two longs, eighteen strings, a byte array and a string map,
 * each bound to a numbered tag from 0 to 23. readFrom fills every field from a TaggedInputStream,
 * and writeTo emits them to a TaggedOutputStream, both in ascending tag order. The two methods
 * must stay in step when a field is added or renumbered. The two static prototypes are shared by
 * all instances and are only handed to the byte and map readers.
 */
package crashreport.log;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块名称：按标签读写的记录对象
 */
public final class TaggedRecord extends TaggedStruct {

    /**
     * These are passed as the first argument of readMap and readBytes; the static block gives the
     * map a single entry and the array a single zero byte.
     */
    static Map<String, String> emptyMap;
    static byte[] emptyBytes = new byte[1];

    static {
        emptyBytes[0] = 0;
        emptyMap = new HashMap<String, String>();
        emptyMap.put("", "");
    }

    /**
     * readFrom overwrites every one of these defaults. writeTo skips a null value only at tags 4,
     * 8–11, 13–15 and 17–23.
     */
    public int resultCode                  = 0;
    public String appName                  = "";
    public String traceId                  = "";
    public String clientVersion            = "";
    public String extraInfo                = "";
    public String sessionToken             = "";
    public int flags                       = 0;
    public byte[] payload                  = null;
    public String errorMessage             = "";
    public String hostName                 = "";
    public Map<String, String> headers     = null;
    public String userId                   = "";
    public long startTime                  = 0L;
    public String region                   = "";
    public String deviceId                 = "";
    public String channel                  = "";
    public long endTime                    = 0L;
    public String osVersion                = "";
    public String modelName                = "";
    public String networkType              = "";
    public String locale                   = "";
    public String timeZone                 = "";
    public String carrier                  = "";
    public String buildNumber              = "";

    /**
     * 按标签 0~23 依次读取各字段
     */
    @Override
    public void readFrom(TaggedInputStream iS) {
        // The boolean is true for tags 0–3 and 5–7 and false for 4 and 8–23; the int and long
        // readers also receive the field's current value first.
        resultCode = iS.readInt(resultCode, 0, true);
        appName = iS.readString(1, true);
        traceId = iS.readString(2 , true);
        clientVersion = iS.readString(3, true);
        extraInfo = iS.readString(4, false);
        sessionToken = iS.readString(5, true);
        flags = iS.readInt(flags, 6, true);
        payload = iS.readBytes(emptyBytes, 7, true);
        errorMessage = iS.readString(8, false);
        hostName = iS.readString(9, false);
        // The result is cast unchecked to a string map, so wrong entry types surface only when
        // entries are read.
        headers = (Map<String, String>) iS.readMap(emptyMap, 10, false);
        userId = iS.readString(11, false);
        startTime = iS.readLong(startTime, 12, false);
        region = iS.readString(13, false);
        deviceId = iS.readString(14, false);
        channel = iS.readString(15, false);
        endTime = iS.readLong(endTime, 16, false);
        osVersion = iS.readString(17, false);
        modelName = iS.readString(18, false);
        networkType = iS.readString(19, false);
        locale = iS.readString(20, false);
        timeZone = iS.readString(21, false);
        carrier = iS.readString(22, false);
        buildNumber = iS.readString(23, false);
    }

    /**
     * 按标签写出各字段，值为 null 的可选字段不写出
     */
    @Override
    public void writeTo(TaggedOutputStream oS) {
        // Tags 0–3, 5–7, 12 and 16 are written without any null check.
        oS.writeInt(resultCode, 0);
        oS.writeString(appName, 1);
        oS.writeString(traceId, 2);
        oS.writeString(clientVersion, 3);
        // A null string leaves tag 4 out of the output; the same guard repeats for each nullable
        // tag below.
        if (extraInfo != null) {
            oS.writeString(extraInfo, 4);
        }
        oS.writeString(sessionToken, 5);
        oS.writeInt(flags, 6);
        oS.writeBytes(payload, 7);
        if (errorMessage != null) {
            oS.writeString(errorMessage, 8);
        }
        if (hostName != null) {
            oS.writeString(hostName, 9);
        }
        if (headers != null) {
            oS.writeMap(headers, 10);
        }
        if (userId != null) {
            oS.writeString(userId, 11);
        }
        oS.writeLong(startTime, 12);
        if (region != null) {
            oS.writeString(region, 13);
        }
        if (deviceId != null) {
            oS.writeString(deviceId, 14);
        }
        if (channel != null) {
            oS.writeString(channel, 15);
        }
        oS.writeLong(endTime, 16);
        if (osVersion != null) {
            oS.writeString(osVersion, 17);
        }
        if (modelName != null) {
            oS.writeString(modelName, 18);
        }
        if (networkType != null) {
            oS.writeString(networkType, 19);
        }
        if (locale != null) {
            oS.writeString(locale, 20);
        }
        if (timeZone != null) {
            oS.writeString(timeZone, 21);
        }
        if (carrier != null) {
            oS.writeString(carrier, 22);
        }
        // Tag 23 is the last tag written, matching the final read in readFrom.
        if (buildNumber != null) {
            oS.writeString(buildNumber, 23);
        }
    }

}
