/*
 * Checks the app shell under Robolectric: the welcome screen with its first-run privacy consent,
 * the policy page, the two-tab main screen, the tools home shortcuts, both settings hosts, the
 * about screen and the feedback screen. Consent state is read straight from the "tools_box"
 * preferences key "isFirst", where a missing key counts as a first run. Timed navigation is
 * checked by advancing the main looper clock with wait. Before each test the setting and
 * home-tools fragment singletons are reset through their setters. started() takes the next started
 * activity off the shadow's queue.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tools.box.fragment.SettingFragment;
import com.tools.box.fragment.HomeToolsFragment;
import com.tools.box.setting.AboutToolActivity;
import com.tools.box.setting.PolicyToolsActivity;
import com.tools.box.setting.SettingToolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Before
    public void freshSingletons() {
        // the tab fragments are process-wide singletons; each test is a fresh process start
        SettingFragment.setInstance(null);
        // Without these resets, getInstance could return a fragment attached to an activity from
        // an earlier test.
        HomeToolsFragment.setInstance(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper clock and runs the tasks that fall due in that span. For example,
     * wait(2) followed by wait(1) runs a 3-second delayed post only during the second call.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when nothing was started. Each call removes the intent it returns, so a second
     * call sees only later starts.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The default of true means a missing key is read as a first run.
     */
    private static boolean isFirstStored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("tools_box", Context.MODE_PRIVATE)
                .getBoolean("isFirst", true);
    }

    private static PrivacyPolicyDialog privacyDialog(WelcomeActivity activity) {
        // The consent dialog is a fragment added under the tag "dialog"; null means it was never
        // shown or has been removed.
        return (PrivacyPolicyDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /**
     * The idle lets startup posts, such as showing the consent dialog, run before assertions.
     */
    private static WelcomeActivity launch() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        return activity;
    }

    // ---- J1/J2: the launcher and the first-run consent ----

    @Test
    public void firstRunShowsVersionAndConsentAndAgreeingOpensTheMainScreenAfterThreeSeconds() {
        WelcomeActivity activity = launch();
        assertEquals("v1.0.0 版本", text(activity, R.id.versionTv));
        PrivacyPolicyDialog dialog = privacyDialog(activity);
        assertTrue(dialog.getDialog().isShowing());
        // The consent dialog cannot be cancelled, so only its two buttons close it.
        assertFalse(dialog.isCancelable());
        // getRootView climbs from the content text to the dialog's whole view tree, where the
        // title, welcome text and buttons are found.
        View content = dialog.getDialog().findViewById(R.id.contentTv).getRootView();
        assertEquals("温馨提示", ((TextView) content.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("欢迎使用工具箱!", ((TextView) content.findViewById(R.id.welcomTv)).getText().toString());

        content.findViewById(R.id.agreen).performClick();
        idle();
        // Agreeing stores isFirst as false and removes the dialog fragment.
        assertFalse(isFirstStored());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        // Two seconds after agreeing nothing has started. One more second, three in total, starts
        // the main screen and finishes the welcome screen.
        wait(2);
        assertNull(started(activity));
        wait(1);
        assertEquals(ToolsMainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunSkipsTheConsentAndOpensTheMainScreenAfterThreeSeconds() {
        // commit writes synchronously, so the flag is stored before the welcome screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("tools_box", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirst", false).commit();
        WelcomeActivity activity = launch();
        assertNull(privacyDialog(activity));
        wait(3);
        assertEquals(ToolsMainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeingClosesTheAppAndAsksAgainNextTime() {
        WelcomeActivity activity = launch();
        // Disagreeing finishes the screen, nothing starts even after 3 seconds, and isFirst stays
        // true so consent is asked again.
        privacyDialog(activity).getDialog().findViewById(R.id.not_agreen).performClick();
        idle();
        assertTrue(activity.isFinishing());
        wait(3);
        assertNull(started(activity));
        assertTrue(isFirstStored());
    }

    @Test
    public void consentLinksAreColouredAndOpenTheirPolicyPages() {
        WelcomeActivity activity = launch();
        TextView contentTv = privacyDialog(activity).getDialog().findViewById(R.id.contentTv);
        Spanned text = (Spanned) contentTv.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans, in text order: the user agreement first, the privacy policy
        // second. The colour check below looks only at the second.
        assertEquals(2, links.length);
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        ForegroundColorSpan[] linkColour = text.getSpans(text.getSpanStart(links[1]), text.getSpanEnd(links[1]), ForegroundColorSpan.class);
        assertEquals(activity.getColor(R.color.base_privacy_text), linkColour[0].getForegroundColor());

        // Each link must start PolicyToolsActivity with the page title and URL listed here. The
        // starts are read from the application's shadow, and the consent dialog stays open
        // afterwards.
        String[][] expected = {{"用户协议", AgreementConfig.Companion.getUserUrl()}, {"隐私政策", AgreementConfig.Companion.getPrivacyUrl()}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(contentTv);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PolicyToolsActivity.class.getName(), intent.getComponent().getClassName());
            assertPolicyPage(intent, expected[i][0], expected[i][1]);
        }
        assertTrue(privacyDialog(activity).getDialog().isShowing());
    }

    // ---- J3: the policy page ----

    private static void assertPolicyPage(Intent intent, String title, String url) {
        // Builds the page from the given intent, then checks its title, the URL its web view
        // loaded, and that back finishes it.
        PolicyToolsActivity page = Robolectric.buildActivity(PolicyToolsActivity.class, intent).setup().get();
        assertEquals(title, text(page, R.id.title_tv));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.backIv).performClick();
        assertTrue(page.isFinishing());
    }

    // ---- J4/J5: the main tabs and the tools home ----

    @Test
    public void mainScreenSwitchesTabsByHideAndShow() {
        ToolsMainActivity activity = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        idle();
        View tab1 = activity.findViewById(R.id.main_tab_1);
        View tab2 = activity.findViewById(R.id.main_tab_2);
        Fragment tools = HomeToolsFragment.companion.getInstance();
        assertTrue(tab1.isSelected());
        assertFalse(tab2.isSelected());
        // The tools tab is added and visible from the start, with only the first tab selected.
        assertTrue(tools.isAdded() && tools.isVisible());

        tab2.performClick();
        idle();
        Fragment setting = SettingFragment.companion.getInstance();
        assertTrue(tab2.isSelected());
        assertFalse(tab1.isSelected());
        assertTrue(setting.isVisible());
        assertTrue(tools.isHidden());
        assertEquals("设置", ((TextView) setting.getView().findViewById(R.id.title_tv)).getText().toString());

        tab1.performClick();
        idle();
        assertTrue(tab1.isSelected());
        assertTrue(tools.isVisible());
        assertTrue(setting.isHidden());
        // Exactly two fragments after switching away and back, so tabs are shown and hidden rather
        // than added again.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void toolsHomeOpensEachTool() {
        ToolsMainActivity activity = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        idle();
        // The three top items all open the same camera activity.
        String camera = "com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity";
        Object[][] entries = {
                {R.id.top_item_1, camera}, {R.id.top_item_2, camera}, {R.id.top_item_3, camera},
                {R.id.main_item_1, "com.tools.box.tools.CompassActivity"},
                {R.id.main_item_2, "com.tools.box.tools.RulerActivity"},
                {R.id.main_item_3, "com.tools.box.tools.LevelActivity"},
                {R.id.main_item_4, "com.tools.box.tools.RubbishActivity"},
                {R.id.main_item_5, "com.tools.box.tools.ScreenActivity"},
        };
        for (Object[] entry : entries) {
            activity.findViewById((Integer) entry[0]).performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The class name is the failure message, so a missing start names the entry that
            // failed.
            assertNotNull(entry[1].toString(), intent);
            assertEquals(entry[1], intent.getComponent().getClassName());
        }
    }

    // ---- J6..J10: settings, about, feedback and the two settings hosts ----

    @Test
    public void settingsEntriesOpenTheirScreensAndBackClosesTheHost() {
        ToolsSettingActivity host = Robolectric.buildActivity(ToolsSettingActivity.class).setup().get();
        idle();
        assertEquals("设置", text(host, R.id.title_tv));

        host.findViewById(R.id.userTv).performClick();
        Intent user = shadowOf(host).getNextStartedActivity();
        // Both policy entries pass their title in "TITLE" and their URL in "CONTENT".
        assertEquals("用户协议", user.getStringExtra("TITLE"));
        assertEquals(AgreementConfig.Companion.getUserUrl(), user.getStringExtra("CONTENT"));
        host.findViewById(R.id.provcyTv).performClick();
        Intent privacy = shadowOf(host).getNextStartedActivity();
        assertEquals(PolicyToolsActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("TITLE"));
        assertEquals(AgreementConfig.Companion.getPrivacyUrl(), privacy.getStringExtra("CONTENT"));
        host.findViewById(R.id.aboutTv).performClick();
        assertEquals(AboutToolActivity.class.getName(), started(host));
        host.findViewById(R.id.feedback_tv).performClick();
        assertEquals(FeedBackActivity.class.getName(), started(host));

        host.findViewById(R.id.backIv).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void secondSettingsHostShowsTheSameSettings() {
        SettingToolActivity host = Robolectric.buildActivity(SettingToolActivity.class).setup().get();
        idle();
        assertEquals("设置", text(host, R.id.title_tv));
        // The second host places SettingFragment in its container, so both hosts show the same
        // settings screen.
        assertTrue(((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingFragment);
    }

    @Test
    public void recreatedSettingsHostsKeepOneSettingsScreen() {
        // recreate() destroys and rebuilds each host, and the fragment manager restores its saved
        // fragment. A count of one shows neither host adds a second settings fragment on top of
        // the restored one.
        FragmentActivity one = Robolectric.buildActivity(ToolsSettingActivity.class).setup().recreate().get();
        FragmentActivity two = Robolectric.buildActivity(SettingToolActivity.class).setup().recreate().get();
        assertEquals(1, one.getSupportFragmentManager().getFragments().size());
        assertEquals(1, two.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aboutShowsTheManifestVersion() {
        AboutToolActivity about = Robolectric.buildActivity(AboutToolActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.title_tv));
        // The version shown comes from the manifest, prefixed with "V".
        assertEquals("V1.0.0", text(about, R.id.versionTv));
        about.findViewById(R.id.backIv).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackCommitSwapsToTheThankYouPanel() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        View form = feedback.findViewById(R.id.feed_back_layout_1);
        View thanks = feedback.findViewById(R.id.feed_back_layout_2);
        // The thank-you panel stays hidden until feedback is committed; committing hides the form
        // and shows the panel.
        assertEquals(View.GONE, thanks.getVisibility());
        ((TextView) feedback.findViewById(R.id.input_feed_back)).setText("很好用");
        feedback.findViewById(R.id.commit_feed).performClick();
        assertEquals(View.GONE, form.getVisibility());
        assertEquals(View.VISIBLE, thanks.getVisibility());
        feedback.findViewById(R.id.leftBack).performClick();
        assertTrue(feedback.isFinishing());
    }
}
