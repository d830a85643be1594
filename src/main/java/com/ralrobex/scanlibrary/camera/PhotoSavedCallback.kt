/*
 * Receives CameraX's result after a capture is written to photoFile. On success it compresses the
 * file with ImageUtils.compressQuality, logs the sizes before and after, and passes the compressed
 * path to the activity's handleResult. On error it only logs, so handleResult is never called.
 */
package com.ralrobex.scanlibrary.camera

import android.annotation.SuppressLint
import android.util.Log
import com.ralrobex.scanlibrary.camera.file.ImageUtils
import java.io.File
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

class PhotoSavedCallback(private val photoFile: File, private val activity: NewCameraMagnifygActivity) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val size = ImageUtils.getFileSize(photoFile.absolutePath)
        val path = ImageUtils.compressQuality(photoFile.absolutePath)
        val after = ImageUtils.getFileSize(path)
        Log.d("HttpManager", "压缩前$size" + "压缩后$after")
        // The path passed on is the one returned by compressQuality, not photoFile's own path.
        activity.handleResult(path)

    }

    @SuppressLint("LongLogTag")
    override fun onError(exc: ImageCaptureException) {
        Log.e("NewMtCameraMaginActivity", "Photo capture failed: ${exc.message}", exc)
    }

}
