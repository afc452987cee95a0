/*
 * Collects up to nine images and videos in a three-column grid, uploads each one not yet uploaded,
 * and then submits the form as a JSON document. Items arrive either from the sticky
 * SelectMediaData that start posts, which onEvent receives, or from the gallery picker. Both paths
 * rebuild the list through appendSelectedData, so the trailing add-button item stays correct. Each
 * UploadEntityInfo keeps its own isUploadSuccess flag and uploadResult, so a later submit
 * re-uploads only the items that failed. Once every pending upload has ended, the upload callbacks
 * call onSubmitResult if all items succeeded, and otherwise they only hide the loading state.
 */
package com.calbedor.bj.zxs.activity.globalshoot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.XmFileUploadResult
import com.api.service.XmFileUploader
import com.api.xmservice.XmApiService
import com.bribevan.mc.activity.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.globalshoot.UploadEntityInfo
import com.calbedor.bj.zxs.activity.globalshoot.adapter.FileUploadAdapter
import com.calbedor.bj.zxs.activity.globalshoot.entity.SelectMediaData
import com.calbedor.bj.zxs.ext.isImageFile
import com.calbedor.bj.zxs.log.logError
import com.calbedor.bj.zxs.log.logInfo
import com.calbedor.bj.zxs.utils.GlideEngine
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.UIUtils
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.CustomLayoutPropertiesKt

@NBSInstrumented
class UploadIfomationActivity : UploadIfomationBaseActivity() {

    /**
     * Guards the shared completion counter and the final all-succeeded check in checkUploadResult,
     * so that the increment and the test against the total happen as one step.
     */
    private val mutex = Mutex()

    companion object {
        // Posts the list as a sticky event before launching the activity, so the new instance
        // still receives it after it registers with EventBus.
        fun start(context: Context, list: ArrayList<UploadEntityInfo>){
            val selectMediaData = SelectMediaData(list)
            EventBus.getDefault().postSticky(selectMediaData)
            context.startActivity(Intent(context, UploadIfomationActivity::class.java))
        }
    }

    lateinit var mRv: RecyclerView

    lateinit var mAdapter: FileUploadAdapter

    /**
     * One uploader serves every upload this activity starts, including retries after a failed
     * submit.
     */
    private val uploader = XmFileUploader()

    override fun initViews() {
        // The grid is built in code and inserted into binding.flTop, with 25dp horizontal margins
        // and a 15dp top margin converted to pixels.
        mRv = RecyclerView(this).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                CustomLayoutPropertiesKt.setHorizontalMargin(this, UIUtils.dpToPx(baseContext, 25f))
                topMargin = UIUtils.dpToPx(baseContext, 15f)
            }
        }.also {
            binding.flTop.addView(it)
        }
        mRv.layoutManager = GridLayoutManager(this, 3)
        mRv.addItemDecoration(GridSpacingItemDecoration(3, 10, false))
        mAdapter = FileUploadAdapter()
        mRv.adapter = mAdapter

        // Only a tap on the add-button item opens the picker; taps on image or video items do
        // nothing here.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            // type -1: add button, 0: image, 1: video
            if (mAdapter.data[position].type == -1) {
                // Up to 9 minus the current media count can be picked, so with 4 items already in
                // the grid the picker allows 5 more.
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofAll())
                    .isDisplayCamera(false)
                    .isWithSelectVideoImage(true)
                    .setMaxVideoSelectNum(9)
                    .setMaxSelectNum(9 - countMedia())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Each picked item is typed 0 if its mime type is an image and 1
                            // otherwise, matching the type codes the rest of the activity tests.
                            appendSelectedData(result.map { UploadEntityInfo(it, if (PictureMimeType.isHasImage(it?.mimeType)) 0 else 1) })
                        }

                        override fun onCancel() {

                        }
                    })
            }
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_close) {
                // If the grid held nine media and no add button, removing one frees a slot, so the
                // add button is appended again at the end.
                mAdapter.remove(position)
                if (!hasAddButton()) {
                    mAdapter.addData(UploadEntityInfo(null, -1))
                }
            }
        }
    }

    /**
     * Rebuilds the list from the existing media minus any add button, then the new items, then a
     * single add button only while fewer than nine media remain. For example, 4 kept plus 3 new
     * gives 7 media followed by a button, while 6 kept plus 3 new gives 9 media and no button.
     */
    private fun appendSelectedData(selectDatas: List<UploadEntityInfo>) {
        val datas = ArrayList<UploadEntityInfo>()
        datas.addAll(mAdapter.data.filter { it.type != -1 })
        datas.addAll(selectDatas)
        if (datas.size < 9) {
            datas.add(UploadEntityInfo(null, -1))
        }
        mAdapter.setNewData(datas)
    }

    private fun countMedia(): Int {
        return mAdapter.data.count { it.type != -1 }
    }

    private fun hasAddButton(): Boolean {
        return mAdapter.data.any { it.type == -1 }
    }

    // BaseActivity registers before initViews has made the list, so the delivery is queued to run
    // after onCreate.
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    fun onEvent(selectMediaData: SelectMediaData){
        appendSelectedData(selectMediaData.datas ?: ArrayList())
        // Removing the sticky event stops the same selection from being delivered again to a later
        // registration.
        EventBus.getDefault().removeStickyEvent(selectMediaData)
    }

    override fun validateInput(): Boolean {
        // This is also true for an empty list, so submitting needs at least one image or video.
        if (mAdapter.data.all { it.type == -1 }) {
            Toast.makeText(this, "请上传视频/图片", Toast.LENGTH_SHORT).show()
            return false
        }
        return super.validateInput()
    }

    /**
     * Starts one upload per media item that has not succeeded yet, then counts completions,
     * whether success or failure. Only the completion that brings the count up to the number of
     * pending items decides between submitting and hiding the loading state.
     */
    override fun onSubmit() {
        showLoading()
        // 上传中的文件
        val upLoadingList = mAdapter.data.filter { it.type != -1 && !it.isUploadSuccess }
        // 上传结束（不论结果，成功/失败）文件个数统计器，为保证上传结束的要求
        val endCount = AtomicInteger(0)
        // Nothing is pending when every item succeeded in an earlier attempt, for example after
        // the form submission itself failed, so the form is submitted directly.
        if (upLoadingList.isEmpty()) {
            onSubmitResult()
            return
        }
        mAdapter.data.forEachIndexed { index, uploadEntityInfo ->
            if (uploadEntityInfo.type != -1 && !uploadEntityInfo.isUploadSuccess) {
                // 上传的内容
                val entity = uploadEntityInfo.meidia
                if (uploadEntityInfo.meidia != null && entity != null) {
                    // findViewByPosition returns null for items that are not currently laid out,
                    // so progress text and bar updates are skipped for those items.
                    val layoutManager = mRv.layoutManager as GridLayoutManager
                    val viewByPosition = layoutManager.findViewByPosition(index)
                    val pos = viewByPosition?.findViewById<TextView>(R.id.tvProgress)
                    val progressBar = viewByPosition?.findViewById<ProgressBar>(R.id.progressBar)
                    uploader.upload(
                        file = File(entity.realPath),
                        fileType = if (entity.realPath.isImageFile()) "photo" else "video",
                        categoryId = direction!!.id,
                        callback = object : XmFileUploader.UploadListener {
                            override fun onProgress(progress: Int) {
                                pos?.visibility = View.VISIBLE
                                progressBar?.visibility = View.VISIBLE
                                pos?.text = "$progress%"
                                progressBar?.progress = progress
                            }

                            override fun onSuccess(result: XmFileUploadResult) {
                                // Success and failure are handled in lifecycleScope on the main
                                // dispatcher, so the views, the item flags and the completion
                                // check are all updated there.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    pos?.text = "上传完成"
                                    uploadEntityInfo.isUploadSuccess = true
                                    uploadEntityInfo.uploadResult = result
                                    progressBar?.visibility = View.GONE
                                    checkUploadResult()
                                }
                            }

                            override fun onFailure(error: String) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    pos?.visibility = View.VISIBLE
                                    pos?.text = "上传失败"
                                    progressBar?.visibility = View.GONE
                                    uploadEntityInfo.isUploadSuccess = false
                                    checkUploadResult()
                                }
                            }

                            // With three pending uploads, only the third call sees currentCount ==
                            // 3. It then checks every media item, including ones uploaded in
                            // earlier attempts, before deciding whether to submit.
                            suspend fun checkUploadResult() {
                                mutex.withLock {
                                    logInfo("checkUploadResult")
                                    val currentCount = endCount.incrementAndGet()
                                    // 退出上传流程
                                    if (currentCount == upLoadingList.size) {
                                        logInfo("checkUploadResult end")
                                        val uploadSuccessList =
                                            mAdapter.data.filter { it.type != -1 }
                                                .all { it.isUploadSuccess }
                                        if (uploadSuccessList) {
                                            // 上传全部成功，提交数据
                                            onSubmitResult()
                                        } else {
                                            logError("文件上传失败")
                                            // 上传全部结束
                                            dismissLoading()
                                        }
                                    }
                                }
                            }

                        }
                    )
                }
            }
        }
    }

    /**
     * launchWhenResumed suspends the work while the activity is not resumed. runCatching turns any
     * exception, whether from building the JSON or from submitPhotoDoc(...).transform(), into a
     * failure result that shows the retry toast.
     */
    override fun onSubmitResult() {
        lifecycleScope.launchWhenResumed {
            val json = runCatching {
                val json = JsonObject()
                json.addProperty("title", binding.etTitle.text.toString())
                json.addProperty("desc", binding.etContent.text.toString())
                json.addProperty("category", category?.id)
                json.addProperty("topic", topic?.id)
                json.addProperty("submitTime", System.currentTimeMillis())
                json.addProperty("location", binding.etAddress.text.toString())
                val imgArray = JsonArray()
                val imgFileSizeArray = JsonArray()
                val videoUrlArray = JsonArray()
                val originalVideoNamesArray = JsonArray()
                val originalVideoUrlsArray = JsonArray()
                val videoFileSizeArray = JsonArray()
                val transcodeJobIdArray = JsonArray()
                // Only images whose upload succeeded are sent, with a missing URL sent as an empty
                // string and a missing size sent as "0".
                mAdapter.data.filter { it.type == 0 && it.isUploadSuccess }.forEach {
                    imgArray.add(it.uploadResult?.fileUrl ?: "")
                    imgFileSizeArray.add(it.uploadResult?.fileSize ?: "0")
                }
                // Each successfully uploaded video adds one entry to each of five arrays. The file
                // name comes from the local realPath, and any exception for a video is swallowed
                // before the loop moves on to the next one.
                mAdapter.data.filter { it.type == 1 && it.isUploadSuccess }.forEach {
                    try {
                        videoUrlArray.add(it.uploadResult?.fileUrl ?: "")
                        originalVideoUrlsArray.add(it.uploadResult?.originalVideoUrl ?: "")
                        videoFileSizeArray.add(it.uploadResult?.fileSize ?: "0")
                        transcodeJobIdArray.add(it.uploadResult?.transcodeJobId ?: "")
                        originalVideoNamesArray.add(File(it.meidia!!.realPath).name)
                    } catch (e: Exception) {
                    }
                }
                json.add("imgArr", imgArray)
                json.add("imgFileSizeArr", imgFileSizeArray)
                json.add("videoUrlArr", videoUrlArray)
                json.add("originalVideoUrlArr", originalVideoUrlsArray)
                json.add("videoFileSizeArr", videoFileSizeArray)
                json.add("transcodeJobIdArr", transcodeJobIdArray)
                json.add("originalVideoNameArr", originalVideoNamesArray)
                json.addProperty("submissionType", "3")
                json.addProperty("shootingDate", binding.sTime.tvRight.text.toString())
                json.addProperty("isFirstHandShooting", binding.cbFirst.isChecked)
                json.addProperty("hasForwardAuthorization", binding.cbForwardConfirm.isChecked)
                json.addProperty("confirmAuthenticity", binding.cbConfirm.isChecked)
                // The value of the last expression is what runCatching wraps, so the result of the
                // submit call decides which branch below runs.
                XmApiService.instance.submitPhotoDoc(json).transform()
            }

            if (json.isSuccess) {
                dismissLoading()
                showSubmitSuccessDialog()
                // Cached files are cleared only after a successful submit; a failed submit keeps
                // them.
                clearCacheFiles()
            }
            if (json.isFailure) {
                dismissLoading()
                ToastUtils.showMessage("提交失败，请重试")
            }
        }
    }

    fun useDefaultBehavior(): Boolean {
        return false
    }

    /**
     * The touch and key overrides report each event to the NBS instrumentation first and then
     * return the superclass's result unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each lifecycle override places the superclass call between the instrumentation's begin and
     * end calls, except onStop, which reports once before calling the superclass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns();
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop()
    }
}
