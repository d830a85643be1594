/*
 * Creates a DownloadTask; UpgradeConfig defaults it to HttpDownloadTask's constructor.
 */
package app.upgrade.download.task;

public interface DownloadTaskFactory {

    DownloadTask create(String url, String saveDir, String fileName, String md5);
}
