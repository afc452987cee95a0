/*
 * Shows one video's detail screen for an id taken from the launching Intent. onCreate wraps the
 * layout in a multi-state container, asks the view model for the video and observes its UI state
 * to switch between loading, failure and content. When a Success state arrives, the entity is
 * stored and bindVideoData fills the text views, starts the player and wires the comment, share,
 * collect and back buttons. The comment count, collect status and like state are fetched or read
 * separately, and the collect flag is written back onto the entity so later toggles start from the
 * current value. Lifecycle callbacks report view start and stop for the id, and onDestroy releases
 * all players.
 */
package com.calbedor.bj.zxs.activity.globalshoot.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import cn.jzvd.JZMediaManager
import cn.jzvd.JZVideoPlayer
import cn.jzvd.tiktok.JZConfig
import cn.jzvd.tiktok.TiktokVideoPlayer
import com.api.HttpCallback
import com.api.entity.Collect4Show
import com.api.entity.CommentCountEntity
import com.api.entity.LocalZanRecordEntity
import com.api.entity.VidListEntity
import com.api.exception.ApiException
import com.api.service.CommentApi
import com.api.stringservice.SetQiangApi
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.ActivityPaikeVideoDetailBinding
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.cydarex.playsdk.PlaySdkUtils
import com.calbedor.bj.zxs.activity.NewsZwReportActivity
import com.calbedor.bj.zxs.activity.ScreenshotEditActivity
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.BaseBottomSheetDialog
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentBottomSheetDialog
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentSheetDialogDto
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.db.LocalZanRecordManager
import com.calbedor.bj.zxs.listener.CreateBitmapCallBack
import com.calbedor.bj.zxs.presenter.CollectPresenter
import com.calbedor.bj.zxs.utils.BitmapUtil
import com.calbedor.bj.zxs.utils.ButtonUtils
import com.calbedor.bj.zxs.utils.OperationUtil
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.utils.UrlUtils
import com.calbedor.bj.zxs.view.ShareDialogNew
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage

/**
 * 拍客视频详情页面
 * 显示视频播放器，包含点赞、评论、分享功能
 */
@NBSInstrumented
class PaikeVideoDetailActivity : BaseActivity() {

    /**
     * Assigned at the start of onCreate, before any other member reads it; bindVideoData and
     * showCommentSheet depend on that order.
     */
    lateinit var binding: ActivityPaikeVideoDetailBinding

    /**
     * Built on first access through a ViewModelProvider scoped to this activity, so a retry reuses
     * the same view model and its LiveData.
     */
    private val viewModelLazy: Lazy<PakeVideoDetailViewModel> = lazy {
        ViewModelProvider(this)[PakeVideoDetailViewModel::class.java]
    }

    /**
     * The first read happens in loadVideoDetail, called from onCreate after super.onCreate, so the
     * activity is attached by the time the provider runs.
     */
    private val viewModel: PakeVideoDetailViewModel
        get() = viewModelLazy.value

    /** 视频实体 */
    private lateinit var videoEntity: VidListEntity

    // 多状态页面容器（加载中、失败、成功）
    var multiStateContainer: MultiStateContainer? = null

    /**
     * Empty when the Intent has no id; the empty value is still sent to the view model and to the
     * view records in onPause and onResume.
     */
    var videoId: String = ""

    /**
     * Opts this screen into the base class's swipe-back behaviour.
     */
    override fun isSwipeBackEnabled() = true

    /**
     * Passes each touch event to the instrumentation hook first; dispatch and its return value are
     * otherwise unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)

        // ViewBinding
        binding = ActivityPaikeVideoDetailBinding.inflate(layoutInflater)
        // Sets the content view through the base class, using the binding root so the binding and
        // the shown layout are the same views.
        setView(binding.root)

        setDefaultStatusBar()

        // Wraps the binding root so the container can swap in loading and failure views; the retry
        // callback ignores its container argument and just reissues the request.
        val multiStatePage =
            MultiStatePage.wrap(binding.root) { container: MultiStateContainer ->
                onRetryClick(container)
            }
        // Kept so observeViewModel can switch states; it stays null only if wrap returns null.
        multiStateContainer = multiStatePage

        // 获取参数
        videoId = getIntent().getStringExtra(KEY_ID) ?: ""

        // 初始化数据
        loadVideoDetail()

        // 观察网络请求状态
        observeViewModel()

        // Closes the instrumentation span opened by the begin call at the top of onCreate.
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun observeViewModel() {
        // Each state only drives the container, except Success, which also binds the data. A null
        // state matches no branch and is ignored. Every Success rebinds everything: the player is
        // set up and started again and all listeners are replaced.
        viewModel.uiState.observe(this) { uiState: UIState? ->
            if (uiState is UIState.Success<*>) {
                multiStateContainer?.showSuccess()
                // Success carries its payload untyped, so it is cast here; a payload that is not a
                // VidListEntity would throw ClassCastException.
                videoEntity = uiState.data as VidListEntity
                bindVideoData()
            } else if (uiState is UIState.Error) {
                multiStateContainer?.showFailState()
            } else if (uiState is UIState.Loading) {
                multiStateContainer?.showLoadingState()
            }
        }
    }

    /**
     * Called only after videoEntity is set by a Success state. It starts the async comment-count
     * and collect-status loads, fills the static texts, configures the player and attaches the
     * click handlers, which read videoEntity when clicked.
     */
    private fun bindVideoData() {
        // 绑定视频数据

        binding!!.jcVideo.setVisibility(View.VISIBLE)
        binding!!.tvSource.setText("@" + videoEntity.grapherName)
        loadCommentCount(binding!!.tvCommonCount, videoEntity)
        loadCollectStatus(binding!!.tvCollect, videoEntity)
        // Hides the like view entirely unless the entity's isaq flag is "y", ignoring case.
        setupZanView(videoEntity!!, binding!!.tvZan)
        binding!!.tvTextNumber.setText(videoEntity.title)
        binding!!.rlComment.bind(
            this@PaikeVideoDetailActivity,
            videoEntity.id,
            videoEntity.classify,
            videoEntity.cmtp,
            0, null
        )
        binding!!.tvText.setText(TimeUtil.formatDateOrTime(videoEntity.pubtime))

        val jzVideoPlayerStandard = binding!!.jcVideo
        // Looping is turned off in the player config; the state listener below restarts playback
        // on completion instead.
        jzVideoPlayerStandard.setJzConfig(
            JZConfig.Builder()
                .fullscreen(true)
                .showLoading(false)
                .loop(false)
                .build()
        )

        // Set up the video player
        jzVideoPlayerStandard.setUp(videoEntity.video, 1, "")
        // 播放完成时重新开始播放
        jzVideoPlayerStandard.setOnStateChangedListener { state: Int ->
            if (JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE == state) {
                // Because loop is false, auto-completion would otherwise stop playback. Restarting
                // here gives endless repeat.
                jzVideoPlayerStandard.startVideo()
            }
        }
        // Playback starts as soon as the data is bound, with no user action.
        jzVideoPlayerStandard.startVideo()

        // loadCommentCount replaces a zero count with the localized comment label. When that label
        // is showing, an empty count is passed to the sheet; otherwise the displayed number is
        // passed, for example "12".
        binding!!.tvCommonCount.setOnClickListener(View.OnClickListener { view: View? ->
            var commentCount =
                if (getString(R.string.comment) == binding!!.tvCommonCount.getText().toString()) "" else binding!!.tvCommonCount.getText()
                    .toString()
            showCommentSheet(
                this@PaikeVideoDetailActivity,
                binding.root,
                CommentBottomSheetDialog(
                    CommentSheetDialogDto(
                        videoEntity.id,
                        videoEntity.classify,
                        videoEntity.cmtp,
                        commentCount
                    )
                ), videoEntity
            )
        })

        // Passes showSetting as false, so the collect, copy-link, screenshot and report entries
        // are not added; only the builder's own platforms and the optional poster entry appear.
        binding!!.image2.setOnClickListener(View.OnClickListener { view: View? ->
            showShareDialog(this@PaikeVideoDetailActivity, videoEntity, binding!!.tvCollect, false)
        })
        // The back image simply finishes the activity.
        binding!!.image1.setOnClickListener(View.OnClickListener { view: View? -> finish() })
        // Toggles collection using the flag that loadCollectStatus or an earlier toggle stored on
        // the entity.
        binding!!.tvCollect.setOnClickListener(View.OnClickListener { view: View? ->
            collectVideo(binding!!.tvCollect, videoEntity)
        })
    }

    /**
     * Sets the sheet's maximum height and registers a slide callback that keeps the sheet from
     * covering the video. In fullscreen the surface is shrunk; otherwise the whole video area is
     * moved up.
     */
    private fun showCommentSheet(
        mContext: Context,
        itemView: ViewGroup,
        sheetDialog: BaseBottomSheetDialog,
        vidListEntity: VidListEntity
    ) {
        // The root's measured height; it is zero if the layout has not yet been measured, which
        // skews both heights below.
        val viewHeight: Int = itemView.getMeasuredHeight()
        val max_player_view = findViewById<ViewGroup>(R.id.cl_video_area) //缩放view

        val surface_container_real = findViewById<ViewGroup>(R.id.surface_container_real) //视频Item

        val isFullScreen: Boolean
        val max_player_height: Int
        // Fullscreen leaves room for a 16:9 video at screen width plus 100dp. Example: a 1080x2340
        // screen at density 3 gives 2340 − 607 − 300 = 1433 px.
        if (binding!!.jcVideo.isFullscreen()) {
            max_player_height =
                (ScreenUtil.getScreenHeight() - ScreenUtil.getScreenWidth() * 9 / 16 - UIUtils.dip2px(
                    itemView.getContext(),
                    100f
                ))
            isFullScreen = true
        } else {
            // Otherwise the sheet may use whatever the current video height leaves of the root,
            // for example 2200 − 1200 = 1000 px.
            max_player_height = (viewHeight - JZMediaManager.instance().currentVideoHeight)
            isFullScreen = false
        }

        // 设置弹窗最大高度
        sheetDialog.updateMaxHeight(max_player_height)

        // The threshold, in px, that the sheet's top edge is compared against: the bottom of the
        // playing texture view plus the status bar height.
        val status_bar_height = (JZMediaManager.textureView.bottom + ScreenUtil.getStatusBarHeight(this))
        // The surface height captured before any resizing, so it can be restored when the sheet
        // drops back.
        val video_height = surface_container_real.getHeight()

        // 随弹窗拖动调整视频区域
        sheetDialog.setCallback { slideOffset: Float ->
            var absSlideOffset = Math.abs(slideOffset)
            // Estimates the sheet's top edge from the slide offset. Example: viewHeight 2200, max
            // height 1000 and offset 0.5 give 1700.
            val popHeight = viewHeight - max_player_height * absSlideOffset
            // The video only reacts once the sheet's top rises above the threshold.
            if (popHeight < status_bar_height) {
                if (isFullScreen) {
                    val layout_params1 = surface_container_real.getLayoutParams()!!
                    // Shrinks the surface by the overlap. Example: video_height 1800, threshold
                    // 1900 and popHeight 1700 give 1800 − 200 = 1600.
                    layout_params1.height = (video_height - (status_bar_height - popHeight)).toInt()
                    surface_container_real.setLayoutParams(layout_params1)
                } else {
                    // Moves the whole area up by the overlap; with the numbers above the
                    // translation is −200.
                    max_player_view.setTranslationY(popHeight - status_bar_height)
                }
            } else {
                // Once the sheet is back below the threshold, the fullscreen surface gets its
                // captured height back.
                if (isFullScreen) {
                    val layout_params1 = surface_container_real.getLayoutParams()!!
                    layout_params1.height = video_height
                    surface_container_real.setLayoutParams(layout_params1)
                }
            }
        }


        // mContext must be an AppCompatActivity, or this cast throws; the fixed tag names the
        // sheet in the fragment manager.
        sheetDialog.show(
            (mContext as AppCompatActivity).getSupportFragmentManager(),
            "bottom_sheet_dialog_comment"
        )
    }

    private fun onRetryClick(container: MultiStateContainer) {
        loadVideoDetail()
    }

    /**
     * Each call asks the view model again; the result arrives through the uiState observer, not as
     * a return value.
     */
    private fun loadVideoDetail() {
        viewModel.getVideoDetail(videoId)
    }

    override fun onPause() {
        super.onPause()
        // Paired with recordType3 in onResume, using the same "5" code and the video id, so each
        // visible period is reported as a start and an end.
        OperationUtil.recordType4(
            "5",
            videoId
        )
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        OperationUtil.recordType3(
            "5",
            videoId
        )
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player instance, not only this page's, so playback stops when the screen
        // goes away.
        TiktokVideoPlayer.releaseAllVideos()
    }

    /**
     * Fetches the count asynchronously. A null payload clears the text, and a count of 0 is
     * replaced with the localized comment label that the click handler checks for. Errors leave
     * the text unchanged.
     */
    private fun loadCommentCount(commentCountText: TextView, entity: VidListEntity) {
        CommentApi(commentCountText.getContext())!!
            .getCommentCount(entity.id, entity.classify, object : HttpCallback<CommentCountEntity?> {
                override fun onSuccess(data: CommentCountEntity?) {
                    commentCountText.setText(if (data != null) data.commentCount.toString() else null)
                    if ("0" == commentCountText.getText()
                            .toString()
                    ) {
                        commentCountText.setText(commentCountText.getContext().getString(R.string.comment))
                    }
                }

                override fun onError(e: ApiException?) {
                }
            })
    }

    /**
     * Stores the server's answer on the entity so that collectVideo later sends the current state;
     * errors are only printed, so the icon keeps its layout default.
     */
    private fun loadCollectStatus(collectText: TextView, entity: VidListEntity) {
        CollectPresenter.queryCollectStatus(
            entity.id,
            entity.classify,
            null,
            entity.isEcns,
            object : HttpCallback<Boolean> {
                override fun onSuccess(isCollected: Boolean) {
                    entity.isCollected = isCollected
                    updateCollectIcon(collectText, isCollected)
                }

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * setCompoundDrawables uses the drawable's bounds as given, so bounds are set from its minimum
     * size first; without them the icon would not show.
     */
    private fun updateCollectIcon(collectText: TextView, isCollected: Boolean) {
        var drawable: Drawable? =
            if (!isCollected) collectText.getContext().getDrawable(R.drawable.icon_tiktok_collect) else collectText.getContext()
                .getDrawable(R.drawable.icon_tiktok_collect_yes)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
        }
        collectText.setCompoundDrawables(null, drawable, null, null)
    }

    /**
     * Reads the start count from qiang into a local that the click lambda captures. Later
     * increments live only in that local and the text, not in the entity.
     */
    private fun setupZanView(vidListEntity: VidListEntity, zanText: TextView) {
        if (!"y".equals(vidListEntity.isaq, ignoreCase = true)) {
            zanText.setVisibility(View.GONE)
            return
        }
        zanText.setVisibility(View.VISIBLE)
        updateZanIcon(vidListEntity.id, zanText)
        var totalCount = vidListEntity.qiang

        // A zero count shows the fixed "点赞" label instead of a number.
        if (totalCount == 0) {
            zanText.setText("点赞")
        } else {
            zanText.setText(totalCount.toString())
        }

        zanText.setOnClickListener(View.OnClickListener { view: View? ->
            if (!ButtonUtils.isFastClick() && !LocalZanRecordManager.isZan(vidListEntity.id)) {
                totalCount++
                zanText.setText(totalCount.toString())

                // The steps run in order: report the like, send it to the server without a
                // callback, store it locally, then refresh the icon. The local insert must come
                // before updateZanIcon, which reads that record.
                OperationUtil.recordLike(
                    "5",
                    vidListEntity.id,
                    vidListEntity.title,
                    vidListEntity.pubtime
                )
                SetQiangApi(PlaySdkUtils.getApplicationContext()).setQiang(
                    vidListEntity.id,
                    1,
                    0,
                    vidListEntity.classify,
                    null
                )
                LocalZanRecordManager.insert(
                    LocalZanRecordEntity(
                        vidListEntity.id
                    )
                )
                updateZanIcon(vidListEntity.id, zanText)
            }
        })
    }

    /**
     * Builds a Collect4Show snapshot of the entity for the collect call, with fallbacks for the
     * picture through UrlUtils. The new state comes back through onSuccess.
     */
    private fun collectVideo(collectBtn: TextView, entity: VidListEntity) {
        val collect4Show = Collect4Show()
        collect4Show.setId(entity.id)
        collect4Show.setPicture(UrlUtils.getImageUrlOrDefault(entity.collectPic))
        collect4Show.setTitle(entity.title)
        collect4Show.setPubtime(entity.pubtime)
        collect4Show.setSource(entity.source)
        collect4Show.setIsEcns(false)
        collect4Show.setClassify(entity.classify)
        collect4Show.setLanguage(AppApplication.language)
        collect4Show.setPlayMode(entity.playMode)

        // The current flag goes in as a one-element array, the form that CollectPresenter.collect
        // takes.
        CollectPresenter.collect(
            booleanArrayOf(entity.isCollected),
            entity.id,
            entity.classify,
            entity.spType,
            null,
            entity.isEcns,
            collect4Show,
            object : HttpCallback<Boolean> {
                override fun onSuccess(isCollected: Boolean) {
                    entity.isCollected = isCollected
                    updateCollectIcon(collectBtn, isCollected)
                }

                // On failure the flag and icon stay as they were.
                override fun onError(e: ApiException?) {
                }
            })
    }

    /**
     * Builds and shows the share dialog. The four extra entries appear only when showSetting is
     * true, and the poster entry only when the entity's flag is "no". Clicks are routed by
     * platform id, and any exception while building or showing is printed and swallowed.
     */
    private fun showShareDialog(
        context: Context,
        vidListEntity: VidListEntity,
        collectText: TextView,
        showSetting: Boolean
    ) {
        try {
            // Ids here must match the cases in the click handler below.
            val list = arrayListOf(
                // 1. 收藏
                ShareDialogNew.SharePlatform(
                    "收藏",
                    "collect",
                    R.drawable.share_collect_no
                ),
                // 2. 复制链接
                ShareDialogNew.SharePlatform(
                    context.getString(R.string.copy_link),
                    "copyLink",
                    R.drawable.share_link
                ),
                // 3. 截屏
                ShareDialogNew.SharePlatform(
                    context.getString(R.string.screenshot),
                    "screenshot",
                    R.drawable.share_cut
                ),
                // 4. 稿件纠错
                ShareDialogNew.SharePlatform(
                    context.getString(R.string.report_problem),
                    "report",
                    R.drawable.ic_news_report
                )
            )

            // 分享图片：优先使用分享图，否则使用封面图
            val picture =
                if (TextUtils.isEmpty(vidListEntity.getSharePic())) vidListEntity.getPicture() else vidListEntity.getSharePic()
            // The same picture, with a default fallback, is used for both the image path and the
            // image URL; the share URL and title also fall back to defaults.
            val platforms = ShareDialogNew.ShareBuilder(context)
                .setText(context.getResources().getString(R.string.come_from_zxsapp))
                .setImagePath(UrlUtils.getIconUrlOrDefault(picture))
                .setImageUrl(UrlUtils.getIconUrlOrDefault(picture))
                .setShareType(ShareDialogNew.ShareType.NORMAL)
                .setUrl(UrlUtils.getMoreUrlOrDefault(vidListEntity.getShareUrl()))
                .setTitle(vidListEntity.getTitle() ?: "")

            // 用传入的 showSetting 参数控制是否显示扩展平台列表
            if (showSetting) {
                platforms.setExtraPlatforms(list)
            }

            // 确定是否显示海报分享
            val isHideSharePoster = vidListEntity.getIsHideSharePoster()
            // Only the exact value "no" adds the poster entry, at position 0; null or any other
            // value leaves it out. Its id is the Chinese label string matched in the handler.
            if ("no" == isHideSharePoster) {
                platforms.addPlatformAt(
                    0,
                    ShareDialogNew.SharePlatform(
                        context.getString(R.string.share_poster),
                        "海报分享",
                        R.drawable.share_haibao
                    )
                )
            }


            // Returns true when this handler performed the action and false for any other id.
            platforms
                .setOnShareClick { shareId: String?, view: View?, share: ShareDialogNew? ->
                    when (shareId) {
                        // 1. 收藏
                        "collect" -> {
                            // Dismisses first, then toggles collection, which updates the
                            // collectText icon when the call succeeds.
                            share!!.dismiss()
                            collectVideo(collectText, vidListEntity)
                            true
                        }

                        // 2. 复制链接
                        "copyLink" -> {
                            // Copies the same defaulted share URL that the dialog itself uses.
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText(
                                "Label",
                                UrlUtils.getMoreUrlOrDefault(vidListEntity.getShareUrl())
                            )
                            clipboard.setPrimaryClip(clip)
                            ToastUtils.showMessage("链接已复制到剪切板")
                            true
                        }

                        // 3. 截屏
                        "screenshot" -> {
                            // Captures the playing texture view. An empty path means failure: the
                            // dialog stays open and a retry message is shown.
                            val screenPath = BitmapUtil.saveScreenshot(
                                JZMediaManager.textureView,
                                context as Activity
                            )
                            if (!TextUtils.isEmpty(screenPath)) {
                                share!!.dismiss()
                                val intent =
                                    Intent(context, ScreenshotEditActivity::class.java)
                                intent.putExtra(
                                    "snap_shot_path_key",
                                    screenPath
                                )
                                context.startActivity(intent)
                            } else {
                                ToastUtils.showMessage("截屏失败，请重试")
                            }

                            true
                        }

                        // 4. 稿件纠错
                        "report" -> {
                            // Opens the report screen with this video's classify, id and title.
                            share!!.dismiss()
                            val intent =
                                Intent(context, NewsZwReportActivity::class.java)
                            intent.putExtra("classify", vidListEntity.getClassify())
                            intent.putExtra("id", vidListEntity.getId())
                            intent.putExtra("title", vidListEntity.getTitle())
                            context.startActivity(intent)
                            true
                        }

                        // 海报分享
                        "海报分享" -> {
                            // Poster creation is asynchronous. The dialog is dismissed only when
                            // the bitmap arrives; on failure a no-network message is shown and the
                            // dialog stays open.
                            val description = vidListEntity.getCardDesc()
                            val spTime = vidListEntity.getPubtime()
                            val hasCardVideo = vidListEntity.getIsShowCardPicture()
                            val cardVideoUrl = vidListEntity.posterPicture
                            BitmapUtil.createPoster(
                                context, vidListEntity.getShareUrl(),
                                vidListEntity.getTitle(),
                                description,
                                vidListEntity.getPicture(),
                                vidListEntity.getClassify(),
                                spTime,
                                hasCardVideo,
                                cardVideoUrl,
                                object : CreateBitmapCallBack {
                                    /**
                                     * 海报生成成功
                                     *
                                     * @param bitmap 海报
                                     */
                                    override fun onBitmapCreated(bitmap: Bitmap) {
                                        share!!.dismiss()
                                        (context as BaseActivity).sharePoster(
                                            bitmap,
                                            vidListEntity.getShareUrl(),
                                            vidListEntity.getTitle()
                                        )
                                    }

                                    /**
                                     * 海报生成失败，给出提示
                                     */
                                    override fun onError(error: String) {
                                        // The message resource is the same whatever error string
                                        // is passed in.
                                        ToastUtils.showMessageRes(R.string.create_poster_no_network)
                                    }
                                })
                            true
                        }

                        // 默认：未知平台
                        else -> false
                    }
                }.build()
                .show2()
        } catch (e: Exception) {
            // Any failure while building or showing the dialog is printed and no dialog appears.
            e.printStackTrace()
        }
    }

    /**
     * The liked icon comes from the local record alone, so it reflects likes made on this device,
     * not the server count.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateZanIcon(vidId: String, zanText: TextView) {
        var drawable: Drawable?
        drawable = if (LocalZanRecordManager.isZan(vidId)) {
            zanText.getContext().getDrawable(R.drawable.icon_tiktok_zan_yes)
        } else {
            zanText.getContext().getDrawable(R.drawable.icon_tiktok_zan_no)
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
        }
        zanText.setCompoundDrawables(null, drawable, null, null)
    }

    override fun onStart() {
        // Instrumentation begin and end calls wrap super.onStart.
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onRestart() {
        // Same begin and end wrapping around super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Reports the key code to instrumentation; key handling itself is left to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        // Reported before super.onStop runs.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object {
        private const val KEY_ID = "id"

        /**
         * 启动视频详情页面
         *
         * @param context 上下文
         * @param id      视频ID
         */
        fun start(context: Context, id: String) {
            // FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a non-Activity context.
            // The id is stored under KEY_ID, which onCreate reads.
            val intent = Intent(context, PaikeVideoDetailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_ID, id)
            context.startActivity(intent)
        }
    }
}
