/*
 * Serializes one recorded upgrade event into a TaggedOutputStream as tags 0 to 7. StatsReporter
 * holds such events, and RecordBatch writes each one into its own stream when the events are sent.
 */
package app.beta.upgrade.common;

import java.util.Map;

import crashreport.log.TaggedOutputStream;

/* One upgrade event ("install", ...) as the SDK records and reports it. */
public class StatEvent {
    public String type;
    public long time;
    public byte result;
    public long elapse;
    public UpgradeVersionInfo versionInfo;
    public String strategyId;
    public int updateType;
    public Map<String, String> reserved;

    public StatEvent(String type, long time, byte result, long elapse, UpgradeVersionInfo versionInfo, String strategyId, int updateType, Map<String, String> reserved) {
        this.type = type;
        this.time = time;
        this.result = result;
        this.elapse = elapse;
        this.versionInfo = versionInfo;
        this.strategyId = strategyId;
        this.updateType = updateType;
        this.reserved = reserved;
    }

    public void writeTo(TaggedOutputStream oS) {
        oS.writeString(type, 0);
        oS.writeLong(time, 1);
        // The byte result goes out widened to an int, so a reader gets it from an int tag.
        oS.writeInt(result, 2);
        oS.writeLong(elapse, 3);
        // versionInfo must be non-null here, and only its versionCode is sent.
        oS.writeInt(versionInfo.versionCode, 4);
        oS.writeString(strategyId, 5);
        oS.writeInt(updateType, 6);
        if (reserved != null) {
            oS.writeMap(reserved, 7);
        }
    }
}
