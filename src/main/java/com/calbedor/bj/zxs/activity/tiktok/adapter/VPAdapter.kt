/*
 * Binds a ViewPager2 of full-page video items, one page per VidListEntity in datas. Each bind
 * configures the page's TikTokVideoPlayerStandard, sets title, source, time and read count, then
 * starts async requests for the comment count and collect status. The zan state is read from
 * LocalZanRecordManager. Those async results are written back only while the view's tag still
 * points at the same entity, because pages are recycled while requests are in flight. Clicks open
 * a comment or detail bottom sheet through interactEffect, which shrinks or shifts the video as
 * the sheet slides, or a share dialog whose extra actions reuse setCollectStatus.
 */
package com.calbedor.bj.zxs.activity.tiktok.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.jzvd.JZMediaManager
import cn.jzvd.JZVideoPlayer
import cn.jzvd.tiktok.JZConfig
import cn.jzvd.tiktok.TikTokVideoPlayerStandard

import com.api.HttpCallback
import com.api.entity.Collect4Show
import com.api.entity.CommentCountEntity
import com.api.entity.LocalZanRecordEntity
import com.api.entity.VidListEntity
import com.api.exception.ApiException
import com.api.service.CommentApi
import com.api.stringservice.SetQiangApi
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.cydarex.playsdk.PlaySdkUtils
import com.calbedor.bj.zxs.activity.NewsZwReportActivity
import com.calbedor.bj.zxs.activity.ScreenshotEditActivity
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.BaseBottomSheetDialog
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentBottomSheetDialog
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentSheetDialogDto
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.ZwDetailPageBottomSheetDialog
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
import com.calbedor.bj.zxs.view.CommentView
import com.calbedor.bj.zxs.view.ShareDialogNew
import com.calbedor.bj.zxs.view.TextViewWithSuffix

import kotlin.math.abs

/**
 * Positions in datas map one-to-one to pages, and bindItem reads datas[position] on every bind, so
 * changing datas needs a matching notify call before the pager rebinds.
 */
@NBSInstrumented
class VPAdapter(
    var datas: kotlin.collections.List<VidListEntity>,
    var vp: ViewPager2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Views are looked up once per inflated page and reused across rebinds. videoPlayer is
     * nullable here, but bindItem dereferences it with !!, so the item layout must contain
     * jc_video.
     */
    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var videoPlayer: TikTokVideoPlayerStandard? = itemView.findViewById(R.id.jc_video)
        val titleView: TextViewWithSuffix = itemView.findViewById(R.id.tvTitle)
        val zanView: TextView = itemView.findViewById(R.id.tvZan)
        val commentCountView: TextView = itemView.findViewById(R.id.tvCommonCount)
        val shareView: TextView = itemView.findViewById(R.id.tvShare)
        val collectView: TextView = itemView.findViewById(R.id.tvCollect)
        val timeView: TextView = itemView.findViewById(R.id.tvTime)
        val readCountView: TextView = itemView.findViewById(R.id.tvReadCount)
        val commentView: CommentView = itemView.findViewById(R.id.mComment)
        val backView: ImageView = itemView.findViewById(R.id.ivBack)
        val moreView: ImageView = itemView.findViewById(R.id.ivMore)
        val sourceView: TextView = itemView.findViewById(R.id.tv_source)
    }

    /**
     * Both dimensions are forced to MATCH_PARENT because ViewPager2 rejects pages that do not fill
     * the pager.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_tiktok_video_list_item, parent, false)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BaseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates BaseViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        bindItem(holder as BaseViewHolder, position)
    }

    /**
     * Runs on every bind of a recycled page, so every view and listener is reset here rather than
     * only on first creation.
     */
    fun bindItem(holder: BaseViewHolder, position: Int) {
        val entity = datas[position]
        val mContext = holder.itemView.context

        val jcVideoPlayer = holder.videoPlayer!!
        // Stores the entity on the player under the player library's own id key, so the item data
        // travels with the recycled player view.
        jcVideoPlayer.setTag(cn.jzvd.R.id.tiktok_video_obj_key, entity)

        val itemView = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_item)
        holder.sourceView.text = "@" + entity.source

        // These three calls first reset text and icons synchronously; the first two then update
        // them when their network callbacks arrive.
        getCommitCount(holder.commentCountView, entity)
        getCollectStatus(holder.collectView, entity)
        bindZan(entity, holder.zanView)

        // Each click creates a fresh dialog and assigns it to these captured locals, so no dialog
        // instance is reused between opens.
        var sheetDialog: BaseBottomSheetDialog? = null
        var detailDialog: BaseBottomSheetDialog? = null
        holder.titleView.visibility = View.VISIBLE
        // Stays false only if an exception escapes before either branch finishes; the fallback
        // below then shows the plain title.
        var isDetailed = false
        try {
            // With no detail content the title is a plain ellipsized line with no click action.
            // Otherwise it becomes a three-line expandable text whose click opens the detail
            // bottom sheet.
            if (TextUtils.isEmpty(entity.contentForDetail)) {
                holder.titleView.ellipsize = TextUtils.TruncateAt.END
                holder.titleView.text = entity.title
                holder.titleView.setOnClickListener(null)
                isDetailed = true
            } else {
                try {
                    // The width is the screen width minus 65dp. For example, on a 1080px-wide
                    // screen at density 3, 65dp is 195px, giving 885px.
                    holder.titleView.setLayoutWidth(ScreenUtil.getScreenWidth() - UIUtils.dip2px(mContext, 65f))
                    holder.titleView.maxLines = 3
                    holder.titleView.setLookMoreBgColor(Color.parseColor("#55171717"))
                    holder.titleView.setOpenSuffix(" 查看更多田")
                    holder.titleView.setOriginalText(entity.title)
                    holder.titleView.setOnClickListener {
                        NBSActionInstrumentation.onClickEventEnter(it)
                        detailDialog = ZwDetailPageBottomSheetDialog(entity)
                        interactEffect(
                            mContext,
                            itemView,
                            holder,
                            detailDialog!!,
                            entity
                        )
                        NBSActionInstrumentation.onClickEventExit()

                    }
                    isDetailed = true
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
        // Fallback so the title is still shown if the expandable setup threw part way.
        if (!isDetailed) holder.titleView.text = entity.title
        // The cast requires the page's context to be an Activity; a non-Activity context would
        // throw here.
        holder.commentView.bind(
            (mContext as Activity),
            entity.id,
            entity.classify,
            entity.cmtp,
            0, null
        )

        holder.timeView.text = TimeUtil.formatDateOrTime(entity.pubtime)

        // An empty or null readCount gives null, which clears any count left from the previous
        // bind.
        holder.readCountView.text = entity.readCount?.takeIf { it.isNotEmpty() }


        // Looping is disabled in the config, but the state listener below restarts playback on
        // auto-complete, so the video still repeats.
        jcVideoPlayer.setJzConfig(
            JZConfig.Builder()
                .vertical(entity.isVerticallyVideo)
                .showLoading(false)
                .loop(false)
                .build()
        )
        jcVideoPlayer.setUp(
            entity.video,
            1,
            ""
        )
        jcVideoPlayer.setVideoDuration(entity.videoDuration)
        // The listener is replaced on every bind, so only the current entity's player restarts
        // itself.
        jcVideoPlayer.setOnStateChangedListener {
            if (JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE == it) {
                jcVideoPlayer.startVideo()
            }
        }


        // The sheet gets the shown count as its initial count. When the text still equals the
        // placeholder string, it gets "" instead. For example, "12" passes "12", while the comment
        // label passes "".
        holder.commentCountView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            sheetDialog = CommentBottomSheetDialog(
                CommentSheetDialogDto(
                    entity.id, entity.classify, entity.cmtp,
                    if (mContext.getString(R.string.comment) == holder.commentCountView.text.toString())
                        ""
                    else
                        holder.commentCountView.text.toString()
                )
            )
            interactEffect(mContext, itemView, holder, sheetDialog!!, entity)
            NBSActionInstrumentation.onClickEventExit()
        }

        // Share without settings shows only the standard platforms, plus the poster entry if
        // enabled.
        holder.shareView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            showShareDialog(mContext, entity, holder.collectView, false)
            NBSActionInstrumentation.onClickEventExit()
        }
        // Finishes the host activity directly rather than paging back.
        holder.backView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            (mContext as Activity).finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Same dialog as share, but withSetting adds the collect, copy-link, screenshot and report
        // entries.
        holder.moreView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            showShareDialog(mContext, entity, holder.collectView, true)
            NBSActionInstrumentation.onClickEventExit()
        }
        // Toggles through the same path the share dialog's collect entry uses.
        holder.collectView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            setCollectStatus(holder.collectView, entity)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Builds a Collect4Show snapshot of the entity and hands it to CollectPresenter with the
     * current state wrapped in a one-element array. The Boolean the presenter reports becomes the
     * new state. Nothing changes on error.
     */
    private fun setCollectStatus(tvCollect: TextView, entity: VidListEntity) {
        val collect = Collect4Show()
        collect.id = entity.id
        collect.picture = UrlUtils.getImageUrlOrDefault(entity.collectPic)
        collect.title = entity.title
        collect.pubtime = entity.pubtime
        collect.source = entity.source
        collect.setIsEcns(false)
        collect.classify = entity.classify
        collect.language = AppApplication.language
        collect.playMode = entity.playMode

        CollectPresenter.collect(
            booleanArrayOf(entity.isCollected),
            entity.id,
            entity.classify,
            entity.spType,
            null,
            entity.isEcns,
            collect,
            object : HttpCallback<Boolean> {
                // Writing back to the entity means a later rebind's getCollectStatus shows the new
                // state immediately, before its own query returns.
                override fun onSuccess(t: Boolean?) {
                    val isCollected = t as Boolean
                    entity.isCollected = isCollected
                    updateCollectIcon(tvCollect, isCollected)
                }

                override fun onError(e: ApiException?) {

                }
            })
    }

    /**
     * Builds the share dialog on every call. Its click handler returns true for the keys handled
     * here and false for any other platform key.
     */
    private fun showShareDialog(
        context: Context,
        vidEntity: VidListEntity,
        tvCollect: TextView,
        withSetting: Boolean
    ) {
        try {
            // These entries are only attached when withSetting is true; the keys "collect",
            // "copyLink", "screenshot" and "report" are matched in the when below.
            val extraPlatForms = arrayListOf(
                ShareDialogNew.SharePlatform("收藏", "collect", R.drawable.share_collect_no),
                ShareDialogNew.SharePlatform(
                    context.getString(R.string.copy_link),
                    "copyLink",
                    R.drawable.share_link
                ),
                ShareDialogNew.SharePlatform(
                    context.getString(R.string.screenshot),
                    "screenshot",
                    R.drawable.share_cut
                ),
                ShareDialogNew.SharePlatform(
                    context.getString(R.string.report_problem),
                    "report",
                    R.drawable.ic_news_report
                )
            )
            // An empty sharePic falls back to the list picture.
            val sharePic =
                if (TextUtils.isEmpty(vidEntity.sharePic)) vidEntity.picture else vidEntity.sharePic

            // The shared URL passes through UrlUtils.getMoreUrlOrDefault, and a null title becomes
            // "". The poster entry is inserted first only when isHideSharePoster is exactly "no"
            // (case-sensitive); any other value, including null, leaves it out.
            ShareDialogNew.ShareBuilder(context)
                .setText(context.resources.getString(R.string.come_from_zxsapp))
                .setImagePath(UrlUtils.getIconUrlOrDefault(sharePic))
                .setImageUrl(UrlUtils.getIconUrlOrDefault(sharePic))
                .setShareType(ShareDialogNew.ShareType.NORMAL)
                .setUrl(UrlUtils.getMoreUrlOrDefault(vidEntity.shareUrl))
                .setTitle(vidEntity.title ?: "")
                .also { sdb ->
                    if (withSetting) sdb.setExtraPlatforms(extraPlatForms)
                }
                .also { sdb ->
                    if ("no" == vidEntity.isHideSharePoster) sdb.addPlatformAt(
                        0, ShareDialogNew.SharePlatform(
                            context.getString(R.string.share_poster),
                            "海报分享",
                            R.drawable.share_haibao
                        )
                    )
                }
                .setOnShareClick { platForm, _, shareDialog ->
                    when (platForm) {
                        "copyLink" -> {
                            // Copies the same URL that is shared, not the raw shareUrl, so both go
                            // through the same default handling.
                            val clipboard =
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText(
                                "Label",
                                UrlUtils.getMoreUrlOrDefault(vidEntity.shareUrl)
                            )
                            clipboard.setPrimaryClip(clip)

                            ToastUtils.showMessage("链接已复制到剪切板")
                            return@setOnShareClick true
                        }
                        "screenshot" -> {
                            // Captures the current frame from the player's shared texture view. On
                            // an empty path the dialog stays open and a toast is shown. Otherwise
                            // the dialog is dismissed and the edit screen gets the file path.
                            val path =
                                BitmapUtil.saveScreenshot(JZMediaManager.textureView, (context as Activity))
                            if (!TextUtils.isEmpty(path)) {
                                shareDialog.dismiss()
                                val intent =
                                    Intent(context, ScreenshotEditActivity::class.java).apply {
                                        putExtra(
                                            "snap_shot_path_key",
                                            path
                                        )
                                    }
                                context.startActivity(intent)

                            } else {
                                ToastUtils.showMessage("截屏失败，请重试")
                            }
                            return@setOnShareClick true
                        }
                        "report" -> {
                            // The report screen receives classify, id and title as extras under
                            // these exact keys.
                            shareDialog.dismiss()
                            val intent = Intent(context, NewsZwReportActivity::class.java).apply {
                                putExtra("classify", vidEntity.classify)
                                putExtra("id", vidEntity.id)
                                putExtra("title", vidEntity.title)
                            }
                            context.startActivity(intent)
                            return@setOnShareClick true
                        }
                        "海报分享" -> {
                            // Poster creation is asynchronous. The dialog is dismissed only once
                            // the bitmap exists, so on error it stays open behind the toast.
                            val cardDesc = vidEntity.cardDesc
                            val cardTime = vidEntity.pubtime
                            val isShowCardPicture = vidEntity.isShowCardPicture
                            val posterPicture = vidEntity.posterPicture

                            BitmapUtil.createPoster(
                                context,
                                vidEntity.shareUrl,
                                vidEntity.title,
                                cardDesc,
                                vidEntity.picture,
                                vidEntity.classify,
                                cardTime,
                                isShowCardPicture,
                                posterPicture,
                                object : CreateBitmapCallBack {
                                    // The cast requires the context to be a BaseActivity, which
                                    // performs the actual poster share.
                                    override fun onBitmapCreated(bitmap: Bitmap) {
                                        shareDialog.dismiss()
                                        (context as BaseActivity).sharePoster(
                                            bitmap,
                                            vidEntity.shareUrl,
                                            vidEntity.title
                                        )
                                    }

                                    override fun onError(platform: String) {
                                        ToastUtils.showMessageRes(R.string.create_poster_no_network)
                                    }
                                })
                            return@setOnShareClick true
                        }
                        "collect" -> {
                            // The dialog closes first, then the toggle updates tvCollect from the
                            // presenter's callback.
                            shareDialog.dismiss()
                            setCollectStatus(tvCollect, vidEntity)

                            return@setOnShareClick true
                        }
                        else -> return@setOnShareClick false
                    }
                }
                .build().show2()
        } catch (e: Exception) {
            // Any exception while building or showing the dialog is printed and no dialog appears.
            e.printStackTrace()
        }
    }

    /**
     * Sizes the sheet and links its slide offset to the video layout. It relies on measured sizes,
     * so it only works after the page has been laid out.
     */
    private fun interactEffect(
        context: Context,
        itemView: ViewGroup,
        holder: BaseViewHolder,
        sheetDialog: BaseBottomSheetDialog,
        entity: VidListEntity
    ) {
        val itemHeightMeasureMax = itemView.measuredHeight
        val clVideoArea = holder.itemView.findViewById<ViewGroup>(R.id.cl_video_area)
        val videoPlayContainer = holder.itemView.findViewById<ViewGroup>(R.id.surface_container_real)
        val sheetDialogMaxHeight: Int
        val isLongVideo: Boolean
        // For vertical video the cap is screen height minus a 16:9 strip of screen width minus
        // 100dp. For example, 2340 − 1080×9/16 (607 in integer math) − 300 (100dp at density 3)
        // gives 1433. Otherwise the cap is the item height minus the player container, e.g. 2200 −
        // 800 = 1400.
        if (entity.isVerticallyVideo) {
            sheetDialogMaxHeight =
                ScreenUtil.getScreenHeight() - (ScreenUtil.getScreenWidth() * 9 / 16) - UIUtils.dip2px(
                    itemView.context,
                    100f
                )
            isLongVideo = true
        } else {
            sheetDialogMaxHeight = itemHeightMeasureMax - videoPlayContainer.measuredHeight
            isLongVideo = false
        }
        // The max height must be set before the callback below uses the same value to map offsets
        // to pixels.
        sheetDialog.updateMaxHeight(sheetDialogMaxHeight)

        // A threshold y value: clVideoArea's bottom minus the space below the player container.
        // For example, 2000 − (1800 − 1000) = 1200.
        val mTvTitleBottom =
            clVideoArea.bottom - (clVideoArea.measuredHeight - videoPlayContainer.bottom)

        // Captured once so the vertical branch can restore the original height when the sheet
        // slides back down.
        val mSurfaceContainerHeight = videoPlayContainer.height
        // Shrinks the player (vertical video) or shifts the video area up while the sheet slides
        sheetDialog.setCallback { slideOffset ->
            val mTvTitleBottomTemp =
                itemHeightMeasureMax - (sheetDialogMaxHeight * abs(slideOffset)) + UIUtils.dip2px(
                    context,
                    10f
                )
            // The sheet's top estimate is the item height − max × |offset| + 10dp. With 2200, 1400
            // and density 3, offset 0.5 gives 1530, which is above a 1200 threshold, so nothing
            // moves. Offset 1 gives 830, 370 past it, so the container shrinks by 370 or the area
            // moves up by 370.
            if (mTvTitleBottomTemp < mTvTitleBottom) {
                if (isLongVideo) {
                    val lp = videoPlayContainer.layoutParams;
                    lp.height =
                        (mSurfaceContainerHeight - (mTvTitleBottom - mTvTitleBottomTemp)).toInt()
                    videoPlayContainer.layoutParams = lp
                } else {
                    clVideoArea.translationY = mTvTitleBottomTemp - mTvTitleBottom
                }
            } else if (isLongVideo) {
                val lp = videoPlayContainer.layoutParams;
                lp.height = mSurfaceContainerHeight
                videoPlayContainer.layoutParams = lp
            }
        }
        // The callback is registered before showing. The cast requires an AppCompatActivity host.
        sheetDialog.show(
            (context as AppCompatActivity).supportFragmentManager,
            "bottom_sheet_dialog_comment"
        )
    }

    /**
     * The zan control appears only when isaq equals "y" ignoring case. Otherwise it is hidden and
     * no listener is attached, so a stale listener from a recycled page may remain but cannot be
     * clicked.
     */
    private fun bindZan(entity: VidListEntity, tvZan: TextView) {
        if (!"y".equals(entity.isaq, true)) {
            tvZan.visibility = View.GONE
            return
        } else {
            tvZan.visibility = View.VISIBLE
        }

        val id = entity.id
        // The icon reflects the local record, not server data, so it persists across rebinds.
        applyZanIcon(id, tvZan)

        // This local copy is captured by the click listener. Increments change only it, not
        // entity.qiang, so a rebind shows entity.qiang again. Zero shows a text label instead of a
        // number.
        var likCount = entity.qiang
        if (likCount == 0) {
            tvZan.setText("点赞")
        } else {
            tvZan.setText(likCount.toString())
        }

        tvZan.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // A fast repeat click, or an id already recorded locally, is ignored, so each id
            // counts at most once from this device.
            if (ButtonUtils.isFastClick() || LocalZanRecordManager.isZan(entity.id)) {

                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }

            // The count and text are updated before the request is sent, without waiting for any
            // server result.
            likCount++;
            tvZan.setText(likCount.toString())
            OperationUtil.recordSave("5", entity.id, entity.title, entity.pubtime)
            // The application context is passed so the request does not hold the page's activity.
            SetQiangApi(PlaySdkUtils.getApplicationContext()).setQiang(
                entity.id,
                1,
                0,
                entity.classify,
                null
            )
            // The insert must happen before applyZanIcon, which reads this record to pick the
            // icon.
            LocalZanRecordManager.insert(
                LocalZanRecordEntity(
                    entity.id
                )
            )
            applyZanIcon(entity.id, tvZan)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Picks the icon by whether LocalZanRecordManager has the id. setCompoundDrawables draws
     * nothing for a drawable without bounds, so bounds are set from its minimum size first.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun applyZanIcon(id: String, tvZan: TextView) {
        val zan = if (LocalZanRecordManager.isZan(id)) {
            tvZan.context?.getDrawable(R.drawable.icon_tiktok_zan_yes)
        } else {
            tvZan.context?.getDrawable(R.drawable.icon_tiktok_zan_no)
        }
        zan?.apply {
            setBounds(0, 0, zan.minimumWidth, zan.minimumHeight)
        }
        tvZan.setCompoundDrawables(null, zan, null, null)
    }

    /**
     * Shows the entity's cached state at once, then queries the server. The entity is always
     * updated, but the icon only changes if the view is still tagged with this exact entity
     * (reference check), so a recycled page never shows another item's state.
     */
    private fun getCollectStatus(tvCollect: TextView, entity: VidListEntity) {
        tvCollect.tag = entity
        updateCollectIcon(tvCollect, entity.isCollected)
        CollectPresenter.queryCollectStatus(
            entity.id,
            entity.classify,
            null,
            entity.isEcns,
            object : HttpCallback<Any> {
                override fun onSuccess(t: Any?) {
                    val isCollected = t as Boolean
                    entity.isCollected = isCollected
                    if (tvCollect.tag === entity) updateCollectIcon(tvCollect, isCollected)
                }

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                }

            })
    }

    /**
     * Resets to the comment label before the request. The tag check drops results for a page
     * already rebound to another entity.
     */
    private fun getCommitCount(tvCommit: TextView, entity: VidListEntity) {
        tvCommit.tag = entity
        tvCommit.text = tvCommit.context.getString(R.string.comment)
        CommentApi(tvCommit.context)
            .getCommentCount(entity.id, entity.classify, object : HttpCallback<CommentCountEntity?> {
                override fun onSuccess(result: CommentCountEntity?) {
                    if (tvCommit.tag !== entity) return
                    // A null result leaves the text empty. A count of 0 is replaced by the label,
                    // so the comment click handler passes "" for it.
                    tvCommit.text = result?.let {
                        it.commentCount.toString()
                    }
                    if ("0" == tvCommit.text.toString()) {
                        tvCommit.text = tvCommit.context.getString(R.string.comment)
                    }
                }

                override fun onError(e: ApiException?) {

                }
            })
    }

    /**
     * The false and true cases choose between the two collect drawables. Bounds are set for the
     * same reason as in applyZanIcon, and the icon is placed above the text.
     */
    private fun updateCollectIcon(
        view: TextView,
        result: Boolean
    ) {
        val collect = if (!result) {
            view.context?.getDrawable(R.drawable.icon_tiktok_collect)
        } else {
            view.context?.getDrawable(R.drawable.icon_tiktok_collect_yes)
        }
        collect?.apply {
            setBounds(0, 0, collect.minimumWidth, collect.minimumHeight)
        }
        view.setCompoundDrawables(null, collect, null, null)
    }

}
