package app.beta.upgrade.common;

import app.upgrade.core.download.runner.TaskRunner;
import crashreport.log.CrashLogger;
import crashreport.log.TaggedRecord;

/* The SDK's hot-fix check: asks the upgrade server for a patch strategy (query type 3) on a worker thread. The
   app carries no patch loader, so the answer is only logged. */
public class UpgradeService {
    public static UpgradeService instance = new UpgradeService();

    /**
     * Each call starts its own thread. A failure goes to CrashLogger, or to stderr when
     * CrashLogger does not take it.
     */
    public void check(final boolean manual, final boolean silent, final int type) {
        new Thread(() -> {
            try {
                TaggedRecord answer = TaskRunner.instance.query(type);
                // Only the result code and payload size are logged. The strategy bytes are never
                // parsed.
                CrashLogger.info("hot-fix check: result %d, strategy %d bytes", answer.resultCode, answer.payload.length);
            } catch (Exception e) {
                if (!CrashLogger.errorThrowable(e)) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
