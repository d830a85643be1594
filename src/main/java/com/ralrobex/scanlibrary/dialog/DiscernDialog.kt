/*
 * A Dialog that shows a recognition result in one of three modes: text lines, a currency name, or
 * a RecyclerView list of DiscernInfoBean backed by DiscernAdapter. The views are looked up once,
 * when init calls initViews. Each show method switches between the list and the scrolling text
 * view, then loads the image at path with Glide. copyText holds the last text shown, and the copy
 * button puts it on the clipboard.
 */
package com.ralrobex.scanlibrary.dialog

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.LayoutIds
import com.ralrobex.scanlibrary.ViewIds
import com.ralrobex.scanlibrary.adapter.DiscernAdapter
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.bean.DiscernInfoBean
import com.ralrobex.scanlibrary.bean.WordInfoBean

class DiscernDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Shadows Dialog's own context. It is set to null here, then assigned in init, so the
     * context!! calls in the show methods succeed.
     */
    private var context: Context? = null
    private var discernList: RecyclerView? = null
    private var copyView: TextView? = null
    private var wordsScrollView: NestedScrollView? = null
    private var wordsView: TextView? = null
    /**
     * Changed only by showWords and showCurrency; after showDiscern it still holds whatever an
     * earlier call set.
     */
    private var copyText = ""
    private var image: ImageView? = null
    fun showWords(wordData: WordInfoBean, path: String) {
        discernList?.visibility = View.GONE
        wordsScrollView?.visibility = View.VISIBLE
        val sb = StringBuilder()
        copyView?.visibility = View.VISIBLE
        // An exception thrown after the text is set, such as from the image load, still replaces
        // the text with the failure message.
        try {
            for (bean in wordData.words_result) {
                sb.append(bean.words + "\n")
            }
            copyText = sb.toString()
            wordsView?.text = sb.toString()

            //加载图片
            Glide.with(context!!).load(path).into(image!!)
        } catch (e: Exception) {
            copyText = "识别失败"
            wordsView?.text = copyText
        }
    }

    fun showCurrency(currcyInfo: CurrencyInfoBean, path: String) {
        discernList?.visibility = View.GONE
        wordsScrollView?.visibility = View.VISIBLE
        copyView?.visibility = View.GONE
        // Set visible here because showWords does not set wordsView's visibility.
        wordsView?.visibility = View.VISIBLE
        // Both null and "" count as empty and produce the failure text.
        if (TextUtils.isEmpty(currcyInfo.currencyName)) {
            copyText = "识别失败"
        } else {
            copyText = currcyInfo.currencyName
        }
        wordsView?.text = copyText
        //加载图片
        Glide.with(context!!).load(path).into(image!!)
    }


    fun showDiscern(dataList: ArrayList<DiscernInfoBean>, path: String) {
        discernList?.visibility = View.VISIBLE
        wordsScrollView?.visibility = View.GONE
        copyView?.visibility = View.GONE
        // A new layout manager and adapter are created on every call.
        discernList?.layoutManager = LinearLayoutManager(getContext())
        discernList?.adapter = DiscernAdapter(getContext(), dataList)
        //加载图片
        Glide.with(context!!).load(path).into(image!!)
    }

    private fun initViews() {
        // With a null parent, the root's layout_ attributes are not applied as layout params.
        val view = LayoutInflater.from(context).inflate(LayoutIds.discerntips_dialog_layout, null)
        setContentView(view)
        discernList = view.findViewById(ViewIds.dialog_discern_list)
        copyView = view.findViewById(ViewIds.copy_tv)
        wordsScrollView = view.findViewById(ViewIds.words_scroll_view)
        wordsView = view.findViewById(ViewIds.words_tv)
        image = view.findViewById(ViewIds.discern_img)
        copyView?.setOnClickListener{onCopyClick()}
    }

    /**
     * Copies whatever copyText holds at the moment of the tap; only showWords makes the button
     * visible.
     */
    private fun onCopyClick() {
        val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.text = copyText
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * below the fields, or their null initializers would run afterwards and overwrite what
     * initViews assigned.
     */
    init {
        this.context = context
        initViews()
    }
}
