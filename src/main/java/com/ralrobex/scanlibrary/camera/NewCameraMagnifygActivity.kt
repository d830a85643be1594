/*
 * Shows one camera screen in three modes chosen by the type extra. The capture button takes a
 * photo and saves it under a time-stamped name. A recognition request goes through
 * ImageRecognitionViewModel only when handleResult receives a saved path, using the access token
 * fetched in onCreate. The view model's LiveData drive the result: word results, and object
 * results outside camera mode, open a single reused DiscernDialog, while camera mode opens
 * BodyScanDetailsActivity.
 */
package com.ralrobex.scanlibrary.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ralrobex.scanlibrary.LayoutIds
import com.ralrobex.scanlibrary.ViewIds
import com.ralrobex.scanlibrary.api.ApiConfig
import com.ralrobex.scanlibrary.api.ImageRecognitionViewModel
import com.ralrobex.scanlibrary.dialog.DiscernDialog
import com.ralrobex.scanlibrary.utils.ScanUtils
import com.tools.box.AppResources
import androidx.camera.core.ImageCapture
import java.io.File

/* The scan library's camera screen: 5 magnifier (zoom, then read the words), 7 camera (what is in the photo),
   11 scan (the similar objects). Each photo goes to the recognition service and its result is shown. */
class NewCameraMagnifygActivity : AppCompatActivity() {

    private var type = TYPE_CAMERA
    /**
     * Empty until tokenData delivers a value, and a null token also leaves it empty; handleResult
     * sends whatever it holds at that moment.
     */
    private var token = ""
    /**
     * Set in handleResult before the request, so the observers below show the photo that was sent.
     */
    private var photoPath = ""
    private val imageCapture = ImageCapture()
    private lateinit var viewModel: ImageRecognitionViewModel
    private var discernDialog: DiscernDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_new_camera_magnify)
        // An unknown type such as 3 gets the camera title and request, but its object result goes
        // to the dialog, because only exactly 7 opens the details screen.
        type = intent.getIntExtra(typeKey, TYPE_CAMERA)
        findViewById<TextView>(ViewIds.camera_title)!!.text = when (type) {
            TYPE_MAGNIFIER -> "放大镜"
            TYPE_SCAN -> "扫一扫"
            else -> "拍照识物"
        }
        val viewFinder = findViewById<View>(ViewIds.view_finder)!!
        val zoomBar = findViewById<SeekBar>(ViewIds.camera_zoom_bar)!!
        zoomBar.visibility = if (type == TYPE_MAGNIFIER) View.VISIBLE else View.GONE
        zoomBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Float division: progress 0 gives 1.0, 30 gives 2.2 and 50 gives 3.0. The preview
                // is scaled by the same ratio as the capture zoom.
                val ratio = 1f + progress / 25f
                viewFinder.scaleX = ratio
                viewFinder.scaleY = ratio
                imageCapture.setZoomRatio(ratio)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<View>(ViewIds.camera_back)!!.setOnClickListener { finish() }
        findViewById<View>(ViewIds.camera_capture_button)!!.setOnClickListener { takePhoto() }

        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(ImageRecognitionViewModel::class.java)
        viewModel.tokenData.observe(this, Observer { token = it?.access_token ?: "" })
        viewModel.wordInfo.observe(this, Observer { dialog().showWords(it, photoPath) })
        viewModel.discernInfoList.observe(this, Observer {
            if (type == TYPE_CAMERA) {
                BodyScanDetailsActivity.start(this, it, photoPath)
            } else {
                dialog().showDiscern(it, photoPath)
            }
        })
        viewModel.errorMessage.observe(this, Observer { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
        viewModel.requestAccessToken(ApiConfig.API_KEY, ApiConfig.SECRET_KEY)
    }

    private fun dialog(): DiscernDialog {
        // Created once and reused; show() runs on every result, so a dismissed dialog reappears.
        val dialog = discernDialog ?: DiscernDialog(this, AppResources.dialog)
        discernDialog = dialog
        dialog.show()
        return dialog
    }

    private fun takePhoto() {
        // Falls back to cacheDir when ScanUtils.init was never called; the millisecond name keeps
        // each shot in its own file.
        val photoFile = File(ScanUtils.outputDirectory ?: cacheDir, "${System.currentTimeMillis()}.jpg")
        imageCapture.takePicture(photoFile, ContextCompat.getMainExecutor(this), PhotoSavedCallback(photoFile, this))
    }

    fun handleResult(path: String) {
        photoPath = path
        when (type) {
            TYPE_MAGNIFIER -> viewModel.recognizeDirection(token, path, type)
            // 16 and 15 are passed through as given; the magnifier instead calls
            // recognizeDirection with its own type, 5.
            TYPE_SCAN -> viewModel.recognizeBaike(token, path, 16)
            else -> viewModel.recognizeBaike(token, path, 15)
        }
    }

    companion object {
        const val TYPE_MAGNIFIER = 5
        const val TYPE_CAMERA = 7
        const val TYPE_SCAN = 11
        private const val typeKey = "type"

        fun start(activity: Activity, type: Int) {
            activity.startActivity(Intent(activity, NewCameraMagnifygActivity::class.java).putExtra(typeKey, type))
        }
    }
}
