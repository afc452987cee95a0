/*
 * Shows one vertical live item, picked by the "id" intent extra, in one of three modes chosen from
 * the loaded entity's status: a preview mode with a booking countdown and reminder alarm, a replay
 * mode, and a live mode that plays without a progress bar or tap-to-pause. onCreate asks
 * LiveViewModel to load the detail. observeViewModel then reacts to its LiveData streams (page
 * state, detail, read count, like count, comments), fills the views and caches the entity in
 * liveEntity. Share, collect, like and comment actions read that cached entity, so most do nothing
 * until the detail arrives. Likes are counted locally and sent in onPause; collect state is
 * fetched once at creation and then toggled locally.
 */
package com.calbedor.bj.zxs.activity.live

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZVideoPlayer
import cn.jzvd.tiktok.JZConfig
import cn.jzvd.tiktok.TiktokVideoPlayer
import com.api.HttpCallback
import com.api.entity.Collect4Show
import com.api.entity.Collect4Upload
import com.api.entity.CommentEntity
import com.api.entity.ContentReadCountEntity
import com.api.entity.GetQiangEntity
import com.api.entity.HistoryReadEntity
import com.api.entity.HistoryReadRedTipEntity
import com.api.entity.LiveListEntity
import com.api.entity.NewsLiveEntity
import com.api.entity.ZBJListEntity
import com.api.exception.ApiException
import com.api.stringservice.SetCollectApi
import com.api.stringservice.UserActionCollectionApi
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.ActivityNewsLiveVerticalBinding
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.db.CollectDataManager
import com.calbedor.bj.zxs.db.HistoryReadManager
import com.calbedor.bj.zxs.db.HistoryReadRedTipManager
import com.calbedor.bj.zxs.db.ZbPreviewManager
import com.calbedor.bj.zxs.glide.GlideApp
import com.calbedor.bj.zxs.listener.CreateBitmapCallBack
import com.calbedor.bj.zxs.presenter.CollectPresenter
import com.calbedor.bj.zxs.presenter.PointsManager
import com.calbedor.bj.zxs.utils.AlarmUtil
import com.calbedor.bj.zxs.utils.BitmapUtil
import com.calbedor.bj.zxs.utils.ClickFilterUtil
import com.calbedor.bj.zxs.utils.DialogUtil
import com.calbedor.bj.zxs.utils.MediaHelper
import com.calbedor.bj.zxs.utils.OperationUtil
import com.calbedor.bj.zxs.utils.SlowScrollScroller
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.Utils
import com.calbedor.bj.zxs.view.PingLunDialog
import com.calbedor.bj.zxs.view.ShareDialogNew
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage
import com.calbedor.bj.zxs.view.zananimator.HeartView

/**
 * 竖屏直播页面
 */
@NBSInstrumented
class VerticalLiveActivity : BaseActivity() {
    private lateinit var liveViewModel: LiveViewModel
    lateinit var mDataBinding: ActivityNewsLiveVerticalBinding
    private lateinit var pageStatus: MultiStateContainer
    /**
     * Set in onPause from the player state before the players are released, and read in onResume
     * to restart playback.
     */
    private var wasVideoPlaying: Boolean = false
    /**
     * Countdown shown in preview mode; created by bindBookLogic and cancelled in onDestroy.
     */
    private var bookTimer: CountDownTimer? = null
    /**
     * Kept so onDestroy can dismiss a comment dialog that is still open.
     */
    private var pingLunDialog: PingLunDialog? = null
    /**
     * Like count parsed from the view model's qiang value; the count label shows it plus
     * localLikeCount.
     */
    private var qiangCount = 0
    /**
     * Last detail delivered by the view model; null until the first load succeeds, and the actions
     * that need it check for null first.
     */
    private var liveEntity: NewsLiveEntity? = null
    /**
     * Set by checkCollectStatus, flipped by onCollectClick, and used to pick the collect icon in
     * the share dialog.
     */
    private var collected = false
    /**
     * Taps on the like button since the last onResume; onPause reports this amount and onResume
     * resets it to zero.
     */
    private var localLikeCount = 0
    val tagName: String = "VerticalLiveActivity"
    /**
     * Read from the "id" extra, and an empty string when the extra is absent; it is the key for
     * loading, collecting, history and booking.
     */
    private var liveId: String = ""
    /**
     * Like style from the entity; bindLikeButton rewrites unknown values to "thumb" so the click
     * handler picks the matching animation.
     */
    private var likeImage: String = ""

    override fun useImmersiveStatusBar(): Boolean = true

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setDefaultStatusBar()

        // Must be read before loadLiveDetail and checkCollectStatus, which both use it.
        liveId = intent.getStringExtra("id") ?: ""
        mDataBinding = ActivityNewsLiveVerticalBinding.inflate(layoutInflater)
        setView(mDataBinding.root)

        // The view model is scoped to this activity, so loading starts here and results come back
        // through the observers registered next.
        liveViewModel = ViewModelProvider(this)[LiveViewModel::class.java]
        liveViewModel.loadLiveDetail(this, liveId)
        // pageStatus is assigned only after this call, which works because LiveData delivers
        // values once the activity is started, after onCreate returns.
        observeViewModel()


        mDataBinding.ivHeaderIcon.setOnClickListener(View.OnClickListener { v: View? -> this.onBackClick(v) })

        // Wraps the root view with loading, success and fail states; a retry reloads the same
        // liveId.
        pageStatus = MultiStatePage.wrap(mDataBinding.root, { container: MultiStateContainer? ->
            this.onRetryClick(container)
        })
        mDataBinding.ivShare.setOnClickListener(View.OnClickListener { v: View? -> this.onShareClick(v) })


        // Runs alongside the detail load; if it fails, collected keeps its false default.
        checkCollectStatus()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the countdown from writing to tvBookingTime after destruction, and the
        // open comment dialog is dismissed and dropped.
        if (bookTimer != null) {
            bookTimer!!.cancel()
            bookTimer = null
        }
        if (pingLunDialog != null) {
            pingLunDialog!!.dismissDialog()
            pingLunDialog = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The check is whether video.currentState equals 3 at pause. Only then does onResume replay a click
        // on video.startButton.
        wasVideoPlaying = 3 == mDataBinding.video.currentState
        // The player state must be read before this call, which releases every TiktokVideoPlayer;
        // playback is then restarted from onResume.
        TiktokVideoPlayer.releaseAllVideos()
        // Only taps made since the last resume are sent; three taps send 3, and onResume clears
        // the counter so the same taps are not sent again.
        if (localLikeCount > 0) {
            liveViewModel.updateZanCount(liveId, localLikeCount)
        }
        // Paired with recordType3 in onResume, both called with the same arguments.
        OperationUtil.recordType4("6", liveId)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Zeroes the tap counter after onPause reported it; the label still adds qiangCount, which
        // changes only when the qiang stream emits.
        localLikeCount = 0
        if (wasVideoPlaying) {
            // Performs a tap on the player's start button to resume the video that was playing at
            // pause.
            mDataBinding.video.startButton.performClick()
        }
        OperationUtil.recordType3("6", liveId)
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

    private fun showShareDialog() {
        // Builds the share dialog from liveEntity; nothing is shown before the detail has loaded.
        val entity = liveEntity
        if (entity != null) {
            val shareUrl = entity.getShareUrl()
            val b = entity.getShareTitle()
            // Falls back to a fixed image when the entity has no share picture; the same value
            // serves as both image path and image URL.
            var picPath = if (TextUtils.isEmpty(entity.getShrPic()))
                "http://www.media-site.example/fileftp/2022/10/2022-10-25/U867P4T47D51195F24533DT20221025094417.jpg"
            else
                entity.getShrPic()
            // Falls back to a fixed page when the share URL is null or empty.
            val showUrl = if (TextUtils.isEmpty(shareUrl))
                "http://www.media-site.example/m/apps/?isPage=1&target=_blank"
            else
                shareUrl

            // The collect entry takes its icon from collected at the moment the dialog opens;
            // onSharePlatformSelected swaps the icon in place when it is tapped.
            val extraPlatforms = arrayListOf(
                ShareDialogNew.SharePlatform(
                    "收藏", "collect",
                    if (collected) R.drawable.share_collect_yes else R.drawable.share_collect_no
                )
            )

            val sdf = ShareDialogNew.ShareBuilder(this)
                .setText(getString(R.string.come_from_zxsapp))
                .setImagePath(picPath)
                .setImageUrl(picPath)
                .setShareType(ShareDialogNew.ShareType.NORMAL)
                .setUrl(showUrl)
                .setTitle(b)
                .setOnShareClick { platformName, view, dialog ->
                    onSharePlatformSelected(entity, showUrl, b, platformName, view, dialog)
                }

            // Inserted at index 0 so the poster entry comes before the other platforms, and only
            // when isSharePosterEnabled is true.
            if (isSharePosterEnabled()) {
                sdf.addPlatformAt(
                    0, ShareDialogNew.SharePlatform(
                        getString(R.string.share_poster),
                        "海报分享",
                        R.drawable.share_haibao
                    )
                )
            }
            sdf.setExtraPlatforms(extraPlatforms)
            sdf.build().show2()
        }
    }

    /**
     * Handles the two platform names added by showShareDialog and returns true for them; any other
     * name returns false.
     */
    private fun onSharePlatformSelected(
        entity: NewsLiveEntity,
        showUrl: String?,
        b: String,
        platformName: String,
        view: View,
        dialog: ShareDialogNew
    ): Boolean {
        when (platformName) {
            "海报分享" -> {
                val callBack: CreateBitmapCallBack = object : CreateBitmapCallBack {
                    override fun onBitmapCreated(bitmap: Bitmap) {
                        // The dialog is dismissed only once a bitmap exists; on error it stays
                        // open and a toast is shown.
                        dialog.dismiss()
                        showPosterShare(showUrl ?: "", b, bitmap)
                    }

                    override fun onError(platform: String) {
                        ToastUtils.showMessageRes(R.string.create_poster_no_network)
                    }
                }

                // A poster picture from the server is used as the poster source; otherwise a
                // poster is drawn from the URL, title, publish time and a cover image.
                if (!TextUtils.isEmpty(entity.getPosterPicture())) {
                    BitmapUtil.createPosterFromImage(this, entity.getPosterPicture(), callBack)
                } else {
                    // The cover is the first dataLivs entry's picture when the list is non-empty
                    // and that entry and its picture are non-null; otherwise the entity's own
                    // picture.
                    var coverImageUrl =
                        if (entity.getDataLivs() != null &&
                            !entity.getDataLivs().isEmpty() &&
                            entity.getDataLivs().get(0) != null &&
                            entity.getDataLivs().get(0).getPic() != null
                        )
                            entity.getDataLivs().get(0).getPic()
                        else
                            entity.getPicture()

                    BitmapUtil.createPoster(
                        this,
                        showUrl,
                        b, entity.getPubtime(),
                        coverImageUrl, callBack
                    )
                }
                return true
            }

            "collect" -> {
                val highlight: Drawable? =
                    SkinCompatResources.getDrawable(this, R.drawable.share_collect_yes)
                val normal: Drawable? =
                    SkinCompatResources.getDrawable(this, R.drawable.share_collect_no)

                val iv = view.findViewById<View>(R.id.id_index_gallery_item_image) as ImageView
                // Shows the state this tap leads to before onCollectClick flips collected: a
                // collected item switches to the normal icon, and the reverse.
                iv.setImageDrawable(if (collected) normal else highlight)

                onCollectClick()
                return true
            }

            else -> return false
        }
    }

    /**
     * Saves the poster bitmap to a file so it can be both image path and URL, then opens a second
     * dialog of poster type with an extra save-to-album entry.
     */
    @SuppressLint("CheckResult")
    private fun showPosterShare(showUrl: String, b: String, bitmap: Bitmap) {
        val savedPoster = BitmapUtil.saveBitmapToFile(AppApplication.getContext(), bitmap)
        ShareDialogNew.ShareBuilder(this)
            .setText(getString(R.string.come_from_zxsapp))
            .setImagePath(savedPoster)
            .setImageUrl(savedPoster)
            .setShareType(ShareDialogNew.ShareType.POSTER)
            .setUrl(showUrl)
            .setTitle(b)
            .addPlatform(
                ShareDialogNew.SharePlatform(
                    "保存到相册", "savePic",
                    R.drawable.poster_save_album
                )
            )
            .setOnShareClick { platformName, view, dialog ->
                if (platformName == "savePic") {
                    // Only the save entry is handled here; it saves the bitmap itself, not the
                    // file written above, and other names return false.
                    dialog.dismiss()
                    MediaHelper.saveImage(this, bitmap)
                    true
                } else {
                    false
                }
            }
            .build()
            .show2()
    }

    // 海报分享仅在未隐藏时提供
    private fun isSharePosterEnabled(): Boolean {
        // True only when the entity exists and its hide flag is exactly "no"; no entity, a null
        // flag or any other value hides the poster option.
        val entity = liveEntity
        if (entity != null) {
            if ("no" == entity.getIsHideSharePoster()) {
                return true
            }
        }
        return false
    }

    // 保存历史阅读
    fun saveHistoryRead() {
        // Runs on every detail emission, so a retry adds another record; it writes a history entry
        // only when the title is non-empty, plus a red-tip entry for the same date string.
        val entity = liveEntity
        if (entity != null) {
            if (!StringUtil.isEmpty(entity.getTitle())) {
                // One timestamp feeds the click time, the time of day and the date string, so all
                // three fields agree.
                val l = System.currentTimeMillis()
                val time = TimeUtil.formatDate(l)
                val entity1 = HistoryReadEntity()
                entity1.setClassfy("zb")
                entity1.setNewsId(liveId)
                entity1.setPubtime(liveEntity!!.getPubtime())
                entity1.setTitle(if (liveEntity != null) liveEntity!!.getTitle() else null)
                entity1.setLanguage(AppApplication.language)
                entity1.setClickTime(l)
                entity1.setOpenTime(TimeUtil.formatTimeOfDay(l))
                entity1.setClickTimeYMD(time)
                entity1.setPicture(liveEntity!!.getPicture())
                HistoryReadManager.getInstance().insert(entity1)
                val entity2 = HistoryReadRedTipEntity()
                entity2.setLanguage(AppApplication.language)
                entity2.setTime(time)
                HistoryReadRedTipManager.getInstance().insert(entity2)
            }
        }
    }

    // 检查收藏状态
    private fun checkCollectStatus() {
        // Asks whether liveId is collected under "zb"; the callback is untyped, so the success
        // value is cast to Boolean and stored, and an error leaves collected unchanged.
        CollectPresenter.checkCollect(
            liveId,
            "zb",
            null,
            false,
            object : HttpCallback<Any?> {
                fun onResult(result: Boolean) {
                    collected = result
                }

                override fun onSuccess(o: Any?) {
                    onResult(o as Boolean)
                }

                override fun onError(e: ApiException) {}
            }
        )
    }


    /**
     * 监听ViewModel的LiveData
     */
    private fun observeViewModel() {
        // Maps the view model's page state onto the multi-state container; any other value leaves
        // the page as it is.
        liveViewModel.pageStatus.observe(this) { status: PageStatus ->
            when (status) {
                PageStatus.LOADING -> pageStatus.showLoadingState()
                PageStatus.SUCCESS -> pageStatus.showSuccess()
                PageStatus.ERROR -> pageStatus.showFailState()
                else -> {}
            }
        }

        // 更新UI
        liveViewModel.liveDetail.observe(this) { entity: NewsLiveEntity ->
            this.liveEntity = entity
            // Puts the loading drawable into ivLiveIcon before the branch below decides whether
            // that view stays visible.
            Glide.with(this).load(R.drawable.icon_zxw_video_loading).into(mDataBinding.ivLiveIcon)
            // Preview mode shows only the booking block and summary; no video is set up and no
            // comments are loaded.
            val isPreviewMode = AppConstant.LIVE_STATUS_PREVIEW == entity.getStatus()
            if (isPreviewMode) {
                mDataBinding.rlBooking.setVisibility(View.VISIBLE)
                mDataBinding.tvDes.setVisibility(View.VISIBLE)
                mDataBinding.ivLiveState.setVisibility(View.VISIBLE)
                mDataBinding.ivLiveIcon.setVisibility(View.GONE)
                mDataBinding.ivLiveState.setImageResource(R.drawable.icon_vertical_live_yg)

                // A non-empty summary fills tvDes; an empty one hides the view again after it was
                // made visible above.
                if (entity.getSummary().length > 0) {
                    mDataBinding.tvDes.setText(entity.getSummary())
                } else {
                    mDataBinding.tvDes.setVisibility(View.GONE)
                }

                bindBookLogic(entity)
            } else if (AppConstant.LIVE_STATUS_REPLAY == entity.getStatus()) {
                // Replay keeps setupVideo's defaults, so the progress bar and tap-to-pause are on,
                // and comments are loaded.
                mDataBinding.ivLiveState.setVisibility(View.VISIBLE)
                mDataBinding.video.setVisibility(View.VISIBLE)
                mDataBinding.rlReadCount.setVisibility(View.VISIBLE)
                mDataBinding.ivLiveState.setImageResource(R.drawable.icon_vertical_live_hf)
                setupVideo(entity)
                startBarrageLoop(entity)
            } else {
                // Live mode calls setupVideo with the progress bar and tap-to-pause turned off.
                mDataBinding.video.setVisibility(View.VISIBLE)
                mDataBinding.rlReadCount.setVisibility(View.VISIBLE)
                setupVideo(entity, false, false)

                // Only the live path hides bottomContainer; the replay path leaves it as set up in setupVideo.
                mDataBinding.video.bottomContainer.setVisibility(View.GONE)
                startBarrageLoop(entity)
            }

            GlideApp.with(this).load(entity.getVerticalLiveCover())
                .placeholder(R.drawable.icon_vertical_live_default_bg)
                .error(R.drawable.icon_vertical_live_default_bg)
                .into(mDataBinding.ivPreview)

            // Comments are allowed only when cmtp is exactly "yes"; otherwise the input text says
            // so and its icon is hidden.
            if ("yes" != entity.getCmtp()) {
                mDataBinding.tvInput.setText("暂无法评论")
                mDataBinding.ivInput.setVisibility(View.GONE)
            }

            // The listener captures this emission's entity and is replaced on each reload; the
            // dialog opens only when comments are allowed.
            mDataBinding.rlInput.setOnClickListener { v ->
                NBSActionInstrumentation.onClickEventEnter(v)
                if ("yes" == entity.getCmtp()) {
                    pingLunDialog = PingLunDialog(this, null, "zb", liveId, 0)
                    pingLunDialog!!.showDialog()
                    pingLunDialog?.showSoftInput()
                }
                NBSActionInstrumentation.onClickEventExit()
            }

            // Like-zan logic
            bindLikeButton(entity)

            // Runs after the views are bound and reads the liveEntity stored at the top of this
            // observer.
            saveHistoryRead()
        }

        // A null or "0" read count hides the whole counter; any other value is shown unchanged.
        liveViewModel.readCount.observe(this) { entity: ContentReadCountEntity ->
            if (entity.getReadCount() == null || "0" == entity.getReadCount()) {
                mDataBinding.rlReadCount.setVisibility(View.GONE)
            } else {
                mDataBinding.tvReadCount.setText(entity.getReadCount().toString())
            }
        }

        // A missing or non-numeric qiang value counts as 0; "12" gives 12 and "abc" gives 0.
        liveViewModel.qiang.observe(this) { entity: GetQiangEntity ->
            qiangCount = if (entity.getQiang() != null) {
                try {
                    entity.getQiang().toInt()
                } catch (e: Exception) {
                    0
                }
            } else {
                0
            }
            // The label is shown only for a positive count; at 0 it keeps its layout visibility.
            if (qiangCount > 0) {
                mDataBinding.tvCount.setVisibility(View.VISIBLE)
                mDataBinding.tvCount.setText(qiangCount.toString())
            }
        }

        liveViewModel.comments.observe(this) { pair: Pair<ArrayList<CommentEntity>?, ZBJListEntity?> ->
            if ((pair.first == null || pair.first!!.isEmpty()) && pair.second == null) {
                // Nothing is shown when there are no comments and no live-room entry.
                return@observe
            }

            // Each emission builds a new layout manager and adapter, replacing whatever list was
            // shown before.
            mDataBinding.rvCommendContainer.setVisibility(View.VISIBLE)
            mDataBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
            val adapter: BaseQuickAdapter<CommentEntity, BaseViewHolder> = LiveCommentAdapter()
            mDataBinding.recyclerView.setAdapter(adapter)

            if (pair.first != null) {
                val listData = pair.first
                adapter.setNewData(pair.first as MutableList<CommentEntity>)
                mDataBinding.recyclerView.setVerticalFadingEdgeEnabled(true)
                mDataBinding.recyclerView.setFadingEdgeLength(95)

                // Long lists start near the end: with 25 comments the list jumps to position 15 at
                // once, and the delayed smooth scroll then moves to position 24.
                if (listData!!.size > 10) {
                    mDataBinding.recyclerView.scrollToPosition(listData.size - 10)
                }

                // Lists of up to three items stay where they are; longer ones scroll slowly to the
                // last item after one second.
                if (listData.size > 3) {
                    mDataBinding.recyclerView.postDelayed({ smoothScrollToEnd(listData) }, 1000)
                }
            }

            // A live-room entity adds a footer showing its summary and name; tapping it opens the
            // live-room bottom sheet for liveId.
            if (pair.second != null) {
                val zbjEntity = pair.second
                val footerView = getLayoutInflater().inflate(
                    R.layout.item_vertical_live_liveroom_guid, null
                )
                adapter.addFooterView(footerView)
                val tvSource = footerView.findViewById<TextView>(R.id.tv_source)
                val tvTitle = footerView.findViewById<TextView>(R.id.tv_title)
                tvTitle.setText(zbjEntity!!.summary)
                tvSource.setText(zbjEntity.name)

                footerView.setOnClickListener { v: View ->
                    NBSActionInstrumentation.onClickEventEnter(v)
                    LiveRoomBottomSheet.newInstance(liveId)
                        .show(supportFragmentManager, "LiveRoomBottomSheet")
                    NBSActionInstrumentation.onClickEventExit()
                }
            }
        }
    }

    /**
     * Scrolls with SlowScrollScroller to the last index of the given list; it needs the
     * LinearLayoutManager set by the comments observer, and throws when there is none.
     */
    private fun smoothScrollToEnd(comments: java.util.ArrayList<CommentEntity>) {
        val scroller: RecyclerView.SmoothScroller = SlowScrollScroller(this)
        scroller.setTargetPosition(comments.size - 1)
        val layoutManager = mDataBinding.recyclerView.getLayoutManager()
        if (layoutManager != null) {
            layoutManager as LinearLayoutManager
            layoutManager.startSmoothScroll(scroller)
        } else {
            throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager")
        }
    }

    private fun onBackClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        finish()
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Reloads the detail; the observers then update the page state and the views again.
     */
    private fun onRetryClick(container: MultiStateContainer?) {
        liveViewModel.loadLiveDetail(this, liveId)
    }

    private fun onShareClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        showShareDialog()
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Does nothing until the detail has loaded. With an account name it flips collected first,
     * asks the server and flips back on failure; without one it saves or deletes a local record
     * and flips at the end.
     */
    private fun onCollectClick() {
        val c = liveEntity
        if (c != null) {
            val b = c.getShareTitle()
            val token = AppConstant.ACCOUNT_NAME
            if (!TextUtils.isEmpty(token)) {
                collected = !collected

                val setCollectApi = SetCollectApi(AppApplication.getContext())
                // collected already holds the requested state here, so both callbacks read it to
                // pick the message: true means the request was to collect.
                setCollectApi.setCollect(token, liveId, collected, "zb", false, object : SetCollectApi.SetCollectCallback {
                    override fun onCollectFailure() {
                        if (collected) {
                            ToastUtils.showMessage("收藏失败")
                        } else {
                            ToastUtils.showMessage("取消收藏失败")
                        }
                        // Restores the state from before the tap after a failed request.
                        collected = !collected
                    }

                    override fun onCollectSuccess() {
                        if (collected) {
                            ToastUtils.showMessage("收藏成功")
                            OperationUtil.recordSave(
                                "6",
                                liveId,
                                b,
                                c.getPubtime()
                            )
                            UserActionCollectionApi(liveId).collect(true)
                        } else {
                            ToastUtils.showMessage("取消收藏成功")
                            UserActionCollectionApi(liveId).collect(false)
                            // The local record is removed only after the server confirms the
                            // uncollect.
                            CollectDataManager.getInstance().deleteByKey(liveId)
                        }
                    }
                })
            } else {
                // Here collected still holds the state from before the tap, so true means this tap
                // uncollects.
                if (collected) { // 取消收藏
                    CollectDataManager.getInstance().deleteByKey(liveId)
                    ToastUtils.showMessage("取消收藏成功")
                    UserActionCollectionApi(liveId).collect(false)
                } else {
                    OperationUtil.recordSave("6", liveId, b, c.getPubtime())
                    UserActionCollectionApi(liveId).collect(true)
                    // The display record and the upload record share liveId and the "zb" classify;
                    // the upload record carries the current milliseconds as a string.
                    val collect4Show = Collect4Show()
                    collect4Show.setId(liveId)
                    collect4Show.setPicture(c.getCollectPic())
                    collect4Show.setTitle(c.getShareTitle())
                    collect4Show.setPubtime(c.getPubtime())
                    collect4Show.setClassify("zb")
                    collect4Show.setLanguage(AppApplication.language)

                    val localTime = System.currentTimeMillis().toString()
                    val collect4Upload = Collect4Upload()
                    collect4Upload.setId(liveId)
                    collect4Upload.setClassify("zb")
                    collect4Upload.setCurtime(localTime)
                    collect4Upload.setIsEcns(false)
                    CollectDataManager.getInstance().save(collect4Show, collect4Upload)

                    ToastUtils.showMessage("收藏成功")
                }
                collected = !collected
            }
        }
    }

    /**
     * Picks the like icon and the floating animation from the entity's qiang image name, then
     * wires the like button.
     */
    private fun bindLikeButton(entity: NewsLiveEntity) {
        likeImage = entity.getQiangImg()
        val heartLayout: HeartView = mDataBinding.heartLayout
        when (likeImage) {
            "pray" -> {
                mDataBinding.ivZan.setImageResource(R.drawable.qidao_08)
                heartLayout.setDrawable(R.drawable.qidao_08)
                // The burst effect is turned on only for the heart and bigThumb styles.
                heartLayout.setBoomEnable(false)
            }

            "heart" -> {
                mDataBinding.ivZan.setImageResource(R.drawable.xin_08)
                heartLayout.setDrawable(R.drawable.xin_08)
                heartLayout.setBoomEnable(true)
            }

            "candle" -> {
                mDataBinding.ivZan.setImageResource(R.drawable.zb_candle)
                heartLayout.setDrawable(R.drawable.zb_candle)
                heartLayout.setBoomEnable(false)
            }

            "presentflower" -> {
                mDataBinding.ivZan.setImageResource(R.drawable.zb_flower)
                heartLayout.setDrawable(R.drawable.zb_flower)
                heartLayout.setBoomEnable(false)
            }

            "bigThumb" -> {
                mDataBinding.ivZan.setImageResource(R.drawable.zan_08)
                heartLayout.setDrawable(R.drawable.zan_08)
                heartLayout.setBoomEnable(true)
            }
            "thumb" -> {
                // The thumb style hides the heart layer, shows lottieView, and starts
                // lottieViewHappy looping unless it is already running.
                mDataBinding.ivZan.setImageResource(R.drawable.xiongmao)
                heartLayout.setVisibility(View.GONE)
                mDataBinding.lottieView.setVisibility(View.VISIBLE)
                if (!mDataBinding.lottieViewHappy.isAnimating()) {
                    mDataBinding.lottieViewHappy.setRepeatCount(ValueAnimator.INFINITE)
                    mDataBinding.lottieViewHappy.playAnimation()
                }
            }
            else -> {
                // Any unknown or null style is handled as thumb, and likeImage is rewritten so the
                // click handler takes the same branch.
                likeImage = "thumb"
                mDataBinding.ivZan.setImageResource(R.drawable.xiongmao)
                heartLayout.setVisibility(View.GONE)
                mDataBinding.lottieView.setVisibility(View.VISIBLE)
                if (!mDataBinding.lottieViewHappy.isAnimating()) {
                    mDataBinding.lottieViewHappy.setRepeatCount(ValueAnimator.INFINITE)
                    mDataBinding.lottieViewHappy.playAnimation()
                }
            }
        }
        mDataBinding.ivZan.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            try {
                // Each tap adds one to the local count; the label shows server count plus local
                // taps, so 40 and 3 taps show 43.
                localLikeCount++
                mDataBinding.tvCount.setText((qiangCount + localLikeCount).toString())
                if ("thumb" == likeImage) {
                    // lottieView is not restarted while it is still animating, so fast taps do not
                    // cut the animation short.
                    if (!mDataBinding.lottieView.isAnimating()) {
                        mDataBinding.lottieView.playAnimation()
                    }
                } else {
                    heartLayout.addHearts()
                }
                PointsManager.reportAction(
                    liveId, PointsManager.PointsActionType.LIKE,
                    activity
                )
            } catch (e: Exception) {
                // Any exception in the tap handling is only printed, and the click still exits the
                // instrumentation below.
                e.printStackTrace()
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Configures the player for vertical playback without its loading view and without looping,
     * then plays the first dataLivs entry's address, so the entity needs at least one entry.
     */
    private fun setupVideo(
        entity: NewsLiveEntity,
        showProgress: Boolean = true,
        videoCanPause: Boolean = true
    ) {
        mDataBinding.video.setJzConfig(
            JZConfig.Builder()
                .vertical(true)
                .showLoading(false)
                .loop(false)
                .tapToPlay(videoCanPause)
                .showBottomProgress(showProgress)
                .build()
        )
        mDataBinding.video.setUp(
            entity.getDataLivs()
                .get(0).getAdds(), 1, ""
        )
        mDataBinding.video.startVideo()
        // Padding on the bottom controls is twice the value Utils.dip2px returns for 5f on left,
        // top and right and three times it at the bottom; a return of 10 gives 20, 20, 20 and 30.
        val yOffset = Utils.dip2px(5f, this)
        mDataBinding.video.bottomContainer
            .setPadding(
                yOffset * 2, yOffset * 2, yOffset * 2,
                yOffset * 3
            )
        // Completion starts the video again. Preparing shows the cover and the loading animation.
        // Any other status hides both.
        mDataBinding.video.setOnStateChangedListener { status: Int ->
            if (JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE == status) {
                // Looping is off in the config, so replaying after completion happens here through
                // startVideo.
                mDataBinding.video.startVideo()
            } else if (JZVideoPlayer.CURRENT_STATE_PREPARING == status) {
                mDataBinding.ivPreview.setVisibility(View.VISIBLE)
                mDataBinding.ivLiveIcon.setVisibility(View.VISIBLE)
                Glide.with(this).load(R.drawable.icon_zxw_video_loading)
                    .into(mDataBinding.ivLiveIcon)
            } else {
                mDataBinding.ivPreview.setVisibility(View.GONE)
                mDataBinding.ivLiveIcon.setVisibility(View.GONE)
            }
        }
    }

    private fun startBarrageLoop(entity: NewsLiveEntity) {
        // Preview pages never load comments, even if this is called for one.
        if (entity.getStatus() == AppConstant.LIVE_STATUS_PREVIEW) return
        // The launch is tied to lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            liveViewModel.loadCommentData(liveId)
        }
    }

    /**
     * Binds the preview booking block: a countdown to pubtime, and a toggle that sets or cancels a
     * reminder alarm and keeps the booking in ZbPreviewManager under liveId.
     */
    private fun bindBookLogic(entity: NewsLiveEntity) {
        val liveListEntity = LiveListEntity()
        liveListEntity.id = liveId
        liveListEntity.picture = entity.getPicture()
        liveListEntity.title = entity.getTitle()
        liveListEntity.pubtime = entity.getPubtime()
        // The entity's hash code as a decimal string; it is parsed back to Int for the alarm
        // request code, and a negative value such as "-5" parses as well.
        liveListEntity.hashCode = "" + entity.hashCode()

        // A stored record under liveId means the reminder is already booked; this only sets the
        // initial label.
        val isBooked = ZbPreviewManager.getInstance().findByKey(liveId) != null
        val liveTargetTime = TimeUtil.parseDateTimeMillis(entity.getPubtime())
        // Computed once when bound; the click handler compares this stored value, not the time
        // left at the moment of the click.
        val remaining = liveTargetTime - System.currentTimeMillis()

        // Ticks every second; when remaining is zero or negative, start calls onFinish at once and
        // the label shows all zeros.
        bookTimer = object : CountDownTimer(remaining, 1000L) {
            override fun onFinish() {
                mDataBinding.tvBookingTime.setText("距离开播还有：00:00:00")
            }

            override fun onTick(millisUntilFinished: Long) {
                val timeStr = TimeUtil.formatCountdown(millisUntilFinished)
                mDataBinding.tvBookingTime.setText("距离开播还有：$timeStr")
            }
        }.start()

        if (isBooked) {
            mDataBinding.tvBookLive.setText("已预约")
        } else {
            mDataBinding.tvBookLive.setText("预约")
        }

        mDataBinding.tvBookLive.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            try {
                // A fast repeat click exits the instrumentation itself before returning, since the
                // exit call at the end is skipped.
                if (ClickFilterUtil.isFastClick()) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                val text = mDataBinding.tvBookLive.getText()
                // The button label holds the booking state: "预约" means not booked and a tap books;
                // any other text means booked and a tap cancels.
                if ("预约".contentEquals(text)) {
                    // Booking needs more than 300000 ms left, and the alarm fires 300000 ms before
                    // the start; 1,200,000 ms remaining gives an alarm after 900,000 ms.
                    if (remaining > 300000L) {
                        // With the local push switch off, a permission dialog is shown and nothing
                        // is stored.
                        if (!Utils.isSwitchOpen("localPush")) {
                            DialogUtil.showPermissionDialog(this)
                        } else {
                            val id = liveListEntity.hashCode
                            val code = id.toInt()
                            val ret = AlarmUtil.setAlarm(this, liveListEntity, code, remaining - 300000L)
                            // The booking is saved and the label changed only when setAlarm
                            // reports success.
                            if (ret) {
                                ZbPreviewManager.getInstance().saveEntity(liveListEntity)
                                ToastUtils.showMessage(
                                    getString(R.string.zb_yg_success).toString()
                                )
                                mDataBinding.tvBookLive.setText("已预约")
                            }
                        }
                    } else {
                        ToastUtils.showMessage(
                            getString(R.string.zb_yg_start_soon_toast)
                                .toString()
                        )
                    }
                } else {
                    // Cancelling uses the same 300000 ms margin; the stored entry is read before
                    // deletion so cancelAlarm can use it.
                    if (remaining > 300000L) {
                        val zbPreviewEntity = ZbPreviewManager.getInstance().getHashCodeByKey(liveId)
                        AlarmUtil.cancelAlarm(liveListEntity, zbPreviewEntity)
                        ZbPreviewManager.getInstance().deleteByKey(liveId)
                        ToastUtils.showMessage(getString(R.string.zb_yg_cancel).toString())
                        mDataBinding.tvBookLive.setText("预约")
                    } else {
                        ToastUtils.showMessage(
                            getString(R.string.zb_yg_start_soon_toast)
                                .toString()
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            NBSActionInstrumentation.onClickEventExit()
        }
    }

    companion object {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so a context that is not an activity can start this page.
         */
        fun start3(context: Context, id: String) {
            val intent = Intent(context, VerticalLiveActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }

        /**
         * The context must be an Activity because of the cast below; the default animation is
         * suppressed and replaced by R.anim.alpha_in and R.anim.alpha_out.
         */
        fun startWithTransition(context: Context, id: String) {
            val intent = Intent(context, VerticalLiveActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtra("id", id)
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(
                R.anim.alpha_in,
                R.anim.alpha_out
            )
        }
    }
}
