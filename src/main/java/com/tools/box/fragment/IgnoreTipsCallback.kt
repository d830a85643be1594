package com.tools.box.fragment

import com.tools.box.utils.TipsDialog

// Callback that ignores both dialog buttons.
class IgnoreTipsCallback internal constructor() : TipsDialog.TipsCallback {
    /**
     * Confirm text and cancel are both dropped here. Nothing beyond TipsDialog's own handling
     * happens.
     */
    override fun onConfirm(txt: String) {
    }

    override fun onCancel() {
    }
}
