/*
 * Full-screen controller for text-to-speech playback. It pages through TextSpeechManager's speak
 * list in a ViewPager and shows the current item's title, source and publish time. Its buttons
 * drive play/pause, next/previous, the playlist and setting dialogs, sharing, and a jump to the
 * text view. The activity observes the manager from onCreate until onDestroy, and update sorts
 * each notification by payload type: a state String, an Int progress, a new current entity, or a
 * load-more result. Swiping a page goes the other way and calls playAt, and a downward vertical
 * fling closes the screen.
 */
package com.calbedor.bj.zxs.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.api.entity.SpeakContentEntity
import com.api.entity.SpeakGetMoreListEntity
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.calbedor.bj.zxs.adapter.SpeakControlAdapter
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.APILevelUtils
import com.calbedor.bj.zxs.utils.ReadRecordUtil
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.SpeakPlayListDialog
import com.calbedor.bj.zxs.view.SpeakPlaySettingDialog

import kotlinx.android.synthetic.main.activity_speak_control.*

import java.util.Observable
import java.util.Observer

@NBSInstrumented
class SpeakControlActivity : BaseActivity(), Observer {
    var nbsTraceUnit: NBSTraceUnit? = null
    /**
     * Created in onCreate before any touch can arrive, because onTouchEvent passes every touch to
     * it.
     */
    private lateinit var gestureDetector: GestureDetector//手势监听器

    /**
     * Both dialogs are built on first click and reused after that. Until then they are null, which
     * is why update reaches them with safe calls.
     */
    private var speakPlayListDialog: SpeakPlayListDialog? = null
    private var speakPlaySettingDialog: SpeakPlaySettingDialog? = null

    companion object {
        /**
         * Passes no extras, since the screen reads all its state from TextSpeechManager.
         */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SpeakControlActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(SpeakControlActivity::class.java.name)
        super.onCreate(savedInstanceState)
        addContentLayout(R.layout.activity_speak_control)
        // This registration is paired with deleteObserver in onDestroy. An Observable keeps a
        // reference to each registered observer until it is deleted.
        TextSpeechManager.addObserver(this)
        //手势监听器初始化
        gestureDetector = GestureDetector(this, gestureListener, null)
        // The adapter is told to refresh in update after more items load, so new pages appear.
        val adapter = SpeakControlAdapter(this)
        vpContent.adapter = adapter
        initListeners()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SpeakControlActivity::class.java.name)
        super.onResume()
        // Reads the manager's current entity and play state again each time the screen comes back
        // to the front.
        updatePlayIcon()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * The seek bar only shows progress and is never left draggable here. The icon shows pause
     * while playing ("0") and play in any other state.
     */
    private fun updatePlayIcon() {
        bindEntity(TextSpeechManager.currentEntity)
        //默认情况下拖拽条为不可点击状态
        seekBar.isEnabled = false
        //"0"表示正在播放
        if (TextSpeechManager.playState == "0") {
            ibPlay.setBackgroundResource(R.drawable.speak_pause)
        } else {
            ibPlay.setBackgroundResource(R.drawable.speak_play)
        }

    }

    /**
     * A null entity leaves the text fields as they are but still refreshes the next and previous
     * buttons.
     */
    private fun bindEntity(entity: SpeakContentEntity?) {
        if (entity != null) {
            // The listener is detached so that this programmatic page move does not fire
            // onPageSelected and call playAt on the item that is already playing.
            vpContent.removeOnPageChangeListener(pageChangeListener)
            vpContent.setCurrentItem(TextSpeechManager.speakList.indexOf(entity), true)
            vpContent.addOnPageChangeListener(pageChangeListener)
            seekBar.progress = TextSpeechManager.progress
            tvTitle.text = entity.title
            //来源
            tvResource.text = entity.source
            //发布时间
            val pubTime = TimeUtil.formatDateOrTime(entity.pubtime)
            // An empty formatted time hides the divider as well, so no separator is left dangling
            // beside the source.
            if (StringUtil.isEmpty(pubTime)) {
                tvTime.text = ""
                divider.visibility = View.GONE
            } else {
                tvTime.text = pubTime
                divider.visibility = View.VISIBLE
            }
            updateSettingVisibility()
        }
        //更新上下跳转
        ibNext.setBackgroundResource(if (TextSpeechManager.hasNext()) {
            ibNext.isEnabled = true
            R.drawable.speak_next
        } else {
            ibNext.isEnabled = false
            R.drawable.speak_next_null
        })
        ibLast.setBackgroundResource(if (TextSpeechManager.hasPrevious()) {
            ibLast.isEnabled = true
            R.drawable.speak_last
        } else {
            ibLast.isEnabled = false
            R.drawable.speak_last_null
        })
    }

    /**
     * Shown only when the current entity has a non-empty audioUrl. A null entity hides the button.
     */
    private fun updateSettingVisibility() {
        //如果当前的内容没有音频链接的话，设置按钮隐藏
        val entity = TextSpeechManager.currentEntity
        if (StringUtil.isNotEmpty(entity?.audioUrl)) {
            tvSetting.visibility = View.VISIBLE
        } else {
            tvSetting.visibility = View.GONE
        }
    }

    private fun initListeners() {
        ivReturn.setOnClickListener {
            onBackPressed()
        }
        // Close stops speech before leaving, while the return button leaves playback running.
        tvClose.setOnClickListener {
            TextSpeechManager.stop()
            onBackPressed()
        }

        tvPlayList.setOnClickListener {
            if (speakPlayListDialog == null) {
                speakPlayListDialog = SpeakPlayListDialog(this)
            }
            speakPlayListDialog!!.show()
        }
        tvSetting.setOnClickListener {
            val entity = TextSpeechManager.currentEntity
            //如果当前的内容没有音频链接的话，不响应设置事件
            if (StringUtil.isNotEmpty(entity?.audioUrl)) {
                if (speakPlaySettingDialog == null) {
                    speakPlaySettingDialog = SpeakPlaySettingDialog(this)
                }
                speakPlaySettingDialog!!.show()
            }
        }
        tvShare.setOnClickListener {
            val entity = TextSpeechManager.currentEntity
            if (entity == null) {
                ToastUtils.showMessage(resources.getString(R.string.speak_no_share))
            } else {
                // A missing picture or share URL falls back to a fixed default, so the share card
                // always has an image and a link.
                val imgStr = if (StringUtil.isEmpty(entity.picture)) {
                    ("http://static.app.example/resource/img/logo.png")
                } else {
                    entity.picture
                }
                val sharemessage = if (!TextUtils.isEmpty(entity.shareUrl)) {
                    entity.shareUrl
                } else {
                    "http://www.app.example/m/apps/?isPage=1&target=_blank"
                }
                shareBuilder
                        .setTitle(entity.title)
                        .setText(resources.getString(R.string.come_from_zxsapp))
                        .setImageUrl(imgStr)
                        .setUrl(sharemessage)
                shareDialog = shareBuilder.setType(0).build()
                shareDialog.show2()
            }
        }
        // Only asks the manager to change state. The icon changes later, when update receives "0"
        // or "1".
        ibPlay.setOnClickListener {
            if (TextSpeechManager.playState == "0") {
                TextSpeechManager.pause()
            } else {
                TextSpeechManager.resume()
            }
        }
        ibNext.setOnClickListener { TextSpeechManager.next() }
        ibLast.setOnClickListener { TextSpeechManager.previous() }
        //转到图文浏览
        btnGoToText.setOnClickListener {
            // The read record is saved and this screen finished before the router opens the
            // entity. The transition override then applies to that switch.
            val entity = TextSpeechManager.currentEntity
            ReadRecordUtil.saveReadRecord(entity?.id)
            activity.finish()
            RouterUtils.openEntity(TextSpeechManager.currentEntity)
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_activity_down)
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // A user swipe plays the item at that index. This relies on the pager pages following
        // speakList order, the same list bindEntity searches with indexOf.
        override fun onPageSelected(position: Int) {
            TextSpeechManager.playAt(position)
            updateSettingVisibility()
        }
    }

    /**
     * Exits with a silent enter animation and a downward exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_activity_silent, R.anim.anim_activity_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        TextSpeechManager.deleteObserver(this)
    }

    /**
     * Touches that child views do not consume reach the gesture detector.
     */
    override fun onTouchEvent(event: MotionEvent?) = gestureDetector.onTouchEvent(event)

    /**
     * "1" shows the play icon, "0" shows pause, "2" closes the screen, and "3" resets progress to
     * 0 and shows play. Every String also refreshes the playlist with false.
     */
    override fun update(observable: Observable, data: Any) {
        if (data is String) {
            when (data) {
                "1" -> ibPlay.setBackgroundResource(R.drawable.speak_play)
                "0" -> ibPlay.setBackgroundResource(R.drawable.speak_pause)
                "2" -> finish()
                "3" -> {
                    seekBar.progress = 0
                    ibPlay.setBackgroundResource(R.drawable.speak_play)
                }
            }
            speakPlayListDialog?.refresh(false)
        } else if (data is Int) {
            // An Int payload is the playback progress, applied through a compatibility helper.
            APILevelUtils.setProgressCompat(seekBar, data)
        } else if (data is SpeakContentEntity) {
            bindEntity(data)
            speakPlayListDialog?.refresh(false)
        } else if (data is SpeakGetMoreListEntity) {
            speakPlayListDialog?.setLoadMoreStatus(data.requestSuccess)
            // Only requestSuccess 0 re-checks hasNext, refreshes the playlist with true and
            // reloads the pager, because appended items can enable Next. Any other value is only
            // passed to the dialog.
            if (data.requestSuccess == 0) {
                ibNext.setBackgroundResource(if (TextSpeechManager.hasNext()) {
                    ibNext.isEnabled = true
                    R.drawable.speak_next
                } else {
                    ibNext.isEnabled = false
                    R.drawable.speak_next_null
                })
                speakPlayListDialog?.refresh(true)
                vpContent.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Closes when the fling moves more vertically than horizontally and ends lower on screen. For
     * example, from (100,200) to (120,600): dx 20 is less than dy 400 and 600 is greater than 200,
     * so the screen closes.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null || e2 == null) {
                return false
            }
            if (Math.abs(e1.x - e2.x) < Math.abs(e1.y - e2.y) && e2.y > e1.y) {
                onBackPressed()
                return true
            }
            return false
        }
    }

    /**
     * Both flags report false to BaseActivity for this screen.
     */
    override fun supportsSpeakControls() = false

    override fun isSimpleSpeakMode(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Records the key press for tracing, then defers to the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, SpeakControlActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle override wraps super in tracing calls. The begin call comes before super
        // and the end call comes after it.
        NBSAppInstrumentation.activityRestartBeginIns(SpeakControlActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SpeakControlActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SpeakControlActivity::class.java.name)
        super.onStop()
    }
}
