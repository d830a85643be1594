/*
 * Runs the wooden-fish screen (MuYuActivity) and its tools tab under Robolectric. Each test drives
 * views by clicks and checks texts, fragment visibility, dialogs, started intents, toasts and
 * MediaPlayer shadows. Before each test, static self-typed fields of the three tab fragment
 * classes are cleared. MediaPlayer hooks are also installed that give any source a 60000 ms
 * duration and append every new player's shadow to `players`, so the newest sound is the last
 * entry. Activities opened through `open` are kept in `controllers` for teardown in @After.
 * Restart tests remove the first controller themselves before opening a second activity.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.box.fragment.SettingFragment;
import com.tools.box.fragment.ToolsFragment;
import com.tools.box.tools.DrawActivity;
import com.tools.box.tools.EatActivity;
import com.tools.box.utils.MarqueeViewLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MuyuTest {
    /**
     * Controllers of the activities opened through open, in opening order. closeAll tears down
     * whatever is left, so a test that destroys one itself must remove it first to avoid a second
     * destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Filled by the create listener in creation order, so players.get(players.size() - 1) is the
     * newest player and size() - 2 the one made just before it.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Runs before any activity is built, so getInstance calls later in the test return fragments
     * created for this test and not ones left in static fields by an earlier test in the same JVM.
     */
    @Before
    public void freshProcess() throws Exception {
        // the tab fragments are process-wide singletons: each test starts as a new process would
        for (Class<?> type : new Class<?>[]{MuyuFragment.class, ToolsFragment.class, SettingFragment.class}) {
            // Only a static field whose declared type is exactly the class itself is matched, so
            // other static fields of these classes keep their values.
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    // Lets reflection write the field even when it is private.
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // Every data source gets the same media info (60000 ms long, 0 ms preparation delay), so
        // prepare and start have info to work with whatever sound resource is set.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The lambda appends to this test instance's list; JUnit makes a new instance per test, so
        // the list starts empty each time.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void closeAll() {
        // pause, stop, destroy is the order a real exit takes, letting each activity release what
        // it holds. The idle that follows runs anything those callbacks posted.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        idle();
    }

    private static void idle() {
        // Tasks posted to the main looper run only when the test idles it; this runs every task
        // that is currently due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup moves the activity through create, start, resume and visible. The controller is kept
     * for teardown, and the idle lets posted startup work such as fragment transactions finish
     * before the caller asserts.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /**
     * A null intent lets Robolectric build the default launch intent for the activity.
     */
    private MuYuActivity muyu() {
        return open(MuYuActivity.class, null);
    }

    /**
     * The idle after the click lets handlers that post work, such as fragment switches and
     * dialogs, settle before the next assertion.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchBetweenFishToolsAndSettings() {
        MuYuActivity a = muyu();
        // Captured once here; seeing this same object visible again after leaving and returning
        // shows the tab is reused rather than recreated.
        Fragment fish = MuyuFragment.Companion.getInstance();
        assertTrue(fish.isVisible());
        assertTrue(a.findViewById(IdRes.main_select_img_1).isSelected());

        click(a, IdRes.main_select_tab_2);
        assertTrue(ToolsFragment.Companion.getInstance().isVisible());
        // The previous tab is hidden rather than removed, so its state survives the switch.
        assertTrue(fish.isHidden());
        assertTrue(a.findViewById(IdRes.main_select_img_2).isSelected());
        assertFalse(a.findViewById(IdRes.main_select_img_1).isSelected());
        assertEquals("睿知工具", text(a, R.id.title_tv));

        click(a, IdRes.main_select_tab_3);
        assertTrue(SettingFragment.companion.getInstance().isVisible());
        assertTrue(ToolsFragment.Companion.getInstance().isHidden());

        click(a, IdRes.main_select_tab_1);
        assertTrue(fish.isVisible());
    }

    @Test
    public void eachTapAddsMeritPlaysTheSoundAndFloatsTheTextAndClearResets() {
        MuYuActivity a = muyu();
        // Three taps with no idling between them. The count goes 0, 1, 2, 3 and is shown after the
        // label with two spaces, as "功德数  3".
        for (int i = 0; i < 3; i++) a.findViewById(IdRes.iv_muyu).performClick();
        assertEquals("功德数  3", text(a, IdRes.tv_account));
        assertEquals("咚", text(a, IdRes.tv_show));
        assertEquals(View.VISIBLE, a.findViewById(IdRes.tv_show).getVisibility());
        // A non-null animation shows the tap started one on the image view.
        assertNotNull(a.findViewById(IdRes.iv_muyu).getAnimation());
        ShadowMediaPlayer sound = players.get(players.size() - 1);
        // The newest player is the one made for the most recent tap, and its source is the default
        // sound resource.
        assertEquals(ResIds.muyu1, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());

        click(a, IdRes.tv_clear);
        assertEquals("功德数  0", text(a, IdRes.tv_account));

        // The setting entry starts ToolsSettingActivity; getNextStartedActivity returns that
        // intent and removes it from the shadow's queue.
        click(a, IdRes.tv_setting);
        assertEquals(ToolsSettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenSoundAndTextAreKeptAcrossARestart() {
        MuYuActivity a = muyu();
        click(a, IdRes.tv_more);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(IdRes.et_txt)).setText("善哉");
        RecyclerView list = dialog.findViewById(IdRes.rv_list);
        // A RecyclerView binds no item views until it is measured and laid out. A width of exactly
        // 900 and a height of up to 2000 gives room for position 4 to be bound, so
        // findViewHolderForAdapterPosition below does not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 900, 2000);
        assertEquals(14, list.getAdapter().getItemCount());
        // Position 4, the fifth of the 14 items, chooses the muyu5 sound. Choosing it creates a
        // new player, which becomes the last entry in players.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();
        assertEquals(ResIds.muyu5, players.get(players.size() - 1).getSourceResId());
        // The player created before the new one is in END state, meaning it was released when the
        // sound changed.
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 2).getState());
        // Saving closes the dialog and applies the typed text to the floating label.
        dialog.findViewById(IdRes.tv_save).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("善哉", text(a, IdRes.tv_show));

        // Destroying and removing the first controller mimics leaving the app. The second activity
        // must read the saved text and sound back from storage.
        controllers.remove(0).pause().stop().destroy();
        idle();
        MuYuActivity again = muyu();
        assertEquals("善哉", text(again, IdRes.tv_show));
        assertEquals(ResIds.muyu5, players.get(players.size() - 1).getSourceResId());
        click(again, IdRes.iv_muyu);
        // A tap on the reopened screen starts the player created for the stored sound.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
    }

    /**
     * Opens the screen and switches to the tools tab, which the tool-card tests below all start
     * from.
     */
    private MuYuActivity toolsTab() {
        MuYuActivity a = muyu();
        click(a, IdRes.main_select_tab_2);
        return a;
    }

    @Test
    public void eatCardOpensTheAssetGameAndDrawCardOpensABoardThatSaves() throws Exception {
        MuYuActivity a = toolsTab();
        click(a, IdRes.tools_card_1);
        Intent eat = shadowOf(a).getNextStartedActivity();
        assertEquals(EatActivity.class.getName(), eat.getComponent().getClassName());
        EatActivity page = open(EatActivity.class, eat);
        WebView web = page.findViewById(IdRes.webview);
        // The game is a page bundled in the assets. A first read() above zero shows that asset
        // exists and is non-empty, since read returns -1 at end of stream.
        assertEquals("file:///android_asset/game/jintianchishenme/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(page.getAssets().open("game/jintianchishenme/index.html").read() > 0);
        assertEquals("今天吃什么", text(page, R.id.title_tv));

        click(a, IdRes.tools_card_2);
        Intent draw = shadowOf(a).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        // Storage write permission is granted before the board opens, so saving writes a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DrawActivity board = open(DrawActivity.class, draw);
        View canvas = board.findViewById(R.id.draw_board);
        // One stroke: the finger goes down at (10,10), moves to (80,90) at 10 ms and lifts there
        // at 20 ms, so the board has something drawn before it saves.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 90, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 90, 0));
        shadowOf(board).clickMenuItem(R.id.draw_save);
        String saved = ShadowToast.getTextOfLatestToast();
        // The message starts with the five characters "已保存到 ", so substring(5) leaves the saved
        // file's path, which must name a non-empty file.
        assertTrue(saved, saved.startsWith("已保存到 "));
        assertTrue(new File(saved.substring(5)).length() > 0);
    }

    @Test
    public void textLoopCardAsksForTextAndRunsItAcrossTheScreen() {
        MuYuActivity a = toolsTab();
        click(a, IdRes.tools_card_3);
        Dialog input = ShadowDialog.getLatestDialog();
        // Agreeing with an empty input only shows the toast and starts no activity.
        input.findViewById(IdRes.protocol_agree).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(a).getNextStartedActivity() == null);

        click(a, IdRes.tools_card_3);
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(IdRes.dialog_input_text)).setText("生日快乐");
        input.findViewById(IdRes.protocol_agree).performClick();
        Intent loop = shadowOf(a).getNextStartedActivity();
        // The typed text reaches the loop screen through the "inputText" extra.
        assertEquals("生日快乐", loop.getStringExtra("inputText"));
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the endless run can be watched
        TextLoopActivity screen = open(TextLoopActivity.class, loop);
        MarqueeViewLayout marquee = screen.findViewById(IdRes.marqueeView);
        // The marquee's first child is the line showing the text.
        TextView line = (TextView) marquee.getChildAt(0);
        assertEquals("生日快乐", line.getText().toString());
        // The position after 100 ms is the baseline. After 500 more ms the line must have moved
        // further left, so its translationX is smaller.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float start = line.getTranslationX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(line.getTranslationX() < start);
    }

    @Test
    public void tipCardShowsAQuoteAndCalculatorCardOpensTheCalculator() {
        MuYuActivity a = toolsTab();
        click(a, IdRes.tools_card_4);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The tip dialog reuses the dialog_input_text id for its quote, which must be longer than
        // 10 characters.
        assertTrue(((TextView) tip.findViewById(IdRes.dialog_input_text)).getText().length() > 10);
        tip.findViewById(IdRes.protocol_agree).performClick();
        assertFalse(tip.isShowing());

        click(a, IdRes.tools_card_5);
        assertEquals(CalculatorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Gallery stand-in: answers the picked image's file path in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared between the test and the provider instance: null makes every query return no
         * rows, and a path makes it return one row.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * The URI, projection, selection and sort order are ignored. Any query answers a single
         * DATA column holding the current path, or an empty cursor when path is null.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (path != null) c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void backgroundButtonAsksForStorageThenPicksAPictureThatIsRemembered() throws Exception {
        // A real 4x4 ARGB PNG is written to a temp file, so the screen has a decodable image at
        // the path the provider returns.
        File png = File.createTempFile("background", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");

        MuYuActivity a = toolsTab();
        click(a, IdRes.floating_bt_bg);
        // Without storage permission, the first tap only shows the toast and requests
        // WRITE_EXTERNAL_STORAGE.
        assertEquals(" 请到设置里打开存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);

        // First pass: path is null, the cursor is empty, and the next pass's check shows the
        // background is still not a bitmap. Second pass: the real PNG path, after which the
        // background must be a BitmapDrawable.
        for (String path : new String[]{null, png.getAbsolutePath()}) {
            // a picture the gallery has no row for leaves the background as it is
            assertFalse(a.findViewById(IdRes.tools_back_img).getBackground() instanceof BitmapDrawable);
            Gallery.path = path;
            // The permission result is delivered directly with request code 2 and a grant. The
            // screen answers by starting an ACTION_PICK intent.
            a.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
            Intent pick = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // The returned URI has the "media" authority, so the screen's lookup of the picked
            // image goes to Gallery.
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            idle();
        }
        assertTrue(a.findViewById(IdRes.tools_back_img).getBackground() instanceof BitmapDrawable);

        // The new activity must restore the chosen background from what the first one stored.
        controllers.remove(0).pause().stop().destroy();
        idle();
        MuYuActivity again = toolsTab();
        assertTrue(again.findViewById(IdRes.tools_back_img).getBackground() instanceof BitmapDrawable);
    }
}
