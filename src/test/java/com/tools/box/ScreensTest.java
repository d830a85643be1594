/*
 * Exercises several tool screens under Robolectric: the app manager that lists installed packages,
 * the protractor and magnifier camera screens, the step counter with its bound service and step
 * sensor, and the help web page. Tests feed input through shadows of the package manager, camera,
 * sensor manager and clipboard. They check started intents, toasts, views and the text of a banner
 * found in the decor view by its "Alerter" tag. Main-thread posts are run with idle. Background
 * work is waited for with await, which passes the condition to Await.until with a limit of 20_000.
 */
package com.tools.box;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.box.camera.CameraHelper;
import com.tools.box.step.service.StepService;
import com.tools.box.tools.AppActivity;
import com.tools.box.tools.ProtractorActivity;
import com.tools.box.utils.CameraPreview;
import com.tools.box.utils.StepCountDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** Where installed apps' APKs lie: outside the app's own folders, as /data/app is on a phone. */
    @Rule public TemporaryFolder installed = new TemporaryFolder();
    /**
     * The application context whose package manager, sensor manager and clipboard the tests
     * configure and read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (BackgroundTask, Lottie loading) finish and post its result to the main thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        Await.until(done, 20_000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String banner(Activity activity) {
        // findViewWithTag searches the whole window tree and returns null when no banner is
        // showing. The message is the text of the banner's first child.
        ViewGroup banner = activity.getWindow().getDecorView().findViewWithTag("Alerter");
        return banner == null ? null : ((TextView) banner.getChildAt(0)).getText().toString();
    }

    /**
     * Writes a small file containing "apk of <pkg>", so an extracted copy can be compared byte for
     * byte. The package is registered with a nonLocalizedLabel, so no label resource is needed,
     * and its sourceDir points at that file. The file is returned for that comparison.
     */
    private File installApp(String pkg, String label, String version, boolean launchable) throws Exception {
        File apk = new File(installed.getRoot(), pkg + ".apk");
        Files.write(apk.toPath(), ("apk of " + pkg).getBytes());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // Only a launchable package gets an activity with a MAIN/LAUNCHER filter, giving the app
        // manager a launch target for it.
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        return apk;
    }

    private static View firstCard(AppActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The list binds no cards until measured and laid out. Exactly 1080x1920 makes room for at
        // least the first card, and child 0 is position 0 because nothing has been scrolled.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(0);
    }

    /** Taps the first card, picks the dialog's option and confirms; returns the activity it started, if any. */
    private static Intent choose(AppActivity activity, int option) {
        // Each call opens a fresh single-choice dialog. The assertion below checks that option 3
        // is preselected every time, whatever was chosen before.
        firstCard(activity).findViewById(R.id.cardview1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getCheckedItemPosition());
        dialog.getListView().setItemChecked(option, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Consumes the next started intent, so later calls never see it again. Returns null for
        // options that start nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appManagerListsSearchesAndActsOnApps() throws Exception {
        // Robolectric gives each test new folders; FileProvider keeps the first test's roots in a static cache
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Only the calculator is launchable; the notes package is installed but cannot be opened.
        File apk = installApp("com.example.calc", "计算器", "1.2", true);
        installApp("com.example.notes", "便签", "3.0", false);
        // Only create() has run, so the list is not shown yet when the search is typed below.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        AppActivity activity = controller.get();
        // typing and clearing a search before the list is shown (its loading posts to the idle main thread)
        Toolbar bar = activity.findViewById(R.id.toolbar);
        // The menu is created by hand, so its search view exists before the rest of the lifecycle.
        activity.onCreateOptionsMenu(bar.getMenu());
        SearchView early = (SearchView) bar.getMenu().findItem(R.id.app_bar_search).getActionView();
        // Gives the background loading time to run while its posted result stays queued, because
        // the main looper is not idled here.
        Thread.sleep(500);
        early.setQuery("计算", false);
        early.setQuery("", false);
        controller.start().postCreate(null).resume().visible();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The adapter is set only when loading has finished and its result has run on the main
        // thread.
        await(() -> rv.getAdapter() != null);
        int all = rv.getAdapter().getItemCount();
        // At least the two packages installed above appear; the package manager can hold others as
        // well.
        assertTrue(all >= 2);
        assertEquals("应用管理", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        // the search narrows the list to the matching label
        idle();
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.app_bar_search).getActionView();
        // "计算" is part of the label "计算器" but not of "便签", so the filtered list has exactly one
        // item.
        search.setQuery("计算", false);
        assertEquals(1, rv.getAdapter().getItemCount());
        View card = firstCard(activity);
        assertEquals("计算器", text(card, R.id.song));
        // The version line is the versionName prefixed with "V ", so "1.2" shows as "V 1.2".
        assertEquals("V 1.2", text(card, R.id.packagename));
        assertTrue(text(card, R.id.size).endsWith("KB"));

        // The options, judged by their results: 0 launches, 1 uninstalls, 2 copies the package
        // name, 3 extracts the package file, 4 opens system app details and 5 shares the package
        // file.
        Intent open = choose(activity, 0);
        assertEquals("com.example.calc", open.getComponent().getPackageName());
        Intent delete = choose(activity, 1);
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:com.example.calc"), delete.getData());

        assertNull(choose(activity, 2));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("com.example.calc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", banner(activity));

        // Extracting starts nothing. The copy is named label-version.apk, here "计算器-1.2.apk", and
        // is written off the main thread, so the test waits for both the file and the success
        // banner.
        assertNull(choose(activity, 3));
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "工具箱/应用管理/安装包/计算器-1.2.apk");
        await(() -> saved.exists() && "提取成功".equals(banner(activity)));
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(saved.toPath()));

        Intent details = choose(activity, 4);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals(Uri.parse("package:com.example.calc"), details.getData());

        Intent share = choose(activity, 5);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI under the FileProvider authority
        // "com.example.app.apkextract".
        assertEquals("com.example.app.apkextract", stream.getAuthority());

        // clearing the query shows every app again
        search.setQuery("", false);
        // With the query cleared, the count returns to the unfiltered value read earlier.
        assertEquals(all, rv.getAdapter().getItemCount());
    }

    /**
     * Reads CameraHelper's private "camera" field from its singleton instance. It is null while no
     * camera is held.
     */
    private static Camera helperCamera() throws Exception {
        Field field = CameraHelper.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(CameraHelper.getInstance());
    }

    @Test
    public void protractorTogglesTheCameraPreview() throws Exception {
        // closing the screen before the camera was ever opened is safe
        Robolectric.buildActivity(ProtractorActivity.class).setup().pause().stop().destroy();

        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        SurfaceView surface = activity.findViewById(R.id.surface);
        ToggleButton toggle = activity.findViewById(R.id.camera_swicth);
        // The preview surface stays hidden until the toggle is switched on.
        assertEquals(View.INVISIBLE, surface.getVisibility());

        toggle.performClick();
        assertEquals(View.VISIBLE, surface.getVisibility());
        // The surface callback is called directly so the camera gets attached to this holder.
        activity.surfaceCreated(surface.getHolder());
        Camera camera = helperCamera();
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(surface.getHolder(), shadowOf(camera).getPreviewDisplay());

        // Switching off hides the surface, releases the camera and clears the helper's field.
        toggle.performClick();
        assertEquals(View.INVISIBLE, surface.getVisibility());
        assertTrue(shadowOf(camera).isReleased());
        assertNull(helperCamera());
    }

    @Test
    public void magnifierWithoutCameraCloses() {
        // With FEATURE_CAMERA reported as absent, the magnifier shows a toast and finishes during
        // setup.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        MagnifyingActivity activity = Robolectric.buildActivity(MagnifyingActivity.class).setup().get();
        assertEquals("暂未监测到手机相机", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void magnifierShowsThePreviewAndZooms() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // A camera is opened and released beforehand to set max-zoom to 10 on its parameters,
        // which the activity's camera then reports.
        Camera device = Camera.open();
        device.getParameters().set("max-zoom", 10);
        device.release();

        ActivityController<MagnifyingActivity> controller = Robolectric.buildActivity(MagnifyingActivity.class).setup();
        MagnifyingActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        FrameLayout frame = activity.findViewById(R.id.root_frame);
        CameraPreview preview = (CameraPreview) frame.getChildAt(0);
        Camera camera = MagnifyingActivity.getCamera(activity);
        preview.surfaceCreated(preview.getHolder());
        assertTrue(shadowOf(camera).isPreviewing());

        ((SeekBar) activity.findViewById(R.id.seek_bar)).setProgress(50);
        assertEquals(5, camera.getParameters().getZoom());
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        controller.pause().stop().destroy();
        // Destroying the screen releases its camera.
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void stepCounterCountsStepsAfterConsent() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The step-counter sensor is added so the service can find and register for it.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        StepService service = Robolectric.buildService(StepService.class).create().get();
        // Binding to StepService from the activity will connect to this service instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));

        ActivityController<RunningActivity> controller = Robolectric.buildActivity(RunningActivity.class).setup();
        RunningActivity activity = controller.get();
        assertEquals("记步", text(activity.getWindow().getDecorView(), R.id.title_tv));
        // Starting the screen shows the consent dialog first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StepCountDialog);
        assertEquals("是否允许开始记步？", text(dialog.getWindow().getDecorView(), R.id.protocol_content));
        dialog.findViewById(R.id.protocol_agree).performClick();
        idle();

        // Agreeing starts StepService and toasts that counting has begun.
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("开始记步", ShadowToast.getTextOfLatestToast());
        LottieAnimationView run = activity.findViewById(R.id.run_anim_view);
        LottieAnimationView bottom = activity.findViewById(R.id.run_anim_bottom_view);
        // both animations load from the assets and run (Robolectric plays an endless animation only twice)
        await(() -> run.getProgress() > 0 && bottom.getProgress() > 0);

        // the counter reports steps since boot: the screen counts from its first value
        assertTrue(shadowOf(sensors).hasListener(service, counter));
        // The first reading, 1200, is taken as the base and shows 0. A later reading of 1207 shows
        // 1207 - 1200 = 7.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1200}).build());
        assertEquals("运动步数: 0", text(activity.getWindow().getDecorView(), R.id.step_run_num));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1207}).build());
        assertEquals("运动步数: 7", text(activity.getWindow().getDecorView(), R.id.step_run_num));

        activity.findViewById(R.id.backIv).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // The activity's own connection is among the unbound connections, so destroying the screen
        // unbinds the service.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(activity.getServiceConnection()));
    }

    @Test
    public void stepCounterCancelCloses() {
        // Cancelling consent finishes the screen without starting the service.
        RunningActivity activity = Robolectric.buildActivity(RunningActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void webPageShowsTitleAndLoadsUrl() {
        // The title and URL reach the screen through the "webTitle" and "webUrl" extras.
        Intent intent = new Intent(app, ToolsWebViewActivity.class)
                .putExtra("webTitle", "使用帮助").putExtra("webUrl", "https://example.com/help.html");
        ActivityController<ToolsWebViewActivity> controller = Robolectric.buildActivity(ToolsWebViewActivity.class, intent).setup();
        ToolsWebViewActivity activity = controller.get();
        assertEquals("使用帮助", text(activity.getWindow().getDecorView(), R.id.webview_title));
        WebView web = activity.findViewById(R.id.webview_content);
        assertEquals("https://example.com/help.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        activity.findViewById(R.id.web_back_iv).performClick();
        assertTrue(activity.isFinishing());
    }
}
