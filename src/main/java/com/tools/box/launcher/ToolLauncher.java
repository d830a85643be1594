package com.tools.box.launcher;

import android.content.Context;
import android.content.Intent;

import com.tools.box.tools.AppActivity;
import com.tools.box.tools.CompassActivity;
import com.tools.box.tools.DrawActivity;
import com.tools.box.tools.ExtractAudioActivity;
import com.tools.box.tools.IdiomActivity;
import com.tools.box.tools.JiShuQiActivity;
import com.tools.box.tools.JsonActivity;
import com.tools.box.tools.LevelActivity;
import com.tools.box.tools.LightActivity;
import com.tools.box.tools.MD5Activity;
import com.tools.box.tools.PhoneActivity;
import com.tools.box.tools.PhoneAttributionActivity;
import com.tools.box.tools.PictureColoringActivity;
import com.tools.box.tools.PictureCompressActivity;
import com.tools.box.tools.PictureUrlActivity;
import com.tools.box.tools.PictureWaterActivity;
import com.tools.box.tools.ProtractorActivity;
import com.tools.box.tools.QRCodeActivity;
import com.tools.box.tools.RubbishActivity;
import com.tools.box.tools.RulerActivity;
import com.tools.box.tools.ScreenActivity;
import com.tools.box.tools.ScreenTestActivity;
import com.tools.box.tools.Video2GifActivity;
import com.tools.box.tools.WebPictureActivity;

/**
 * Opens a tool by its title. A tool-list button calls every method with its name: each method owns its own
 * tools and ignores the other names, so one click opens exactly one tool.
 */
public class ToolLauncher {
    /**
     * Position i in each array pairs with the i-th activity class its method passes. Reordering
     * one without the other opens the wrong tool. Names must be unique across all arrays, or one
     * click opens two tools.
     */
    static final String[] ROUTE = {"刻度尺", "指南针", "水平仪", "量角器", "涂鸦画板"};
    static final String[] LAUNCH = {"应用管理", "屏幕坏点检测"};
    static final String[] OPEN = {"黑白图上色", "二维码生成", "图片水印", "图片压缩"};
    static final String[] START = {"手机号归属地查询", "成语词典", "垃圾分类查询"};
    static final String[] SHOW = {"图片取直链", "视频提取音频", "网页图片提取"};
    static final String[] HANDLE = {"生成MD5", "Json格式化"};
    static final String[] DISPATCH = {"手机号码查询", "计数器"};
    static final String[] NAVIGATE = {"光线检测", "屏幕检测"};
    static final String[] SELECT = {"视频转GIF"};

    /** Every tool's name, as the tool list and the search show them. */
    public static String names() {
        StringBuilder names = new StringBuilder();
        // names() lists groups in this order. Example: "刻度尺,指南针,水平仪,…" ending with "视频转GIF".
        for (String[] group : new String[][]{ROUTE, LAUNCH, OPEN, START, SHOW, HANDLE, DISPATCH, NAVIGATE, SELECT}) {
            // A comma goes only between names, never before the first one.
            for (String name : group) names.append(names.length() == 0 ? "" : ",").append(name);
        }
        return names.toString();
    }

    /**
     * Extra classes past names.length are ignored. If there are fewer classes than names, a match
     * at a missing index throws ArrayIndexOutOfBoundsException.
     */
    private static void open(Context context, String name, String[] names, Class<?>... activities) {
        for (int i = 0; i < names.length; i++) {
            // No break here, so a name repeated within one array starts one activity per match. A
            // name the array lacks starts nothing.
            if (names[i].equals(name)) {
                context.startActivity(new Intent(context, activities[i]));
            }
        }
    }

    public static void routeTool(Context context, String name) {
        open(context, name, ROUTE, RulerActivity.class, CompassActivity.class, LevelActivity.class, ProtractorActivity.class, DrawActivity.class);
    }

    public static void launchTool(Context context, String name) {
        open(context, name, LAUNCH, AppActivity.class, ScreenActivity.class);
    }

    public static void openTool(Context context, String name) {
        open(context, name, OPEN, PictureColoringActivity.class, QRCodeActivity.class, PictureWaterActivity.class, PictureCompressActivity.class);
    }

    public static void startTool(Context context, String name) {
        open(context, name, START, PhoneAttributionActivity.class, IdiomActivity.class, RubbishActivity.class);
    }

    public static void showTool(Context context, String name) {
        open(context, name, SHOW, PictureUrlActivity.class, ExtractAudioActivity.class, WebPictureActivity.class);
    }

    public static void handleTool(Context context, String name) {
        open(context, name, HANDLE, MD5Activity.class, JsonActivity.class);
    }

    public static void dispatchTool(Context context, String name) {
        open(context, name, DISPATCH, PhoneActivity.class, JiShuQiActivity.class);
    }

    public static void navigateTool(Context context, String name) {
        open(context, name, NAVIGATE, LightActivity.class, ScreenTestActivity.class);
    }

    public static void selectTool(Context context, String name) {
        open(context, name, SELECT, Video2GifActivity.class);
    }
}
