/*
 * Hosts a screen of tool cards that each open another activity or a dialog, plus a button that
 * lets the user pick a gallery image as the screen background. onCreateView inflates the binding,
 * and onViewCreated then fills the tip list, restores any stored background path and wires the
 * click listeners. The image flow runs from the button through a storage permission check to
 * pickImage, and the picked image returns through onActivityResult, which resolves it to a file
 * path that is shown and stored in locationBg. When permission is missing,
 * onRequestPermissionsResult sets isFirst and starts the picker once the grant arrives.
 */
package com.tools.box.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tools.box.CalculatorActivity
import com.tools.box.R
import com.tools.box.TextLoopActivity
import com.tools.box.binding.MutyToolsBinding
import com.tools.box.tools.DrawActivity
import com.tools.box.tools.EatActivity
import com.tools.box.utils.InputTextDialog
import com.tools.box.utils.PrefDelegate
import com.tools.box.utils.TipsDialog
import kotlin.random.Random

class ToolsFragment:Fragment(){

    companion object{
        /**
         * Holds the shared instance handed out by getInstance; onDestroy clears it only when the
         * destroyed fragment is that instance.
         */
        private var instance:ToolsFragment?=null

        /**
         * Creates the fragment on the first call and returns the same object on later calls until
         * onDestroy resets instance to null.
         */
        fun getInstance():ToolsFragment{

            if(instance==null){
                instance= ToolsFragment()
            }
            return instance as ToolsFragment
        }
    }

    /**
     * Assigned in onCreateView and null before inflation, so later code reaches the views through
     * safe calls.
     */
    private var binding: MutyToolsBinding ?=null
    /**
     * Request code passed to startActivityForResult; onActivityResult only handles results that
     * carry this code.
     */
    private val pickRequestCode = 2
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult matches on it
     * before opening the picker.
     */
    private val permissionRequestCode = 2

    /**
     * Read and written through PrefDelegate with a false default; once onRequestPermissionsResult
     * has run it is true and checkStoragePermission no longer shows the system prompt.
     */
    private var isFirst by PrefDelegate("is_bt_read_premiss", false)
    /**
     * Path of the chosen background image, read and written through PrefDelegate; setupListeners
     * restores the background only when the stored path is non-empty.
     */
    private var locationBg by PrefDelegate("save_location_img", "")
    /**
     * Filled by initTips; onTipClick shows one entry chosen at random.
     */
    private val tipsList:ArrayList<String> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       binding = MutyToolsBinding.inflate(inflater)
       // binding was assigned on the line above, so the non-null assertion holds here.
       return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared reference is cleared only when it points to this fragment, so any other
        // instance stays in place.
        if (instance === this) {
            instance = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    private fun setupListeners() {
        // Runs from onViewCreated because showLocationImage and the listeners below touch views in
        // binding.
        initTips()
        // Reapplies a stored path as the background each time the view is created.
        if(locationBg.isNotEmpty()){
            showLocationImage(locationBg)
        }

        binding?.apply {

            // Hide the title bar's floating button
            titleBar.backImage.visibility = View.GONE;

            // Title of the Tools Fragment
            titleBar.titleText.text = "睿知工具"

            // Card click listeners
            toolsCard1.setOnClickListener { onGameClick(this@ToolsFragment, it) }
            toolsCard2.setOnClickListener { onDrawClick(this@ToolsFragment, it) }
            toolsCard3.setOnClickListener { onTextLoopClick(this@ToolsFragment, it) }
            toolsCard4.setOnClickListener { onTipClick(this@ToolsFragment, it) }
            toolsCard5.setOnClickListener { onCalculatorClick(this@ToolsFragment, it) }

            // Location background image picker
            floatingButton.setOnClickListener { onPickImageClick(this@ToolsFragment, it) }
        }
    }

    private fun onGameClick(fragment: ToolsFragment, view: View) {
        // Handle game card click
        val intent = Intent(fragment.requireActivity(), EatActivity::class.java)
        // The key comes from EatActivity, so the extra is read there under the same name; the URL
        // points at a page bundled in the app's assets.
        intent.putExtra(EatActivity.getUrlKey(), "file:///android_asset/game/jintianchishenme/index.html")
        fragment.requireActivity().startActivity(intent)
    }

    private fun onDrawClick(fragment: ToolsFragment, view: View) {
        // Handle draw card click
        val intent = Intent(fragment.requireActivity(), DrawActivity::class.java)
        fragment.requireActivity().startActivity(intent)
    }

    private fun onTextLoopClick(fragment: ToolsFragment, view: View) {
        // Handle text loop card click
        fragment.showTextInputDialog()
    }

    private fun onTipClick(fragment: ToolsFragment, view: View) {
        // Handle tip card click
        val idx  = Random.nextInt(0,fragment.tipsList.size)
        val tips = fragment.tipsList[idx]
        fragment.showTipDialog(tips)

    }

    private fun onCalculatorClick(fragment: ToolsFragment, view: View) {
        // Handle calculator card click
        val calculator = Intent(fragment.requireActivity(), CalculatorActivity::class.java)
        fragment.requireActivity().startActivity(calculator)
    }

    private fun onPickImageClick(fragment: ToolsFragment, view: View) {
        // Handle pick image button click
        if(fragment.checkStoragePermission(fragment.permissionRequestCode) == true){
            fragment.pickImage()
        } else {
            Toast.makeText(fragment.requireActivity()," 请到设置里打开存储权限", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Appends the fixed tip texts to tipsList in order; it runs on every view creation through
     * setupListeners.
     */
    private fun initTips() {
        tipsList.add("无论有多困难，都坚强地抬头挺胸，人生是一场醒悟，不要昨天，不要明天，只要今天。活在当下，放眼未来。人生是一种态度，心静自然天地宽。不一样的你我，不一样的心态，不一样的人生")
        tipsList.add("面对生活，我们应该勇敢。不要被生活中的挫折，困难打败。面临困难，我们要勇敢向前走，不畏艰巨，因为希望在前面！狭路相逢勇者胜，只有战胜了困难，才能到达成功的顶峰")
        tipsList.add("在友谊面前，人与人之间，犹如星与星之间，不是彼此妨碍，而是互相照耀")
        tipsList.add("天上星亮晶晶，对你思念不曾停，脑中全是你身影，小小短信表深情。愿把心声谱成曲，浪漫夜晚请你听，对你终生难忘情，天涯海角永同行")
        tipsList.add("人世间的每一分温暖和友情，朋友间的每一个牵挂和祝福，都是心灵与心灵的交融！我珍惜我生命中每一个与我有缘的朋友！")
        tipsList.add("如果友谊一旦破坏了，连爱情也不能够再使它恢复")
        tipsList.add("将过去抱的太紧，就会腾不出手来拥抱现在。与其伤心回忆，不如微笑遗忘。")
        tipsList.add("人生无法预测，结局无法改变，生活就是皮鞭，每一天都在鞭策")
        tipsList.add("快乐不是因为得到的多而是因为计较的少！")
        tipsList.add("路有点长，夜有点微凉，心情迷迷茫茫，和寂寞交换沮丧，天边星辰，忽明又忽暗，哪一颗最能照亮心房？")
        tipsList.add("我一定要，马上行动，决不放弃")
        tipsList.add("咱们什么都没有，唯一的本钱就是青春。梦想让我与众不一样，奋斗让我改变命运！")
        tipsList.add("已经记不起日期，只记得你忽忽地离去，你的背影突然间出现在我的脑海里，不是不舍，也不是无奈，有的只是你摔门而去的声音。")
        tipsList.add("人间总是充满了奇迹，在某一个瞬间你忽然决定要对某人动心，可能是因为一丝微笑，一个低头或者一点挑眉")
        tipsList.add("你想成为幸福的人吗?但愿你，首先学会勤奋。你想拥有勤奋吗?但愿你，请别浪费时间。因为，时间是幸福的链条，一生为你滚出无限的幸福。 世界上最宝贵的除了良好的心里素质，还有一个东西，就是勤奋。最宝贵的勤奋，不光是身体上的勤奋，而是精神上的勤奋。")
        tipsList.add("能牵手时，不要只肩并肩。能拥抱时，不要只牵手。爱就好好爱。要分手就不要拖拖踏踏，要放开就不要犹犹豫豫。")
        tipsList.add("看着很容易的事，实际上做起来往往是很不容易的。除了少许的天份之外，大多是靠努力得来的：三分天才，七分努力。是成功不变的法则，一个不愿或不肯努力的人，比起原地踏步，还要糟糕，所以你要好好的去把握一分一秒的时刻。")
        tipsList.add("阳光的午后，微风习习。一杯茶，一把竹椅，一本书，多悠闲的日子。")
        tipsList.add("一次痛彻心扉的经历，抵得过千百次的告诫")
        tipsList.add("坚持自己的梦想，即使没有翅膀也能飞翔。")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results of the image pick are handled; cancels and other request codes
        // stop after the superclass call.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // 得到图片的全路径
                val uri = data.data
                // Asks the content resolver for the file-system path column of the picked image,
                // because showLocationImage loads from a path rather than a content URI.
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                if(uri == null){
                    return
                }
                // query can return null, in which case the elvis operator leaves without changing
                // the background.
                val cursor: Cursor = requireActivity().contentResolver.query(uri,proj, null, null, null) ?: return
                // use closes the cursor on every exit, including the early returns inside the
                // block.
                cursor.use {
                    // An empty cursor means no row for the URI, so nothing is shown.
                    if (!cursor.moveToFirst()) return
                    val columnIndex = cursor.getColumnIndex(proj[0]);
                    // A null path column ends the flow and leaves the old background.
                    val picturePath  = cursor.getString(columnIndex) ?: return
                    showLocationImage(picturePath)
                }
            }
        }
    }

    private fun showLocationImage(picturePath: String) {
        // The path is stored before loading, so it is kept even when createFromPath returns null;
        // a null drawable then clears the view's background.
        locationBg = picturePath
        val bm = Drawable.createFromPath(picturePath)
        binding?.toolsBackImage?.background = bm
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted; otherwise it shows a toast
     * and, while isFirst is false, asks the system for the permission under permRequestCode,
     * leaving the answer to onRequestPermissionsResult.
     */
    private fun checkStoragePermission(permRequestCode:Int):Boolean?{
        var flag = false
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            flag = true
        } else {
            Toast.makeText(requireActivity(), "请开启存储权限后再次重试哦～", Toast.LENGTH_SHORT).show()
            if(!isFirst){
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    permRequestCode
                )
            }
        }
        return flag
    }

    private fun pickImage(){
        // ACTION_PICK on the external images collection opens a picker whose result comes back to
        // onActivityResult with pickRequestCode.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, pickRequestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Set on every answer, granted or denied, so checkStoragePermission will not prompt again.
        isFirst = true
        // grantResults can be empty when the request is interrupted, so its size is checked before
        // index 0 is read.
        if (permissionRequestCode == requestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.i("onRequestPermissionsResult===", "请求权限成功！！！")
            pickImage()
        }
    }

    /**
     * Shows one tip in a TipsDialog and attaches an IgnoreTipsCallback as its listener after the
     * dialog is shown.
     */
    private fun showTipDialog(tip:String){
        val dialog = TipsDialog(requireActivity(),R.style.dialog)
        dialog.setTips(tip)
        dialog.show()
        dialog.setListener(IgnoreTipsCallback())
    }

    /**
     * Opens a text input dialog; confirming a non-empty text starts TextLoopActivity with that
     * text under the inputText extra.
     */
    private fun showTextInputDialog() {
        val inputDialog = InputTextDialog(requireActivity(), R.style.dialog)

        inputDialog.show()
        inputDialog.setListener(object : InputTextDialog.InputCallback {
            override fun onConfirm(txt: String) {
                // TextUtils.isEmpty rejects an empty entry here, which shows a long toast and
                // starts nothing.
                if(TextUtils.isEmpty(txt)){
                    Toast.makeText(requireActivity(),"输入内容不能为空",Toast.LENGTH_LONG).show()
                    return
                }
                // 文本在这里可用
                val intent = Intent(requireActivity(), TextLoopActivity::class.java)
                intent.putExtra("inputText",txt)
                requireActivity().startActivity(intent)
            }

            // Cancelling starts no activity and needs no handling here.
            override fun onCancel() {

            }
        })
    }

}
