/*
 * Callbacks a DownloadTask uses to report start, success, or an error code and message.
 */
package app.upgrade.download.task;

public interface DownloadListener {

    void onStart(DownloadTask task);

    void onSuccess(DownloadTask task);

    void onError(DownloadTask task, int errorCode, String errorMsg);
}
