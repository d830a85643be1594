/*
 * Drives several single-screen tools through Robolectric. Each test builds an activity with
 * setup(), fills fields with type, clicks views, then reads back TextView text, the
 * TextInputLayout error, the clipboard's primary clip or the text of the banner tagged "Alerter".
 * Results that arrive after the click's work finishes (JSON formatting, the phone-attribution
 * lookup and the idiom lookup) are polled with waitFor. The MD5, offline phone, counter, light
 * sensor and screen tests assert right after the click.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.tools.IdiomActivity;
import com.tools.box.tools.JiShuQiActivity;
import com.tools.box.tools.JsonActivity;
import com.tools.box.tools.LightActivity;
import com.tools.box.tools.MD5Activity;
import com.tools.box.tools.PhoneActivity;
import com.tools.box.tools.PhoneAttributionActivity;
import com.tools.box.tools.ScreenTestActivity;
import com.tools.box.utils.BitmapUtils;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {
  @Rule
  public final ServiceStandIn service = new ServiceStandIn();

  /**
   * Hands the condition to Await.until with a 20_000 limit, twice what PicturesTest and
   * UpgradeTest pass; used wherever a view changes only after the click's work completes.
   */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    Await.until(condition, 20_000);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static void type(Activity activity, int id, String value) {
    ((TextView) activity.findViewById(id)).setText(value);
  }

  /**
   * Reads only item 0 of the primary clip; if nothing was copied, getPrimaryClip returns null and
   * this throws.
   */
  private static String clipboard() {
    ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CLIPBOARD_SERVICE);
    return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
  }

  /**
   * Finds the banner by its "Alerter" tag anywhere under the decor view and returns its first
   * child's text, or null when none is attached; it does not idle the looper itself, so callers
   * idle the main looper first.
   */
  private static String banner(Activity activity) {
    View banner = activity.getWindow().getDecorView().findViewWithTag("Alerter");
    return banner == null ? null : ((TextView) ((android.view.ViewGroup) banner).getChildAt(0)).getText().toString();
  }

  /**
   * Returns null when no error is set; callers wrap it in String.valueOf, so an absent error would
   * compare as the string "null".
   */
  private static CharSequence error(Activity activity) {
    return ((TextInputLayout) activity.findViewById(R.id.textInputLayout)).getError();
  }

  @Test
  public void jsonIsReindentedShownAndCopied() throws Exception {
    JsonActivity activity = Robolectric.buildActivity(JsonActivity.class).setup().get();
    activity.findViewById(R.id.button1).performClick();
    assertEquals("请输入Json内容", String.valueOf(error(activity)));

    // The input has uneven spacing; the expected text below normalises it to four-space
    // indentation, one array element per line and a space after each colon.
    type(activity, R.id.textInputEditText, "{\"a\":1, \"b\":[true,\"x y\"]}");
    activity.findViewById(R.id.button1).performClick();
    View card = activity.findViewById(R.id.card);
    // The formatted result is shown asynchronously; the card becoming visible is the signal that
    // the text view is filled.
    waitFor(() -> card.getVisibility() == View.VISIBLE);
    String formatted = "{\n    \"a\": 1,\n    \"b\": [\n        true,\n        \"x y\"\n    ]\n}";
    assertEquals(formatted, text(activity, R.id.textView));

    activity.findViewById(R.id.button2).performClick();
    // Idling runs anything the copy click queued on the main looper, so the banner is present
    // before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(formatted, clipboard());
    assertEquals("复制成功", banner(activity));

    // The Java literal is the three characters quote, a, backslash, which is not valid JSON; the
    // text view is expected to end up showing that input unchanged.
    type(activity, R.id.textInputEditText, "\"a\\");
    activity.findViewById(R.id.button1).performClick();
    waitFor(() -> text(activity, R.id.textView).equals("\"a\\"));
  }

  @Test
  public void md5OfInputAndClear() {
    MD5Activity activity = Robolectric.buildActivity(MD5Activity.class).setup().get();
    assertEquals("生成MD5", text(activity, R.id.title_tv));
    type(activity, R.id.edit, "hello");
    activity.findViewById(R.id.btn).performClick();
    // The well-known MD5 of "hello", as 32 lower-case hex digits, set synchronously by the click.
    assertEquals("5d41402abc4b2a76b9719d911017c592", text(activity, R.id.result));

    activity.findViewById(R.id.clear).performClick();
    assertEquals("", text(activity, R.id.edit));
    assertEquals("", text(activity, R.id.result));
    activity.findViewById(R.id.backIv).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void phoneLookupOffline() {
    // No waits in this test: each lookup result is in the text views as soon as performClick
    // returns.
    PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class).setup().get();
    activity.findViewById(R.id.btn).performClick();
    // An empty number is reported by toast here, unlike the attribution screen, which uses the
    // layout error.
    assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

    type(activity, R.id.edit, "13800138000");
    activity.findViewById(R.id.btn).performClick();
    assertEquals("归属地：北京市", text(activity, R.id.cardType));
    assertEquals("运营商：中国移动", text(activity, R.id.yunyingshang));

    // a number in no block the geocoder and carrier data know
    type(activity, R.id.edit, "14000000000");
    activity.findViewById(R.id.btn).performClick();
    // Unknown numbers keep the labels with nothing after the full-width colon, rather than
    // clearing the views.
    assertEquals("归属地：", text(activity, R.id.cardType));
    assertEquals("运营商：", text(activity, R.id.yunyingshang));
  }

  @Test
  public void phoneAttributionQueriesServiceAndCopies() throws Exception {
    PhoneAttributionActivity activity =
        Robolectric.buildActivity(PhoneAttributionActivity.class).setup().get();
    activity.findViewById(R.id.fab).performClick();
    assertEquals("请输入手机号", String.valueOf(error(activity)));

    type(activity, R.id.textInputEditText, "15912345678");
    activity.findViewById(R.id.fab).performClick();
    // The shared loading dialog in BitmapUtils is up while the query runs and must be down by the
    // time the card is shown.
    assertTrue(BitmapUtils.loadingDialog.isShowing());
    View card = activity.findViewById(R.id.card);
    waitFor(() -> card.getVisibility() == View.VISIBLE);
    assertFalse(BitmapUtils.loadingDialog.isShowing());
    String shown = text(activity, R.id.textView);
    // Six newline-separated fields in order: the queried number, the region, the seven-digit
    // prefix (1591234 from 15912345678), the number type, the carrier and the validity.
    assertEquals(Arrays.asList("15912345678", "云南省文山壮族苗族自治州", "1591234", "手机号码", "中国移动", "有效号码"),
        Arrays.asList(shown.split("\n")));

    activity.findViewById(R.id.copy).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(shown, clipboard());
    assertEquals("复制成功", banner(activity));
  }

  @Test
  public void counterCountsAndResets() {
    JiShuQiActivity activity = Robolectric.buildActivity(JiShuQiActivity.class).setup().get();
    assertEquals("计数器", text(activity, R.id.title_tv));
    // Two increments and one decrement give 1; two more decrements give -1, so the count may go
    // below zero, and reset returns it to 0.
    activity.findViewById(R.id.plus).performClick();
    activity.findViewById(R.id.plus).performClick();
    activity.findViewById(R.id.minus).performClick();
    assertEquals("1", text(activity, R.id.count));
    activity.findViewById(R.id.minus).performClick();
    activity.findViewById(R.id.minus).performClick();
    assertEquals("-1", text(activity, R.id.count));
    activity.findViewById(R.id.reset).performClick();
    assertEquals("0", text(activity, R.id.count));
  }

  @Test
  public void lightSensorLuxIsShown() {
    // The light sensor is added to the shadow SensorManager between buildActivity and setup, so it
    // already exists when the activity's lifecycle callbacks run.
    ActivityController<LightActivity> controller = Robolectric.buildActivity(LightActivity.class);
    SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
    Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
    shadowOf(sensors).addSensor(light);
    LightActivity activity = controller.setup().get();
    assertEquals("光线检测", text(activity, R.id.title_tv));

    // The shadow delivers the event synchronously to every registered listener; 321.5f is shown
    // the way Java prints the float, with one decimal.
    shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[] {321.5f}).build());
    assertEquals("当前光线强度：321.5", text(activity, R.id.lightTv));
  }

  @Test
  public void screenTestClearsTextAndColoursScreen() {
    ScreenTestActivity activity = Robolectric.buildActivity(ScreenTestActivity.class).setup().get();
    assertTrue(text(activity, R.id.text).startsWith("屏幕会显示不同颜色"));
    // Clicking the text clears it and sets the window background; any of the four opaque colours
    // (black, white, red, green) is accepted.
    activity.findViewById(R.id.text).performClick();
    assertEquals("", text(activity, R.id.text));
    int colour = ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
    assertTrue(Arrays.asList(0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFF00FF00).contains(colour));
  }

  @Test
  public void idiomIsLookedUpOrReportedNotFound() throws Exception {
    IdiomActivity activity = Robolectric.buildActivity(IdiomActivity.class).setup().get();
    activity.findViewById(R.id.fab).performClick();
    assertEquals("请输入成语", String.valueOf(error(activity)));

    type(activity, R.id.textInputEditText, "画蛇添足");
    activity.findViewById(R.id.fab).performClick();
    View linear = activity.findViewById(R.id.linear);
    waitFor(() -> linear.getVisibility() == View.VISIBLE);
    assertEquals("画蛇添足", text(activity, R.id.textview1));
    assertEquals("拼音：huà shé tiān zú", text(activity, R.id.textview2));
    assertEquals("出处：《战国策·齐策二》", text(activity, R.id.textview4));
    assertEquals("反义词：画龙点睛", text(activity, R.id.textview7));

    type(activity, R.id.textInputEditText, "不存在的成语");
    activity.findViewById(R.id.fab).performClick();
    // An unknown idiom sets the error to a message naming the query and hides the result container
    // again.
    waitFor(() -> error(activity) != null);
    assertEquals("未找到成语：不存在的成语", String.valueOf(error(activity)));
    assertEquals(View.GONE, linear.getVisibility());
  }
}
