package app.upgrade.core.common;

import java.util.ArrayList;

import app.beta.upgrade.common.StatEvent;
import crashreport.log.TaggedOutputStream;

/* A batch of stored events as one report: tag 0 the count, tags 1..n the events. */
public class RecordBatch {
    public ArrayList<StatEvent> events;

    public RecordBatch(ArrayList<StatEvent> events) {
        this.events = events;
    }

    /**
     * Each event is serialized into its own buffer and written as bytes under tag i + 1; three
     * events use tags 1, 2 and 3.
     */
    public byte[] toByteArray() {
        TaggedOutputStream oS = new TaggedOutputStream();
        oS.writeInt(events.size(), 0);
        for (int i = 0; i < events.size(); i++) {
            TaggedOutputStream event = new TaggedOutputStream();
            events.get(i).writeTo(event);
            oS.writeBytes(event.toByteArray(), i + 1);
        }
        return oS.toByteArray();
    }
}
