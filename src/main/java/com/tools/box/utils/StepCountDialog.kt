/*
 * Asks in a modal dialog with fixed prompt text whether step counting may start, passes the choice
 * to one registered callback, and then closes. The layout and buttons are set up in the
 * constructor, so setListener can be called later. If no listener is set, the buttons only
 * dismiss.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.tools.box.IdRes
import com.tools.box.Layout

class StepCountDialog(context: Context, theme: Int) : Dialog(context, theme) {

    private var finishOnDismiss = false
    private var listener: StepCountCallback? = null
    private var ownerContext: Context? = null

    init {
        ownerContext = context
        initViews()
    }

    fun initViews() {
        setContentView(LayoutInflater.from(ownerContext).inflate(Layout.runtips_dialog_layout, null))
        setOnDismissListener {
            if (finishOnDismiss) {
                (ownerContext as Activity).finish()
            }
        }

        // The back key and outside taps cannot close it, so the user can leave only through the
        // two buttons, and each button calls its callback method when a listener is set.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        this.findViewById<TextView>(IdRes.protocol_content)!!.text = "是否允许开始记步？"
        this.findViewById<TextView>(IdRes.protocol_agree)!!.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        this.findViewById<TextView>(IdRes.protocol_cancel)!!.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    fun setListener(onDialogClickListener: StepCountCallback) {
        this.listener = onDialogClickListener
    }

    interface StepCountCallback {
        fun onConfirm()
        fun onCancel()
    }
}
