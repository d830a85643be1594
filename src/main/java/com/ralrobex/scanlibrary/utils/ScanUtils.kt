package com.ralrobex.scanlibrary.utils

import androidx.fragment.app.FragmentActivity
import java.io.File

/* The scan library's start: the folder its camera saves photos in. */
class ScanUtils {
    companion object {
        var outputDirectory: File? = null

        /**
         * Must run before the camera screen takes photos. Otherwise photos go straight into
         * cacheDir.
         */
        fun init(activity: FragmentActivity) {
            outputDirectory = File(activity.cacheDir, "scan").apply { mkdirs() }
        }
    }
}
