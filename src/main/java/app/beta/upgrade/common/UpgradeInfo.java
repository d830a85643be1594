/*
 * Holds one strategy answer and converts it to and from the tagged binary format. readFrom fills
 * the fields and the nested version and file objects from tags 0 to 15, and writeTo emits the same
 * tags in the same order. UpgradeHandlerHolder parses server answers with readFrom, and
 * UpgradeStrategy uses both methods to store the strategy on disk, so the two tag lists must stay
 * matched.
 */
package app.beta.upgrade.common;

import java.util.HashMap;
import java.util.Map;

import crashreport.log.TaggedInputStream;
import crashreport.log.TaggedOutputStream;
import crashreport.log.TaggedStruct;

/* The upgrade strategy the server answers (the SDK's gray-strategy struct); the field names are the SDK's own,
   their contents: packageName = strategy id, downloadUrl = title, title = release notes, fileSize = pop times,
   updateTime = pop interval, channel = update type (3 = hot fix). */
public class UpgradeInfo extends TaggedStruct implements Cloneable {
    public String packageName = "";
    public String downloadUrl = "";
    public String title = "";
    public long timestamp;
    public int status;
    public byte type = 1;
    public int fileSize;
    public long updateTime;
    public UpgradeVersionInfo versionInfo = new UpgradeVersionInfo();
    public UpgradeFileInfo fileInfo = new UpgradeFileInfo();
    public Map<String, String> extras = new HashMap<String, String>();
    public int channel = 1;

    @Override
    public void readFrom(TaggedInputStream iS) {
        packageName = iS.readString(0, false);
        downloadUrl = iS.readString(1, false);
        title = iS.readString(2, false);
        timestamp = iS.readLong(timestamp, 3, false);
        status = iS.readInt(status, 4, false);
        // The int is narrowed to a byte, so only its low eight bits survive; 300 would become 44.
        type = (byte) iS.readInt(type, 5, false);
        fileSize = iS.readInt(fileSize, 6, false);
        updateTime = iS.readLong(updateTime, 7, false);
        // Tags 8 and 11 are the only reads here that pass true; every other read passes false.
        versionInfo.versionCode = iS.readInt(0, 8, true);
        versionInfo.versionName = iS.readString(9, false);
        versionInfo.versionDesc = iS.readString(10, false);
        fileInfo.path = iS.readString(11, true);
        fileInfo.fileLength = iS.readLong(0L, 12, false);
        fileInfo.md5 = iS.readString(13, false);
        extras = (Map<String, String>) iS.readMap(extras, 14, false);
        channel = iS.readInt(channel, 15, false);
    }

    @Override
    public void writeTo(TaggedOutputStream oS) {
        oS.writeString(packageName, 0);
        oS.writeString(downloadUrl, 1);
        oS.writeString(title, 2);
        oS.writeLong(timestamp, 3);
        oS.writeInt(status, 4);
        oS.writeInt(type, 5);
        oS.writeInt(fileSize, 6);
        oS.writeLong(updateTime, 7);
        oS.writeInt(versionInfo.versionCode, 8);
        oS.writeString(versionInfo.versionName, 9);
        oS.writeString(versionInfo.versionDesc, 10);
        oS.writeString(fileInfo.path, 11);
        oS.writeLong(fileInfo.fileLength, 12);
        oS.writeString(fileInfo.md5, 13);
        oS.writeMap(extras, 14);
        oS.writeInt(channel, 15);
    }

    @Override
    public Object clone() {
        // Object.clone copies field by field, so the clone shares versionInfo, fileInfo and extras
        // with the original, and a change made through either copy shows in both.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
