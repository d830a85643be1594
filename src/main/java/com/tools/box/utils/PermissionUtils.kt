/*
 * Asks for read and write external storage together and reports the outcome through a listener.
 * When both are already granted, onSuccess runs at once. Otherwise a view-less RequestFragment is
 * attached to the activity and asks the system. When the answer comes, it calls the listener and
 * removes itself.
 */
package com.tools.box.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Asks for the storage permission and tells the listener whether it is granted. */
object PermissionUtils {

    private val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    interface PermissionCallbacks {
        interface PermissionListener {
            fun onSuccess()
            fun onDenied()
        }
    }

    fun request(activity: FragmentActivity, listener: PermissionCallbacks.PermissionListener) {
        if (STORAGE.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            listener.onSuccess()
            return
        }
        val fragment = RequestFragment()
        fragment.listener = listener
        // commitNow attaches the fragment synchronously, which the requestPermissions call on the
        // next line needs.
        activity.supportFragmentManager.beginTransaction().add(fragment, "permission").commitNow()
        fragment.requestPermissions(STORAGE, 101)
    }

    /** A fragment without a view that receives the answer to the permission request. */
    class RequestFragment : Fragment() {
        var listener: PermissionCallbacks.PermissionListener? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            // An empty result, as when the request is interrupted, counts as denied.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                listener?.onSuccess()
            } else {
                listener?.onDenied()
            }
            requireFragmentManager().beginTransaction().remove(this).commit()
        }
    }
}
