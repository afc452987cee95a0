/*
 * Provides the shared screen for filling in and submitting upload details: title, description,
 * category, topic, video orientation, date, address, a confirmation box and the user's
 * identity-verification status. onCreate inflates the layout, lets the subclass set up its views,
 * wires each form row to a picker dialog, caps the title and description length and starts
 * fetching the category and topic options. The verification status is fetched on every resume and
 * on demand, stored in authStatus, shown in the verification row, and used to send the user to
 * UserAuthenActivity. The submit button calls the subclass's onSubmit only after validateInput
 * passes. onSubmit can then read category, topic and direction and use the loading, result and
 * cache-clearing helpers.
 */
package com.calbedor.bj.zxs.activity.globalshoot.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextWatcher
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.api.entity.OptionsEntity
import com.api.entity.PhotoOptions
import com.api.entity.XmAuthStatus
import com.api.xmservice.XmApiService
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.ActivityFillInfomationBinding
import com.gyf.barlibrary.ImmersionBar
import com.calbedor.bj.zxs.activity.globalshoot.ShortVideoConstants
import com.calbedor.bj.zxs.activity.globalshoot.activity.authen.UserAuthenActivity
import com.calbedor.bj.zxs.activity.globalshoot.dialog.AuthenTipDialog
import com.calbedor.bj.zxs.activity.globalshoot.dialog.CustomDialogFragment
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.ext.getNoOpHandler
import com.calbedor.bj.zxs.log.d
import com.calbedor.bj.zxs.log.i
import com.calbedor.bj.zxs.utils.KeyboardUtils
import com.calbedor.bj.zxs.view.LoadingDialog
import java.io.File
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.textColor

abstract class UploadIfomationBaseActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initViews runs, so subclasses can use it from initViews onward;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFillInfomationBinding

    /**
     * Null until the first successful loadAuthStatus, and validateInput treats null as not
     * verified. The statuses handled below are -2, -1, 0 and 1, as mapped in updateAuthViews.
     */
    var authStatus: XmAuthStatus? = null

    /**
     * 分类选择
     */
    var category: OptionsEntity? = null
    /**
     * 话题选择
     */
    var topic: OptionsEntity? = null

    /**
     * Set only by showDirectionDialog's selection callback; validateInput requires it, but it
     * never checks topic.
     */
    var direction: OptionsEntity? = null
    /**
     * 分类选择数据
     */
    val categoryOptions = ArrayList<OptionsEntity>()
    /**
     * 话题选择数据
     */
    val topicOptions = ArrayList<OptionsEntity>()

    /**
     * 视频方向选择数据
     */
    private val directionOptions = arrayListOf(
            OptionsEntity().apply {
                title = "竖版"
                // These ids are what a selected direction carries to subclasses: "2" for the
                // vertical entry and "1" for the horizontal one.
                id = "2"
            }, OptionsEntity().apply {
                title = "横版"
                id = "1"
            }
    )

    fun useDefaultStatusBar(): Boolean = false

    fun isToolbarVisible(): Boolean = true

    /**
     * 加载中提示框
     */
    var loadingDialog: LoadingDialog? = null

    abstract fun onSubmit()

    abstract fun initViews()

    abstract fun onSubmitResult()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        binding = ActivityFillInfomationBinding.inflate(layoutInflater)
        setView(binding.root)
        binding.ivClose.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            finish()
        }
        // initViews runs after binding is set and the close button is wired, but before the
        // remaining listeners are attached. Any click handler it sets on tvSubmit or on the
        // selection rows is therefore replaced by the assignments below.
        initViews()
        binding.tvSubmit.setOnClickListener {
            // validateInput shows its own toast for the first failing check; only a full pass
            // reaches onSubmit.
            if (validateInput()) {
                onSubmit()
            }
        }
        binding.sCategroy.rightClick = {
            showCategoryDialog()
        }
        binding.sTopic.rightClick = {
            showTopicDialog()
        }
        binding.sIdVer.rightClick = {
            if (authStatus == null) {
                // With no status loaded yet, the tap fetches it first. startAuthOrTip runs only if
                // that fetch succeeds, because loadAuthStatus calls its callback on success alone.
                loadAuthStatus {
                    startAuthOrTip()
                }
            } else {
                startAuthOrTip()
            }
        }

        binding.sDirection.rightClick = {
            showDirectionDialog()
        }
        binding.sTime.rightClick = {
            showDatePicker()
        }

        // 未重写的回调交给空实现的代理
        binding.etTitle.addTextChangedListener(
                object : TextWatcher by (Proxy.newProxyInstance(
                        TextWatcher::class.java.classLoader,
                        arrayOf(TextWatcher::class.java),
                        getNoOpHandler()
                ) as TextWatcher) {

                    private var textWarned: Boolean = false

                    val maxLength = 20

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        s?.let {
                            if (it.length > maxLength) {
                                if (!textWarned) {
                                    Toast.makeText(baseContext, "20字以内", Toast.LENGTH_SHORT).show()
                                    textWarned = true
                                }
                                // Replacing the text re-enters this watcher with exactly maxLength
                                // characters. For example, pasting up to 25 characters keeps the
                                // first 20 and moves the cursor after the 20th.
                                binding.etTitle.setText(it.subSequence(0, maxLength).toString())
                                binding.etTitle.setSelection(maxLength)
                            } else {
                                textWarned = false
                            }
                        }
                    }
                }
        )
        binding.etContent.addTextChangedListener(
                object : TextWatcher by (Proxy.newProxyInstance(
                        TextWatcher::class.java.classLoader,
                        arrayOf(TextWatcher::class.java),
                        getNoOpHandler()
                ) as TextWatcher) {
                    private var textWarned: Boolean = false

                    val maxLength = 1000

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        s?.let {
                            if (it.length > maxLength) {
                                if (!textWarned) {
                                    Toast.makeText(baseContext, "1000字以内", Toast.LENGTH_SHORT).show()
                                    textWarned = true
                                }
                                // Same truncation as the title, at 1000 characters: text grown to
                                // 1005 characters is cut back to its first 1000, with the cursor
                                // at the end.
                                binding.etContent.setText(it.subSequence(0, maxLength).toString())
                                binding.etContent.setSelection(maxLength)
                            } else {
                                textWarned = false
                            }
                        }
                    }
                }
        )
        // Options are fetched once at creation; showCategoryDialog fetches them again if the
        // category list is still empty when tapped.
        loadPhotoOptions()
        // BaseActivity.onCreate has registered this screen already (BaseActivity.onDestroy
        // unregisters it), and registering it a second time throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from UserAuthenActivity refreshes the verification
        // row. A status of -2 brings up the tip dialog again.
        loadAuthStatus {
            if (-2 == authStatus!!.status) {
                showAuthTipDialog()
            }
        }
    }


    /**
     * 获取原创上传分类和标签
     */
    private fun loadPhotoOptions() {
        // launchWhenResumed suspends the block whenever the screen is not resumed, so the request
        // and the list updates only run in the resumed state.
        lifecycleScope.launchWhenResumed {
            "launchWhenResumed".d()
            runCatching {
                // A response that is not a PhotoOptions throws ClassCastException here, and
                // runCatching routes it to the failure toast.
                XmApiService.instance.getPhotoOptions().transform() as PhotoOptions
            }.onSuccess {
                // The lists are cleared before the options are added. A null category or topic
                // list from the response adds nothing.
                categoryOptions.clear()
                topicOptions.clear()
                // Each category's name becomes the title and its code the id; every entry starts
                // with isSelected false.
                it.photoCategories?.forEach { category ->
                    categoryOptions.add(
                            OptionsEntity().apply {
                                title = category.name
                                id = category.code
                                isSelected = false
                            }
                    )
                }
                it.photoTopics?.forEach { topic ->
                    topicOptions.add(
                            OptionsEntity().apply {
                                title = topic.name
                                id = topic.code
                                isSelected = false
                            }
                    )
                }

            }.onFailure {
                Toast.makeText(baseContext, "获取数据失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 分类选择框
     */
    private fun showCategoryDialog() {
        // With no categories loaded, the tap only starts another fetch and shows no dialog; the
        // user must tap again after it completes.
        if (categoryOptions.isEmpty()) {
            loadPhotoOptions()
            return
        }
         val categoryDialog = CustomDialogFragment(categoryOptions,"作品分类")
        categoryDialog.setOnSelected {
            // The chosen entry is stored in category and its title is shown in the row, in the
            // d_000000_n_898989_skin color; the topic and direction pickers follow the same
            // pattern.
            category = it
            binding.sCategroy.tvRight.text = it.title
            binding.sCategroy.tvRight.textColor = SkinCompatResources.getColor(
                baseContext,
                R.color.d_000000_n_898989_skin
            )
        }
        categoryDialog.show(supportFragmentManager, "CustomDialogFragment")
    }

    /**
     * 话题选择框
     */
    private fun showTopicDialog() {
        // Unlike categories, an empty topic list triggers no refetch; the tap only shows a toast.
        if (topicOptions.isEmpty()) {
            Toast.makeText(baseContext, "暂无话题", Toast.LENGTH_SHORT).show()
            return
        }

        val topicDialog = CustomDialogFragment(topicOptions,"选择话题")
        topicDialog.setOnSelected {
            topic = it
            binding.sTopic.tvRight.text = it.title
            binding.sTopic.tvRight.textColor = SkinCompatResources.getColor(
                baseContext,
                R.color.d_000000_n_898989_skin
            )
        }

        topicDialog.show(supportFragmentManager, "CustomDialogTopicFragment")
    }

    /**
     * 展示时间选择框
     */
    private fun showDatePicker() {
        val calendar: Calendar = Calendar.getInstance()
        // 获取当前年、月、日
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the current date is
        // preselected without adjustment.
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // 创建DatePickerDialog
        val datePickerDialog = DatePickerDialog(
            this,
            { view: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int ->
                // 选择的日期的处理逻辑
                val selectedDate: String = String.format(Locale.getDefault(), "%d-%02d-%02d", selectedYear, selectedMonth + 1, selectedDay)
                // selectedMonth is zero-based too, hence the +1: year Y, month index 2 and day 5
                // format as Y-03-05. The date is kept only as this row's text, not in a field.
                binding.sTime.tvRight.text = selectedDate
                binding.sTime.tvRight.textColor =
                    SkinCompatResources.getColor(
                    baseContext,
                    R.color.d_000000_n_898989_skin
                )
            },
            year,
            month,
            day
        )

        // 显示DatePickerDialog
        datePickerDialog.show()
    }

    /**
     * 方向选择框
     */
    private fun showDirectionDialog() {
        // Uses the fixed two-entry directionOptions list, so unlike the other pickers it never
        // waits on a fetch.
        val directionDialog = CustomDialogFragment(directionOptions,"选择板式")
        directionDialog.setOnSelected {
            direction = it
            binding.sDirection.tvRight.text = it.title
            binding.sDirection.tvRight.textColor = SkinCompatResources.getColor(
                baseContext,
                R.color.d_000000_n_898989_skin
            )
        }
        directionDialog.show(supportFragmentManager, "CustomDialogDirectionFragment")
    }

    /**
     * 获取认证状态
     */
    private fun loadAuthStatus(onLoaded: () -> Unit) {
        lifecycleScope.launchWhenResumed {
            val result = runCatching {
                // Same cast-and-catch pattern as loadPhotoOptions: any exception, or a result that
                // is not an XmAuthStatus, lands in the else branch below.
                XmApiService.instance.getAuthStatus("cns").transform() as XmAuthStatus
            }
            // On failure, authStatus keeps its previous value, the views are not updated and
            // onLoaded is never called; a toast tells the user the status could not be loaded.
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked. The views are
                // refreshed before onLoaded, so the callback runs with the new status already on
                // screen.
                authStatus = result.getOrThrow()
                updateAuthViews()
                onLoaded()
            } else {
                Toast.makeText(baseContext, "获取认证状态失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 点击用户认证
     */
    private fun startAuthOrTip() {
        // Only -2 and -1 lead anywhere: -2 shows the tip dialog first, -1 opens UserAuthenActivity
        // directly, and for 0 and 1 the tap does nothing. Both callers reach this only after
        // authStatus has been set, which the !! relies on.
        if (authStatus!!.status == -2) {
            showAuthTipDialog()
        } else if (authStatus!!.status == -1) {
            startActivity(Intent(this, UserAuthenActivity::class.java))
        }
    }

    private fun updateAuthViews() {
        // The default right-hand color is set first so the -1 branch can override it with red. A
        // status outside the four cases keeps the previous texts and icon but still gets this
        // color.
        binding.sIdVer.setRightTextColor(SkinCompatResources.getColor(
            baseContext,
            R.color.d_b8b8b8_n_454545_skin
        ))
        when (authStatus?.status) {
            -2 -> {
                binding.sIdVer.setRightValue("去认证")
                binding.ivIdVerStatus.setImageResource(R.drawable.icon_id_ver)
            }
            // Verified users see no value text and no arrow, and the left label is replaced with
            // the completion message.
            1 -> {
                binding.sIdVer.setRightValue("")
                binding.sIdVer.hideRightArrow()
                binding.ivIdVerStatus.setImageResource(R.drawable.icon_id_ver_success)
                binding.sIdVer.tvLeft.text = "已完成用户身份认证"
            }
            0 -> {
                binding.sIdVer.setRightValue("审核中")
                binding.ivIdVerStatus.setImageResource(R.drawable.icon_id_ver)
            }
            -1 -> {
                binding.sIdVer.setRightValue("未通过")
                binding.ivIdVerStatus.setImageResource(R.drawable.icon_id_ver)
                binding.sIdVer.setRightTextColor(Color.RED)
            }
        }
    }

    /**
     * 认证弹窗
     */
    private fun showAuthTipDialog() {
        val dialog = AuthenTipDialog()
        // Confirming opens UserAuthenActivity and closes the dialog; when the user comes back,
        // onResume reloads the status.
        dialog.onConfirm = {
            startActivity(Intent(this, UserAuthenActivity::class.java))
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "authenTipDialog")
    }

    /**
     * 显示上传中弹窗
     */
    fun showLoading() {
        // The dialog is built once and reused on later calls; setCancelable(false) stops the user
        // from dismissing it while an upload runs.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.Builder(this)
                .setMessage("上传中..")
                .setCancelable(false)
                .create()
        }
        loadingDialog?.show()
    }

    /**
     * 关闭上传中弹窗
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * 提交成功
     */
    fun showSubmitSuccessDialog() {
        // Not cancelable, so the button is the only way out, and it also finishes this screen.
        AlertDialog.Builder(this)
            .setMessage("已收到您提交的内容，我们会尽快处理")
            .setCancelable(false)
            .setPositiveButton("好的") { di, _ ->
                di.dismiss()
                finish()
            }
            .show()
    }

    /**
     * 文件上传失败
     */
    fun showUploadFailedDialog() {
        // Only closes the dialog and leaves the form filled in, so the user can submit again.
        AlertDialog.Builder(this)
            .setMessage("文件上传失败,请重试")
            .setCancelable(false)
            .setPositiveButton("确定") { di, _ ->
                di.dismiss()
            }
            .show()
    }

    /**
     * 删除缓存文件
     */
    fun clearCacheFiles() {
        try {
            // If the cache directory is missing, listFiles returns null. Assigning that to the
            // non-null Array<File> throws a NullPointerException, which the catch below logs.
            val files: Array<File> = File(ShortVideoConstants.SDCardConstants.getCachePath(baseContext)).listFiles()
            // Only the directory's direct entries are passed to delete; the contents of nested
            // directories are not walked.
            for (f in files) {
                f.delete()
            }
            i("删除缓存文件成功")
        } catch (e: Exception) {
            e.printStackTrace()
            "删除缓存文件失败".d()
        }
    }


    /**
     * 验证输入
     */
    open fun validateInput(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so one toast shows at a time:
        // verification, title, description, category, direction, address, then the confirmation
        // box. A null status, from no load or a failed one, counts as unverified.
        if (authStatus == null || 1 != authStatus!!.status) {
            Toast.makeText(this, "请先通过用户认证", Toast.LENGTH_SHORT).show()
            // Only status -2 also shows the tip dialog; 0 and -1 get the toast alone.
            if (authStatus != null && -2 == authStatus!!.status) {
                showAuthTipDialog()
            }
            return false
        }
        if (binding.etTitle.text.isEmpty()) {
            Toast.makeText(this, "请按要求填写标题", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.etContent.text.isEmpty()) {
            Toast.makeText(this, "请按要求填写详细描述", Toast.LENGTH_SHORT).show()
            return false
        }

        if (category == null) {
            Toast.makeText(this, "请选择作品分类", Toast.LENGTH_SHORT).show()
            return false
        }
        if (direction == null) {
            Toast.makeText(this, "请选择视频板式", Toast.LENGTH_SHORT).show()
            return false
        }
        // Topic and the date row are not required here; subclasses can override this open method
        // to add their own checks.
        if (binding.etAddress.text.isEmpty()) {
            Toast.makeText(this, "请填写事件发生地点", Toast.LENGTH_SHORT).show()
            return false
        }
        if(!binding.cbConfirm.isChecked){
            Toast.makeText(this,"请确认 以上内容是否真实可靠",Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }
}
