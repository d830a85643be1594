/*
 * Shows a modal message with confirm and cancel buttons. Confirm passes the currently shown
 * message text to one registered callback, and then the dialog closes. The constructor inflates
 * the layout and caches the message view, so setTips and setListener both work right after
 * construction, in either order, before display.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import com.tools.box.IdRes
import com.tools.box.Layout

class TipsDialog(context: Context, theme: Int) : Dialog(context, theme) {

    private var finishOnDismiss = false
    private var listener: TipsCallback? = null
    private var messageView: TextView? = null
    private var ownerContext: Context? = null

    init {
        ownerContext = context
        initViews()
    }

    fun initViews() {
        setContentView(LayoutInflater.from(ownerContext).inflate(Layout.tips_text_dialog_layout, null))
        setOnDismissListener {
            if (finishOnDismiss) {
                (ownerContext as Activity).finish()
            }
        }

        setCanceledOnTouchOutside(false)
        // If the layout has no view with this id, messageView stays null and setTips does nothing.
        messageView = findViewById<TextView>(IdRes.dialog_input_text)
        this.findViewById<TextView>(IdRes.protocol_agree)!!.setOnClickListener {
            listener?.onConfirm(messageView?.text.toString())
            dismiss()
        }
        this.findViewById<TextView>(IdRes.protocol_cancel)!!.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    fun setListener(onDialogClickListener: TipsCallback) {
        this.listener = onDialogClickListener
    }

    fun setTips(tips: String) {
        // TextUtils.isEmpty treats null and a zero-length string as empty, so an empty tips string
        // keeps the previous text, while a string of only spaces replaces it.
        if (messageView != null && !TextUtils.isEmpty(tips)){
            messageView!!.text = tips
        }
    }

    interface TipsCallback {
        fun onConfirm(text: String)
        fun onCancel()
    }
}
