/*
 * Reacts to a network change in one of two ways, chosen by the type code fixed at construction.
 * Type 1 submits any pending stat records as one batch when quality is 1, 3 or 4. Type 2 resumes
 * or pauses a download task and shows or dismisses a network tip dialog. Its args array is state
 * shared between calls: slot 1 holds a Boolean flag that handle reads and rewrites. Other type
 * codes do nothing.
 */
package app.upgrade.download.task;

import com.tencent.bugly.beta.ui.BaseDialog;
import com.tencent.bugly.beta.ui.NetworkTipDialog;
import com.tencent.bugly.beta.ui.DialogManager;

import java.util.ArrayList;

import crashreport.log.CrashLogger;
import app.upgrade.core.common.RecordBatch;
import app.beta.upgrade.common.StatsReporter;
import app.beta.upgrade.common.StatEvent;
import app.beta.upgrade.core.util.UpgradeConfig;
import app.upgrade.core.download.runner.TaskRunner;
import app.upgrade.core.ui.activity.tracker.ActivityLookup;

public class DownloadDispatcher {

    /**
     * Only 1 and 2 match a switch case, so any other value makes handle a no-op.
     */
    final int   type;
    /**
     * For type 2, slot 0 must hold the DownloadTask, slot 1 a Boolean and slot 2 a
     * NetworkTipDialog; handle overwrites slot 1 on each state change.
     */
    final Object[] args;

    public DownloadDispatcher(int type, Object... args) {
        this.type = type;
        this.args = args;
    }

    /**
     * Synchronized so two network events on the same instance cannot interleave their reads and
     * writes of args[1].
     */
    public synchronized void handle(int source, int networkQuality) {
        try {
            switch (type) {
                case 1:
                    // on these network states the stored records are submitted
                    if (networkQuality == 1
                        || networkQuality == 3
                        || networkQuality == 4) {
                        ArrayList<StatEvent> dowmInfos = (ArrayList) StatsReporter.instance.loadPending();
                        // With nothing pending, return early so no empty batch is submitted.
                        if (dowmInfos == null || dowmInfos.isEmpty()) {
                            return;
                        }
                        TaskRunner.instance.submit(new RecordBatch(dowmInfos), true);
                    }
                    break;
                case 2: {
                        DownloadTask task = (DownloadTask) args[0];
                        // A dialog of another type throws ClassCastException here, which the catch
                        // block below logs.
                        BaseDialog dialog = (NetworkTipDialog) args[2];
                        // Quality 1 resumes the task, clears the flag and hides the dialog.
                        if (networkQuality == 1) {
                            task.start();
                            CrashLogger.debug("continue download");
                            args[1] = Boolean.valueOf(false);
                            dialog.dismiss();
                        } else if (source == 1 || ((Boolean) args[1]).booleanValue()) {
                            // downloading over mobile network is permitted, keep going
                            if (UpgradeConfig.instance.allowMobileDownload
                                || UpgradeConfig.instance.mobileDownloadAccepted) {
                                return;
                            }
                            // Pausing sets the flag, so a later call with a source other than 1
                            // still enters this branch.
                            task.pause();
                            CrashLogger.debug("wifi network change to mobile network, stop download");
                            args[1] = Boolean.valueOf(true);
                            // The dialog is shown only when an activity is found for the app
                            // context, and showing it clears the flag. For example, with source 2,
                            // the flag true and no activity, the task stays paused and the flag
                            // stays true for the next event.
                            if (ActivityLookup.find(
                                UpgradeConfig.instance.appContext) != null) {
                                DialogManager.show(dialog, true);
                                args[1] = Boolean.valueOf(false);
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // The stack trace is printed only when errorThrowable returns false.
            if (!CrashLogger.errorThrowable(e)) {
                e.printStackTrace();
            }
        }
    }
}
