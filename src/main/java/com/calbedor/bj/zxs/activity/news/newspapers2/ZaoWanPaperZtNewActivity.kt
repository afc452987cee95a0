/*
 * Shows a morning or evening paper special page with a header, channel tabs over a pager of
 * sub-list fragments, a text-to-speech player bar and a comment, collect and share bar. onCreate
 * reads the "id" extra and asks the view model to load. observeFlows then collects uiState and
 * bottomState while the activity is resumed. A success state binds the header, tabs and player
 * from one UIData. The activity registers as an observer of TextSpeechManager in onCreate and
 * removes itself in onDestroy. update() then receives play states, progress values or the entity
 * now being spoken, and keeps currentIndex, the player bar and the selected tab in step.
 */
package com.calbedor.bj.zxs.activity.news.newspapers2

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.api.entity.SpeakContentEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.ActivityZtMorningEveningPagerNewBinding
import com.google.android.material.appbar.AppBarLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentBottomSheetDialog
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentSheetDialogDto
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.dialog.SelectTextSpeechSpeakerDialog
import com.calbedor.bj.zxs.dialog.SelectTextSpeechSpeedDialog
import com.calbedor.bj.zxs.log.d
import com.calbedor.bj.zxs.netstate.NetWorkUtil
import com.calbedor.bj.zxs.presenter.PlaybackTimerManager
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.OperationUtil
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.view.ShareDialogNew
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage

import java.util.Observable
import java.util.Observer

import kotlin.math.abs

import kotlinx.coroutines.flow.collectLatest

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

/**
 * Acts as the page controller and as an observer of TextSpeechManager, so speech events arrive in
 * update().
 */
@NBSInstrumented
class ZaoWanPaperZtNewActivity :  BaseActivity(), Observer {
    private lateinit var binding: ActivityZtMorningEveningPagerNewBinding
    lateinit var viewModel: PaperZtViewModelNew
    private lateinit var multiStateContainer: MultiStateContainer
    /**
     * Comes from the "id" extra and is passed with each resume and pause record.
     */
    private var pageId : String ?= null
    /**
     * Holds the last success data, so the bottom share button can read shareData when it is
     * tapped.
     */
    var uiData : UIData ?= null
    /**
     * Set by playCurrent, and recomputed on each success state from whether the current speech
     * entity is in this page's list. Both update() and the timer callback do nothing while it is
     * false.
     */
    var playing = false
    /**
     * Index into speakContents for the item shown in the player bar. The previous and next buttons
     * move it, and update() sets it from indexOf, which gives -1 for an entity not in the list.
     */
    private var currentIndex = 0
    /**
     * Keeps the last bottom state passed to updateCommentView.
     */
    private var bottomUiState: BottomCommentUIState? = null
    /**
     * Pager pages, built in the same order as subChannel, so page i belongs to tab i.
     */
    val subFragments: MutableList<PaperZtNewSubListFragment> = mutableListOf()
    /**
     * Maps a channel's order value to its pager index. For example, channels with orders 5 and 8
     * give {5→0, 8→1}.
     */
    val positionMap: MutableMap<Int, Int> = mutableMapOf<Int, Int>()
    /**
     * Items the player bar steps through, taken from UIData.speakListData.
     */
    var speakContents: List<SpeakContentEntity> = emptyList()
    companion object {
        // Puts the id under the "id" key, which onCreate and the view model's initFromIntent read.
        fun start(context: Context, id: String) {
            val intent = Intent(context, ZaoWanPaperZtNewActivity::class.java).apply {
                putExtra("id", id)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Order matters here: the binding must exist before applyThemeColors and MultiStatePage.wrap
     * use its views. The view model must exist before observeFlows subscribes to it, and
     * initFromIntent starts the load that those collectors render.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivityZtMorningEveningPagerNewBinding.inflate(layoutInflater)
        setView(binding.root)
        TextSpeechManager.addObserver(this)
        // no-op callback
        PlaybackTimerManager.configure {

        }
        applyThemeColors()
        // Wraps the root in a loading, fail and success container. Its retry reloads from the same
        // intent.
        multiStateContainer = MultiStatePage.wrap(binding.root) { onMultiStateRetry(it) }
        viewModel = ViewModelProvider(this).get(PaperZtViewModelNew::class.java)
        observeFlows()
        pageId = intent.getStringExtra("id")
        viewModel.initFromIntent(intent)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun onMultiStateRetry(container: MultiStateContainer) {
        viewModel.initFromIntent(intent)
    }

    /**
     * Fills the title texts and picks the morning or evening tip and background drawables. The top
     * share listener is set only when shareData is present.
     */
    private fun bindHeader(data: UIData) {
        binding.tvPaperTitle.text = data.year
        binding.tvPaperSubtitle.text = data.dayOfWeek
        binding.tvPaperDesc.text = data.date
        if (data.isMorning) {
            binding.ivPaperTip.setImageResource(R.drawable.zt_zaowan_poster_zao_tip)
            binding.ivPaperBg.setImageResource(R.drawable.zt_zaowan_poster_bg_zao)
        } else {
            binding.ivPaperTip.setImageResource(R.drawable.zt_zaowan_poster_wan_tip)
            binding.ivPaperBg.setImageResource(R.drawable.zt_zaowan_poster_bg_wan)
        }
        if (data.shareData != null) {
            binding.ivShare.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                showShareDialog(data.shareData!!, true)
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }


    /**
     * The header share passes true, which adds collect and screenshot items. The bottom share
     * passes false. Choosing collect dismisses the dialog and sends the same ToCollect action as
     * the collect icon. The callback returns true for every channel code.
     */
    private fun showShareDialog(
        shareData: ShareData,
        showCustomItem: Boolean,
    ) {
        val customList = if (showCustomItem) arrayListOf(
            ShareDialogNew.SharePlatform("收藏", "collect", R.drawable.share_collect_no),
            ShareDialogNew.SharePlatform(getString(R.string.screenshot), "screenshot", R.drawable.share_cut)
        ) else null
        openShareDialog(
            shareData.shareImg,
            shareData.shareUrl,
            shareData.shareTitle,
            shareData.posterPicture,
            shareData.posterCardImg,
            customList,
            shareData.isShowPosterShare
        ) { channelCode, view, dialog ->
            if ("collect" == channelCode) {
                dialog.dismiss()
                viewModel.dispatchEvent(ViewAction.ToCollect)
            }
            true
        }
    }

    /**
     * Restores playback position when this page is reopened. If the entity now being spoken has an
     * id in the list and playState is "0" or "1", its index becomes currentIndex, speech restarts
     * from it with false as the third argument, and the pager scrolls to its tab. For example,
     * with three items and the second one current, currentIndex is 1. Otherwise the first item is
     * bound without starting speech. An empty list binds nothing.
     */
    private fun bindSpeakContents(data: UIData) {
        speakContents = data.speakListData
        if (speakContents.isNotEmpty()) {
            val currentSpeakContent = TextSpeechManager.currentEntity
            val existObj = speakContents.find { it.id == currentSpeakContent?.id }
            if ((TextSpeechManager.playState == "0" || TextSpeechManager.playState == "1") && existObj != null) {
                currentIndex =speakContents.indexOf(currentSpeakContent)
                TextSpeechManager.startSpeak(speakContents, currentIndex, false)
                (activity as BaseActivity).toggleSpeakControls(true, false)
                val content = speakContents[currentIndex]
                bindSpeakItem(content)
                scrollToSpeakContent(content)
            } else {
                currentIndex = 0
                bindSpeakItem(speakContents[currentIndex])
            }
        }
    }

    /**
     * Builds the tab strip and pager from subChannel. A null subChannel gives zero tabs and zero
     * pages.
     */
    private fun bindChannelTabs(data: UIData) {
        val mCommonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return data.subChannel?.size ?: 0
            }

            // Each title starts bold at 15sp. onSelected and onDeselected then switch it between
            // 15sp and 13sp and set day or night colors.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = object : SimplePagerTitleView(context) {
                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        setTextSize(13f)
                        textColor = if (SkinCompatManager.getInstance().isInNightMode()) "#111111".toColorInt() else "#F7F7F7".toColorInt()
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                        setTextSize(15f)
                        textColor = if (SkinCompatManager.getInstance().isInNightMode()) "#1D1D1D".toColorInt() else "#FFFFFF".toColorInt()
                    }
                }
                titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                titleView.text = data.subChannel?.get(index)?.colname ?: ""
                titleView.textSize = 15f
                titleView.setTextColor("#342F23".toColorInt())
                // Selected and normal colors depend on SkinCompatManager.getInstance().isInNightMode(). The color set
                // above is only the starting value.
                if (SkinCompatManager.getInstance().isInNightMode()) {
                    titleView.selectedColor = "#878787".toColorInt()
                    titleView.normalColor = "#666666".toColorInt()
                } else {
                    titleView.selectedColor = "#342F23".toColorInt()
                    titleView.normalColor = "#666666".toColorInt()
                }
                titleView.setOnClickListener {
                    NBSActionInstrumentation.onClickEventEnter(it)
                    binding.viewPager.currentItem = index
                    NBSActionInstrumentation.onClickEventExit()
                }
                return titleView
            }

            // Returns no indicator, so no marker is drawn under the selected tab.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, tabs keep their own widths instead of being spread evenly across
        // the strip.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = mCommonNavigatorAdapter
        binding.magicIndicator.clipToOutline = true
        binding.magicIndicator.setNavigator(commonNavigator)
        // Fills positionMap and subFragments in the same loop, so scrollToSpeakContent can turn a
        // channel order into the matching page.
        data.subChannel?.forEachIndexed { index, it ->
            positionMap[it.order] = index
            subFragments.add(PaperZtNewSubListFragment.newInstance(it.order))
        }
        // Hands out the fragments built above, so the pager shows those exact instances.
        val fragmentAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return subFragments[position]
            }

            override fun getItemCount(): Int {
             return subFragments.size
            }

        }
        binding.viewPager.adapter = fragmentAdapter
        // Links indicator selection and pager scrolling both ways.
        ViewPager2Helper.bindIndicator(binding.magicIndicator, binding.viewPager)
    }

    private fun showSpeedDialog() {
        val dialog = SelectTextSpeechSpeedDialog()
        dialog.show(this@ZaoWanPaperZtNewActivity.supportFragmentManager, "zwpztnew_select_speed")
    }

    private fun show() {
        val dialog = SelectTextSpeechSpeakerDialog()
        dialog.show(this@ZaoWanPaperZtNewActivity.supportFragmentManager, "zwpztnew_select_speaker")
    }

    /**
     * getOrderOfChild returns -1 when the item belongs to no channel. An order missing from
     * positionMap also leaves the pager where it is. For example, order 8 maps to index 1 and
     * scrolls smoothly to the second page.
     */
    private fun scrollToSpeakContent(speakContent: SpeakContentEntity) {
        val order = viewModel.getOrderOfChild(speakContent)
        if (order != -1) {
            val index = positionMap[order]
            if (index != null) {
                binding.viewPager.setCurrentItem(index, true)
            }
        }
    }

    /**
     * Sets playing before starting speech, so the timer callback and update() react to the events
     * that follow. The speech controls are shown only while the network is connected.
     */
    private fun playCurrent() {
        playing = true
        TextSpeechManager.startSpeak(
            speakContents,
            currentIndex
        )
        if (NetWorkUtil.isNetworkConnected(baseContext)) {
            toggleSpeakControls(true, false)
        }
    }

    /**
     * Binds one item into the player bar and rewires every control. It runs again for each entity
     * change, so listeners always use the latest currentIndex.
     */
    private fun bindSpeakItem(speakContent: SpeakContentEntity) {
        binding.tvSpeakTitle.text = speakContent.title
        binding.layoutSpeakTitle.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            RouterUtils.openEntity(viewModel.findChildById(speakContent.id))
            NBSActionInstrumentation.onClickEventExit()
        }
        // Time resets to 00:00, and the timer callback then writes elapsed time only while playing
        // is true.
        binding.tvSpeakTime.text = "00:00"
        binding.tvSpeakContent.text = TextSpeechUtils.formatDuration(speakContent.content)
        PlaybackTimerManager.configure { elapsedSeconds ->
            if (!playing) {
                return@configure
            }
            binding.tvSpeakTime.text = formatSeconds(elapsedSeconds)
        }
        // Disables the progress bar, so the user cannot drag it. Only update() moves it.
        binding.speakProgress.isEnabled = false
        // End-of-list icons: with three items, index 0 disables previous and index 2 disables
        // next.
        if (currentIndex == 0) {
            binding.ivPrevious.setImageResource(R.drawable.icon_zwpaper_pre_disable)
        } else {
            binding.ivPrevious.setImageResource(R.drawable.icon_zwpaper_pre)
        }
        if (currentIndex == speakContents.size - 1) {
            binding.ivNext.setImageResource(R.drawable.icon_zwpaper_next_disable)
        } else {
            binding.ivNext.setImageResource(R.drawable.icon_zwpaper_next)
        }
        binding.ivPrevious.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // At the first item a toast is shown and nothing is played.
            if (currentIndex == 0) {
                ToastUtils.showMessage("已经是第一首")
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            currentIndex--
            playCurrent()
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.ivNext.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (currentIndex < speakContents.size - 1) {
                currentIndex++
                playCurrent()
            } else {
                ToastUtils.showMessage("已经是最后一首")
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        // When not playing, play starts from the first item. When playing, state "4" only logs,
        // "0" pauses, "1" resumes and any other state replays currentIndex.
        binding.ivPlay.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (!playing) {
                currentIndex = 0
                playCurrent()
            } else {
                if (TextSpeechManager.playState == "4") {
                    "数据缓冲中".d()
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                if (TextSpeechManager.playState == "0") {
                    TextSpeechManager.pause()
                } else if (TextSpeechManager.playState == "1") {
                    TextSpeechManager.resume()
                } else {
                    playCurrent()
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.btnSpeed.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            showSpeedDialog()
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.btnSpeaker.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            show()
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.tvSpeakTitle.requestFocus()
    }

    /**
     * Formats whole seconds as mm:ss. For example, 125 gives "02:05". Minutes are not capped, so
     * 3725 gives "62:05".
     */
    private fun formatSeconds(seconds: Long): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }
    /**
     * The comment sheet receives an empty count string when commentCount is 0.
     */
    private fun updateCommentView(bottomData: BottomCommentUIState) {
        bottomUiState = bottomData
        // The count is shown only when cmtp is "yes" and the count is above 0. For example,
        // 150 is shown as "99+".
        if (bottomData.commentCount <= 0) {
            binding.tvCommentCount.visibility = View.GONE
        } else if ("yes" == bottomData.cmtp) {
            binding.ivComment.setImageResource(R.drawable.comment_yes)
            binding.tvCommentCount.visibility = View.VISIBLE
            binding.tvCommentCount.text = if (bottomData.commentCount > 99) "99+" else "${bottomData.commentCount}"
        } else {
            binding.tvCommentCount.visibility = View.GONE
            binding.ivComment.setImageResource(R.drawable.comment_no)
        }
        binding.ivComment.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The sheet opens only when comments are allowed, and in that case id must be
            // non-null.
            if ("yes" == bottomData.cmtp) {
                val commentObj = CommentSheetDialogDto(
                    id = bottomData.id!!,
                    classify = "hotnewszy",
                    cmtp = "yes",
                    commentCount = if (bottomData.commentCount == 0) "" else bottomData.commentCount.toString()
                )
                val dialog = CommentBottomSheetDialog(commentObj)
                // Caps the sheet at the screen height minus 220dp.
                dialog.updateMaxHeight(ScreenUtil.getScreenHeight() - UIUtils.dip2px(baseContext, 220f))
                dialog.show(
                    this@ZaoWanPaperZtNewActivity.supportFragmentManager,
                    "zwpztnew_commentsheet"
                )
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        // The icon only shows isCollect. A tap sends ToCollect, and the new state comes back
        // through bottomState.
        val collectResId = if (bottomData.isCollect) {
            R.drawable.collection_yes
        } else {
            R.drawable.collection_no
        }
        binding.ivCollect.setImageResource(collectResId)
        binding.ivCollect.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            viewModel.dispatchEvent(ViewAction.ToCollect)
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.ivBottomShare.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Reads uiData when tapped. Nothing opens if no success state has arrived or shareData
            // is null.
            uiData?.shareData?.let { shareData ->
                showShareDialog(shareData, false)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }
    /**
     * Sets the back action and status bar, then picks night or day colors for the tab strip
     * background, app bar and collapsed scrim.
     */
    private fun applyThemeColors() {
        binding.ivBackWhite.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        setDefaultStatusBar()
        if (SkinCompatManager.getInstance().isInNightMode()) {
            binding.magicIndicator.setBackgroundResource(R.drawable.bg_corner_top_right_10dp_1d1d1d)
            binding.appBarLayout.setBackgroundColor("#000000".toColorInt())
            binding.collapsingToolbar.setContentScrimColor("#000000".toColorInt())
        } else {
            binding.magicIndicator.setBackgroundResource(R.drawable.bg_corner_top_right_10dp_f7f7f7)
            binding.appBarLayout.setBackgroundColor("#EDEDED".toColorInt())
            binding.collapsingToolbar.setContentScrimColor("#EDEDED".toColorInt())
        }
    }
    /**
     * Only the two ends of the scroll change icons. For example, with a range of 300, offset 0
     * counts as expanded, -150 keeps the current icons and -300 counts as collapsed. The zero
     * check comes first, so a range of 0 is treated as expanded.
     */
    private fun onAppBarOffsetChanged(layout: AppBarLayout, offset: Int) {
        val range = layout.totalScrollRange
        val absOffset = abs(offset)
        when {
            offset == 0 -> {
                if (SkinCompatManager.getInstance().isInNightMode()) {
                    binding.ivShare.imageResource = R.drawable.share_grey
                    binding.ivBackWhite.imageResource = R.drawable.night_back_white_zw_poster
                } else {
                    binding.ivShare.imageResource = R.drawable.share_white
                    binding.ivBackWhite.imageResource = R.drawable.back_white_zw_poster
                }
            }
            absOffset >= range -> {
                if (SkinCompatManager.getInstance().isInNightMode()) {
                    binding.ivShare.imageResource = R.drawable.share_grey
                    binding.ivBackWhite.imageResource = R.drawable.night_back_white_zw_poster
                } else {
                    binding.ivShare.imageResource = R.drawable.share_grey
                    binding.ivBackWhite.imageResource = R.drawable.night_back_white_zw_poster
                }
            }
        }
    }
    /**
     * Both collectors run only while the activity is resumed and are suspended otherwise.
     */
    private fun observeFlows() {
        lifecycleScope.launchWhenResumed {
            viewModel.uiState.collect { state ->
                when (state) {
                    is PagerZtUiState.onSuccess -> {
                        // uiData is set before binding, so later share taps see this state.
                        uiData = state.uidate
                        bindHeader(state.uidate)
                        bindChannelTabs(state.uidate)
                        bindSpeakContents(state.uidate)
                        multiStateContainer.showSuccess()
                        // Overwrites playing after the player bar is bound. If playState is "0",
                        // the pause icon is shown and the time is filled from the timer ticks. Any
                        // other state shows the start icon.
                        playing = state.uidate.speakListData.contains(TextSpeechManager.currentEntity)
                        if (playing) {
                            if (TextSpeechManager.playState == "0") {
                                binding.ivPlay.setImageResource(R.drawable.icon_zwpaper_pause)
                                binding.tvSpeakTime.text = formatSeconds(PlaybackTimerManager.ticks)
                            } else {
                                binding.ivPlay.setImageResource(R.drawable.icon_zwpaper_start)
                            }
                        }
                    }
                    is PagerZtUiState.Loading -> multiStateContainer.showLoadingState()
                    is PagerZtUiState.Fail -> multiStateContainer.showFailState()
                }
            }
        }
        /** 观察收藏点赞分享等状态 */
        lifecycleScope.launchWhenResumed {
            // collectLatest drops an unfinished update when a newer bottom state arrives.
            viewModel.bottomState.collectLatest { data ->
                updateCommentView(data)
            }
        }

        // Registered once, so icon swaps follow every app bar scroll.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            onAppBarOffsetChanged(layout, offset)
        })
    }
    override fun supportsSpeakControls(): Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Records code "7" with pageId on each resume. onPause records the matching second record.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        OperationUtil.recordType3("7", pageId)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    protected override fun onPause() {
        super.onPause()
        OperationUtil.recordType4("7", pageId)
    }
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * Removes the speech observer and clears the timer callback, so neither touches this
     * activity's views after it is destroyed.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        TextSpeechManager.let {
            it.deleteObserver(this@ZaoWanPaperZtNewActivity)
            PlaybackTimerManager.clearCallback()
        }
    }

    /**
     * Does nothing unless playing. A String is a play state: "0" and "4" show the pause icon, "1"
     * shows the start icon, and "2" and "3" reset progress and show the start icon. An Int sets
     * progress. An entity becomes the current item, is rebound and has its tab scrolled into view.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (!playing) return
        if (arg is String) {
            when (arg) {
                "0" -> binding.ivPlay.setImageResource(R.drawable.icon_zwpaper_pause)
                "1" -> binding.ivPlay.setImageResource(R.drawable.icon_zwpaper_start)
                "2" -> {
                    binding.speakProgress.setProgress(0)
                    binding.ivPlay.setImageResource(R.drawable.icon_zwpaper_start)
                }
                "3" -> {
                    binding.speakProgress.setProgress(0)
                    binding.ivPlay.setImageResource(R.drawable.icon_zwpaper_start)
                }
                "4" -> binding.ivPlay.setImageResource(R.drawable.icon_zwpaper_pause)
            }


        } else if (arg is Int) {
            binding.speakProgress.setProgress(arg)
        } else if (arg is SpeakContentEntity) {
            currentIndex = speakContents.indexOf(arg)
            bindSpeakItem(arg)
            scrollToSpeakContent(arg)
        }
    }

}
