/*
 * Runs a picture-and-text live screen: a collapsing app bar with cover and title, a paged list of
 * live posts with pull-to-refresh and load-more, an optional countdown and booking header for
 * lives not yet started, a barrage overlay fed by comments, a comment sheet, and share and poster
 * actions. The launcher packs the arguments, and onViewCreated builds the views, subscribes to
 * three view-model flows and only then calls unPackageArgs. The init flow fills newsLive,
 * selectStatus and newsId and asks for the first page and the comments. Page results return
 * through handleState into the adapter. Every view access goes through binding, which exists only
 * between onCreateView and onDestroyView.
 */
package com.calbedor.bj.zxs.fragment.piczbj

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.CommentCountEntity
import com.api.entity.LiveListEntity
import com.api.entity.NewsLiveEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.FragmentZbjPicBinding
import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.calbedor.bj.zxs.activity.LiveActivity
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentBottomSheetDialog
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentSheetDialogDto
import com.calbedor.bj.zxs.adapter.ZhiBoPicZBJAdapter
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.base.CommonRequestState
import com.calbedor.bj.zxs.db.ZbPreviewManager
import com.calbedor.bj.zxs.ext.PosterType
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.listener.CreateBitmapCallBack
import com.calbedor.bj.zxs.utils.AlarmUtil
import com.calbedor.bj.zxs.utils.ClickFilterUtil
import com.calbedor.bj.zxs.utils.DialogUtil
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.utils.Utils
import com.calbedor.bj.zxs.view.LoadMoreFooter
import com.calbedor.bj.zxs.view.RefreshHeader
import com.calbedor.bj.zxs.view.ShareDialogNew
import com.calbedor.bj.zxs.view.SwitchButton
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Fragment that owns the live list UI. Loading is left to ZhiBoPicZBJViewModel, and the fragment
 * only reacts to the states it emits.
 */
class ZhiBoPicZBJFragment : BaseFragment() {
    companion object {
        /**
         * Packs the arguments under the keys "id", "readCount" and "newsLiveEntity". The entity
         * goes in as a Serializable, so whatever reads the arguments back must use the same keys
         * and types.
         */
        fun newInstance(
            id: String,
            newsLiveEntity: NewsLiveEntity,
            readCount: String
        ): ZhiBoPicZBJFragment = ZhiBoPicZBJFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
                putString("readCount", readCount)
                putSerializable("newsLiveEntity", newsLiveEntity)
            }
        }
    }

    private var binding: FragmentZbjPicBinding? = null
    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView. That
     * includes listeners or flow collectors that fire after the view is gone.
     */
    private fun getBinding(): FragmentZbjPicBinding = binding!!

    private lateinit var viewModel: ZhiBoPicZBJViewModel
    var adapter: ZhiBoPicZBJAdapter? = null
    var headerLayout: LinearLayout? = null
    var isScrollToTop: Boolean = false
    private var newsLive: NewsLiveEntity? = null

    var countDownTimer: CountDownTimer? = null
    /**
     * Assigned only inside the initViewStateFlow collector. The refresh, load-more and checkbox
     * listeners all read it, so if one runs before the first emission it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectStatus: SelectStatus
    private var newsId: String? = null
    var preHeadView: View? = null
    var barrageSwitch: SwitchButton? = null

    /**
     * Mirrors the last state passed to updateCollectIcon. The app-bar offset listener reads it to
     * pick icons, and the share dialog reads it to pick the collect item's drawable.
     */
    private var collected = false

    private fun initViews() {
        headerLayout = getBinding().zbjHeadLayout
        // The top padding equals the status bar height, so the toolbar controls sit below the
        // status bar instead of under it.
        getBinding().controlHeader.setPadding(
            0,
            ImmersionBar.getStatusBarHeight(requireActivity()),
            0,
            0
        )
        getBinding().ivBack.setOnClickListener {
            requireActivity().finish()
        }
        // Half drag rate and no load-more on the refresh layout, because paging is done by the
        // adapter's own load-more footer.
        getBinding().refresh.apply {
            setDragRate(0.5f)
            setEnableLoadMore(false)
            setRefreshHeader(RefreshHeader(activity))
            setOnRefreshListener {
                // true here and false in the load-more listener tell the view model to fetch a
                // fresh first page or the next page. The current isImport and isCollapse filters
                // are passed each time.
                viewModel.loadData(
                    true,
                    context,
                    selectStatus.isImport,
                    selectStatus.isCollapse
                )
            }
        }
        getBinding().rvZbj.layoutManager = LinearLayoutManager(activity)
        // Starts with no data. Rows arrive later through setNewData or addData in handleState.
        adapter = ZhiBoPicZBJAdapter(null, activity)
        adapter?.run {
            setLoadMoreView(LoadMoreFooter())
            bindToRecyclerView(getBinding().rvZbj)
            setOnLoadMoreListener({
                viewModel.loadData(false, context, selectStatus.isImport, selectStatus.isCollapse)
            }, getBinding().rvZbj)
        }

        val isNight = SkinCompatManager.getInstance().isInNightMode()
        if (!isNight) {
            getBinding().controlHeader.setBackgroundColor(Color.WHITE)
        } else {
            getBinding().controlHeader.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1d1d1d
                )
            )
        }

        getBinding().appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            var alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

            // Clamps alpha into 0..1 before it is used as a threshold and scaled to 0..255.
            if (alpha > 1) {
                alpha = 1f
            }
            if (alpha < 0) {
                alpha = 0f
            }
            if (alpha > 0.8) {
                getBinding().ivBack.setImageResource(R.drawable.back)
                getBinding().toolbarTitle.visibility = View.VISIBLE
                // A collected live keeps the blue icon in both states. Only the uncollected icon
                // switches between black and white to contrast with the background.
                if (collected) {
                    getBinding().ivCollect.setImageResource(R.drawable.ic_collect_blue)
                } else {
                    getBinding().ivCollect.setImageResource(R.drawable.ic_collect_black)
                }
                getBinding().ivMore.setImageResource(R.drawable.ic_more_black)
            } else {
                getBinding().ivBack.setImageResource(R.drawable.icon_white_back_with_gray_shadow)
                getBinding().toolbarTitle.visibility = View.GONE
                if (collected) {
                    getBinding().ivCollect.setImageResource(R.drawable.ic_collect_blue)
                } else {
                    getBinding().ivCollect.setImageResource(R.drawable.ic_collect_white)
                }
                getBinding().ivMore.setImageResource(R.drawable.ic_more_white)
            }
            val background: Drawable? = getBinding().controlHeader.background
            // mutate() gives this view its own drawable state, so the alpha change does not spread
            // to other users of the same drawable resource.
            background?.mutate()?.alpha = (255 * alpha).roundToInt()
        })

        getBinding().ivCollect.setOnClickListener {
            collectLive()
        }
        getBinding().ivMore.setOnClickListener {
            share(false)
        }
        getBinding().commentTextView.setOnClickListener {
            showCommentSheet()
        }
        getBinding().btnShare.setOnClickListener {
            showCommentSheet()
        }
        getBinding().btnSharePoster.setOnClickListener {
            shareSimple()
        }
        getBinding().btnShareLive.setOnClickListener {
            shareSimple()
        }
        // The flag asks the scroll listener to also re-expand the app bar once the list reaches
        // the top. smoothScrollToPosition by itself only scrolls the list.
        getBinding().fab.setOnClickListener {
            getBinding().rvZbj.smoothScrollToPosition(0)
            isScrollToTop = true
        }
        getBinding().rvZbj.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollY = recyclerView.computeVerticalScrollOffset()
                // The jump-to-top button appears only past one and a half screens of scrolling. On
                // a 2000 px screen that is beyond 3000 px of scroll offset.
                if (scrollY > ScreenUtil.getScreenHeight() * 1.5) {
                    getBinding().fab.visibility = View.VISIBLE
                } else {
                    getBinding().fab.visibility = View.GONE
                }
                // Runs only after a fab tap, once the list offset is exactly 0. The behavior
                // offset is reset and the bar expanded with animation. If the bar is already at
                // offset 0, the flag is not cleared.
                if (scrollY == 0 && isScrollToTop) {
                    val lp =
                        getBinding().appbar.layoutParams as CoordinatorLayout.LayoutParams
                    val appbarLayoutBehavior = lp.behavior
                    if (appbarLayoutBehavior is AppBarLayout.Behavior) {
                        if (appbarLayoutBehavior.topAndBottomOffset != 0) {
                            appbarLayoutBehavior.topAndBottomOffset = 0
                            getBinding().appbar.setExpanded(true, true)
                            isScrollToTop = false
                        }
                    }
                }
            }
        })
        // Both this text and chatFab start poster sharing.
        getBinding().tvSharePoster.setOnClickListener {
            sharePoster()
        }
        getBinding().chatFab.setOnClickListener {
            sharePoster()
        }
    }

    /**
     * Adds the countdown and booking header at most once, guarded by preHeadAdded. It is added
     * only for a live whose status is the preview constant and whose pubtime is non-empty.
     */
    private fun addPreHeadView(newsLiveEntity: NewsLiveEntity?, mId: String) {
        if (newsLiveEntity != null && !preHeadAdded && AppConstant.LIVE_STATUS_PREVIEW == newsLiveEntity.status && !TextUtils.isEmpty(
                newsLiveEntity.pubtime
            )
        ) {
            val preHead = LayoutInflater.from(context).inflate(R.layout.item_zbj_pic_pre, null)
            val mTvTime = preHead.findViewById<TextView>(R.id.zbj_yg_time)
            val mTvBook = preHead.findViewById<TextView>(R.id.tvBook)
            val vLineTop = preHead.findViewById<View>(R.id.vLineTop)
            vLineTop.visibility = View.INVISIBLE
            // ygTime is the number of milliseconds until pubtime. If pubtime has already passed,
            // it is zero or negative, and the platform CountDownTimer then finishes at once, so
            // the label shows 00:00:00.
            val ygTime = TimeUtil.parseDateTimeMillis(newsLiveEntity.pubtime) - System.currentTimeMillis()
            countDownTimer = object : CountDownTimer(ygTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    var time = TimeUtil.formatCountdown(millisUntilFinished)
                    mTvTime!!.text = time
                }

                override fun onFinish() {
                    mTvTime!!.text = "00:00:00"
                }
            }.start()
            // The button label depends on whether ZbPreviewManager holds a record for this id.
            // That record is what the click handler inserts or deletes.
            val zbPreviewEntity = ZbPreviewManager.getInstance().findByKey(mId)
            if (zbPreviewEntity == null) {
                mTvBook.text = "预约"
            } else {
                mTvBook.text = "已预约"
            }
            val liveListEntity = LiveListEntity()
            liveListEntity.id = mId
            liveListEntity.picture = newsLiveEntity.picture
            liveListEntity.title = newsLiveEntity.title
            liveListEntity.pubtime = newsLiveEntity.pubtime
            // The entity's hashCode is kept as a string and later parsed back with toInt() as the
            // alarm id. Cancelling uses the hash stored by ZbPreviewManager, so both sides use the
            // stored value.
            liveListEntity.hashCode = newsLiveEntity.hashCode().toString()
            mTvBook.setOnClickListener { v ->
                if (ClickFilterUtil.isFastClick()) {
                    return@setOnClickListener
                }
                val text = mTvBook.text
                // The time is measured again at click time, because the countdown may have run for
                // a while since the header was built.
                val ygTime = TimeUtil.parseDateTimeMillis(newsLiveEntity.pubtime) - System.currentTimeMillis()
                // booking and cancelling only work more than five minutes before the start
                if ("预约".contentEquals(text)) {
                    // The alarm fires five minutes before the start. For a live 30 minutes away,
                    // ygTime is 1,800,000 ms and the alarm delay is 1,500,000 ms, which is 25
                    // minutes.
                    if (ygTime > 5 * 60 * 1000) {
                        // When local push is off, only the permission dialog is shown. No alarm,
                        // record or label change happens.
                        if (!Utils.isPushEnabled("localPush")) {
                            DialogUtil.showPermissionDialog(requireActivity())
                        } else {
                            val res = AlarmUtil.setAlarm(
                                requireActivity(),
                                liveListEntity,
                                liveListEntity.hashCode.toInt(),
                                ygTime - 5 * 60 * 1000
                            )
                            // The record, the toast and the label change all wait for setAlarm to
                            // report success, so a failed alarm leaves the button in its un-booked
                            // state.
                            if (res) {
                                ZbPreviewManager.getInstance().insert(liveListEntity)
                                ToastUtils.showMessage(getString(R.string.zb_yg_success))
                                mTvBook.text = "已预约"
                            }
                        }
                    } else {
                        ToastUtils.showMessage(getString(R.string.zb_yg_start_soon_toast))
                    }
                } else {
                    // Cancelling has the same five-minute rule as booking. Inside that window, a
                    // booked live cannot be un-booked from here.
                    if (ygTime > 5 * 60 * 1000) {
                        AlarmUtil.cancelAlarm(
                            liveListEntity,
                            ZbPreviewManager.getInstance().getHashCodeByKey(mId)
                        )
                        ZbPreviewManager.getInstance().deleteByKey(mId)
                        ToastUtils.showMessage(getString(R.string.zb_yg_cancel))
                        mTvBook.text = "预约"
                    } else {
                        ToastUtils.showMessage(getString(R.string.zb_yg_start_soon_toast))
                    }
                }
            }
            preHeadView = preHead
            adapter?.addHeaderView(preHead)
            // Set after the header is added, so repeated refreshSuccess states do not stack
            // duplicate countdown headers.
            preHeadAdded = true
        }
    }

    /**
     * Stores the state in collected for later icon updates. When uncollected, the icon follows the
     * toolbar title's visibility, which the offset listener switches on only while the bar is
     * mostly collapsed.
     */
    private fun updateCollectIcon(isCollect: Boolean) {
        collected = isCollect
        if (isCollect) {
            getBinding().ivCollect.setImageResource(R.drawable.collection_yes)
        } else {
            if (getBinding().toolbarTitle.visibility == View.VISIBLE) {
                getBinding().ivCollect.setImageResource(R.drawable.ic_collect_black)
            } else {
                getBinding().ivCollect.setImageResource(R.drawable.ic_collect_white)
            }
        }
    }

    private fun showCommentSheet() {
        // The sheet opens only after the init flow has set newsId. Taps before that do nothing.
        if (newsId != null) {
            var commentPlaceHolder = ""
            try {
                // The comment count text is used as the sheet placeholder only once
                // showCommentCount has made it visible. Otherwise the placeholder stays an empty
                // string.
                if (getBinding().commentCount != null && getBinding().commentCount.visibility == View.VISIBLE) {
                    commentPlaceHolder = getBinding().commentCount?.text?.trim().toString()
                }
            } catch (e: Exception) {
            }

            //评论弹窗
            val sheetDto = CommentSheetDialogDto(
                newsId!!,
                "zb",
                "yes",
                commentPlaceHolder
            ).run {
                CommentBottomSheetDialog(this)
            }
            // The max height is screen height minus app bar height, plus the status bar and 10dp.
            // On a 2000 px screen with a 600 px bar, a 60 px status bar and 30 px for 10dp, that
            // gives 1490 px.
            sheetDto.updateMaxHeight(
                ScreenUtil.getScreenHeight() - getBinding().appbar.height +
                        ScreenUtil.getStatusBarHeight(context) +
                        UIUtils.dip2px(
                            context,
                            10f
                        )
            )
            sheetDto.show(requireActivity().supportFragmentManager, "zhibopic_commentsheet")
        }
    }

    private fun collectLive() {
        // Collecting works only when the host is LiveActivity. toggleCollect reports the new
        // state, and the icon and collected are updated from it.
        if (activity is LiveActivity) {
            (activity as LiveActivity).toggleCollect {
                updateCollectIcon(it)
            }
        }
    }

    /**
     * In the full form, share adds collect and screenshot items and uses PosterType.LIVE. In the
     * simple form, it passes no custom items and PosterType.NONE. Nothing happens while newsLive
     * is null.
     */
    private fun share(simple: Boolean = false) {
        val customPlatforms = if (simple) null else arrayListOf(
            ShareDialogNew.SharePlatform(
                "收藏", "collect",
                if (collected) R.drawable.share_collect_yes else R.drawable.share_collect_no
            ),
            ShareDialogNew.SharePlatform(
                getString(R.string.screenshot), "screenshot",
                R.drawable.share_cut
            )
        )
        newsLive?.run {
            share(
                shrPic = run {
                    if (TextUtils.isEmpty(shrPic)) {
                        val defaultIcon =
                            "http://www.newsapp.example/fileftp/2022/10/2022-10-25/U867P4T47D51195F24533DT20221025094417.jpg"
                        defaultIcon
                    } else {
                        shrPic
                    }
                },
                shareUrl = run {
                    if (TextUtils.isEmpty(shareUrl))
                        "http://www.newsapp.example/m/apps/?isPage=1&target=_blank" else shareUrl
                },
                shareTitle = shareTitle,
                posterPicture = posterPicture,
                livePicture = run {
                    // The poster shows the first live post's picture when there is one. Otherwise
                    // it shows the live's cover picture.
                    if (dataLivs != null && dataLivs.isNotEmpty() && dataLivs[0] != null && dataLivs[0].pic != null) dataLivs[0].pic else picture
                },
                livePubtime = pubtime,
                posterType = if (simple) PosterType.NONE else PosterType.LIVE,
                sharePosterEnabled = isSharePosterEnabled(),
                customPlatforms = customPlatforms
            ) { platform, view, dialog ->
                if ("collect" == platform) {
                    dialog.dismiss()
                    collectLive()
                    return@share true
                } else if ("海报分享" == platform) {
                    dialog.dismiss()
                    sharePoster()
                    return@share true
                }
                false
            }
        }
    }

    /**
     * True only when isHideSharePoster is exactly "no". Any other value, or a null newsLive, turns
     * poster sharing off.
     */
    private fun isSharePosterEnabled() = newsLive?.run {
        "no" == isHideSharePoster
    } ?: false

    private fun sharePoster() {
        newsLive?.run {
            val url = run {
                if (TextUtils.isEmpty(shareUrl)) {
                    "http://www.newsapp.example/m/apps/?isPage=1&target=_blank"
                } else shareUrl
            }
            val callback = object : CreateBitmapCallBack {
                override fun onBitmapCreated(bmp: Bitmap?) {
                    share(bmp, url, shareTitle)
                }

                override fun onError(msg: String?) {
                    ToastUtils.showMessageRes(R.string.create_poster_no_network)
                }
            }
            // With no ready-made poster picture, one is built from the live's link, title, summary
            // and cover. Errors from either path show the no-network toast.
            if (TextUtils.isEmpty(posterPicture)) {
                com.calbedor.bj.zxs.utils.BitmapUtil.createPoster(
                    activity, url,
                    title,
                    summary,
                    picture,
                    callback
                )
            } else {
                com.calbedor.bj.zxs.utils.BitmapUtil.createPosterFromImage(
                    activity,
                    posterPicture,
                    callback
                )
            }
        }
    }

    private fun shareSimple() {
        share(true)
    }

    /**
     * Called on every init emission. An empty title hides both the big and the toolbar title. Each
     * call also inserts another barrage header row.
     */
    private fun updateHeader(newsLiveEntity: NewsLiveEntity?) {
        newsLiveEntity?.run {
            if (title.isNullOrEmpty()) {
                getBinding().tvTitle?.visibility = View.GONE
                getBinding().toolbarTitle?.visibility = View.GONE
            } else {
                getBinding().tvTitle?.visibility = View.VISIBLE
                getBinding().tvTitle?.text = title
                getBinding().toolbarTitle?.visibility = View.VISIBLE
                getBinding().toolbarTitle?.text = title
            }
            GlideHelper.loadImageWithPlaceholder(context, picture, R.drawable.placehold16_9, getBinding().ivCover)
            addBarrageHeader()
        }
    }

    /**
     * Builds the header row at index 0 that holds the barrage switch and the two filter
     * checkboxes. Both checkboxes write into selectStatus and reload the first page.
     */
    private fun addBarrageHeader() {
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.item_tw_zbj_beader_control, null)
        adapter?.addHeaderView(headerView, 0)

        barrageSwitch = headerView.findViewById(R.id.swState)
        barrageSwitch?.setOnClickListener {
            // The switch reads the stored flag rather than its own state, then sets the switch,
            // the flag and the barrage view together so the three stay in step.
            if (selectStatus.isOpenBarrage) {
                barrageSwitch?.toggleOff()
                selectStatus.isOpenBarrage = false
                getBinding().barrageView?.reset()
            } else {
                barrageSwitch?.toggleOn()
                selectStatus.isOpenBarrage = true
                getBinding().barrageView?.startBarrage()
            }
        }
        getBinding().rvZbj.smoothScrollToPosition(0)
        barrageSwitch?.visibility = View.VISIBLE
        val importCheckBox = headerView.findViewById<CheckBox>(R.id.cb_import)
        val collapseCheckBox = headerView.findViewById<CheckBox>(R.id.cb_collapse)
        val importTxt = headerView.findViewById<TextView>(R.id.tv_import)
        val collapseTxt = headerView.findViewById<TextView>(R.id.tv_collapse)
        // The checked states are set before the listeners are attached, so restoring them does not
        // trigger a reload.
        importCheckBox.isChecked = selectStatus.isImport
        collapseCheckBox.isChecked = selectStatus.isCollapse
        // Tapping a label flips its checkbox, which fires that checkbox's listener and therefore a
        // reload.
        importTxt.setOnClickListener { importCheckBox.isChecked = !importCheckBox.isChecked }
        collapseTxt.setOnClickListener { collapseCheckBox.isChecked = !collapseCheckBox.isChecked }
        importCheckBox.setOnCheckedChangeListener { _, isChecked ->
            selectStatus.isImport = isChecked
            viewModel.loadData(true, requireActivity(), selectStatus.isImport, selectStatus.isCollapse)
        }
        collapseCheckBox.setOnCheckedChangeListener { _, isChecked ->
            selectStatus.isCollapse = isChecked
            viewModel.loadData(true, requireActivity(), selectStatus.isImport, selectStatus.isCollapse)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentZbjPicBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * The timer is cancelled here rather than in onDestroyView. Its ticks write to the header's
     * own TextView, not through binding.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The barrage view is reset while binding is still set, because getBinding() throws once
        // it is nulled on the next line.
        getBinding().barrageView?.reset()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews creates the adapter that headers are added to, and the
        // collectors must be running before unPackageArgs, which is called last.
        viewModel = ViewModelProvider(this).get(ZhiBoPicZBJViewModel::class.java)

        initViews()
        lifecycleScope.launch {
            // collectLatest cancels the handling of an older emission when a newer one arrives.
            // The init state and selectStatus therefore always come from the newest emission.
            viewModel.initViewStateFlow.collectLatest {
                newsLive = it.newsLiveEntity
                selectStatus = it.selectStatus
                newsId = it.id
                updateHeader(newsLive)
                viewModel.loadData(
                    true,
                    context,
                    selectStatus.isImport,
                    selectStatus.isCollapse
                )
                viewModel.loadComments(requireActivity())
            }
        }
        // launchWhenResumed pauses collection while the fragment is not resumed, so page results
        // are handled only while it is on screen.
        lifecycleScope.launchWhenResumed {
            viewModel.viewStateFlow.collect {
                handleState(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.commentsFlow.collectLatest {
                // The barrage is used only when showBarrage is "y", and otherwise the switch is
                // hidden. An empty comment list leaves the switch and the barrage as they were.
                if (newsLive?.showBarrage == "y") {
                    if (it.isNotEmpty()) {
                        barrageSwitch?.visibility = View.VISIBLE
                        getBinding().barrageView?.setBarrageData(it)
                        if (selectStatus.isOpenBarrage) {
                            barrageSwitch?.toggleOn()
                            getBinding().barrageView?.startBarrage()
                        } else {
                            barrageSwitch?.toggleOff()
                        }
                    }
                } else {
                    barrageSwitch?.visibility = View.GONE
                }
            }
        }
        viewModel.unPackageArgs(this)
    }

    /**
     * Maps each request state to list, refresh and empty-view updates. Refresh states replace or
     * clear the data, and load-more states append to it or end paging.
     */
    private suspend fun handleState(it: PicZbjViewState) {
        when (it.state) {
            is CommonRequestState.refreshSuccess -> {
                // Tried on every refresh success. The preHeadAdded flag makes sure the preview
                // header is added only the first time.
                addPreHeadView(it.newsLiveEntity, it.id)
                getBinding().tvNodata?.visibility = View.GONE
                updateCollectIcon(it.isCollect)
                adapter?.setNewData(it.datas)
                getBinding().refresh?.finishRefresh()
                it.newsLiveEntity?.run {
                    // headerLayout is shown only when poster sharing is enabled, using the same
                    // "no" test as isSharePosterEnabled.
                    if ("no" == isHideSharePoster) {
                        headerLayout?.visibility = View.VISIBLE
                    } else {
                        headerLayout?.visibility = View.GONE
                    }
                }
            }
            is CommonRequestState.refreshFail -> {
                getBinding().refresh?.finishRefresh()
                // After a failed refresh, rows already shown are kept. The empty view appears only
                // when the list was already empty.
                val len = adapter?.data?.size
                if (len!! > 0) {
                    getBinding().tvNodata?.visibility = View.GONE
                } else {
                    getBinding().tvNodata?.visibility = View.VISIBLE
                    adapter?.data?.clear()
                    adapter?.notifyDataSetChanged()
                }
            }
            is CommonRequestState.refreshNoData -> {
                getBinding().refresh?.finishRefresh()
                getBinding().tvNodata?.visibility = View.VISIBLE
                // With the isImport filter on, a fixed message replaces the default no-data
                // string.
                if (selectStatus.isImport) {
                    getBinding().tvNodata?.text = "暂未配置重点消息"
                } else {
                    getBinding().tvNodata?.text = getText(R.string.tips_zbj_nodata)
                }
                adapter?.data?.clear()
                adapter?.notifyDataSetChanged()
            }
            is CommonRequestState.loadMoreSuccess -> {
                // Appends the next page to the current rows and re-arms the load-more footer.
                adapter?.addData(it.datas!!)
                adapter?.loadMoreComplete()
            }
            is CommonRequestState.loadMoreFail -> {
                adapter!!.loadMoreFail()
            }
            is CommonRequestState.loadMoreNoData -> {
                adapter!!.loadMoreEnd()
            }
            else -> {}
        }
    }

    /**
     * Set once by addPreHeadView. It is never reset, so the preview header is built only once for
     * the life of this fragment.
     */
    var preHeadAdded = false

    /**
     * Called from outside this fragment. Showing the count also makes it the placeholder text for
     * showCommentSheet.
     */
    fun showCommentCount(result: CommentCountEntity) {
        getBinding().commentCount?.run {
            visibility = View.VISIBLE
            text = result.commentCount.toString()
        }
    }

}
