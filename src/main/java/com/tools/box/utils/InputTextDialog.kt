/*
 * Shows a modal text-entry dialog. The confirm button passes the typed text to one registered
 * callback, and the cancel button only reports the cancel; both then close the dialog. The
 * constructor inflates the layout and wires both buttons at once, so setListener may be called any
 * time before a tap. If no listener is set, a tap just closes the dialog.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.tools.box.IdRes
import com.tools.box.Layout

class InputTextDialog(context: Context, theme: Int) : Dialog(context, theme) {

    private var finishOnDismiss = false
    private var listener: InputCallback? = null
    private var ownerContext: Context? = null

    init {
        ownerContext = context
        initViews()
    }

    fun initViews() {
        setContentView(LayoutInflater.from(ownerContext).inflate(Layout.input_text_dialog_layout, null))
        setOnDismissListener {
            if (finishOnDismiss) {
                (ownerContext as Activity).finish()
            }
        }

        setCanceledOnTouchOutside(false)
        val inputPassword = findViewById<EditText>(IdRes.dialog_input_text)!!
        this.findViewById<TextView>(IdRes.protocol_agree)!!.setOnClickListener {
            // The field is read at tap time, so an untouched field passes an empty string, and the
            // callback runs before dismiss().
            listener?.onConfirm(inputPassword.text.toString())
            dismiss()
        }
        this.findViewById<TextView>(IdRes.protocol_cancel)!!.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    fun setListener(onDialogClickListener: InputCallback) {
        this.listener = onDialogClickListener
    }

    interface InputCallback {
        fun onConfirm(text: String)
        fun onCancel()
    }
}
