package com.tools.box.step.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import com.tools.box.callback.StepCallback;

/** Counts the steps from the step sensor and reports each new count to the StepCallback. */
public class StepService extends Service implements SensorEventListener {
    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private StepCallback stepCallback;
    private int baseSteps = -1;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setStepCallback(StepCallback stepCallback) {
        this.stepCallback = stepCallback;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        stepCallback = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // the counter holds the steps since boot: count from its first value
        int total = (int) event.values[0];
        if (baseSteps < 0) {
            baseSteps = total;
        }
        int stepNum = total - baseSteps;
        if (stepCallback != null) {
            stepCallback.onStepChanged(stepNum);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
