/*
 * Lists every installed package in a searchable list and offers per-app actions: open, uninstall,
 * copy package name, extract APK, open system details, and share. onCreate starts a BackgroundTask
 * whose loadApps step fills allApps and splits it into user and system lists. Its onFinish step
 * then creates the adapter over allApps. The search box calls filterApps, which swaps a filtered
 * copy into the adapter, or restores allApps when the query is cleared. Each row's click opens a
 * single-choice dialog whose confirm button dispatches on the checked index.
 */
package com.tools.box.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.box.ColorResources;
import com.tools.box.IdRes;
import com.tools.box.Layout;
import com.tools.box.MenuResources;
import com.tools.box.StringRes;
import com.tools.box.model.AppInfo;
import com.tools.box.utils.BackgroundTask;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.statusbar.StatusBar;
import com.tapadoo.alerter.Alerter;

public class AppActivity extends AppCompatActivity {
    @BindView(IdRes.root)
    ViewGroup root;
    @BindView(IdRes.toolbar)
    Toolbar toolbar;
    @BindView(IdRes.rv)
    RecyclerView rv;
    /**
     * Null until the background load finishes, so every search path checks it before use.
     */
    private AppAdapter adapter;
    /**
     * Every loaded package in PackageManager order; the same AppInfo objects also sit in userApps
     * or systemApps.
     */
    private final ArrayList<AppInfo> allApps = new ArrayList<>();
    /**
     * Packages without FLAG_SYSTEM; loadApps marks each of these as selected.
     */
    private final List<AppInfo> userApps = new ArrayList<>();
    private final List<AppInfo> systemApps = new ArrayList<>();
    /**
     * Assigned by loadApps; filterApps compares its size with allApps to tell that loading has
     * completed.
     */
    private List<PackageInfo> installedPackages;
    /**
     * The list currently shown: allApps after loading or clearing the query, or the latest
     * filtered copy.
     */
    ArrayList<AppInfo> appList;

    /**
     * Reads the whole file into memory in 1000-byte chunks; returns null if opening or reading
     * throws IOException.
     */
    final byte[] readFileBytes(String fileName) {
        ByteArrayOutputStream bArrayOut;
        byte[] data = null;
        try {
            File file = new File(fileName);
            FileInputStream inputStream = new FileInputStream(file);
            bArrayOut = new ByteArrayOutputStream(1000);
            byte[] buf = new byte[1000];
            int read;
            while ((read = inputStream.read(buf)) != -1) {
                bArrayOut.write(buf, 0, read);
            }
            inputStream.close();
            bArrayOut.close();
            data = bArrayOut.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Creates the outputFile directory if needed and replaces any existing apkName file inside it
     * with the bytes b. Errors are only printed, and both streams are closed in finally even when
     * the write fails.
     */
    public static void writeFileBytes(byte[] b, String outputFile, String apkName) {
        BufferedOutputStream stream = null;
        FileOutputStream fstream = null;
        try {
            File file = new File(outputFile);
            // mkdirs also creates any missing parent directories, so a nested output path works on
            // first use.
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(outputFile, apkName);
            // Deleting first means the new bytes fully replace an older extract instead of mixing
            // with it.
            if (file.exists()) {
                file.delete();
            }
            fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);
            stream.write(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fstream != null) {
                try {
                    fstream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the file through an ACTION_SEND chooser-less intent with a wildcard type, so any app
     * that accepts a stream can receive it.
     */
    public void shareApk(File file) {
        Uri u;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("*/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            u = FileProvider.getUriForFile(this, "com.example.app.apkextract", file);
            // 给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            u = Uri.fromFile(file);
        }
        intent.putExtra(Intent.EXTRA_STREAM, u);
        // Throws if no app handles the intent; the caller at the share option swallows that.
        startActivity(intent);
    }

    /**
     * Binds the views, styles the bars and toolbar, and then loads the app list through
     * BackgroundTask. The adapter is attached only in onFinish, after loadApps has filled allApps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_app);
        ButterKnife.bind(this);
        StatusBar statusBar = StatusBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.statusBarColor(ColorResources.appbarColor);
        statusBar.navigationBarColor(ColorResources.backgroundColor);
        statusBar.fitsSystemWindows(true);
        statusBar.init();
        toolbar.setTitle(getString(StringRes.应用管理));
        setSupportActionBar(toolbar);
        // The up arrow is wired to onBackPressed by the navigation listener below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // A very large view cache keeps bound rows, and their click listeners, instead of
        // rebinding them when they scroll back into view.
        rv.setItemViewCacheSize(9999);
        new BackgroundTask(this) {
            @Override
            public void doInBackground() {
                loadApps();
            }

            // Animates the switch from the empty screen to the populated list.
            @Override
            public void onFinish() {
                // 启动过渡效果
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                adapter = new AppAdapter(allApps);
                appList = allApps;
                rv.setAdapter(adapter);
            }
        }.start();
    }

    /**
     * Inflates the search menu and filters the list on every change of the query text.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuResources.menu_app, menu);
        MenuItem item = menu.findItem(IdRes.app_bar_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint(getString(StringRes.请输入关键字));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A non-empty query filters the list; an empty one restores the full list, if
                // loading has already created the adapter.
                if (!TextUtils.isEmpty(newText)) {
                    filterApps(newText);
                } else if (adapter != null) {
                    adapter.updateList(allApps);
                    appList = allApps;
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds one AppInfo per installed package and appends it to allApps and to either systemApps
     * or userApps. Size is the byte length of the base APK at sourceDir.
     */
    public void loadApps() {
        PackageManager pm = getPackageManager();
        // Flags 0 asks for basic PackageInfo only, which includes applicationInfo and versionName.
        installedPackages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : installedPackages) {
            AppInfo appInfo = new AppInfo();
            appInfo.setIcon(packageInfo.applicationInfo.loadIcon(pm));
            appInfo.setLabel(pm.getApplicationLabel(packageInfo.applicationInfo).toString());
            appInfo.setPackageName(packageInfo.applicationInfo.packageName);
            appInfo.setVersion(packageInfo.versionName);
            appInfo.setPath(packageInfo.applicationInfo.sourceDir);
            appInfo.setSize(new File(packageInfo.applicationInfo.sourceDir).length());
            String appSourceDir = packageInfo.applicationInfo.sourceDir;
            // FLAG_SYSTEM set means a system app; all others count as user apps and start
            // selected.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // 系统应用
                systemApps.add(appInfo);
            } else {
                // 用户应用
                appInfo.setSelected(true);
                userApps.add(appInfo);
            }
            allApps.add(appInfo);
        }
    }

    /**
     * Case-insensitive substring match on the label. For example, the query "EDIT" lowercases to
     * "edit" and matches "Photo Editor", whose label lowercases to "photo editor".
     */
    public void filterApps(String query) {
        appList = new ArrayList<>();
        // adapter is created only after loadApps returns, so short-circuiting on it first ensures
        // installedPackages is assigned. Equal sizes confirm every package has been added to
        // allApps.
        if (adapter != null && allApps.size() == installedPackages.size()) {
            for (int i = 0; i < allApps.size(); i++) {
                // 遍历list，如果包含关键字就保存到新的list中
                if (allApps.get(i).getLabel().toLowerCase().contains(query.toLowerCase())) {
                    appList.add(allApps.get(i));
                }
            }
            adapter.updateList(appList);
            appList.size();
        }

    }

    /**
     * Inner adapter that reads the activity's resources and starts activities from it. Its items
     * reference is replaced wholesale by updateList.
     */
    public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
        private List<AppInfo> items;
        final AppActivity appActivity = AppActivity.this;

        /**
         * Keeps the given list by reference, with no copy.
         */
        public AppAdapter(List<AppInfo> data) {
            this.items = data;
        }

        public class AppViewHolder extends RecyclerView.ViewHolder {

            public AppViewHolder(View itemView) {
                super(itemView);
            }
        }


        /**
         * Swaps the backing list and redraws every row, since no fine-grained change events are
         * sent.
         */
        public void updateList(ArrayList<AppInfo> list) {
            items = list;
            notifyDataSetChanged();
        }

        /**
         * Inflating with a null parent drops the item layout's root params, so full-width,
         * wrap-height params are set explicitly.
         */
        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(Layout.item_apk, null);
            // 设置布局参数
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new AppViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Fills the label, version, icon and a formatted size, and attaches the action dialog to
         * the card click.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(AppViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            View itemView = holder.itemView;
            MaterialCardView cv = itemView.findViewById(IdRes.cardview1);
            ImageView iv = itemView.findViewById(IdRes.img_icon);
            TextView tv1 = itemView.findViewById(IdRes.song);
            TextView tv3 = itemView.findViewById(IdRes.packagename);
            TextView tv2 = itemView.findViewById(IdRes.size);
            tv1.setText(items.get(position).getLabel());
            tv3.setText("V " + items.get(position).getVersion());
            iv.setImageDrawable(items.get(position).getIcon());
            //文件大小
            DecimalFormat df = new DecimalFormat("0.00");
            // Bytes are divided twice by 1024 to get MB. For example, 5,242,880 bytes gives 5,
            // shown as "5.00MB". Values under 1 are multiplied back by 1024 and shown in KB.
            double temp = items.get(position).getSize() / 1024 / 1024;
            if (temp >= 1) {
                tv2.setText(df.format(temp) + "MB");
            } else {
                tv2.setText(df.format(temp * 1024) + "KB");
            }
            // position is captured for this row; the handlers below read items.get(position) when
            // the dialog is confirmed.
            cv.setOnClickListener(v -> {
                // The order of these six entries fixes the indices 0–5 tested in the confirm
                // handler; reordering one requires reordering both.
                CharSequence[] items1 = {getString(StringRes.打开软件), getString(StringRes.卸载软件), getString(StringRes.复制包名),
                        getString(StringRes.提取APK), getString(StringRes.软件详情), getString(StringRes.分享软件)};
                // The dialog's single-choice list preselects index 3 (extract APK). The confirm
                // button reads the checked index from the dialog's ListView, and cancel simply
                // dismisses.
                AlertDialog alertDialog = new MaterialAlertDialogBuilder(AppActivity.this)
                        .setPositiveButton(StringRes.确定, (di, which) -> {
                            AlertDialog alertDialog1 = (AlertDialog) di;
                            ListView listView = alertDialog1.getListView();
                            int selectedPosition = listView.getCheckedItemPosition();
                            if (selectedPosition != -1) {
                                if (selectedPosition == 0) {
                                    try {
                                        // Any failure to build or start the launch intent is
                                        // turned into a short toast.
                                        Intent i = getPackageManager().getLaunchIntentForPackage(items.get(position).getPackageName());
                                        startActivity(new Intent(i));
                                    } catch (Exception e) {
                                        Toast.makeText(AppActivity.this, "无法打开该应用", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                if (selectedPosition == 1) {
                                    try {
                                        // ACTION_DELETE with a package: Uri asks the system to
                                        // uninstall that package.
                                        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", items.get(position).getPackageName(), null));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }
                                }
                                if (selectedPosition == 2) {
                                    try {
                                        // Copies the package name as plain text, then shows a
                                        // success banner through Alerter.
                                        android.content.ClipboardManager myClipboard = (android.content.ClipboardManager) v.getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                                        ClipData myClip = ClipData.newPlainText("clipboard", items.get(position).getPackageName());
                                        myClipboard.setPrimaryClip(myClip);
                                        Alerter notifier = Alerter.create((Activity) v.getContext());
                                        notifier.setTitle(StringRes.复制成功);
                                        notifier.setText(StringRes.已成功将内容复制到剪切板);
                                        notifier.setBackgroundColorInt(getResources().getColor(ColorResources.success));
                                        notifier.show();
                                    } catch (Exception e) {
                                    }
                                }
                                if (selectedPosition == 3) {
                                    try {
                                        // Inside the lambda, this is the enclosing AppAdapter;
                                        // ApkSaveTask gets it together with the activity and the
                                        // row position.
                                        new ApkSaveTask(this, AppActivity.this, position).start();
                                    } catch (Exception e) {
                                    }
                                }
                                if (selectedPosition == 4) {
                                    try {
                                        // Opens the system App info screen for the package.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", items.get(position).getPackageName(), null));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }
                                }
                                if (selectedPosition == 5) {
                                    try {
                                        // Shares the installed APK at its sourceDir path through
                                        // shareApk.
                                        shareApk(new File(items.get(position).getPath()));
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        })
                        .setSingleChoiceItems(items1, 3, null)
                        .setNegativeButton(StringRes.取消, null)
                        .create();

                alertDialog.setTitle(items.get(position).getLabel());
                alertDialog.show();
                // Window attributes are changed after show, once the dialog window has been set
                // up.
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                // Width is nine tenths of the screen; for example, 1080 px gives 1080 / 10 * 9 =
                // 972 px.
                layoutParams.width = AppActivity.this.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                alertDialog.getWindow().setAttributes(layoutParams);
            });
        }

    }

}
