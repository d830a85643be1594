package com.tools.box.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.IdRes;
import com.tools.box.Layout;
import com.tools.box.custom.CompassView;

import app.statusbar.StatusBar;
import app.statusbar.StatusBarFlags;

public class CompassActivity extends AppCompatActivity implements SensorEventListener {

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private SensorManager sensorManager;
    private CompassView compassView;
    private TextView directionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_compass);
        StatusBar statusBar = StatusBar.with(this);
        statusBar.hideBar(StatusBarFlags.FLAG_HIDE_BAR);
        statusBar.init();
        compassView = findViewById(IdRes.compassView);
        directionText = findViewById(IdRes.directionText);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (orientation != null) {
            sensorManager.registerListener(this, orientation, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float degree = event.values[0];
        compassView.setDirectionAngle(degree);
        directionText.setText(getDirection(degree));
    }

    /** 每个方向占 45°，以正方向为中心 */
    static String getDirection(float degree) {
        int index = (int) (((degree % 360 + 360) % 360 + 22.5f) / 45) % 8;
        return DIRECTIONS[index];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
