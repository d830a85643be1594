/*
 * Shows live ambient light readings. onCreate inflates the layout, sets the title and back button,
 * and registers this activity for the default light sensor. Each onSensorChanged then writes the
 * latest reading into lightText until onDestroy unregisters the listener.
 */
package com.tools.box.tools

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import com.tools.box.binding.LightBinding
import com.tools.box.dialog.BaseActivity

class LightActivity : BaseActivity(), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var binding: LightBinding? = null
    /**
     * Throws if called before onCreate has assigned binding.
     */
    fun getBinding(): LightBinding {
        return binding!!
    }

    private fun onCloseClick(view: View) {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        this.binding = LightBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        getBinding().includeTitle.backImage.setOnClickListener { onCloseClick(it) }

        getBinding().includeTitle.titleText.text = "光线检测"

        this.sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null on devices without a light sensor, and then no readings
        // arrive.
        sensorManager!!.registerListener(
            this,
            sensorManager!!.getDefaultSensor(Sensor.TYPE_LIGHT),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops sensor callbacks from reaching this activity after it is destroyed.
        this.sensorManager?.unregisterListener(this);
    }


    override fun onSensorChanged(event: SensorEvent?) {
        // For a light sensor, values[0] holds illuminance in lux, shown as a raw Float such as
        // 312.5. A null event throws here.
        val lux: Float = event?.values!![0]
        getBinding().lightText.text = "当前光线强度：$lux"
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
