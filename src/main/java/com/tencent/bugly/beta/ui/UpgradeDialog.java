/*
 * Builds the upgrade prompt from an UpgradeInfo. On the positive button it fetches the shared
 * download task, attaches itself and the controller's current download listener, registers the
 * task with NetworkChangeReceiver and starts it. On success it unregisters and hands the target
 * file to UpgradeController.installFile; on error it only unregisters.
 */
package com.tencent.bugly.beta.ui;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.beta.upgrade.common.UpgradeInfo;
import app.beta.upgrade.core.UpgradeController;
import app.upgrade.download.task.DownloadListener;
import app.upgrade.download.task.DownloadTask;
import app.upgrade.download.task.NetworkChangeReceiver;

/* The SDK's upgrade dialog: the new version's title, 版本 / 包大小 / 更新时间 / 更新说明, and 立即更新 (download the
   APK, watched for network changes, then install it) / 下次再说. */
public class UpgradeDialog extends BaseDialog implements DownloadListener {
    private final UpgradeInfo info;

    public UpgradeDialog(UpgradeInfo info) {
        this.info = info;
    }

    @Override
    protected void build(AlertDialog.Builder builder) {
        builder.setTitle(info.downloadUrl)
                .setMessage(UpgradeController.versionLabel + ": " + info.versionInfo.versionName + "\n"
                        + UpgradeController.sizeLabel + ": " + String.format(Locale.US, "%.2fM", info.fileInfo.fileLength / 1024f / 1024f) + "\n"
                        + UpgradeController.updateTimeLabel + ": " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(info.timestamp)) + "\n\n"
                        + UpgradeController.releaseNotesLabel + ":\n" + info.title)
                .setPositiveButton(UpgradeController.updateNowLabel, (d, which) -> download())
                .setNegativeButton(UpgradeController.remindLaterLabel, null);
    }

    private void download() {
        DownloadTask task = UpgradeController.getDownload();
        // Listeners and the network watch are set before start, so no early event is missed.
        task.addListener(this);
        task.addListener(UpgradeController.currentDownload);
        NetworkChangeReceiver.watch(task);
        task.start();
    }

    @Override
    public void onStart(DownloadTask task) {
    }

    @Override
    public void onSuccess(DownloadTask task) {
        // Removing the URL-keyed dispatcher stops later network changes reaching a finished task.
        NetworkChangeReceiver.listeners.remove(task.getUrl());
        task.removeListener(this);
        UpgradeController.installFile(task.getTargetFile());
    }

    @Override
    public void onError(DownloadTask task, int errorCode, String errorMsg) {
        NetworkChangeReceiver.listeners.remove(task.getUrl());
        task.removeListener(this);
    }
}
