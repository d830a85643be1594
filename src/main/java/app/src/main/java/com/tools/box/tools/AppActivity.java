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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.box.ColorResources;
import com.tools.box.IdRes;
import com.tools.box.Layout2;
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

import u3007oO.o8o0.Ou3007u3007u3007o;
import u3007oO.u3007u3007.Ou300780Oo0O.u3007u3007_2;
import u3007oO.u3007u3007.u3007oO.u3007Ooo;

import u3007ou30070Ou30070O.Oo0.O8u3007oO8u300788.u3007ou30070Ou30070O_2;

public class AppActivity extends AppCompatActivity {
    @BindView(IdRes.root)
    ViewGroup root;
    @BindView(IdRes.toolbar)
    Toolbar toolbar;
    @BindView(IdRes.rv)
    RecyclerView rv;
    private AppAdapter adapter;
    private final ArrayList<AppInfo> allApps = new ArrayList<>();
    private final List<AppInfo> userApps = new ArrayList<>();
    private final List<AppInfo> systemApps = new ArrayList<>();
    private List<PackageInfo> installedPackages;
    ArrayList<AppInfo> appList;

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

    public static void writeFileBytes(byte[] b, String outputFile, String apkName) {
        BufferedOutputStream stream = null;
        FileOutputStream fstream = null;
        try {
            File file = new File(outputFile);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(outputFile, apkName);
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

    public void shareApk(File file) {
        Uri u;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("*/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            u = u3007Ooo.getUriForFile(this, "com.example.app.apkextract", file);
            // 给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            u = Uri.fromFile(file);
        }
        intent.putExtra(Intent.EXTRA_STREAM, u);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_app);
        ButterKnife.bind(this);
        u3007ou30070Ou30070O_2 statusBar = u3007ou30070Ou30070O_2.〇〇0(this);
        statusBar.OO〇8(true);
        statusBar.O〇0880(ColorResources.appbarColor);
        statusBar.O8〇(ColorResources.backgroundColor);
        statusBar.〇O8(true);
        statusBar.O〇oO();
        toolbar.setTitle(getString(StringRes.应用管理));
        setSupportActionBar(toolbar);
        getSupportActionBar().〇oO00O(true);
        getSupportActionBar().o〇0〇8o〇(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        rv.setItemViewCacheSize(9999);
        new BackgroundTask(this) {
            @Override
            public void doInBackground() {
                loadApps();
            }

            @Override
            public void onFinish() {
                // 启动过渡效果
                Ou3007u3007u3007o.O8〇oO8〇88(root, new u3007oO.o8o0.u3007Ooo());
                adapter = new AppAdapter(allApps);
                appList = allApps;
                rv.setAdapter(adapter);
            }
        }.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuResources.menu_app, menu);
        MenuItem item = menu.findItem(IdRes.app_bar_search);
        SearchView searchView = (SearchView) u3007u3007_2.O8〇oO8〇88(item);
        searchView.setQueryHint(getString(StringRes.请输入关键字));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (!TextUtils.isEmpty(newText)) {
                    filterApps(newText);
                } else {
                    adapter.updateList(allApps);
                    appList = allApps;
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    public void loadApps() {
        PackageManager pm = getPackageManager();
        installedPackages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : installedPackages) {
            AppInfo appInfo = new AppInfo();
            appInfo.setIcon(packageInfo.applicationInfo.loadIcon(pm));
            appInfo.setPath(pm.getApplicationLabel(packageInfo.applicationInfo).toString());
            appInfo.setVersion(packageInfo.applicationInfo.packageName);
            appInfo.setPackageName(packageInfo.versionName);
            appInfo.setLabel(packageInfo.applicationInfo.sourceDir);
            appInfo.setSize(new File(packageInfo.applicationInfo.sourceDir).length());
            String appSourceDir = packageInfo.applicationInfo.sourceDir;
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

    public void filterApps(String query) {
        appList = new ArrayList<>();
        if (allApps.size() == installedPackages.size()) {
            for (int i = 0; i < allApps.size(); i++) {
                // 遍历list，如果包含关键字就保存到新的list中
                if (allApps.get(i).getPath().toLowerCase().contains(query.toLowerCase())) {
                    appList.add(allApps.get(i));
                }
            }
            adapter.updateList(appList);
            appList.size();
        }

    }

    public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
        private List<AppInfo> items;

        public AppAdapter(List<AppInfo> data) {
            this.items = data;
        }

        public class AppViewHolder extends RecyclerView.ViewHolder {

            public AppViewHolder(View itemView) {
                super(itemView);
            }
        }


        public void updateList(ArrayList<AppInfo> list) {
            items = list;
            notifyDataSetChanged();
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(Layout2.item_apk, null);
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

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(AppViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            View itemView = holder.itemView;
            u3007ou30070Ou30070O.u3007oO.O8u3007oO8u300788.O8u3007oO8u300788.Oo.O8u3007oO8u300788 cv = itemView.findViewById(IdRes.cardview1);
            ImageView iv = itemView.findViewById(IdRes.img_icon);
            TextView tv1 = itemView.findViewById(IdRes.song);
            TextView tv3 = itemView.findViewById(IdRes.packagename);
            TextView tv2 = itemView.findViewById(IdRes.size);
            tv1.setText(items.get(position).getPath());
            tv3.setText("V " + items.get(position).getPackageName());
            iv.setImageDrawable(items.get(position).getIcon());
            //文件大小
            DecimalFormat df = new DecimalFormat("0.00");
            double temp = (double) items.get(position).getSize() / 1024 / 1024;
            if (temp > 0) {
                tv2.setText(df.format(temp) + "MB");
            } else {
                tv2.setText(df.format(temp * 1024) + "KB");
            }
            cv.setOnClickListener(v -> {
                CharSequence[] items1 = {getString(StringRes.打开软件), getString(StringRes.卸载软件), getString(StringRes.复制包名),
                        getString(StringRes.提取APK), getString(StringRes.软件详情), getString(StringRes.分享软件)};
                AlertDialog alertDialog = new u3007ou30070Ou30070O.u3007oO.O8u3007oO8u300788.O8u3007oO8u300788.u30078u30070.u3007Ooo(AppActivity.this)
                        .OO〇8(StringRes.确定, (di, which) -> {
                            AlertDialog alertDialog1 = (AlertDialog) di;
                            ListView listView = alertDialog1.getListView();
                            int selectedPosition = listView.getCheckedItemPosition();
                            if (selectedPosition != -1) {
                                if (selectedPosition == 0) {
                                    try {
                                        Intent i = getPackageManager().getLaunchIntentForPackage(items.get(position).getVersion());
                                        startActivity(new Intent(i));
                                    } catch (Exception e) {
                                    }
                                }
                                if (selectedPosition == 1) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", items.get(position).getVersion(), null));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }
                                }
                                if (selectedPosition == 2) {
                                    try {
                                        android.content.ClipboardManager myClipboard = (android.content.ClipboardManager) v.getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                                        ClipData myClip = ClipData.newPlainText("clipboard", items.get(position).getVersion());
                                        myClipboard.setPrimaryClip(myClip);
                                        u3007ou30070Ou30070O.u3007u3007.O8u3007oO8u300788.u3007Ooo notifier = u3007ou30070Ou30070O.u3007u3007.O8u3007oO8u300788.u3007Ooo.〇o0〇o0((Activity) v.getContext());
                                        notifier.〇o〇0O〇0O(StringRes.复制成功);
                                        notifier.Oo0(StringRes.已成功将内容复制到剪切板);
                                        notifier.〇oO(getResources().getColor(ColorResources.success));
                                        notifier.〇00oOOo();
                                    } catch (Exception e) {
                                    }
                                }
                                if (selectedPosition == 3) {
                                    try {
                                        new ApkSaveTask(this, AppActivity.this, position).start();
                                    } catch (Exception e) {
                                    }
                                }
                                if (selectedPosition == 4) {
                                    try {
                                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", items.get(position).getVersion(), null));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }
                                }
                                if (selectedPosition == 5) {
                                    try {
                                        shareApk(new File(items.get(position).getLabel()));
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        })
                        .O8(items1, 3, null)
                        .〇O(StringRes.取消, null)
                        .O8〇oO8〇88();

                alertDialog.setTitle(items.get(position).getPath());
                alertDialog.show();
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                layoutParams.width = AppActivity.this.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                alertDialog.getWindow().setAttributes(layoutParams);
            });
        }

    }

}
