package com.tencent.bugly.beta.ui;

import androidx.appcompat.app.AlertDialog;

import app.beta.upgrade.core.UpgradeController;
import app.beta.upgrade.core.util.UpgradeConfig;
import app.upgrade.download.task.DownloadTask;

/* The SDK's 网络提示 dialog, shown when a download paused on a switch to mobile data: 继续下载 goes on (and is
   not asked again), 取消 leaves it paused until Wi-Fi. */
public class NetworkTipDialog extends BaseDialog {
    private final DownloadTask task;

    public NetworkTipDialog(DownloadTask task) {
        this.task = task;
    }

    @Override
    protected void build(AlertDialog.Builder builder) {
        builder.setTitle(UpgradeController.networkTipTitle)
                .setMessage(UpgradeController.mobileWarningText)
                .setPositiveButton(UpgradeController.continueDownloadLabel, (d, which) -> {
                    // The flag is set before the restart, so later switches to mobile data are not
                    // asked about again.
                    UpgradeConfig.instance.mobileDownloadAccepted = true;
                    task.start();
                })
                .setNegativeButton(UpgradeController.cancelLabel, null);
    }
}
