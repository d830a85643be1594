package app.beta.upgrade.common;

import java.util.ArrayList;
import java.util.List;

/* The SDK's event store: keeps the reported events until TaskRunner has sent them (DownloadDispatcher type 1). */
public class StatsReporter {
    public static StatsReporter instance = new StatsReporter();
    private final List<StatEvent> pending = new ArrayList<StatEvent>();

    public synchronized void report(StatEvent event) {
        pending.add(event);
    }

    /**
     * Returns a copy, so callers can iterate it while report and remove change the store on other
     * threads.
     */
    public synchronized List<StatEvent> loadPending() {
        return new ArrayList<StatEvent>(pending);
    }

    public synchronized void remove(List<StatEvent> events) {
        pending.removeAll(events);
    }
}
