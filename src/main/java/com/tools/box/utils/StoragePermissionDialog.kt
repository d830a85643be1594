/*
 * Explains a storage permission request in a modal dialog with fixed text and reports the user's
 * agree or cancel choice to one registered callback before closing. The views are wired in the
 * constructor, so the listener may be attached afterwards. If none is set, either button just
 * dismisses.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.tools.box.IdRes
import com.tools.box.Layout

class StoragePermissionDialog(context: Context, theme: Int) : Dialog(context, theme) {

    private var finishOnDismiss = false
    private var listener: PermissionCallback? = null
    private var ownerContext: Context? = null

    init {
        ownerContext = context
        initViews()
    }

    fun initViews() {
        setContentView(LayoutInflater.from(ownerContext).inflate(Layout.premiss_dialog_layout, null))
        setOnDismissListener {
            if (finishOnDismiss) {
                (ownerContext as Activity).finish()
            }
        }

        // setCancelable is left at its default here, unlike in StepCountDialog, so the back key
        // can close this dialog without calling either callback method.
        setCanceledOnTouchOutside(false)

        this.findViewById<TextView>(IdRes.protocol_content)!!.text = "为了您浏览咨询及缓存文件，我们会申请存储权限"
        this.findViewById<TextView>(IdRes.protocol_agree)!!.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        this.findViewById<TextView>(IdRes.protocol_cancel)!!.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    fun setListener(onDialogClickListener: PermissionCallback) {
        this.listener = onDialogClickListener
    }

    interface PermissionCallback {
        fun onConfirm()
        fun onCancel()
    }
}
