/*
 * Exercises the upgrade flow on Robolectric. setUp publishes a release through UpgradeApi.release
 * with a generated 300_000-byte APK. Each test then triggers an UpgradeController check and
 * inspects dialogs, toasts, the install intent, the download task and the pending StatsReporter
 * events. Queries and downloads report on the main looper from worker threads, so tests poll with
 * await or idle the looper. UpgradeConfig.instance, StatsReporter.instance and UpgradeController
 * hold state that later calls in the same test read, and tearDown withdraws the release.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.beta.upgrade.common.StatEvent;
import app.beta.upgrade.common.StatsReporter;
import app.beta.upgrade.core.UpgradeController;
import app.beta.upgrade.core.util.UpgradeConfig;
import app.upgrade.download.task.DownloadTask;
import app.upgrade.download.task.NetworkChangeReceiver;
import toolbox.server.UpgradeApi;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private Application app;
    @Rule
    public final ServiceStandIn service = new ServiceStandIn();
    private File apk;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test new folders; FileProvider keeps the first test's roots in a static cache
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // 300_000 bytes is what the dialog shows as "0.29M": 300000 / 1048576 ≈ 0.286, which
        // rounds to two decimals as 0.29.
        apk = write("toolbox-2.0.apk", 300_000);
        UpgradeApi.release(2, "2.0", "修复了已知问题", apk);
        Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void tearDown() {
        // Version code 0 with a null name, notes and file withdraws the release; tests also call
        // this mid-test to make the server offer nothing.
        UpgradeApi.release(0, null, null, null);
    }

    @Test
    public void startupCheckShowsNewVersionThenDownloadsAndInstallsIt() {
        // Advancing the main looper's clock by initDelay milliseconds runs whatever is due by
        // then, which is expected to include the startup check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UpgradeController.initDelay));
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("版本: 2.0\n包大小: 0.29M\n更新时间: "));
        assertTrue(message, message.endsWith("更新说明:\n修复了已知问题"));
        assertEquals("下次再说", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("立即更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clicking update downloads the APK and then starts an install activity, which shows up as
        // the next started activity.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content: URI rather than a file: URI, served through FileProvider, whose cache setUp
        // clears.
        assertEquals("content", install.getData().getScheme());
        assertEquals(apk.length(), UpgradeController.getDownload().getTargetFile().length());
        List<StatEvent> events = StatsReporter.instance.loadPending();
        assertEquals("install", events.get(events.size() - 1).type);
    }

    @Test
    public void manualCheckTellsNoNewVersionAndFailure() {
        // Version code 1 is expected to count as not newer, so the manual check toasts its
        // progress, then its no-new-version message, and opens no dialog.
        UpgradeApi.release(1, "1.0.0", "", apk);
        UpgradeController.checkUpgradeSilently(true, false);
        await(() -> "你已经是最新版了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("正在检查，请稍候..."));
        assertNull(ShadowDialog.getLatestDialog());

        service.server.stop(0);
        UpgradeController.checkUpgradeWifi(true, false);
        await(() -> "检查新版本失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void freshStoredStrategyIsShownWithoutAskingAndAStaleOneIsAskedAgain() {
        // storeStrategy fetches and stores the release first; withdrawing it right after means any
        // dialog shown must come from the stored copy.
        storeStrategy();
        UpgradeApi.release(0, null, null, null);
        // With a 60_000 ms expiry the stored strategy counts as fresh, so idling alone, with no
        // wait for the network, shows it.
        UpgradeConfig.instance.expireMillis = 60_000L;
        UpgradeController.checkUpgradeSilently(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("版本: 2.0"));
        dialog.dismiss();

        // With expiry 0 the stored copy is stale and the server is asked again; it now offers
        // nothing, so the stored info is cleared.
        UpgradeConfig.instance.expireMillis = 0L;
        UpgradeController.checkUpgradeSilently(false, false);
        await(() -> UpgradeController.getUpgradeInfo() == null);
        // The latest dialog is still the one dismissed above, so not showing means no new dialog
        // appeared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void apkWithWrongMd5IsNotInstalled() throws Exception {
        storeStrategy();
        int events = StatsReporter.instance.loadPending().size();
        // One byte longer than the released APK, so its content cannot match; installFile starts
        // no activity and records no event.
        UpgradeController.installFile(write("other.apk", 300_000 + 1));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(events, StatsReporter.instance.loadPending().size());
    }

    @Test
    public void switchToMobileDataPausesWithNetworkTipAndWifiResumes() {
        storeStrategy();
        DownloadTask task = UpgradeController.getDownload();
        NetworkChangeReceiver.watch(task);
        network(ConnectivityManager.TYPE_WIFI);
        network(ConnectivityManager.TYPE_MOBILE);
        // The switch to mobile data sets status 3 and raises the network tip dialog with the
        // mobile warning text.
        assertEquals(3, task.getStatus());
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("网络提示", ((TextView) tip.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(UpgradeController.mobileWarningText, ((TextView) tip.findViewById(android.R.id.message)).getText().toString());
        assertEquals("继续下载", tip.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", tip.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Back on wifi the tip is dismissed and the download runs to status 1 with the full APK
        // length.
        network(ConnectivityManager.TYPE_WIFI);
        assertFalse(tip.isShowing());
        await(() -> task.getStatus() == 1);
        assertEquals(apk.length(), task.getTargetFile().length());
    }

    /** A silent manual check: the server's strategy is stored, nothing is shown. */
    private void storeStrategy() {
        UpgradeController.checkUpgradeSilently(true, true);
        await(() -> UpgradeController.getUpgradeInfo() != null);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(UpgradeController.getDownload());
    }

    private void network(int type) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // Makes the given type the active connected network, then broadcasts CONNECTIVITY_ACTION
        // so registered receivers can read it; idling delivers the broadcast.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes size bytes to the cache dir, replacing any earlier file of that name; byte i is i *
     * 31 cut to 8 bits, e.g. i = 9 gives 279, stored as 23, so the content is not constant.
     */
    private File write(String name, int size) throws Exception {
        File file = new File(app.getCacheDir(), name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** The query and the download run on worker threads and answer on the main looper. */
    private static void await(BooleanSupplier condition) {
        Await.until(condition, 10_000);
    }
}
