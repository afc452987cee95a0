/*
 * Records a photo or video with the Aliyun recorder, previews the result and hands it to an upload
 * screen chosen by the launch type. requestAndStart asks for camera and audio permission and
 * launches the activity with a "type" extra. onCreate inflates the binding, configures the
 * recorder and reads that type. The record view's complete listener stores path, media type and
 * completion flag in fields and switches to the replay layout; cancel returns to live preview,
 * while next reads those fields to build the upload list, may save the video to the gallery,
 * starts the upload screen and finishes. Preview follows onResume and onPause, and the recorder is
 * released in onDestroy.
 */
package com.calbedor.bj.zxs.activity.globalshoot.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo
import com.aliyun.svideosdk.recorder.AliyunIRecorder
import com.aliyun.svideosdk.recorder.impl.AliyunRecorderCreator
import com.bribevan.mc.activity.databinding.ActivityVideoRecordBinding
import com.liulishuo.okdownload.OkDownloadProvider
import com.luck.picture.lib.entity.LocalMedia
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.calbedor.bj.zxs.activity.globalshoot.RecorderConfig
import com.calbedor.bj.zxs.activity.globalshoot.UploadEntityInfo
import com.calbedor.bj.zxs.activity.globalshoot.utils.RecordCommon
import com.calbedor.bj.zxs.listener.NoDoubleClickListener
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.VideoUtils
import java.io.File

/**
 * 功能描述:视频录制页面
 */
@NBSInstrumented
class VideoRecordActivity : RxAppCompatActivity() {

    /**
     * Set by the complete listener: 0 shows the result as an image and any other value as a video,
     * but tvNext treats only 1 as a video to save.
     */
    var mediaType = 0
    /**
     * Completion flag from the complete listener; a video is copied to the gallery only when it is
     * true.
     */
    var isCompleted = false
    /**
     * Launch type from the "type" extra, defaulting to 1: 1 and 2 go to
     * UploadInfomationNewActivity with "1" or "2", and 3 goes to UploadIfomationActivity.
     */
    private var recordType = 1
    /**
     * Path of the last captured result; it stays empty until the complete listener runs, and
     * cancel does not clear it.
     */
    var filePath = ""

    /**
     * Assigned in initRecorder; if creation throws there, the exception is only printed and this
     * stays uninitialized.
     */
    lateinit var recorder: AliyunIRecorder
    lateinit var binding: ActivityVideoRecordBinding


    /**
     * Must run after binding is inflated, since it uses binding views and the record view at once.
     */
    private fun initRecorder() {
        binding.recordView.setActivity(this)
        try {
            recorder = AliyunRecorderCreator.getRecorderInstance(OkDownloadProvider.context)
            val info = MediaInfo()
            info.fps = RecorderConfig.instance.frameRate
            info.gop = RecorderConfig.instance.minDuration
            info.videoCodec = RecorderConfig.instance.codec
            info.videoQuality = RecorderConfig.instance.quality
            // Output width comes from the config's videoHeight, and height is that width divided
            // by aspectRatio, e.g. 720 / 0.5625 = 1280.
            val width = RecorderConfig.instance.videoHeight
            val height = (width / RecorderConfig.instance.aspectRatio).toInt()
            info.videoWidth = width
            info.videoHeight = height
            // -1 means no fixed bitrate, so videoBitrate is left unset in MediaInfo.
            if (RecorderConfig.instance.fixedBitrate != -1) {
                info.videoBitrate = RecorderConfig.instance.fixedBitrate
            }
            // When the external files dir is null, no output path is set on the recorder.
            getExternalFilesDir("AliyunRecord")?.absolutePath?.let {
                File(it).mkdirs()
                recorder.setOutputPath(it)
            }
            recorder.setMediaInfo(info)
            recorder.setIsAutoClearClipVideos(RecorderConfig.instance.beautyEnabled)
            binding.recordView.setRecorder(recorder)

            // Called by the record view when capture ends; it stores the result for tvNext, stops
            // the live preview and shows clReplay with either the image or a playing video.
            binding.recordView.setCompleteListener { path, duration, mediaType, isCompleted ->
                this.isCompleted = isCompleted
                filePath = path
                this.mediaType = mediaType
                binding.clReplay.visibility = View.VISIBLE
                binding.recordView.stopPreview()
                binding.recordView.visibility = View.GONE
                if (mediaType == 0) {
                    binding.img.visibility = View.VISIBLE
                    binding.video.visibility = View.GONE
                    binding.img.setImageURI(Uri.parse(path))
                } else {
                    binding.img.visibility = View.GONE
                    binding.video.visibility = View.VISIBLE
                    binding.video.setVideoURI(Uri.parse(path))
                    binding.video.start()

                    // 按比例缩放预览，使视频完整显示
                    binding.video.setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.isLooping = true
                        // 界面尺寸
                        val screenWidth = binding.root.width
                        val screenHeight = binding.root.height
                        val scaleY = screenHeight / mediaPlayer.videoHeight.toFloat()
                        val scaleX = screenWidth / mediaPlayer.videoWidth.toFloat()
                        val scale = minOf(scaleX, scaleY)
                        val layoutParams = binding.video.layoutParams
                        layoutParams.width = (mediaPlayer.videoWidth * scale).toInt()
                        layoutParams.height = (mediaPlayer.videoHeight * scale).toInt()
                        binding.video.layoutParams = layoutParams
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Drops the replay view and restarts live recording; filePath, mediaType and isCompleted
        // keep their old values until the next capture.
        binding.tvCancel.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            binding.recordView.clearClips()
            binding.recordView.resetRecordState()
            binding.clReplay.visibility = View.GONE
            binding.recordView.visibility = View.VISIBLE
            binding.recordView.startPreview()
            NBSActionInstrumentation.onClickEventExit()
        }

        binding.tvNext.setOnClickListener(object : NoDoubleClickListener() {
            override fun onSingleClick(v: View?) {

                // The upload list holds exactly one entry, with path and realPath both set to
                // filePath.
                val list = ArrayList<UploadEntityInfo>()
                val localMedia = LocalMedia()
                localMedia.path = filePath
                localMedia.realPath = filePath

                list.add(
                    UploadEntityInfo(
                        localMedia,
                        mediaType
                    )
                )

                if (mediaType == 1 && isCompleted) {
                    // Takes the text after the last '/', e.g. "/x/AliyunRecord/a.mp4" gives
                    // "a.mp4"; a path with no '/' gives index 0 and is used whole.
                    val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
                    VideoUtils.saveVideoToGallery(this@VideoRecordActivity, filePath, fileName)
                }
                // A type other than 1, 2 or 3 starts no screen, yet the activity still finishes.
                when (recordType) {
                    1 -> UploadInfomationNewActivity.start2(
                        this@VideoRecordActivity,
                        list,
                        "1"
                    )
                    2 -> UploadInfomationNewActivity.start2(
                        this@VideoRecordActivity,
                        list,
                        "2"
                    )
                    3 -> UploadIfomationActivity.start(this@VideoRecordActivity, list)
                }

                finish()
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * CheckResult is suppressed because the Disposable from the permission subscription is not
     * kept.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivityVideoRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        RecordCommon.init(this)
        binding.recordView.setBackClickListener { onBackClick() }
        // recordType is read after initRecorder, which is harmless because only the next click
        // reads it.
        initRecorder()
        recordType = intent.getIntExtra("type", 1)
        // Storage permission is requested only below Android 10; a refusal just shows a toast and
        // the screen stays open.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { aBoolean: Boolean ->
                    showStoragePermissionDenied(
                        aBoolean
                    )
                }
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the recorder held by the record view; a new one is set up only by another
        // onCreate.
        binding.recordView.destroyRecorder()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Preview runs only while the activity is in the foreground; onResume starts it again.
        binding.recordView.stopPreview()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        binding.recordView.startPreview()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    private fun showStoragePermissionDenied(aBoolean: Boolean) {
        if (!aBoolean) {
            ToastUtils.showMessage("视频录制需要存储权限，请手动开启")
        }
    }

    private fun onBackClick() {
        finish()
    }

    companion object {

        @SuppressLint("CheckResult")
        fun requestAndStart(context: FragmentActivity, type: Int) {
            // requestEachCombined emits one result for both permissions: granted only when all are
            // granted, the rationale branch when a denial can still be asked again, and otherwise
            // the user is sent to system settings.
            RxPermissions(context).requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ).subscribe { permission ->
                if (permission.granted) {
                    val intent =
                        Intent(context, VideoRecordActivity::class.java)
                    intent.putExtra("type", type)
                    context.startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    Toast.makeText(
                        context,
                        "该功能需要相机和录音权限",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val alertDialog = AlertDialog.Builder(context)
                    alertDialog.setTitle("权限申请")
                    alertDialog.setMessage("因功能需要，请手动开启相机和录音权限")
                    // The negative button opens this app's details page in system settings; the
                    // positive button only dismisses the dialog.
                    alertDialog.setNegativeButton("去开启") { di, which ->
                        di.dismiss()
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", OkDownloadProvider.context.packageName, null)
                        context.startActivity(intent)
                    }
                    alertDialog.setPositiveButton("取消") { di, which -> di.dismiss() }
                    alertDialog.show()
                }
            }
        }
    }
}
