/*
 * Scans one directory, without descending into subdirectories, and returns the full paths of files
 * whose extension is jpg, png or jpeg in any letter case, in the order listFiles gives them.
 */
package com.tools.box.image

import java.io.File
import java.util.Locale

class ImageLister {


    companion object {

        private fun isImagePath(path: String): Boolean {
            // Takes the text after the last dot. With no dot, lastIndexOf gives -1, so the whole
            // path is compared. For example, "a/photo.JPG" yields "jpg".
            val ext: String = path.substring(path.lastIndexOf(".") + 1, path.length).lowercase(
                Locale.ROOT
            )
            if (ext == "jpg" || ext == "png" || ext == "jpeg") {
                return true
            }
            return false
        }


        fun listImages(path: String): List<String> {
            val r = mutableListOf<String>()
            val base = File(path)
            try {
                // A missing or unreadable directory fails here and yields an empty list
                base.listFiles().forEach { file ->
                    if (isImagePath(file.path)) {
                        r.add(file.path)
                    }
                }
            } catch (e: Exception) {
            }
            return r
        }

    }
}
