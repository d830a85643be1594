/*
 * Exports one installed app's package file to a fixed folder under external storage, then reports
 * the saved path in a success banner. The adapter's activity supplies the app list and the byte
 * read and write helpers, and position picks the same entry in both phases. The file name is
 * label-version.apk, so label Notes with version 1.2 gives Notes-1.2.apk.
 */
package com.tools.box.tools;

import android.app.Activity;

import com.tools.box.ColorResources;
import com.tools.box.StringRes;
import com.tools.box.utils.BackgroundTask;
import com.tools.box.utils.FileUtils;

import com.tapadoo.alerter.Alerter;

class ApkSaveTask extends BackgroundTask
{
    final AppActivity.AppAdapter listener;
    final int position;

    ApkSaveTask(AppActivity.AppAdapter appAdapter, Activity activity, int i)
    {
        super(activity);
        listener = appAdapter;
        position = i;
    }

    @Override
    public void doInBackground()
    {
        AppActivity.writeFileBytes(listener.appActivity.readFileBytes(listener.appActivity.appList.get(position).getPath()), FileUtils.getExternalStoragePath().concat("/工具箱/应用管理/安装包/"), listener.appActivity.appList.get(position).getLabel() + "-" + listener.appActivity.appList.get(position).getVersion() + ".apk");
    }

    @Override
    public void onFinish()
    {
        Alerter notifier = Alerter.create(listener.appActivity);
        notifier.setTitle(StringRes.提取成功);
        // Rebuilds the same folder and file name used by the write, so the two expressions must be
        // changed together.
        notifier.setText(listener.appActivity.getString(StringRes.已保存到) + FileUtils.getExternalStoragePath().concat("/工具箱/应用管理/安装包/") + listener.appActivity.appList.get(position).getLabel() + "-" + listener.appActivity.appList.get(position).getVersion() + ".apk");
        notifier.setBackgroundColorInt(listener.appActivity.getResources().getColor(ColorResources.success));
        notifier.show();
    }

}
