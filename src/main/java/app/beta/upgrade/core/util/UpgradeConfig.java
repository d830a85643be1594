package app.beta.upgrade.core.util;

import android.content.Context;

import java.io.File;

import app.upgrade.download.task.DownloadTaskFactory;
import app.upgrade.download.task.HttpDownloadTask;

/* The SDK's settings, set up by UpgradeController.init. */
public class UpgradeConfig {
    /**
     * Must be set before any load, save, toast or send, since all of them read
     * instance.appContext.
     */
    public static UpgradeConfig instance;
    /* how long a stored strategy is shown again without asking the server (0: always ask) */
    public long expireMillis = 0L;
    public Context appContext;
    public File downloadDir;
    public DownloadTaskFactory taskFactory = HttpDownloadTask::new;
    /* download on mobile data without asking / the user has said 继续下载 */
    public boolean allowMobileDownload;
    public boolean mobileDownloadAccepted;

    public UpgradeConfig(Context context) {
        this.appContext = context;
        // Downloads go to a subfolder of the cache dir, which the system may clear.
        this.downloadDir = new File(context.getCacheDir(), "upgrade");
    }
}
