/*
 * Collects a video and a cover image for a submission, uploads both, then posts the form as JSON.
 * start2 posts the chosen media as a sticky EventBus event and opens the screen, and onEvent takes
 * the video, grabs a frame and writes it as the cover in the cache directory. The user can replace
 * the cover by picking a gallery image and cropping it with UCrop, whose output is renamed onto
 * the same cover file. onSubmit uploads the video and cover in parallel and counts callbacks until
 * all have answered; only then does onSubmitResult send the form with the returned URLs. The
 * landscape flag set from the video chooses the crop ratio in both paths.
 */
package com.calbedor.bj.zxs.activity.globalshoot.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.api.entity.XmFileUploadResult
import com.api.service.XmFileUploader
import com.api.xmservice.XmApiService
import com.bribevan.mc.activity.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.calbedor.bj.zxs.activity.globalshoot.UploadEntityInfo
import com.calbedor.bj.zxs.activity.globalshoot.entity.SelectMediaData
import com.calbedor.bj.zxs.ext.isImageFile
import com.calbedor.bj.zxs.log.logError
import com.calbedor.bj.zxs.log.logInfo
import com.calbedor.bj.zxs.utils.GlideEngine
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.utils.VideoUtils
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 提交信息页
 */
class UploadInfomationNewActivity : UploadIfomationBaseActivity() {

    /**
     * One uploader instance serves every upload started by onSubmit; each call gets its own
     * listener, so results are kept apart per entry.
     */
    private val uploader = XmFileUploader()
    private lateinit var topView: View
    private lateinit var  ivCover:ImageView
    private lateinit var  tvCover:ImageView
    /**
     * Points at global_shoot_video_cover.jpg once initViews has run; it becomes null only when no
     * video frame could be read, and a successful crop sets it again.
     */
    private var coverFile: File? = null
    private var selectedMedia: LocalMedia? = null  //选择的视频文件
    /**
     * Sent unchanged as submissionType in the form; taken from the "type" extra, or "1" if the
     * extra is missing.
     */
    private var submissionType: String = "1"

    private fun generateCoverFromVideo(selectDatas: List<UploadEntityInfo>) {
         // Only the first entry of type 1 is kept, so any further videos in the list are ignored;
         // if there is none, selectedMedia becomes null.
         selectedMedia = selectDatas.find { it.type == 1 }?.meidia

        // The flag holds the result of VideoUtils.isPortrait and is read again by cropCover, so
        // the automatic cover and a manual crop use the same orientation.
        landscape = VideoUtils.isPortrait(this@UploadInfomationNewActivity, Uri.parse(selectedMedia?.path)).also { landscape = it }

        // 获取视频帧
        val videoFrame = VideoUtils.getVideoFrame(this@UploadInfomationNewActivity, Uri.parse(selectedMedia?.path))

        // On success the frame replaces the cover file; on failure the cover is cleared so
        // validateInput blocks submission until the user crops a cover by hand.
        if (videoFrame != null) {
            // 按视频方向裁剪为3:4或4:3比例
            val croppedFrame = if (landscape) VideoUtils.cropToRatio3x4(videoFrame) else VideoUtils.cropToRatio4x3(videoFrame)

            // 临时保存裁剪后的封面
            if(coverFile!!.exists()){
                // The old cover is deleted and the file recreated so the JPEG write starts from an
                // empty file.
                coverFile!!.delete()
            }
            coverFile!!.createNewFile()

            // 保存裁剪后的封面
            FileOutputStream(coverFile!!).use { out ->
                croppedFrame.compress(Bitmap.CompressFormat.JPEG, 100, out)
                // Quality 100 keeps the frame at full JPEG quality; use closes the stream after
                // the flush.
                out.flush()
            }

            // 显示封面
            updateCoverView()
        }else{
            // Nulling the cover, rather than leaving an old file, makes the cover check in
            // validateInput fail.
            coverFile = null
            ToastUtils.showMessage("自动获取封面图失败,请手动选择~")
        }
    }

    override fun initViews() {
        submissionType = intent.getStringExtra("type") ?: "1"

        // The path is fixed, so an automatic cover and a cropped one both end up in this one file,
        // and each new cover overwrites the last.
        coverFile = File(baseContext.cacheDir, "global_shoot_video_cover.jpg")

        val inflater = LayoutInflater.from(this@UploadInfomationNewActivity)
         topView = inflater.inflate(R.layout.activity_fill_infomation_new, null)

        //封面
         ivCover = topView.findViewById<ImageView>(R.id.iv_cover)
         // Both the image and its label open the same picker, so either can be tapped to change
         // the cover.
         tvCover = topView.findViewById<ImageView>(R.id.tv_cover)
        ivCover.setOnClickListener {
            openGalleryPicker()
        }
        tvCover.setOnClickListener {
            openGalleryPicker()
        }

        // The inflated header goes into flTop from the base layout; it must be added here because
        // updateCoverView resizes ivCover through its layout params.
        binding.flTop.addView(topView)
    }

    var landscape : Boolean = true
    /**
     * The picker allows one image with no camera; a result goes straight to cropCover, and a
     * cancel leaves the cover unchanged.
     */
    private fun openGalleryPicker() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())  // 只选择图片
            .isDisplayCamera(false)
            .setMaxSelectNum(1)  // 最多选择1个
            .setImageEngine(GlideEngine.getInstance())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.firstOrNull()?.let {
                        cropCover(it)  // 裁剪选中的图片
                    }
                }

                override fun onCancel() {
                    // 取消选择
                }
            })
    }


    private fun cropCover(pic: LocalMedia) {
        // The crop writes to a file of its own, which becomes the cover only when the crop
        // succeeds, so a cancelled or failed crop leaves the current cover (or none) as it was.
        val cropFile = File(baseContext.cacheDir, "global_shoot_video_cover_crop.jpg")
        // Clearing the old crop file keeps a stale crop from a previous attempt from being renamed
        // onto the cover.
        if (cropFile.exists()) {
            cropFile.delete()
        }
        cropFile.createNewFile()


        // 创建裁剪选项
        val options = UCrop.Options().apply {
            // 不使用圆形遮罩
            setCircleDimmedLayer(false)
            setCompressionQuality(90) // 设置压缩质量
        }

        // 按方向设置裁剪比例 3:4 或 4:3
        val ratioX = if (landscape) 4f else 3f
        // When landscape is true, ratioX is 4 and ratioY 3; since they are passed as (ratioY,
        // ratioX), UCrop gets width 3 to height 4, matching cropToRatio3x4 in
        // generateCoverFromVideo, and when false it gets 4:3.
        val ratioY = if (landscape) 3f else 4f
        try {
            val sourceUri = when {
                // content:// 形式的路径
                pic.path.startsWith("content://") -> {
                    Uri.parse(pic.path)
                }
                // file:// 形式的路径
                pic.path.startsWith("file://") -> {
                    Uri.parse(pic.path)
                }
                // 如果是普通的文件路径
                else -> {
                    Uri.fromFile(File(pic.path))
                }
            }
            val destUri = Uri.fromFile(cropFile)
            UCrop.of(sourceUri, destUri)
                .withOptions(options)
                .withAspectRatio(ratioY,ratioX)  // 设置裁剪比例
                .start(this)
        } catch (e: Exception) {
            // Errors while building or starting the crop only show a toast; the current cover
            // stays.
            ToastUtils.showMessage("图片裁剪失败")
        }

    }

    // 裁剪结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                // A cancelled crop, or any other request code, leaves coverFile untouched.
                if (resultCode == Activity.RESULT_OK) {
                    // 裁剪成功，显示裁剪后的图片
                    coverFile = File(baseContext.cacheDir, "global_shoot_video_cover.jpg")
                    // Renaming moves the crop onto the cover path; coverFile is rebuilt first
                    // because it may have been nulled when frame extraction failed.
                    File(baseContext.cacheDir, "global_shoot_video_cover_crop.jpg").renameTo(coverFile!!)
                    updateCoverView()
                }
            }
        }
    }

    private fun updateCoverView() {
        coverFile?.let {
            if (!it.exists()) return
            // Only the image bounds are read here, so the size check does not load the full
            // bitmap.
            val size = getImageSize(it)
            // This local shadows the field and is true when the image is taller than wide; for
            // example a 300x400 cover gives a 120x160 dp box.
            val landscape = size.first < size.second
            val layoutParams = ivCover.layoutParams
            if (landscape) {
                layoutParams.width = UIUtils.dip2px( baseContext, 120f)
                layoutParams.height = UIUtils.dip2px( baseContext, 160f)
            } else {
                layoutParams.width = UIUtils.dip2px( baseContext, 160f)
                layoutParams.height = UIUtils.dip2px( baseContext, 120f)
            }
            // ImageView skips reloading when given the same Uri it already holds, and the cover
            // path never changes, so clearing the drawable first makes a new cover show.
            ivCover.setImageDrawable(null)
            ivCover.setImageURI(Uri.fromFile(it))
        }
    }

    private fun getImageSize(file: File): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap; if the file can't be decoded both are -1, which updateCoverView treats as wider
        // than tall.
        BitmapFactory.decodeFile(file.absolutePath, options)
        return Pair(options.outWidth, options.outHeight)
    }

     /**
      * Rebuilt on every submit and read by onSubmitResult to collect the upload results.
      */
     val uploadEntities: MutableList<UploadEntityInfo> = arrayListOf()

    override fun onSubmit() {
        showLoading()
        uploadEntities.clear()
        // 上传视频
        selectedMedia?.let {
            uploadEntities.add(
                UploadEntityInfo(it, 1)
            )
        }


        // 上传封面
        coverFile?.let {
            // The cover is wrapped as a LocalMedia carrying only realPath; type 0 marks images and
            // type 1 videos, as filtered in onSubmitResult.
            val media = LocalMedia()
            media.realPath = (it.path)
            uploadEntities.add(
                UploadEntityInfo(media, 0)
            )
        }


        // Counts only entries with a non-empty realPath, the same ones the loop below uploads, so
        // the callback count can reach exactly this number.
        val size = uploadEntities.count { !it.meidia?.realPath.isNullOrEmpty() }
        val am = AtomicInteger(0)
        for (info in uploadEntities) {
            val filePath = info.meidia?.realPath ?: continue
            if (filePath.isEmpty()) continue

            val file = File(filePath)
            // The upload category comes from the file extension, so the cover goes up as "photo"
            // and the video as "video".
            val category = if (filePath.isImageFile()) "photo" else "video"
            uploader.upload(
                file,
                category,
                direction!!.id,
                object : XmFileUploader.UploadListener {
                    override fun onProgress(progress: Int) {

                    }

                    override fun onSuccess(result: XmFileUploadResult) {
                        logInfo("上传完成")
                        info.isUploadSuccess = true
                        info.uploadResult = result
                        checkUploadResult()
                    }

                    override fun onFailure(error: String) {
                        info.isUploadSuccess = false
                        checkUploadResult()
                    }

                    fun checkUploadResult() {
                        logInfo("checkUploadResult")
                        // The counter is atomic, so each success or failure callback counts
                        // exactly once; the result is checked only when the count equals the
                        // number of entries uploaded above.
                        if (am.incrementAndGet() == size) {
                            logInfo("checkUploadResult end")
                            // All entries must have succeeded; one failure dismisses the loading
                            // view without submitting, and nothing is retried.
                            val unIsUploadSuccess = uploadEntities.all { it.isUploadSuccess }
                            if (unIsUploadSuccess) {
                                onSubmitResult()
                            } else {
                                logError("文件上传失败")
                                dismissLoading()
                            }
                        }

                    }

                }
            )
        }

    }

    override fun onSubmitResult() {
        // The request waits until the activity is resumed, so a submit that finishes in the
        // background is sent when the user returns.
        lifecycleScope.launchWhenResumed {
            runCatching {
                val jsonObject = JsonObject().apply {
                    addProperty("title", binding.etTitle.text.toString())
                    addProperty("desc", binding.etContent.text.toString())
                    addProperty("category", category?.id)
                    addProperty("topic", topic?.id)
                    // submitTime is the device clock in epoch milliseconds at the moment the JSON
                    // is built.
                    addProperty("submitTime", System.currentTimeMillis())
                    addProperty("location", binding.etAddress.text.toString())


                    val imgArr: JsonArray = JsonArray()
                    val imgFileSizeArr: JsonArray = JsonArray()

                    val videoUrlArr: JsonArray = JsonArray()
                    val originalVideoUrlArr: JsonArray = JsonArray()
                    val videoFileSizeArr: JsonArray = JsonArray()
                    val transcodeJobIdArr: JsonArray = JsonArray()
                    val originalVideoNameArr: JsonArray = JsonArray()

                    // Only type 0 entries that uploaded are listed; a missing URL or size is sent
                    // as "" or "0" so the two image arrays stay the same length.
                    uploadEntities
                        .filter { it.type == 0 && it.isUploadSuccess }
                        .forEach {
                            imgArr.add(it.uploadResult?.fileUrl ?: "")
                            imgFileSizeArr.add(it.uploadResult?.fileSize ?: "0")
                        }
                    uploadEntities
                        .filter { it.type == 1 && it.isUploadSuccess }
                        .forEach { info ->
                            try {

                                val fileUrl = info.uploadResult?.fileUrl
                                val originalVideoUrl = info.uploadResult?.originalVideoUrl
                                val fileSize = info.uploadResult?.fileSize
                                val transcodeJobId = info.uploadResult?.transcodeJobId
                                // The name is read before any array is appended, so an exception
                                // here skips the whole entry and keeps the five video arrays
                                // aligned index by index.
                                val name = File(info.meidia!!.realPath).name  //xxname.mp4
                                videoUrlArr.add(fileUrl ?: "")
                                originalVideoUrlArr.add(originalVideoUrl ?: "")
                                videoFileSizeArr.add(fileSize ?: "0")
                                transcodeJobIdArr.add(transcodeJobId ?: "")
                                originalVideoNameArr.add(name)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    add("imgArr", imgArr)
                    add("imgFileSizeArr", imgFileSizeArr)
                    add("videoUrlArr", videoUrlArr)
                    add("originalVideoUrlArr", originalVideoUrlArr)
                    add("videoFileSizeArr", videoFileSizeArr)
                    add("transcodeJobIdArr", transcodeJobIdArr)
                    add("originalVideoNameArr", originalVideoNameArr)

                    addProperty("submissionType", submissionType)
                    addProperty("shootingDate", binding.sTime.tvRight.text.toString())
                    addProperty("isFirstHandShooting", binding.cbFirst.isChecked)
                    addProperty("hasForwardAuthorization", binding.cbForwardConfirm.isChecked)
                    addProperty("confirmAuthenticity", binding.cbConfirm.isChecked)

                }
                // Any exception while building the JSON or making the request is caught by
                // runCatching and ends in onFailure.
                var transform = XmApiService.instance.submitPhotoDoc(jsonObject).transform()
            }.onSuccess {
                dismissLoading()
                showSubmitSuccessDialog()
                // Cache files are cleared only after a successful submit, so a failed one can be
                // retried with the same cover.
                clearCacheFiles()
            }.onFailure {
                dismissLoading()
                ToastUtils.showMessage("提交失败，请重试")

            }
        }
    }

    override fun validateInput(): Boolean {

        // The video check uses path while uploads use realPath.
        if (selectedMedia == null || TextUtils.isEmpty(selectedMedia!!.path)) {
            Toast.makeText(this, "请上传视频", Toast.LENGTH_SHORT).show()
            return false
        }
        // The File built in initViews always has a non-empty path, so this check fails only when
        // coverFile is null; it does not test whether the file exists.
        if (coverFile == null || TextUtils.isEmpty(coverFile!!.path)) {
            Toast.makeText(this, "请上传封面", Toast.LENGTH_SHORT).show()
            return false
        }
        // Field checks of the base class run only after both media checks pass.
        return super.validateInput()
    }

    /**
     * start2 posts this event as sticky before starting the activity, so it is delivered once the
     * activity registers even though it was posted earlier. BaseActivity registers before
     * initViews has made the cover views, so the delivery is queued to run after onCreate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(selectMediaData: SelectMediaData) {
        // Null data is ignored, but the event is still removed so it is not delivered again later.
        if (selectMediaData.datas != null) {
            generateCoverFromVideo(selectMediaData.datas!!)
        }
        EventBus.getDefault().removeStickyEvent(selectMediaData)
    }



    companion object {

        /**
         * The sticky post happens before startActivity so the data is already waiting when the new
         * activity registers; type is passed on as submissionType.
         */
        fun start2(context: Context, list: ArrayList<UploadEntityInfo>, type: String ) {
            val entity = SelectMediaData(list)
            EventBus.getDefault().postSticky(entity)
            val intent = Intent(context, UploadInfomationNewActivity::class.java).apply {
                putExtra("type", type)
            }
            context.startActivity(intent)
        }
    }


}
