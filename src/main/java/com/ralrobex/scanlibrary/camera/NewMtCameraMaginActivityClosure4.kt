package com.ralrobex.scanlibrary.camera

import android.annotation.SuppressLint
import android.util.Log
import com.ralrobex.scanlibrary.camera.file.ImageUtils
import java.io.File
import u3007oO.u3007O8.O8u3007oO8u300788.u30078u3007u3007Oo
import u3007oO.u3007O8.O8u3007oO8u300788.u3007u30070ou3007u3007OOO

class NewMtCameraMaginActivityClosure4(private val photoFile: File, private val activity: NewCameraMagnifygActivity) : u30078u3007u3007Oo.Ou3007o8ooOou3007 {
    override fun `O8〇oO8〇88`(output: u30078u3007u3007Oo.u30078u30070) {
        val size = ImageUtils.getFileSize(photoFile.absolutePath)
        val path = ImageUtils.compressQuality(photoFile.absolutePath)
        val after = ImageUtils.getFileSize(path)
        Log.d("HttpManager", "压缩前$size" + "压缩后$after")
        activity.handleResult(path)

    }

    @SuppressLint("LongLogTag")
    override fun `〇Ooo`(exc: u3007u30070ou3007u3007OOO) {
        Log.e("NewMtCameraMaginActivity", "Photo capture failed: ${exc.message}", exc)
    }

}
