/*
 * Spirit level screen that combines accelerometer and magnetometer readings into a device
 * orientation. It shows roll and pitch both on a custom level view and as whole-degree labels.
 * Listeners are registered on resume and removed on pause and stop. Each event replaces the latest
 * reading of its sensor type, then the rotation matrix and orientation are recomputed from both
 * stored readings.
 */
package com.tools.box.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tools.box.ColorResources;
import com.tools.box.IdRes;
import com.tools.box.Layout;
import com.tools.box.StringRes;
import com.tools.box.custom.LevelView;

import app.statusbar.StatusBar;

public class LevelActivity extends AppCompatActivity implements SensorEventListener {

    private Sensor accelerometer;
    private Sensor magneticSensor;
    private SensorManager sensorManager;

    /**
     * Latest raw readings, three axes each, kept between events because each event carries only
     * one sensor's values.
     */
    private float[] acceleration = new float[3];
    private float[] geomagnetic = new float[3];
    /**
     * A 3x3 rotation matrix stored as nine floats, and the azimuth, pitch and roll angles in
     * radians that SensorManager.getOrientation writes.
     */
    private float[] rotationMatrix = new float[9];
    private float[] orientation = new float[3];

    private LevelView levelView;
    private TextView tvHorizontal;
    private TextView tvVertical;

    /**
     * Azimuth is passed in but not used. Radians become degrees truncated toward zero; for
     * example, a roll of 0.5 rad is 28.65° and shows as 28°.
     */
    private void updateLevel(float azimuth, float pitch, float roll) {
        levelView.setAngles(roll, pitch);
        tvHorizontal.setText(String.valueOf((int)Math.toDegrees(roll))+"°");
        tvVertical.setText(String.valueOf((int)Math.toDegrees(pitch))+"°");
    }


    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_level);
        toolbar = findViewById(IdRes.toolbar);
        StatusBar statusBar = StatusBar.of(this);
        statusBar.setLightStatusBar(true);
        statusBar.setStatusBarColor(ColorResources.appbarColor);
        statusBar.setBackgroundColor(ColorResources.backgroundColor);
        statusBar.setFitsWindows(true);
        statusBar.apply();
        toolbar.setTitle(getString(StringRes.水平仪));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        levelView = this.findViewById(IdRes.levelView);
        tvHorizontal = this.findViewById(IdRes.tvv_horz);
        tvVertical = this.findViewById(IdRes.tvv_vertical);
        // Only the manager is fetched here; the sensors are looked up and registered each time the
        // screen resumes.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onPause() {

        sensorManager.unregisterListener(this);
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Get accelerometer
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // get magnetic field
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Register sensor Listener
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        // Register sensor Listener
        sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {

            case Sensor.TYPE_ACCELEROMETER:
                // Cloned because the framework may reuse the event object and its values array.
                acceleration = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = event.values.clone();
                break;
        }

        // Update rotation matrix, which is needed to update orientation angles.
        SensorManager.getRotationMatrix(rotationMatrix, null, acceleration, geomagnetic);
        SensorManager.getOrientation(rotationMatrix, orientation);

        // Roll is negated before display, so its sign is flipped relative to the roll from
        // getOrientation.
        updateLevel(orientation[0], orientation[1], -orientation[2]);

    }

    @Override
    protected void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


}
