/*
 * Shows a topic page. It reads the id and titles from the launching intent, asks NewsZtViewModel
 * to load the topic, and draws the result into a collapsing header, a horizontal channel strip and
 * a news list. setupListeners starts three coroutines that collect the view model's uiState,
 * shareData and bottomCommentState flows while the activity is resumed. Each one hands its value
 * to showNewsData, showShare or showBottomComment. The strip, the channel popup and the list stay
 * in step: choosing a channel scrolls the list to that channel's "specialHead" row, and scrolling
 * the list re-selects the matching tab. Collect and share taps go back to the view model as
 * ViewAction dispatches, while the lifecycle hooks release video players and record visits under
 * ztId.
 */
package com.calbedor.bj.zxs.activity.ztnew

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.JZMediaManager
import cn.jzvd.JZUtils
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerManager
import cn.jzvd.JZVideoPlayerStandard

import com.api.entity.NewsSpecialParentListEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.ActivityNewsZtNewBinding
import com.google.android.material.appbar.AppBarLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.news.NewsZTMoreActivity
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentBottomSheetDialog
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentSheetDialogDto
import com.calbedor.bj.zxs.activity.ztnew.adapter.ChannelAdapter
import com.calbedor.bj.zxs.activity.ztnew.adapter.ZtNewAdapter
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.OperationUtil
import com.calbedor.bj.zxs.utils.RomUtil
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage

import kotlinx.coroutines.flow.collectLatest

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@NBSInstrumented
class NewsZtNewActivity : BaseActivity() {


    /**
     * Each touch is passed to the NBS gesture instrumentation before normal dispatch. The result
     * comes from the superclass, so the instrumentation never consumes an event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }


    /**
     * The key code is reported to the NBS action instrumentation, and handling is then left to the
     * superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }


    override fun useImmersiveStatusBar(): Boolean {
        return true
    }

    private lateinit var mDataBinding: ActivityNewsZtNewBinding
    /**
     * Created in onCreate before setupListeners runs, so every collector and click handler below
     * can use it.
     */
    lateinit var mViewModel: NewsZtViewModel
    private lateinit var multiState: MultiStateContainer
    /**
     * Written by a tab's onSelected and passed to ChannelAdapter when the popup opens, so the
     * popup starts on the last selected channel. It stays null until some tab has been selected.
     */
    var selectedChannel: NewsSpecialParentListEntity? = null
    /**
     * Replaced on every emission handled by showBottomComment.
     */
    private var bottomCommentState: BottomCommentUIState? = null
    /**
     * Taken from the "title" extra. It becomes the share title sent to NewsZTMoreActivity when the
     * loaded share title is empty or the text "null".
     */
    var ztTitle: String = ""
    var newsTitle: String = ""
    /**
     * Assigned at the end of onCreate. onPause and onResume pass it to OperationUtil as the page
     * id.
     */
    var ztId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setView, and every later step reads views through
        // it.
        mDataBinding = ActivityNewsZtNewBinding.inflate(layoutInflater)
        setView(mDataBinding.root)

        setDefaultStatusBar()

        // Missing extras become empty strings rather than null.
        ztTitle = intent.getStringExtra("title") ?: ""
        newsTitle = intent.getStringExtra("newstitle") ?: ""
        // ViewModelProvider(this) scopes the view model to this activity, so it outlives
        // configuration changes.
        mViewModel = ViewModelProvider(this).get(NewsZtViewModel::class.java)
        // finish() does not end onCreate: the rest of setup, including loadZtDetail, still runs with
        // this id.
        val id = intent.getStringExtra("id") ?: run {
            if ("".isEmpty()) {
                finish()
            }
            ""
        }

        // The lambda is the retry action of the fail state. It reloads with the same id that the
        // first load used.
        multiState = MultiStatePage.wrap(mDataBinding.root) {
            // error state click action
            mViewModel.loadZtDetail(id)
        }
        // Loading starts before setupListeners launches its collectors, and those collectors only
        // run once the activity reaches the resumed state.
        mViewModel.loadZtDetail(id)

        setupListeners()
        // The night-mode flag is read once here. The header color and the collapsed scrim color
        // stay as set even if the mode changes while the page is open.
        if (SkinCompatManager.getInstance().isInNightMode()) {
            mDataBinding.apply {
                appBarLayout.setBackgroundColor(Color.parseColor("#1D1D1D"))
                collapsingToolbar.setContentScrimColor(Color.parseColor("#1D1D1D"))
            }
        } else {
            mDataBinding.apply {
                appBarLayout.setBackgroundColor(Color.parseColor("#F5F7FA"))
                collapsingToolbar.setContentScrimColor(Color.parseColor("#F5F7FA"))
            }
        }

        // onResume always runs after onCreate, so the analytics call there already sees this id.
        ztId = id
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 设置状态观察者和响应事件
     *
     */
    private fun setupListeners() {
        // 订阅状态更新
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed pauses collection while the activity is below resumed. collect
            // handles each state in order, while the two collectors below use collectLatest, which
            // drops an unfinished handler when a newer value arrives.
            mViewModel.uiState.collect { state ->
                when (state) {
                    is ZtUiState.onSuccess -> showNewsData(state.uidate)
                    is ZtUiState.Loading -> multiState.showLoadingState()
                    is ZtUiState.Fail -> multiState.showFailState()
                    else -> {}
                }
            }
        }
        // 订阅分享
        lifecycleScope.launchWhenResumed {
            mViewModel.shareData.collectLatest { shareData ->
                showShare(shareData)
            }
        }
        // 底部评论
        lifecycleScope.launchWhenResumed {
            mViewModel.bottomCommentState.collectLatest { bottomCommentSR ->
                showBottomComment(bottomCommentSR)
            }
        }

        // 监听AppBarLayout折叠状态
        mDataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 当verticalOffset为负值时，AppBarLayout正在收起；为0时，完全展开
            val totalScrollRange = appBarLayout.totalScrollRange

            // The offset is 0 when the bar is fully open and -totalScrollRange when it is fully
            // collapsed. With a range of 400, an offset of -400 gives absOffset 400 and takes the
            // collapsed branch. Offsets from -1 to -399 match no branch, so the title and icons
            // keep whatever the last extreme set.
            val absOffset = Math.abs(verticalOffset)

            when {
                absOffset == 0 -> { // 完全展开
                    mDataBinding.tvTitleTop.visibility = View.GONE
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        // In night mode the grey icons are used at both extremes. Only day mode
                        // switches between the white and grey icons.
                        mDataBinding.imageBanner.imageResource = R.drawable.icon_zt_new_more_grey
                        mDataBinding.imageBack.imageResource = R.drawable.night_back_white_zw_poster
                    } else {
                        mDataBinding.imageBanner.imageResource = R.drawable.icon_zt_new_more_white
                        mDataBinding.imageBack.imageResource = R.drawable.back_white_zw_poster
                    }
                }

                // Collapsed: the top title appears, and both modes use the grey more icon and the
                // night back icon.
                absOffset >= totalScrollRange -> {
                    mDataBinding.tvTitleTop.visibility = View.VISIBLE
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        mDataBinding.imageBanner.imageResource = R.drawable.icon_zt_new_more_grey
                        mDataBinding.imageBack.imageResource = R.drawable.night_back_white_zw_poster
                    } else {
                        mDataBinding.imageBanner.imageResource = R.drawable.icon_zt_new_more_grey
                        mDataBinding.imageBack.imageResource = R.drawable.night_back_white_zw_poster
                    }
                }
            }
        })
        mDataBinding.imageBack.setOnClickListener {
            finish()
        }

        mDataBinding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // 子View已添加到RecyclerView时的处理
            }

            // Rows without a video_player view return null here and are ignored.
            override fun onChildViewDetachedFromWindow(view: View) {
                // 正在播放的视频项移出列表时释放播放器
                val jzVideo = view.findViewById<JZVideoPlayerStandard>(R.id.video_player)
                // The player is released only if the detached row's player passes JZUtils.dataSourceObjectsContainsUri
                // against JZMediaManager.getCurrentDataSource() and the current player is not full screen.
                if (jzVideo != null && JZUtils.dataSourceObjectsContainsUri(jzVideo.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    val currentJzvd = JZVideoPlayerManager.getCurrentJzvd()
                    // A full-screen player is left running even when its row leaves the list.
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos()
                    }
                }
            }
        })
    }

    /**
     * Runs for each onSuccess state. It rebuilds the channel strip and the list from the new data
     * each time.
     */
    private fun showNewsData(uiDate: UIData) {
        multiState.showSuccess()
        mDataBinding.apply {
            textView2.text = uiDate.title
            tvTitleTop.text = uiDate.title
            uiDate.desc.apply {
                textView1.text = this
                // The description view is hidden when the text is empty.
                textView1.visibility = if (uiDate.desc.isEmpty()) View.GONE else View.VISIBLE
            }
            uiDate.topImgUrl.apply {
                // The top image loads through GlideHelper, and the placeholder drawable shows
                // until it arrives.
                GlideHelper.loadImageWithPlaceholder(this@NewsZtNewActivity, this, R.drawable.placehold16_5, ivTop)
            }
            // 显示顶部通道
            showSubChannel(uiDate)
            // 显示网络数据
            showNewsList(uiDate)

        }

    }

    /**
     * Each call sets a new layout manager and adapter and adds one more scroll listener bound to
     * this uiData.
     */
    private fun showNewsList(uiData: UIData) {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        val adapter = ZtNewAdapter(this, uiData.newsListData)
        adapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.commentnumberView -> {
                    // A child click whose position is past the end of the list is ignored.
                    if (i >= uiData.newsListData.size) return@setOnItemChildClickListener;
                    val newsSpecialChildNewsListEntity = uiData.newsListData[i]

                    val intent = Intent(this@NewsZtNewActivity, NewsZTMoreActivity::class.java)
                    intent.putExtra("id", uiData.ztId)
                    intent.putExtra("newsType", newsSpecialChildNewsListEntity.newstype)
                    intent.putExtra("shareUrl", newsSpecialChildNewsListEntity.tabShareUrl)
                    intent.putExtra("shareImg", uiData.shareData.shareImg)
                    val shareTitle = uiData.shareData.shareTitle
                    // If shareTitle is null, "" or "null", the page title from the intent is sent
                    // instead. Any other value is passed on unchanged.
                    intent.putExtra("shareTitle", if (TextUtils.isEmpty(shareTitle) || "null" == shareTitle) ztTitle else shareTitle)
                    intent.putExtra("exid", newsSpecialChildNewsListEntity.exid)
                    intent.putExtra("name", newsSpecialChildNewsListEntity.colname)
                    startActivity(intent)
                }
            }
        }

        // Tapping a row opens that row's newsSpecialChildListBean through RouterUtils.
        adapter.setOnItemClickListener { _, view, position ->
            RouterUtils.openEntity(uiData.newsListData[position].newsSpecialChildListBean)
        }

        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 获取第一个可见的Item位置
                val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()

                // 获取最后一个可见的Item位置
                val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition()

                // findLastVisibleItemPosition returns -1 when no row is laid out. Otherwise the
                // first visible row is read, and only a "specialHead" row selects a tab. For
                // example, if that head's colname matches the third entry of subChannel, tab 2 is
                // selected.
                if (lastVisibleItem != -1) {
                    val item1 = uiData.newsListData[firstVisibleItem]
                    if (item1.classify == "specialHead") {
                        val channel = uiData.subChannel
                            ?.firstOrNull { it.colname == item1.colname }  // 使用 firstOrNull 获取第一个满足条件的元素
                        if (channel != null) {  // 判断对象是否为空
                            // Calling onPageSelected on the indicator only moves the tab
                            // highlight. No pager is involved.
                            mDataBinding.magicIndicator.onPageSelected(uiData.subChannel!!.indexOf(channel))
                        }
                    }
                }
            }
        })
    }

    private fun showSubChannel(uiData: UIData) {

        // The show-all button opens the popup with this same uiData, so the popup lists the
        // channels shown in the strip.
        mDataBinding.ivShowAll.setOnClickListener {
            showChannelPopup(uiData)
        }

        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, tabs keep their own width and the strip scrolls instead of
        // stretching the tabs to fill it.
        commonNavigator.setAdjustMode(false)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // A null subChannel gives zero tabs, so no title view exists and the !! in
                // the selection override cannot be reached from this navigator.
                return uiData.subChannel?.size ?: 0
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {

                val simpleTitleView = object : SimplePagerTitleView(context) {
                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        // On ROMs that RomUtil flags, the typeface is assigned only when it
                        // differs. On other ROMs it is set on every call.
                        if (RomUtil.isSpecialRom()) {
                            if (typeface != Typeface.DEFAULT) {
                                typeface = Typeface.DEFAULT
                            }
                        } else {
                            typeface = Typeface.DEFAULT
                        }
                        // 设置非选中状态背景
                        setBackground(null)

                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                        // 记录当前选中的频道
                        selectedChannel = uiData.subChannel!![index]
                        if (RomUtil.isSpecialRom()) {
                            if (typeface != Typeface.DEFAULT_BOLD) {
                                typeface = Typeface.DEFAULT_BOLD
                            }
                        } else {
                            typeface = Typeface.DEFAULT_BOLD
                        }
                        // 设置选中状态背景（带边框）
                        val drawableRes = if (SkinCompatManager.getInstance().isInNightMode()) {
                            R.drawable.bg_corner_10dp_425e8f_364a6c_border
                        } else {
                            R.drawable.bg_corner_10dp_f0f5ff_d2e2ff_border
                        }
                        setBackgroundResource(drawableRes)

                    }
                }

                // A missing channel name shows an empty tab title.
                val title = uiData.subChannel?.get(index)?.colname ?: ""
                simpleTitleView.text = title

                if (SkinCompatManager.getInstance().isInNightMode()) {
                    simpleTitleView.setSelectedColor(Color.parseColor("#AECBFF"))
                    simpleTitleView.setNormalColor(Color.parseColor("#555555"))
                } else {
                    simpleTitleView.setSelectedColor(Color.parseColor("#3C6ABE"))
                    simpleTitleView.setNormalColor(Color.parseColor("#666666"))
                }
                // 设置字体大小
                simpleTitleView.setTextSize(14f)
                // Tapping a tab goes through scrollToChannel, which collapses the header, moves
                // the highlight and scrolls the list.
                simpleTitleView.setOnClickListener {
                    // 点击后滚动到对应标题位置
                    scrollToChannel(index, uiData)
                }
                return simpleTitleView
            }

            // Returning null means no indicator line is drawn under the tabs.
            override fun getIndicator(context: Context?): Nothing? {
                // 去掉指示器设置
                return null
            }
        })
        mDataBinding.magicIndicator.setClipToOutline(true)
        mDataBinding.magicIndicator.setNavigator(commonNavigator)

    }

    /**
     * Used by both the tab strip and the popup, so index must be a valid position in subChannel.
     */
    private fun scrollToChannel(index: Int, uiData: UIData) {
        // 先收起 AppBarLayout
        mDataBinding.appBarLayout.setExpanded(false, true)

        // The tab is highlighted even if no matching head row is found below.
        mDataBinding.magicIndicator.onPageSelected(index)
        val channel = uiData.subChannel?.get(index)
        // 滚动到相应的标题
        val headEntity = uiData.newsListData.firstOrNull {
            // If channel is null, this matches a head row whose colname is also null.
            it.classify == "specialHead" && it.colname == channel?.colname
        }
        if (headEntity != null) {
            // The head row is scrolled to the top of the list with zero offset, for example
            // position 14 lands flush at the top.
            val position = uiData.newsListData.indexOf(headEntity)
            (mDataBinding.recyclerView.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(position, 0)
        }

    }

    private fun showChannelPopup(uiData: UIData) {
        // The popup layout is inflated without a parent, so it takes its size from the PopupWindow
        // set up below.
        val popupView = layoutInflater.inflate(R.layout.popup_channel_list, null)
        val rvChannels = popupView.findViewById<RecyclerView>(R.id.rv_channels)
        val ivArrow = popupView.findViewById<View>(R.id.iv_arrow)
        val vBg = popupView.findViewById<View>(R.id.v_bg)
        val vBgTemp = popupView.findViewById<View>(R.id.v_bg_temp)
        val vShowAll = popupView.findViewById<View>(R.id.v_show_all)
        // Channels are laid out two per row.
        rvChannels.layoutManager = GridLayoutManager(this, 2)
        // Requires a non-null subChannel. The popup opens with whichever channel was last
        // selected.
        val adapter = ChannelAdapter(selectedChannel, uiData.subChannel!!)
        rvChannels.adapter = adapter

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            // A focusable popup takes key input, so the back key closes it before reaching the
            // activity.
            isFocusable = true
            isOutsideTouchable = true
            // With clipping off, the full-screen popup may extend past the screen edges, such as
            // over the status bar.
            isClippingEnabled = false
        }

        // 点击下拉框（还原）
        ivArrow.setOnClickListener { popupWindow.dismiss() }
        // 点击灰色区域
        vBg.setOnClickListener { popupWindow.dismiss() }
        vBgTemp.setOnClickListener { popupWindow.dismiss() }
        vShowAll.setOnClickListener { popupWindow.dismiss() }

        // The grid position is used directly as an index into subChannel.
        adapter.setOnItemClickListener { _, _, position ->
            scrollToChannel(position, uiData)
            // The popup closes after the list has been scrolled.
            popupWindow.dismiss()
        }

        // The popup is anchored to the root view at the top with no offset.
        popupWindow.showAtLocation(mDataBinding.root, android.view.Gravity.TOP, 0, 0)
    }

    private fun showShare(shareData: ShareData) {
        // Every field of shareData goes unchanged to BaseActivity's share dialog.
        openShareDialog(
            shareData.shareImg,
            shareData.shareUrl,
            shareData.shareTitle,
            shareData.posterPicture,
            shareData.posterCardImg,
            shareData.sharePlatforms,
            shareData.isShowPosterShare
        ) { clickViewId, view, shareDialogNew1 ->
            if ("collect" == clickViewId) {
                // Only a "collect" click is handled here: it closes the dialog and asks the view
                // model to toggle collection. The lambda returns true for every click.
                shareDialogNew1.dismiss()
                mViewModel.dispatch(ViewAction.ToCollect)
            }
            true
        }
    }

    private fun showBottomComment(bottomData: BottomCommentUIState) {
        // Runs on each emission and re-attaches every click listener, so each handler captures the
        // latest bottomData.
        bottomCommentState = bottomData
        // With commentCount 0 or less, tvCommentCount keeps whatever visibility it already had.
        if (bottomData.commentCount > 0) {
            if ("yes" == bottomData.cmtp) {
                mDataBinding.tvCommentCount.visibility = View.VISIBLE
                mDataBinding.tvCommentCount.text = bottomData.commentCount.toString()
            } else {
                mDataBinding.tvCommentCount.visibility = View.GONE
            }
        }
        // 点击评论窗口
        mDataBinding.imageShare.setOnClickListener {
            // Tapping does nothing unless cmtp is "yes". id must be non-null past this
            // point.
            if ("yes" != bottomData.cmtp) return@setOnClickListener
            val commentSheetDialogDto = CommentSheetDialogDto(
                bottomData.id!!,
                "zy",
                "yes",
                if (bottomData.commentCount == 0) "" else bottomData.commentCount.toString(),
            )
            val commentDialog = CommentBottomSheetDialog(commentSheetDialogDto)
            // The sheet's maximum height is the screen height minus UIUtils.dip2px(120). If that
            // call returns 360 on a 2400-pixel screen, the cap is 2040.
            commentDialog.updateMaxHeight(ScreenUtil.getScreenHeight() - UIUtils.dip2px(this.baseContext, 120F))
            commentDialog.show(supportFragmentManager, "zwpztnew_commentsheet")
        }
        // 收藏按钮
        val imgHead =
            if (bottomData.isCollect) R.drawable.collection_yes else R.drawable.collection_no;
        // The header icon shows the collected or uncollected drawable, and tapping it dispatches
        // the same collect action as the share dialog.
        mDataBinding.imageHeader.setImageResource(imgHead)
        mDataBinding.imageHeader.setOnClickListener { mViewModel.dispatch(ViewAction.ToCollect) }
        // Both buttons dispatch ToShare. imageIcon passes true and imageBanner passes false.
        mDataBinding.imageIcon.setOnClickListener { mViewModel.dispatch(ViewAction.ToShare(true)) }
        mDataBinding.imageBanner.setOnClickListener { mViewModel.dispatch(ViewAction.ToShare(false)) }
    }

    override fun onPause() {
        super.onPause()
        // All video players are released whenever the page stops being in the foreground, and the
        // stay is recorded under ztId.
        JZVideoPlayer.releaseAllVideos()
        OperationUtil.recordType4("7", ztId)
    }

    override fun onRestart() {
        // Restart, resume and start are wrapped in NBS begin and end calls placed around the
        // superclass call.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // A visit is recorded under ztId on every resume, including returns from other screens.
        OperationUtil.recordType3("7", ztId)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop is reported to the NBS instrumentation before the superclass runs.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
