/*
 * Drives upgrade checks. init sets up the config, the activity and network registrations and, if
 * autoCheckEnabled, posts a silent check. checkNow, checkUpgradeWifi and checkUpgradeSilently all
 * funnel into startUpgrade with mode 3, 1 or 0. A strategy stored through UpgradeUtils.load under
 * UpgradeHandlerHolder.KEY decides whether a cached result is shown or a fresh dispatch is made,
 * and it also backs getUpgradeInfo, getDownload and the install event reports. State is shared
 * through static fields here, on UpgradeHandlerHolder.handler and on UpgradeConfig.instance, so
 * init must run before any path that reads UpgradeConfig.instance.
 */
package app.beta.upgrade.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.beta.upgrade.UpgradeBase;
import crashreport.log.CrashLogger;
import app.beta.upgrade.common.StatEvent;
import app.beta.upgrade.common.StatsReporter;
import app.beta.upgrade.common.UpgradeInfo;
import app.beta.upgrade.common.UpgradeService;
import app.upgrade.download.task.DownloadTask;
import app.upgrade.download.task.DownloadListener;
import app.beta.upgrade.core.model.UpgradeCallback;
import app.beta.upgrade.core.model.UpgradeHandlerHolder;
import app.beta.upgrade.core.model.UpgradeStrategy;
import app.beta.upgrade.core.util.UpgradeConfig;
import app.beta.upgrade.core.util.UpgradeMessage;
import app.beta.upgrade.core.util.UpgradeUtils;
import app.upgrade.core.ui.activity.tracker.ActivityLookup;
import app.upgrade.download.task.NetworkChangeReceiver;

public class UpgradeController extends UpgradeBase {
    /**
     * When set, a check whose first argument is true posts a message carrying this callback to the
     * UI thread instead of one carrying checkingText.
     */
    public static UpgradeCallback callback;
    /**
     * Public static text fields that callers may replace before they are shown; checkingText is
     * the one this class reads, in forced checks without a callback.
     */
    public static String cancelLabel = "\u53d6\u6d88";
    public static String checkFailedText = "\u68c0\u67e5\u65b0\u7248\u672c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
    public static String checkingText = "\u6b63\u5728\u68c0\u67e5\uff0c\u8bf7\u7a0d\u5019...";
    /**
     * Starts true in the static initializer; set it to false before init to stop the delayed
     * automatic check.
     */
    public static boolean autoCheckEnabled;
    /**
     * Built lazily by getDownload and reset to null by init, so the next getDownload rebuilds it
     * from stored data.
     */
    private static DownloadTask cachedDownload;
    public static DownloadListener currentDownload;
    public static String continueDownloadLabel = "\u7ee7\u7eed\u4e0b\u8f7d";
    public static String continueLabel = "\u7ee7\u7eed";
    public static String installLabel = "\u5b89\u88c5";
    public static boolean initialized;
    /**
     * Delay in milliseconds before init's automatic check; it is read when init runs, so changing
     * it later doesn't move a check already posted.
     */
    public static long initDelay = 3000L;
    public static String latestVersionText = "\u4f60\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u4e86";
    public static String mobileWarningText = "\u4f60\u5df2\u5207\u6362\u5230\u79fb\u52a8\u7f51\u7edc\uff0c\u662f\u5426\u7ee7\u7eed\u5f53\u524d\u4e0b\u8f7d\uff1f";
    public static String networkTipTitle = "\u7f51\u7edc\u63d0\u793a";
    public static String newVersionLabel = "\u6709\u65b0\u7248\u672c";
    public static String releaseNotesLabel = "\u66f4\u65b0\u8bf4\u660e";
    public static String remindLaterLabel = "\u4e0b\u6b21\u518d\u8bf4";
    public static String retryLabel = "\u91cd\u8bd5";
    public static String sizeLabel = "\u5305\u5927\u5c0f";
    public static String updateNowLabel = "\u7acb\u5373\u66f4\u65b0";
    public static String updateTimeLabel = "\u66f4\u65b0\u65f6\u95f4";
    public static String versionLabel = "\u7248\u672c";

    static {
        Collections.synchronizedList(new ArrayList<>());
        Collections.synchronizedList(new ArrayList<>());
        Collections.synchronizedList(new ArrayList<>());
        // Defaults applied once at class load; init later sets initialized to true and clears
        // cachedDownload again.
        UpgradeController.initialized = false;
        UpgradeController.autoCheckEnabled = true;
        UpgradeController.cachedDownload = null;
    }

    /* The SDK's start (from the app's Application): settings, activity and network watch, and the automatic
       check initDelay ms later. */
    public static synchronized void init(final Context context) {
        UpgradeConfig.instance = new UpgradeConfig(context.getApplicationContext());
        // The cast needs the application context to be an Application instance; otherwise a
        // ClassCastException is thrown before the network watch is registered.
        ActivityLookup.register((Application) context.getApplicationContext());
        NetworkChangeReceiver.register(context.getApplicationContext());
        UpgradeController.cachedDownload = null;
        UpgradeController.initialized = true;
        if (UpgradeController.autoCheckEnabled) {
            // Runs on the main thread and takes the mode-0 path of startUpgrade with both flags
            // false.
            new Handler(Looper.getMainLooper()).postDelayed(() -> checkUpgradeSilently(false, false), initDelay);
        }
    }

    /**
     * A true first argument always dispatches and then posts a UI message. A false one selects by
     * mode n: 0 and 1 reuse a stored strategy unless it is missing or expired, 3 goes straight to
     * UpgradeService, and any other mode does nothing. Each exception goes to
     * CrashLogger.errorThrowable and is printed only when that returns false.
     */
    private static void startUpgrade(final boolean flag, final boolean b, final int n) {
        if (!flag) {
            switch (n) {
                default: {
                    return;
                }
                case 1:
                case 0: {
                    try {
                        final UpgradeStrategy load = UpgradeUtils.load(UpgradeHandlerHolder.KEY, UpgradeStrategy.CREATOR);
                        // Expiry example: with saveTime 10000, now 70000 and expireMillis 50000,
                        // the age of 60000 exceeds the limit, so a new dispatch runs; at an age of
                        // 40000 the stored result is used through notifyUpgrade with code 0. The
                        // null tests come first, so a missing entry dispatches without touching
                        // UpgradeConfig.instance.
                        if (load == null || load.info == null || System.currentTimeMillis() - load.saveTime > UpgradeConfig.instance.expireMillis) {
                            UpgradeHandlerHolder.handler.dispatch(flag, b, n);
                            return;
                        }
                        UpgradeHandlerHolder.handler.notifyUpgrade(flag, b, 0, null, "");
                        return;
                    }
                    catch (Exception ex) {
                        if (!CrashLogger.errorThrowable(ex)) {
                            ex.printStackTrace();
                        }
                        return;
                    }
                }
                case 3: {
                    try {
                        // Mode 3 skips the stored strategy and hands the check to the service; as
                        // the last case it leaves the switch without a return.
                        UpgradeService.instance.check(flag, b, 3);
                    }
                    catch (Exception ex2) {
                        if (!CrashLogger.errorThrowable(ex2)) {
                            ex2.printStackTrace();
                        }
                    }
                }
            }
        }
        else {
            try {
                // The UI message below is posted only if dispatch returns without throwing.
                UpgradeHandlerHolder.handler.dispatch(flag, b, n);
                if (UpgradeController.callback != null) {
                    com.tencent.bugly.beta.utils.UiThread.post(new UpgradeMessage(18, UpgradeController.callback, 2, flag));
                }
                else {
                    com.tencent.bugly.beta.utils.UiThread.post(new UpgradeMessage(5, UpgradeController.checkingText));
                }
            }
            catch (Exception ex3) {
                if (!CrashLogger.errorThrowable(ex3)) {
                    ex3.printStackTrace();
                }
            }
        }
    }

    /**
     * Refreshes handler.currentInfo from storage on every call and returns the result of cloning
     * its info. It returns null when nothing is stored or when any exception occurs, for example a
     * stored entry whose info is null. Every path returns, so the loop body runs once.
     */
    public static synchronized UpgradeInfo getUpgradeInfo() {
        UpgradeHandlerHolder.handler.currentInfo = UpgradeUtils.load(UpgradeHandlerHolder.KEY, UpgradeStrategy.CREATOR);
        while (true) {
            try {
                if (UpgradeHandlerHolder.handler.currentInfo != null) {
                    return (UpgradeInfo)UpgradeHandlerHolder.handler.currentInfo.info.clone();
                }
            }
            catch (Exception ex) {
                return null;
            }
            return null;
        }
    }

    /**
     * Reports an install StatEvent only when stored info exists and UpgradeUtils.verify accepts
     * the file against the stored md5. It needs init to have set UpgradeConfig.instance, and any
     * exception is printed rather than thrown.
     */
    public static synchronized void installFile(final File file) {
        try {
            final UpgradeInfo upgradeInfo = getUpgradeInfo();
            if (upgradeInfo != null && UpgradeUtils.verify(UpgradeConfig.instance.appContext, file, upgradeInfo.fileInfo.md5)) {
                StatsReporter.instance.report(new StatEvent("install", System.currentTimeMillis(), (byte)0, 0L, upgradeInfo.versionInfo, upgradeInfo.packageName, upgradeInfo.channel, null));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void checkNow() {
        // Mode 3 with a false first argument, so the stored strategy is never consulted.
        startUpgrade(false, false, 3);
    }

    public static void checkUpgradeWifi(final boolean b, final boolean b2) {
        // Mode 1; both flags pass through unchanged, so a true first argument turns this into a
        // dispatch followed by a UI message.
        startUpgrade(b, b2, 1);
    }

    public static void checkUpgradeSilently(final boolean b, final boolean b2) {
        // Mode 0, the path init schedules after initDelay.
        startUpgrade(b, b2, 0);
    }

    /**
     * Not synchronized. When no task is cached, it builds one from the stored strategy's file
     * path, the configured download directory and the md5, sets state 1 and publishes the task as
     * handler.current. The return value is always handler.current, so with nothing stored it
     * returns whatever that field already holds, possibly null.
     */
    public static DownloadTask getDownload() {
        if (UpgradeController.cachedDownload == null) {
            UpgradeHandlerHolder.handler.currentInfo = UpgradeUtils.load(UpgradeHandlerHolder.KEY, UpgradeStrategy.CREATOR);
            if (UpgradeHandlerHolder.handler.currentInfo != null) {
                (UpgradeController.cachedDownload = UpgradeConfig.instance.taskFactory.create(UpgradeHandlerHolder.handler.currentInfo.info.fileInfo.path, UpgradeConfig.instance.downloadDir.getAbsolutePath(), null, UpgradeHandlerHolder.handler.currentInfo.info.fileInfo.md5)).setState(1);
                UpgradeHandlerHolder.handler.current = UpgradeController.cachedDownload;
            }
        }
        return UpgradeHandlerHolder.handler.current;
    }

    /**
     * Reports the install event and logs through CrashLogger only when the argument is true and
     * stored info exists; exceptions are printed, not thrown.
     */
    public static synchronized void saveInstallEvent(final boolean b) {
        try {
            final UpgradeInfo upgradeInfo = getUpgradeInfo();
            if (upgradeInfo != null && b) {
                StatsReporter.instance.report(new StatEvent("install", System.currentTimeMillis(), (byte)0, 0L, upgradeInfo.versionInfo, upgradeInfo.packageName, upgradeInfo.channel, null));
                CrashLogger.info("\u5b89\u88c5\u4e8b\u4ef6\u4fdd\u5b58\u6210\u529f");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
