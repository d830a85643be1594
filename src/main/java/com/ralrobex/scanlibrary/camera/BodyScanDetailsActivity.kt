/*
 * Shows recognition results for one photo. Launcher.start packs a list of DiscernInfoBean and an
 * image URL into the intent under scanInfoKey and imageUrlKey, starts this activity and finishes
 * the caller. onCreate inflates the binding, then showScanDetails reads both extras back under the
 * same keys, loads the image with Glide and fills the text view.
 */
package com.ralrobex.scanlibrary.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.bean.DiscernInfoBean
import com.ralrobex.scanlibrary.binding.BodyScanBinding

class BodyScanDetailsActivity : AppCompatActivity() {

    private var _binding: BodyScanBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BodyScanBinding.inflate(layoutInflater)
        setContentView(_binding?.root)
        showScanDetails()
    }

    private fun showScanDetails() {
        // Unchecked cast that relies on start having stored an ArrayList under scanInfoKey; a
        // missing extra is null and the non-null cast fails.
        val scanInfoBeans = intent.getSerializableExtra(scanInfoKey) as ArrayList<DiscernInfoBean>
        val imageUrl = intent.getStringExtra(imageUrlKey)
        Glide.with(this)
            .load(imageUrl)
            .into(binding.photoView)
        val builder = StringBuilder()
        // Entries with a null or empty root are skipped even if keyword is set; each kept entry
        // adds two lines and a blank line, so two kept beans give six lines.
        for (scanInfoBean in scanInfoBeans) {
            if (!TextUtils.isEmpty(scanInfoBean.root)) {
                builder.append("识别标签："+scanInfoBean.root + "\n")
                builder.append("识别物体："+scanInfoBean.keyword + "\n\n")
            }
        }
        // The builder is empty only when no bean has a root, including an empty list; then the
        // fixed fallback text is shown.
        if (!TextUtils.isEmpty(builder.toString())) {
            binding.tipView.text = builder.toString()
        } else {
            binding.tipView.text = "暂无识别到相关标签与物体信息"
        }
        binding.backView.setOnClickListener { onCloseClick() }
    }

    private fun onCloseClick() {
        finish()
    }

    companion object Launcher {

        val scanInfoKey = "scanInfo"
        val imageUrlKey = "imageUrl"

        /**
         * Context must be an Activity: startActivity has already run when the cast to Activity
         * throws for any other Context.
         */
        fun start(context: Context, dataList: ArrayList<DiscernInfoBean>, url: String) {
            val intent = Intent(context, BodyScanDetailsActivity::class.java).apply {
                putExtra(scanInfoKey, dataList)
                putExtra(imageUrlKey, url)
            }
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }
}
