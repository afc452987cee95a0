/*
 * Shows a three-column grid of the device's videos, loaded 50 at a time, and passes the user's
 * picks on to an upload screen, or switches to a video recording screen. Storage permission
 * controls the gallery load. Without it, a prompt panel is shown. The permission request and the
 * return from system settings both use request code 100, and either one can trigger the first page
 * load. Camera and audio permission controls a live preview on the surface view, which follows the
 * activity lifecycle. Selected items are merged into the picture selector's shared config and
 * turned into upload entries tagged 1 for video and 0 otherwise.
 */
package com.calbedor.bj.zxs.activity.globalshoot.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.aliyun.svideosdk.common.struct.recorder.CameraType
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo
import com.aliyun.svideosdk.recorder.AliyunIRecorder
import com.aliyun.svideosdk.recorder.impl.AliyunRecorderCreator
import com.bribevan.mc.activity.databinding.ActivityGlobalshootReportingBinding
import com.gyf.barlibrary.ImmersionBar
import com.liulishuo.okdownload.OkDownloadProvider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.luck.picture.lib.loader.LocalMediaPageLoader
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.utils.SdkVersionUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.calbedor.bj.zxs.activity.globalshoot.ImageFileCompressEngine
import com.calbedor.bj.zxs.activity.globalshoot.LocalAlbumGridAdapter
import com.calbedor.bj.zxs.activity.globalshoot.RecorderConfig
import com.calbedor.bj.zxs.activity.globalshoot.UploadEntityInfo
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.log.d
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * 新版本不会触发这个自定义选择器，直接使用 @VideoRecordActivity
 */
@Deprecated("新版本不会触发这个自定义选择器，直接使用 @VideoRecordActivity")
class CustomSelectMediaActivity : BaseActivity() {
    fun useImmersionBar(): Boolean {
        return true
    }

    lateinit var binding: ActivityGlobalshootReportingBinding
    /**
     * How many items the caller says are already selected, read from the "selectedCount" extra and
     * defaulting to 0. It is subtracted from maxSelectCount when building the adapter.
     */
    var selectedCount: Int = 0
    /**********相机参数参数 */
    var recorder: AliyunIRecorder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // get selected count
        selectedCount = intent.getIntExtra("selectedCount", 0)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        binding = ActivityGlobalshootReportingBinding.inflate(layoutInflater)
        setView(binding.root)
        binding.rvList.layoutManager =
            GridLayoutManager(this, 3)
        binding.rvList.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                10, false
            )
        )
        // maxSelectCount is a property initializer, so it is already 1 here, before onCreate runs.
        // The adapter therefore receives 1 when the caller passed 0, and 0 when the caller passed
        // 1.
        mAdapter = LocalAlbumGridAdapter(ArrayList(), maxSelectCount - selectedCount)
        binding.rvList.adapter = mAdapter
        binding.ivClose.setOnClickListener { finish() }
        selectorConfig = SelectorProviders.getInstance().selectorConfig
        // The loader queries videos only, a page at a time, newest modification date first. Both
        // load functions below use it with the shared pageNumber.
        loader = PictureSelector.create(this)
            .dataSource(SelectMimeType.ofVideo())
            .isPageStrategy(true)
            .setQuerySortOrder("date_modified DESC")
            .buildMediaLoader() as LocalMediaPageLoader

        // Scrolling to the end of the list asks for the next page. This relies on loadFirstPage
        // having already advanced pageNumber past 1.
        mAdapter.setOnLoadMoreListener({
            loadMorePage()
        }, binding.rvList)

        // The grid fills only when storage access is already granted. Otherwise the panel's button
        // starts the request, and the result arrives in onRequestPermissionsResult.
        if (checkStoragePermission()) {
            loadFirstPage()
            binding.llNoPermission.visibility = View.GONE

        } else {
            binding.llNoPermission.visibility = View.VISIBLE
            binding.tvOpenPer.setOnClickListener {
                requestStoragePermission()
            }
        }

        binding.tvNext.setOnClickListener {
            // Adds the adapter's selection to the selector config obtained from the
            // SelectorProviders singleton. It then copies the config's full result into a new
            // list, so the upload step works on a snapshot.
            selectorConfig.addAllSelectResult(mAdapter.selectedMedia as ArrayList<LocalMedia>)
            val list = ArrayList(selectorConfig.selectedResult)
            uploadMedia(list)
        }


        setCompressEngine()

        binding.ivCam.setOnClickListener {
            if (checkCameraPermissions()) {
                startVideoRecord()
            } else {
                requestCameraPermissions()
            }
        }

        // The preview is prepared only when both permissions exist at creation. If they are
        // granted later through the camera button, the user goes straight to VideoRecordActivity
        // instead.
        if (checkCameraPermissions()) {
            initCamera()
        }

    }


    /**
     * Returns true only if both CAMERA and RECORD_AUDIO are held.
     */
    private fun checkCameraPermissions(): Boolean {
        return PermissionChecker.checkSelfPermission(
            this, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        )
    }

    private fun startVideoRecord() {
        // Finishes this screen so that going back from the recorder does not return to the picker.
        startActivity(Intent(this@CustomSelectMediaActivity, VideoRecordActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 is used when opening app settings after a storage denial, so coming back
        // re-checks storage and loads the first page if access is now granted. The settings trip
        // started with 101 from the camera flow is not handled here.
        if (requestCode == 100) {
            if (checkStoragePermission()) {
                loadFirstPage()
            }
        }

    }

    var maxSelectCount: Int = 1

    lateinit var mAdapter: LocalAlbumGridAdapter

    lateinit var loader: LocalMediaPageLoader

    lateinit var selectorConfig: SelectorConfig
    /**
     * The next page to request. It starts at 1 and is incremented in each load callback.
     */
    var pageNumber: Int = 1
    val pageSize: Int = 50
    private fun loadFirstPage() {
        binding.llNoPermission.visibility = View.GONE
        // Passes -1 as the album argument. The callback replaces the adapter's data instead of
        // appending, and moves pageNumber to 2 for the next loadMorePage.
        loader.loadPageMediaData(-1, pageNumber, pageSize, object :
            OnQueryDataResultListener<LocalMedia> {
            override fun onComplete(
                result: java.util.ArrayList<LocalMedia>,
                isHasMore: Boolean
            ) {
                super.onComplete(result, isHasMore)
                pageNumber++
                mAdapter.setNewData(result)
            }
        })
    }

    private fun loadMorePage() {
        loader.loadPageMediaData(-1, pageNumber, pageSize, object :
            OnQueryDataResultListener<LocalMedia> {
            override fun onComplete(result: java.util.ArrayList<LocalMedia>, isHasMore: Boolean) {
                super.onComplete(result, isHasMore)
                // Appends the page and advances the counter. isHasMore decides whether the adapter
                // keeps offering load-more or shows the end.
                mAdapter.addData(result)
                pageNumber++
                if (isHasMore) {
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd()
                }

            }
        })
    }


    override fun onPause() {
        super.onPause()
        // Recording and preview are halted whenever the screen leaves the foreground. onResume
        // restarts only the preview.
        recorder?.stopRecording()
        recorder?.stopPreview()

    }

    override fun onRestart() {
        super.onRestart()

    }

    override fun onResume() {
        super.onResume()
        // Any failure while restarting the preview is logged and swallowed, so the gallery part of
        // the screen keeps working.
        try {
            if (checkCameraPermissions()) {
                recorder?.startPreview()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "启动预览失败: ${e.message}".d()
        }
    }

    private fun compressAndUpload(result: ArrayList<LocalMedia>) {
        showLoading("压缩中...")
        // Maps each image's path to its media item. Every compression callback removes its source
        // entry, and the upload runs once the map is empty. For example, with three images the
        // upload happens on the third callback.
        val fileMap = ConcurrentHashMap<String, LocalMedia>()
        val compressFiles = ArrayList<Uri?>()
        val count = result.size
        for (i in 0 until count) {
            val media = result[i]
            val media_path = media.availablePath
            // Only images are compressed. Content paths are parsed as URIs and file paths are
            // wrapped with Uri.fromFile, while videos pass through unchanged.
            if (PictureMimeType.isHasImage(media.mimeType)) {
                compressFiles.add(if (PictureMimeType.isContent(media_path)) Uri.parse(media_path) else Uri.fromFile(
                    File(media_path)
                )
                )
                fileMap[media_path] = media
            }
        }
        // If nothing needs compressing, the whole list goes straight to upload.
        if (fileMap.size == 0) {
            uploadMedia(result)
        } else {
            selectorConfig.compressFileEngine.onStartCompress(
                OkDownloadProvider.context,
                compressFiles
            ) { source, compressFile ->
                // 源地址为空时直接上传
                if (TextUtils.isEmpty(source)) {
                    uploadMedia(result)
                } else {
                    val media = fileMap[source]
                    if (media != null) {
                        // On Android Q and later, the compressed path is kept only when it lies in
                        // app-private storage ("Android/data/" or "data/user/"). It is also stored
                        // as the sandbox path. On older versions, any returned path is stored.
                        if (SdkVersionUtils.isQ()) {
                            if (!TextUtils.isEmpty(compressFile)) {
                                if (compressFile!!.contains("Android/data/") || compressFile.contains(
                                        "data/user/"
                                    )
                                ) {
                                    media.compressPath = compressFile
                                    media.isCompressed = !TextUtils.isEmpty(compressFile)
                                    media.sandboxPath = media.compressPath
                                }
                            }
                        } else {
                            media.compressPath = compressFile
                            media.isCompressed = !TextUtils.isEmpty(compressFile)
                        }
                        fileMap.remove(source)
                    }
                    if (fileMap.size == 0) {
                        uploadMedia(result)
                    }
                }
            }
        }


    }

    private fun uploadMedia(result: java.util.ArrayList<LocalMedia>) {
        // Closes the "压缩中..." loading shown by compressAndUpload before leaving the screen.
        hideLoadingDialog()

        val tmp = ArrayList<UploadEntityInfo>()
        for (item in result) {
            var mediaType = 0
            // Marks video MIME types as 1 and every other type as 0 in the upload entry.
            if (PictureMimeType.isHasVideo(item.mimeType)) {
                mediaType = 1
            }
            tmp.add(UploadEntityInfo(item, mediaType))
        }
        UploadIfomationActivity.start(this, tmp)
        finish()
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        // 权限申请的代码：
        val permissions: Array<String?> = PermissionConfig.getReadPermissionArray(OkDownloadProvider.context, SelectMimeType.ofAll())
        ActivityCompat.requestPermissions(activity, permissions, 100)
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        // requestEachCombined emits a single combined result for both permissions. Granted opens
        // the recorder. Denied with rationale shows a toast and opens app settings under code 101.
        // A denial without rationale is ignored.
        RxPermissions(this)
            .requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            .subscribe { permission ->
                if (permission.granted) {
                    // 所有权限都被允许
                    startVideoRecord()
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 拒绝权限
                    Toast.makeText(this, "请手动开启权限", Toast.LENGTH_SHORT).show()
                    val localIntent = Intent()
                    localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    localIntent.data = Uri.fromParts("package", OkDownloadProvider.context.packageName, null)
                    startActivityForResult(localIntent, 101)
                }
                // 其他未处理的情况
            }
    }

    private fun checkStoragePermission():Boolean {

        // Checks read access for all media types, even though the loader shows only videos.
        return PermissionChecker.isCheckReadStorage(SelectMimeType.ofAll(), OkDownloadProvider.context)
    }

    private fun setCompressEngine() {
        // 设置压缩引擎
        selectorConfig.compressFileEngine = ImageFileCompressEngine()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // Only the first grant result is checked, and the state is confirmed again with
            // checkStoragePermission before loading. An empty or denied result sends the user to
            // app settings under code 100, so returning re-enters onActivityResult.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (checkStoragePermission()) {
                    loadFirstPage()
                } else {
                    "没有权限".d()
                }
            } else {
                Toast.makeText(this, "请手动开启权限", Toast.LENGTH_SHORT).show()
                val localIntent = Intent()
                localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                localIntent.data = Uri.fromParts("package", OkDownloadProvider.context.packageName, null)
                startActivityForResult(localIntent, 100)
            }
        }


    }

    /**************************相机部分****************** */

    private fun initCamera() {
        try{
            // The surface view is made visible before the recorder is attached, so the preview has
            // a visible target.
            binding.surfaceView.visibility = View.VISIBLE

            recorder = AliyunRecorderCreator.getRecorderInstance(OkDownloadProvider.context)
            val mediaInfo = MediaInfo().apply {
                // 录制配置
                fps = RecorderConfig.instance.frameRate
                gop = RecorderConfig.instance.minDuration
                videoCodec = RecorderConfig.instance.codec
                videoQuality = RecorderConfig.instance.quality

                // The width comes from the config's videoHeight, and the height is that width
                // divided by aspectRatio. For example, 720 with a ratio of 0.5625 gives 1280.
                val videoWidth = RecorderConfig.instance.videoHeight
                val calculatedHeight =
                    (videoWidth / RecorderConfig.instance.aspectRatio).toInt()

                this.videoWidth = videoWidth
                this.videoHeight = calculatedHeight
            }

            // 设置输出路径
            val outputPath: String? = getExternalFilesDir("AliyunRecord")?.absolutePath
            // The external files directory can be null. In that case no output path is set, but
            // the rest of the setup still runs.
            if (outputPath != null) {
                File(outputPath).mkdirs()
                recorder?.setOutputPath(outputPath)
            }

            recorder?.setMediaInfo(mediaInfo)

            // The auto-clear flag takes the config's beautyEnabled value.
            recorder?.setIsAutoClearClipVideos(RecorderConfig.instance.beautyEnabled)

            // 设置默认摄像头
            recorder?.setCamera(CameraType.BACK)

            recorder?.setDisplayView(binding.surfaceView)


        }catch (e:Exception){
            // A failure here leaves the screen usable without a preview, and the user sees a
            // toast.
            e.printStackTrace()
            "相机初始化失败: ${e.message}".d()
            Toast.makeText(this, "相机初始化失败", Toast.LENGTH_SHORT).show()

        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the recorder once the screen is destroyed. This does nothing if the camera was
        // never initialised.
        recorder?.release()


    }



}
