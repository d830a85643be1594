/*
 * Drives the tool activities under Robolectric. Sensor tools get fake sensors registered on the
 * shadow sensor manager before the activity is built, then readings are pushed straight to their
 * listeners and the shown text is checked. The ruler and screen tests check window flags and the
 * colour steps driven by clicks. The rubbish query goes to the server held by the service rule,
 * and the result is awaited by polling the main looper until the loading dialog closes.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.tools.CompassActivity;
import com.tools.box.tools.LevelActivity;
import com.tools.box.tools.RubbishActivity;
import com.tools.box.tools.RulerActivity;
import com.tools.box.tools.ScreenActivity;
import com.tools.box.utils.BitmapUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The rule's server answers the rubbish queries; the no-service test stops it to force a
     * failed request.
     */
    @Rule
    public final ServiceStandIn service = new ServiceStandIn();

    private ShadowSensorManager sensors;

    @Before
    public void setUp() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
    }

    /**
     * Creates a sensor of the given type and registers it with the shadow manager, so the activity
     * can find it during setup and register a listener on it.
     */
    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    /**
     * Delivers one reading synchronously to every listener registered for that sensor; for the
     * orientation sensor the first value is the azimuth in degrees.
     */
    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void compassFollowsTheHeadingWhileShown() {
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity activity = controller.get();
        assertTrue(sensors.hasListener(activity, orientation));
        // full screen: the bars are hidden
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // An azimuth of 90° is due east, so the direction text reads 东.
        send(orientation, 90f, 0f, 0f);
        assertEquals("东", text(activity, IdRes.directionText));

        // Pausing must unregister the activity from every sensor, not only from the orientation
        // one.
        controller.pause();
        assertFalse(sensors.hasListener(activity));
    }

    @Test
    public void compassDirectionBoundsAreHalfwayBetweenTheEightPoints() {
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Each of the eight points covers a 45° sector centred on it, so the bounds sit at 22.5°
        // plus multiples of 45°: 22.4 is still north while 22.5 already reads northeast, and 337.4
        // is northwest while 337.5 wraps back to north, as does 359.9.
        float[] degrees = {0f, 22.4f, 22.5f, 67.5f, 112.5f, 157.5f, 202.5f, 247.5f, 292.5f, 337.4f, 337.5f, 359.9f};
        String[] expected = {"北", "北", "东北", "东", "东南", "南", "西南", "西", "西北", "西北", "北", "北"};
        for (int i = 0; i < degrees.length; i++) {
            send(orientation, degrees[i], 0f, 0f);
            assertEquals("at " + degrees[i] + "°", expected[i], text(activity, IdRes.directionText));
        }
    }

    @Test
    public void levelShowsRollAndPitchFromAccelerometerAndMagnetometer() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        ActivityController<LevelActivity> controller = Robolectric.buildActivity(LevelActivity.class).setup();
        LevelActivity activity = controller.get();
        assertTrue(sensors.hasListener(activity, accelerometer));
        assertTrue(sensors.hasListener(activity, magnetic));
        assertEquals("水平仪", activity.getSupportActionBar().getTitle().toString());
        View statusBar = activity.getWindow().getDecorView().findViewById(app.statusbar.ViewIds.immersion_status_bar_view);
        assertEquals(activity.getColor(ColorResources.appbarColor), ((ColorDrawable) statusBar.getBackground()).getColor());

        // Both sensors get a reading before the angles are read; a flat device with gravity along
        // z (9.81) gives 0° roll and 0° pitch.
        send(magnetic, 0f, 22f, -40f);
        send(accelerometer, 0f, 0f, 9.81f);
        assertEquals("0°", text(activity, IdRes.tvv_horz));
        assertEquals("0°", text(activity, IdRes.tvv_vertical));

        // rolled 45° to one side, then pitched 45°
        send(accelerometer, -7f, 0f, 7f);
        // With x = −7 and z = 7 the tilt is atan(7/7) = 45°, negative on this side; the text holds
        // whole degrees, so a tolerance of 1 absorbs rounding.
        assertEquals(-45, degrees(text(activity, IdRes.tvv_horz)), 1);
        assertEquals(0, degrees(text(activity, IdRes.tvv_vertical)), 1);
        // Moving the same 7 onto −y tilts the other axis instead, so roll returns to 0 and pitch
        // reads 45.
        send(accelerometer, 0f, -7f, 7f);
        assertEquals(0, degrees(text(activity, IdRes.tvv_horz)), 1);
        assertEquals(45, degrees(text(activity, IdRes.tvv_vertical)), 1);

        controller.pause();
        assertFalse(sensors.hasListener(activity));
    }

    /**
     * Parses texts such as "-45°": the degree sign must be present, and the rest must be a plain
     * integer or the parse fails the test.
     */
    private static int degrees(String text) {
        assertTrue(text, text.endsWith("°"));
        return Integer.parseInt(text.substring(0, text.length() - 1));
    }

    @Test
    public void rulerIsFullScreenInCentimetres() {
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        assertNotNull(activity.findViewById(IdRes.rulerView));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void screenTestStepsThroughColoursThenFinishes() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        View screen = activity.findViewById(IdRes.linear1);
        // Three clicks step the background through these colours in order while the activity stays
        // open; the fourth click finishes it.
        int[] colours = {0xFF00FF01, 0xFF0000FE, 0xFFFFFFFF};
        for (int colour : colours) {
            screen.performClick();
            assertEquals(colour, ((ColorDrawable) screen.getBackground()).getColor());
            assertFalse(activity.isFinishing());
        }
        screen.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The answer comes on OkHttp's thread and is posted to the main looper. */
    private static void awaitAnswer() {
        // Polls for up to 20 seconds, idling the main looper every 10 ms, until the loading dialog
        // has closed, which happens whether the request succeeds or fails.
        Await.until(() -> !BitmapUtils.loadingDialog.isShowing(), 20_000);
    }

    @Test
    public void rubbishQueryIsAnsweredByTheService() throws Exception {
        RubbishActivity activity = Robolectric.buildActivity(RubbishActivity.class).setup().get();
        TextInputLayout input = activity.findViewById(IdRes.textInputLayout);
        View card = activity.findViewById(IdRes.cardview1);
        View fab = activity.findViewById(IdRes.fab);

        // With the input empty, the click only sets an error on the layout and leaves the result
        // card hidden.
        fab.performClick();
        assertEquals("请输入垃圾名称", String.valueOf(input.getError()));
        assertEquals(View.GONE, card.getVisibility());

        ((TextView) activity.findViewById(IdRes.textInputEditText)).setText("吃剩的大骨头");
        // Entering text clears the error before the second click.
        assertFalse(input.isErrorEnabled());
        fab.performClick();
        // The loading dialog is already up right after the click, before any answer arrives.
        assertTrue(BitmapUtils.loadingDialog.isShowing());
        awaitAnswer();
        assertFalse(BitmapUtils.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, card.getVisibility());
        // the longer keyword (大骨头) wins over 骨头 (厨余垃圾)
        assertEquals("其他垃圾", text(activity, IdRes.textview1));
        assertTrue(text(activity, IdRes.textview2).startsWith("“吃剩的大骨头”（大骨头）属于其他垃圾。"));
    }

    @Test
    public void rubbishQueryWithoutServiceClosesTheLoadingAndShowsNoCard() throws Exception {
        // The server is stopped before the activity starts so the request fails; the loading
        // dialog must still close and the card must stay hidden.
        service.server.stop(0);
        RubbishActivity activity = Robolectric.buildActivity(RubbishActivity.class).setup().get();
        ((TextView) activity.findViewById(IdRes.textInputEditText)).setText("电池");
        activity.findViewById(IdRes.fab).performClick();
        awaitAnswer();
        assertFalse(BitmapUtils.loadingDialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(IdRes.cardview1).getVisibility());
    }
}
