/*
 * Shows a dialog with a text field and a four-column grid of 14 numbered choices, 音效1 to 音效14.
 * selectedPos is shared by the grid and the save button. Tapping a cell moves the highlight and
 * reports the current text and index through onItemSelected; save reports them through onConfirm
 * and then dismisses. With no listener set, taps only move the highlight and save only dismisses.
 */
package com.tools.box.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.box.R
import com.tools.box.binding.SettingDialogBinding

/** Picks the wooden fish's sound (one of the 14 raw muyu sounds) and the text that floats up on each tap. */
class AudioNumberDialog(context: Context, content: String?, private var selectedPos: Int) : Dialog(context, R.style.dialog) {

    private val binding = SettingDialogBinding.inflate(LayoutInflater.from(context))
    private var listener: OnSelectListener? = null

    init {
        setContentView(binding.root)
        binding.inputEdit.setText(content)
        binding.recyclerList.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerList.adapter = AudioAdapter()
        binding.saveText.setOnClickListener {
            listener?.onConfirm(binding.inputEdit.text.toString(), selectedPos)
            dismiss()
        }
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        this.listener = onSelectListener
    }

    interface OnSelectListener {
        fun onConfirm(content: String, position: Int)
        fun onItemSelected(content: String, position: Int)
    }

    private inner class AudioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Fixed at 14 cells; the labels run from 1 to 14 while the positions run from 0 to 13.
         */
        override fun getItemCount() = 14

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = TextView(parent.context)
            item.gravity = Gravity.CENTER
            item.setPadding(0, 24, 0, 24)
            // Padding and margins here are raw pixels, not dp.
            item.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(6, 6, 6, 6) }
            return object : RecyclerView.ViewHolder(item) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = holder.itemView as TextView
            item.text = "音效${position + 1}"
            item.setBackgroundResource(if (position == selectedPos) R.drawable.bg_item_audio_s else R.drawable.bg_item_audio_n)
            item.setOnClickListener {
                val old = selectedPos
                // Reads the holder's position at click time rather than the position captured when
                // the cell was bound.
                selectedPos = holder.adapterPosition
                // Rebinds only the old and new cells, so just their two backgrounds change.
                notifyItemChanged(old)
                notifyItemChanged(selectedPos)
                listener?.onItemSelected(binding.inputEdit.text.toString(), selectedPos)
            }
        }
    }
}
