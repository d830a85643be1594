/*
 * Runs the upgrade check end to end. dispatch queries the server on a new thread, turns a
 * successful non-empty answer into an UpgradeInfo, and posts the outcome to the UI thread. There
 * notifyUpgrade saves the strategy, reloads it into currentInfo, and then informs the callback and
 * shows the dialog, or reports failure or no new version. The stored file named by KEY is the
 * state the two steps share.
 */
package app.beta.upgrade.core.model;

import com.tencent.bugly.beta.ui.UpgradeDialog;
import com.tencent.bugly.beta.ui.DialogManager;
import com.tencent.bugly.beta.utils.UiThread;

import app.beta.upgrade.common.UpgradeInfo;
import app.beta.upgrade.core.UpgradeController;
import app.beta.upgrade.core.util.UpgradeMessage;
import app.beta.upgrade.core.util.UpgradeUtils;
import app.upgrade.core.download.runner.TaskRunner;
import app.upgrade.download.task.DownloadTask;
import crashreport.log.CrashLogger;
import crashreport.log.TaggedInputStream;
import crashreport.log.TaggedRecord;

/* The upgrade check: dispatch sends the query on a worker thread and hands the answer to notifyUpgrade on the UI
   thread, which stores a new strategy, then shows the upgrade dialog or tells "no new version" / "failed". */
public class UpgradeHandlerHolder {
    public static final String KEY = "app.upgrade.strategy.bch";
    public static UpgradeHandlerHolder handler = new UpgradeHandlerHolder();
    public UpgradeStrategy currentInfo;
    public DownloadTask current;

    public void dispatch(final boolean manual, final boolean silent, final int type) {
        new Thread(() -> {
            UpgradeInfo remote = null;
            int code;
            String msg;
            try {
                TaggedRecord answer = TaskRunner.instance.query(type);
                code = answer.resultCode;
                msg = answer.errorMessage;
                // Result 0 with a payload is a new strategy; result 0 with an empty payload means
                // none, so the stored one is deleted and notifyUpgrade then finds nothing to show.
                if (code == 0 && answer.payload.length > 0) {
                    remote = new UpgradeInfo();
                    remote.readFrom(new TaggedInputStream(answer.payload));
                } else if (code == 0) {
                    UpgradeUtils.remove(KEY);
                }
            } catch (Exception e) {
                // A network, HTTP or parse failure is reported as code -1 with the exception text,
                // even when the server had answered 0.
                code = -1;
                msg = String.valueOf(e);
            }
            final UpgradeInfo info = remote;
            final int result = code;
            final String message = msg;
            UiThread.post(() -> notifyUpgrade(manual, silent, result, info, message));
        }).start();
    }

    /* code != 0: the query failed; remote: a new strategy; otherwise the stored one (if any) is shown */
    public void notifyUpgrade(boolean manual, boolean silent, int code, UpgradeInfo remote, String msg) {
        try {
            if (code != 0) {
                CrashLogger.error("upgrade check failed: %s", msg);
                tell(manual, silent, -1, UpgradeController.checkFailedText);
                return;
            }
            if (remote != null) {
                UpgradeUtils.save(KEY, new UpgradeStrategy(remote, System.currentTimeMillis()));
            }
            // The strategy is read back from the stored file, so currentInfo reflects what was
            // saved; a save that throws ends in the catch below before reaching this point.
            currentInfo = UpgradeUtils.load(KEY, UpgradeStrategy.CREATOR);
            if (currentInfo == null) {
                tell(manual, silent, 1, UpgradeController.latestVersionText);
                return;
            }
            if (UpgradeController.callback != null) {
                // State 0 reaches the callback as onUpgradeSuccess; the dialog still shows unless
                // the check is silent.
                new UpgradeMessage(18, UpgradeController.callback, 0, manual).run();
            }
            if (!silent) {
                DialogManager.show(new UpgradeDialog(currentInfo.info), false);
            }
        } catch (Exception e) {
            if (!CrashLogger.errorThrowable(e)) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A registered callback always gets the state; without one, only a manual, non-silent check
     * shows the toast, so automatic checks stay quiet.
     */
    private static void tell(boolean manual, boolean silent, int state, String text) {
        if (UpgradeController.callback != null) {
            new UpgradeMessage(18, UpgradeController.callback, state, manual).run();
        } else if (manual && !silent) {
            new UpgradeMessage(5, text).run();
        }
    }
}
