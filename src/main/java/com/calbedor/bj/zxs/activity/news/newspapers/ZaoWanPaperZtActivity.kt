/*
 * Shows a morning or evening special-topic news page: a view model loads it from the launching
 * intent, and the activity renders its loading, success and failure states in a multi-state
 * container around the RecyclerView. On success the data is kept in uiData, and the list gets a
 * header that overlaps the rows. Scrolling fades in the top bar. A second flow drives the bottom
 * bar's comment, collect and share buttons, and its latest value is kept in bottomState for the
 * share dialog. Share, screenshot and text-to-speech actions all read the stored uiData, so they
 * do nothing before the first successful load.
 */
package com.calbedor.bj.zxs.activity.news.newspapers

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZVideoPlayer
import com.api.entity.NewsSpecialChildLisEntity
import com.api.entity.SpeakContentEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.gyf.barlibrary.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.news.newspapers2.ZaoWanPaperZtNewActivity
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentBottomSheetDialog
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentSheetDialogDto
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.event.RefreshLiveBookStatus
import com.calbedor.bj.zxs.item.zaowanpager.LiveCalendarCountDownMange
import com.calbedor.bj.zxs.item.zaowanpager.NewsListZaoWanPagerAdapter
import com.calbedor.bj.zxs.listener.CreateBitmapCallBack
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.BitmapUtil
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.ScreenShotListenManager
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.view.CommentView
import com.calbedor.bj.zxs.view.ShareDialogNew
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.Subscribe

@NBSInstrumented
class ZaoWanPaperZtActivity : BaseActivity() {

    /**
     * Created in onCreate before initViews and initListeners, since both use it.
     */
    lateinit var mViewModel: PaperZtViewModel
    /**
     * Assigned in initViews by wrapping the RecyclerView. Its retry callback re-runs
     * loadFromIntent.
     */
    lateinit var multiState: MultiStateContainer
    /**
     * Listens only between onResume and onPause, where it is started and stopped.
     */
    var screenShotManager: ScreenShotListenManager? = null
    /**
     * Latest bottom bar state. The share dialog reads isCollect from it and uses false until the
     * first value arrives.
     */
    var bottomState: BottomCommentUIState? = null
    /**
     * Set at the start of setupList. It stays null until a successful load, which makes the share,
     * poster and speak actions no-ops until then.
     */
    var uiData: UIData? = null
    /**
     * Running sum of vertical scroll deltas from the list's scroll listener, in pixels.
     * updateHeaderAlpha turns it into the top bar opacity.
     */
    private var scrollY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The layout must be attached before initViews looks up its views.
        addContentLayout(R.layout.activity_zt_morning_evening_pager)
        mViewModel = ViewModelProvider(this).get(PaperZtViewModel::class.java)
        initViews()
        initListeners()
        mViewModel.loadFromIntent(intent)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveCalendarCountDownMange.cancelAll()
    }

    private fun initListeners() {
        // launchWhenResumed suspends collection while the activity is not resumed, so UI updates
        // only run while it is visible.
        lifecycleScope.launchWhenResumed {
            mViewModel.pagerStateFlow.collect { uiState ->
                when (uiState) {
                    is PagerZtUiState.Loading -> {
                        multiState.showLoadingState()
                    }
                    is PagerZtUiState.onSuccess -> {
                        multiState.showSuccess()
                        setupList(uiState.uiData)
                    }
                    is PagerZtUiState.Fail -> {
                        multiState.showFailState()
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            // collectLatest drops the handling of an older value when a newer one arrives. Each
            // update rebinds the bottom bar from scratch.
            mViewModel.bottomCommentFlow.collectLatest {
                updateBottomComment(it)
            }
        }
        findViewById<ImageView>(R.id.collect)!!.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The collect button only sends an event. The icon changes later, when the view model
            // emits a new bottom state.
            mViewModel.dispatchEvent(ViewAction.toCollect)
            NBSActionInstrumentation.onClickEventExit()
        }
        screenShotManager = ScreenShotListenManager.create(this)

    }

    private fun setupList(uiData: UIData) {
        this.uiData = uiData
        // An AI date topic is shown by a different screen. The activity forwards the zone id,
        // which must be non-null here, and closes before building any list.
        if ("yes" == uiData.isAIDateTopic) {
            ZaoWanPaperZtNewActivity.start(this, mViewModel.zoneId!!)
            finish()
            return
        }

        findViewById<RecyclerView>(R.id.mZaoWanRv)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                updateHeaderAlpha()
            }
        })
        findViewById<RecyclerView>(R.id.mZaoWanRv)!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = NewsListZaoWanPagerAdapter(this, uiData.listData)
        adapter.addHeaderView(inflateHeaderView())
        findViewById<RecyclerView>(R.id.mZaoWanRv)!!.adapter = adapter
        //头部向下与列表重叠180dp
        findViewById<RecyclerView>(R.id.mZaoWanRv)!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the header at adapter position 0 gets an offset. Its bottom offset is
                // negative, so with 180dp the next row is pulled 180dp up under the header.
                if (parent.getChildAdapterPosition(view) > 0) {
                } else {
                    outRect.bottom = UIUtils.dip2px(this@ZaoWanPaperZtActivity, -180f)
                }
            }
        })
        // This must run after inflateHeaderView, which fills the nullable header view fields it
        // writes to.
        bindHeader(uiData)
    }


    var playAudioView: ImageView? = null
    var shareView: ImageView? = null
    var yearView: TextView? = null
    var weekDayView: TextView? = null
    var dateView: TextView? = null
    var topBgView: ImageView? = null
    var tipView: ImageView? = null

    /**
     * Inflates the header with no parent and stores its child views in the fields above for
     * bindHeader to fill.
     */
    private fun inflateHeaderView(): View {
        val headerView = LayoutInflater.from(this).inflate(R.layout.activity_zt_morning_evening_pager_header, null)
        playAudioView = headerView.findViewById(R.id.ivPlayAudio)
        shareView = headerView.findViewById(R.id.ivShare)
        yearView = headerView.findViewById(R.id.tvYear)
        weekDayView = headerView.findViewById(R.id.tvWeekDay)
        dateView = headerView.findViewById(R.id.tvDate)
        topBgView = headerView.findViewById(R.id.ivTopBg)
        tipView = headerView.findViewById(R.id.ivTip)
        return headerView
    }


    private fun bindHeader(uiData: UIData) {
        yearView?.text = uiData.year
        weekDayView?.text = uiData.dayOfWeek
        dateView?.text = uiData.date
        shareView?.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The header share does nothing while shareData is null.
            uiData.shareData?.let { shareData -> showShareDialog(shareData) }
            NBSActionInstrumentation.onClickEventExit()
        }
        // The play-all button has three states. It is GONE when there is nothing to read. It is
        // VISIBLE with a click handler only in a Chinese locale. Otherwise it is INVISIBLE, which
        // keeps its space in the layout.
        if (uiData.speakListData.isEmpty()) {
            playAudioView?.visibility = View.GONE
        } else if (LocaleUtils.isChinese()) {
            //头部的播放全文按钮...
            playAudioView?.visibility = View.VISIBLE
            playAudioView?.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                speakAll()
                NBSActionInstrumentation.onClickEventExit()
            }
        } else playAudioView?.visibility = View.INVISIBLE

        // The morning flag picks between paired drawables. They are loaded through the skin
        // resources so they follow the current skin.
        val bg = if (uiData.isMorning) SkinCompatResources.getDrawable(this, R.drawable.zt_zaowan_poster_bg_zao) else SkinCompatResources.getDrawable(this, R.drawable.zt_zaowan_poster_bg_wan)
        val tip = if (uiData.isMorning) SkinCompatResources.getDrawable(this, R.drawable.zt_zaowan_poster_zao_tip) else SkinCompatResources.getDrawable(this, R.drawable.zt_zaowan_poster_wan_tip)

        topBgView?.background = bg
        tipView?.background = tip
    }

    private fun updateBottomComment(bottomData: BottomCommentUIState) {
        this.bottomState = bottomData
        //更新图标。
        if (bottomData.commentCount <= 0) {
            findViewById<TextView>(R.id.more_pinglun)!!.visibility = View.GONE
        } else if (("yes" == bottomData.cmtp)) {
            findViewById<TextView>(R.id.more_pinglun)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.more_pinglun)!!.text = bottomData.commentCount.toString()
            findViewById<ImageView>(R.id.iv_comment_num)!!.setImageResource(R.drawable.comment_yes)
        } else {
            findViewById<TextView>(R.id.more_pinglun)!!.visibility = View.GONE
            findViewById<ImageView>(R.id.iv_comment_num)!!.setImageResource(R.drawable.comment_no)
        }
        // Click handlers are reattached on every update, so they capture the latest bottomData.
        findViewById<ImageView>(R.id.iv_comment_num)!!.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Comments open only when cmtp is "yes"; any other value makes the tap do nothing.
            if ("yes" != bottomData.cmtp) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            // A zero count is passed as an empty string rather than "0". Example: a count of 12 is
            // passed as "12".
            val num = if (bottomData.commentCount != 0) bottomData.commentCount.toString() else ""
            val dialog = CommentSheetDialogDto(bottomData.id!!, "zy", "yes", num)
            val sheetDialog = CommentBottomSheetDialog(dialog)
            // The sheet may grow to the screen height minus 120dp.
            sheetDialog.updateMaxHeight(ScreenUtil.getScreenHeight() - UIUtils.dip2px(baseContext, 120f))
            sheetDialog.show(supportFragmentManager, "zwpzt_commentsheet")
            NBSActionInstrumentation.onClickEventExit()
        }
        val colIcom = if (bottomData.isCollect) R.drawable.collection_yes else R.drawable.collection_no
        findViewById<ImageView>(R.id.collect)!!.setImageResource(colIcom)
        findViewById<ImageView>(R.id.shared)!!.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Like the header share, this button silently does nothing while the share data is
            // null. Unlike it, it opens the dialog without the collect and screenshot items.
            uiData?.shareData?.let { it1 -> showShareDialog(it1, false) }
            NBSActionInstrumentation.onClickEventExit()
        }
        // The comment view is rebound with the same id and cmtp as the icon above.
        findViewById<CommentView>(R.id.mComment)!!.bind(this, bottomData.id, "zy", bottomData.cmtp, 0, object : CommentView.CommentListener { override fun refreshPriority() {} })
    }

    private fun showShareDialog(shareData: ShareData, showCustomItem: Boolean = true) {
        val isCollected = bottomState?.isCollect ?: false
        // Two extra dialog items are defined here, with keys "collect" and "screenshot".
        // onShareCollect matches on these keys. The collect icon reflects the latest bottom state.
        val customItems = arrayListOf(
            ShareDialogNew.SharePlatform("收藏", "collect", if (isCollected) R.drawable.share_collect_yes else R.drawable.share_collect_no),
            ShareDialogNew.SharePlatform(getString(R.string.screenshot), "screenshot", R.drawable.share_cut)
        )
        // Custom items are passed only when showCustomItem is true; otherwise null is passed. Item
        // clicks are routed to onShareCollect.
        openShareDialog(shareData.shareImg, shareData.shareUrl, shareData.shareTitle,
                shareData.posterPicture, shareData.posterCardImg,
                if (showCustomItem) customItems else null, shareData.isShowPosterShare) { s, view, shareDialogNew ->
            onShareCollect(s, view, shareDialogNew)
        }
    }

    private fun onShareCollect(s: String, view: View, shareDialogNew: ShareDialogNew): Boolean {
        // The "collect" and "screenshot" items are handled here. The dialog is dismissed before
        // the action runs. Every key returns true.
        if ("collect" == s) {
            shareDialogNew.dismiss()
            // Sends the same event as the bottom bar's collect button.
            mViewModel.dispatchEvent(ViewAction.toCollect)
        } else if ("screenshot" == s) {
            shareDialogNew.dismiss()
            shareAsPoster()
        }
        return true
    }

    private fun updateHeaderAlpha() {
        val headlayoutParams = findViewById<ConstraintLayout>(R.id.head_bar)!!.layoutParams
        val heightselfName = headlayoutParams.height
        // The fade distance is 400dp minus the head bar's layout height in pixels. Example: if
        // 400dp is 1200px and the bar is 200px tall, the distance is 1000px. A scrollY of 400 then
        // gives alpha 102, and a scrollY of 1000 or more gives 255.
        val divideNum = UIUtils.dip2px(this, 400f) - heightselfName
        // The result is clamped to the 0 to 255 range that Drawable alpha accepts. A negative
        // scrollY from scrolling back past the start clamps to 0.
        var alpha = scrollY / divideNum * 255
        if (alpha > 255) {
            alpha = 255f
        } else if (alpha < 0) {
            alpha = 0f
        }
        // Night mode always shows the gray back icon. Otherwise the gray icon shows once alpha is
        // above 100, and the white one shows below that.
        if (SkinCompatManager.getInstance().isInNightMode()) {
            findViewById<ImageView>(R.id.ivBackWhite)!!.visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.ivBackGray)!!.visibility = View.VISIBLE

        } else if (alpha > 100) {
            findViewById<ImageView>(R.id.ivBackWhite)!!.visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.ivBackGray)!!.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivBackWhite)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivBackGray)!!.visibility = View.INVISIBLE
        }

        // mutate() gives this view its own drawable state, so the alpha change does not spread to
        // other users of the same background drawable.
        findViewById<ConstraintLayout>(R.id.head_bar)!!.background.mutate().alpha = alpha.toInt()
    }

    private fun initViews() {

        setDefaultStatusBar()
        // The top padding equals the status bar height, so the bar's content starts below the
        // status bar.
        findViewById<ConstraintLayout>(R.id.head_bar)!!.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // The two back icons do the same thing. updateHeaderAlpha picks which one is visible.
        findViewById<ImageView>(R.id.ivBackGray)!!.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        findViewById<ImageView>(R.id.ivBackWhite)!!.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        multiState = MultiStatePage.wrap(findViewById<RecyclerView>(R.id.mZaoWanRv)!!) {
            reloadIntentData(it)
        }
    }

    /**
     * Used as the retry action of the failure state. It reloads from the same intent.
     */
    private fun reloadIntentData(container: MultiStateContainer) {
        mViewModel.loadFromIntent(intent)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)

        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    override fun onPause() {
        super.onPause()
        // Stops any video playback when leaving the screen.
        JZVideoPlayer.releaseAllVideos()
        screenShotManager?.stopListen()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume()
        // The listener is set on every resume and removed by stopListen in onPause, so screenshots
        // are only caught while the page is in front.
        screenShotManager?.setListener { path -> onScreenshotTaken(path) }
        screenShotManager?.startListen()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop()
    }

    /**
     * The screenshot path is not used. A screenshot instead triggers the same generated poster as
     * the dialog's screenshot item.
     */
    private fun onScreenshotTaken(path: String) {
        shareAsPoster()
    }

    /**
     * Does nothing before share data is loaded. Bitmap creation reports back through the callback:
     * success opens the poster share, and failure shows a toast.
     */
    private fun shareAsPoster() {
        val sD = this.uiData?.shareData
        sD?.let { shareData ->
            val callback: CreateBitmapCallBack = object : CreateBitmapCallBack {
                override fun onBitmapCreated(bitmap: Bitmap) {
                    sharePoster(bitmap, shareData.shareUrl, shareData.shareTitle)
                }

                override fun onError(platform: String) {
                    ToastUtils.showMessageRes(R.string.create_poster_no_network)
                }
            }
            // A non-empty posterPicture is preferred. Otherwise a poster is generated from the
            // share URL, the title and the card image.
            if (!TextUtils.isEmpty(shareData.posterPicture)) {
                BitmapUtil.createPosterFromImage(this, shareData.posterPicture, callback)
            } else {
                BitmapUtil.createPoster(this, shareData.shareUrl, shareData.shareTitle,
                        null, shareData.posterCardImg, callback)
            }
        }

    }

    private fun speakAll() {
        val list = uiData?.speakListData;
        if (list != null) {
            // Reading starts at index 0 of the full list, and the speech controls are then shown.
            TextSpeechManager.startSpeak(list, 0)
            val bActivity = activity as BaseActivity
            bActivity.toggleSpeakControls(true, false)
        }
    }

    /**
     * 从指定条目开始朗读后续内容
     *
     */
    fun speakFromEntry(newsSpecialChildLisEntity: NewsSpecialChildLisEntity) {
        var list = uiData?.speakListData
        if (list.isNullOrEmpty()) return
        // The entry is matched by wrapping it in a SpeakContentEntity and comparing with that
        // type's equals. If nothing matches, nothing is spoken.
        val index = list.indexOf(SpeakContentEntity(newsSpecialChildLisEntity))
        if (index != -1) {
            // Speaks from the matched entry to the end of the list. Example: in a list of 5 where
            // the match is at index 2, items 2, 3 and 4 are read.
            list = list.subList(index, list.size)
            TextSpeechManager.startSpeak(list, 0)
            val bActivity = activity as BaseActivity
            bActivity.toggleSpeakControls(true, false)
        }
    }

    /**
     * Event handler that rebinds every row, so live booking states shown in the list redraw after
     * a change.
     */
    @Subscribe
    fun refreshLiveBookStatus(refreshLiveBookStatus: RefreshLiveBookStatus) {
        findViewById<RecyclerView>(R.id.mZaoWanRv)!!.adapter?.notifyDataSetChanged()
    }
}
