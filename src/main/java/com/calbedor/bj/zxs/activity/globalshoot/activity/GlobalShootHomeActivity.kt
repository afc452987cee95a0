/*
 * Shows a full-screen, muted, looping background video from a raw resource and offers three
 * actions: close, start recording, and open the user's upload list. Recording and the upload list
 * both require the user to be logged in and then accepted, and otherwise redirect to login or
 * phone binding. Recording either launches VideoRecordActivity directly with mode 3 or, when the
 * config flag is on, first lets the user pick a mode in a dialog. The binding created in onCreate
 * is reused by onResume to restart playback.
 */
package com.calbedor.bj.zxs.activity.globalshoot.activity

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.api.entity.OptionsEntity
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.ActivityGlobalshootHomeBinding
import com.gyf.barlibrary.ImmersionBar
import com.calbedor.bj.zxs.activity.globalshoot.dialog.CustomDialogFragment
import com.calbedor.bj.zxs.activity.globalshoot.utils.RecordCommon
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.utils.ConfigCenter
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.UserCenter

@Deprecated("入口已废弃，改为web入口")
class GlobalShootHomeActivity : BaseActivity() {
    lateinit var binding: ActivityGlobalshootHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //沉浸式状态栏
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        // The binding must be assigned here before onResume runs, because onResume reads it and
        // the lateinit field would throw if it were unset.
        binding = ActivityGlobalshootHomeBinding.inflate(layoutInflater)
        setView(binding.root)
        RecordCommon.init(activity)
        // The URI points at the raw video by its resource id inside this app's package, so no file
        // copy is needed.
        val uri: Uri = Uri.parse("android.resource://$packageName/${R.raw.header_bg_video}")
        binding.video.setVideoURI(uri)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Playing without requesting audio focus keeps the silent background video from
            // interrupting other audio; this setter only exists on API 26 and later.
            binding.video.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        //设置循环、静音
        binding.video.setOnPreparedListener { mp: MediaPlayer ->
            mp.setVolume(0f, 0f) //静音
            // Muting and looping are set once the player is prepared, because the MediaPlayer is
            // only handed over in this callback.
            mp.isLooping = true //循环播放
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvToReporting.setOnClickListener {
            startRecording()
        }
        binding.tvMyReporting.setOnClickListener {
            openUploadList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback is started on every resume, so the video restarts after the user returns from
        // another screen.
        binding.video.start()
    }

    private fun adjustVideoAspect() {
        //适配视频长宽比
        val videoRatio = 16 / 9f
        val containerHeight: Float = ScreenUtil.getFullScreenHeight(this).toFloat()
        val containerWidth: Float = ScreenUtil.getScreenWidth().toFloat()
        val containerRatio = containerHeight / containerWidth //容器长宽比
        // The ratios are height over width. For example, a 1080x2400 screen gives about 2.22,
        // which is more than 1.78, so the video is 2400 tall and 2400/1.78 ≈ 1350 wide,
        // overflowing sideways to fill the height.
        if (containerRatio > videoRatio) {
            //容器整个铺满
            binding.video.layoutParams.height = containerHeight.toInt()
            binding.video.layoutParams.width = (containerHeight / videoRatio).toInt()
        } else {
            //容器横向全屏铺满
            binding.video.layoutParams.width = containerWidth.toInt()
            binding.video.layoutParams.height = (containerWidth * videoRatio).toInt()
        }
    }

    private fun startRecording() {
        val userCenter = UserCenter
        if (!userCenter.isLogin()) {
            userCenter.toLogin(this)
            return
        }
        if (!userCenter.isAccepted()) {
            userCenter.toBindPhone(this)
            return
        }
        // With the flag on, the dialog decides the mode from the chosen option's id; with it off,
        // mode 3 is used directly.
        if (ConfigCenter.isShowPaikeEnabled()) {
            val list = arrayListOf(
                OptionsEntity().apply {
                    title = "拍客发布+投稿"
                    id = "1"
                },
                OptionsEntity().apply {
                    title = "只投稿"
                    id = "3"
                }
            )
            val dialog = CustomDialogFragment(list, "发布类型")
            dialog.setOnSelected { item ->
                when (item.id) {
                    "1" -> {
                        //拍客发布+投稿
                        VideoRecordActivity.requestAndStart(this, 1)
                    }
                    "2" -> {
                        VideoRecordActivity.requestAndStart(this, 2)
                    }
                    "3" -> {
                        //只投稿
                        VideoRecordActivity.requestAndStart(this, 3)
                    }
                }
            }
            dialog.show(supportFragmentManager, "selectUploadType")
        } else {
            VideoRecordActivity.requestAndStart(this, 3)
        }
    }

    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * Uses the same login-then-accepted checks as recording before opening the list.
     */
    private fun openUploadList() {
        val userCenter = UserCenter
        if (!userCenter.isLogin()) {
            userCenter.toLogin(this)
            return
        }
        if (!userCenter.isAccepted()) {
            userCenter.toBindPhone(this)
            return
        }
        MyGlobalShootUploadListActivity.launch(this)
    }
}
