/*
 * Shows a pager of short videos that starts from a given video id, fetching the list page by page
 * from GetVidListApi into mVideoList, which VPAdapter renders inside the ViewPager2. Page
 * selection drives playback: the selected page's TikTokVideoPlayerStandard is started, an
 * operation record is sent, the first page is written to read history, and reaching the last
 * loaded page fetches the next one. Lifecycle callbacks pause the playing video on pause, restart
 * it after a restart and release all players on destroy. Between onResume and onPause a screenshot
 * listener is active, and each screenshot turns into a share poster for the current video.
 */
package com.calbedor.bj.zxs.activity.tiktok

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.jzvd.JZMediaManager
import cn.jzvd.JZVideoPlayer
import cn.jzvd.tiktok.TikTokVideoPlayerStandard
import cn.jzvd.tiktok.TiktokVideoPlayer
import cn.jzvd.tiktok.TiktokVideoPlayerManager

import com.api.HttpCallback
import com.api.entity.HistoryReadEntity
import com.api.entity.VidListEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.service.GetVidListApi
import com.bumptech.glide.Glide
import com.bribevan.mc.activity.R
import com.gyf.barlibrary.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.tiktok.adapter.VPAdapter
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity
import com.calbedor.bj.zxs.db.HistoryReadManager
import com.calbedor.bj.zxs.listener.CreateBitmapCallBack
import com.calbedor.bj.zxs.log.d
import com.calbedor.bj.zxs.utils.BitmapUtil
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.OperationUtil
import com.calbedor.bj.zxs.utils.ScreenShotListenManager
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.SharePreferences
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage

/**
 * mCurrentPosition is the index of the page whose player was last started, and onPause, onRestart
 * and showSharePoster all find the current player through it, so it must be kept in step with page
 * selection.
 */
@NBSInstrumented
class TiktokVideoListActivity : BaseSwipeBackActivity() {
    override fun useImmersiveStatusBar(): Boolean {
        return true //自己的页面开启沉浸式
    }

    companion object{
        /**
         * Opens the screen without the delayed click on the first page's more-functions button.
         */
        fun start(context: Context, id: String){
            startWithAutoOpenShare(context, id, false)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context; the extra keys set
         * here must match the ones read in onCreate.
         */
        fun startWithAutoOpenShare(context: Context, id: String, autoOpenShare:Boolean = false){
            val intent = Intent(context, TiktokVideoListActivity::class.java)
            intent.putExtra("video_id", id)
            intent.putExtra("autoOpenShare", autoOpenShare)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var mVp: ViewPager2
    lateinit var mIvFirstGuid: ImageView
    lateinit var mAdapter: VPAdapter
    var screenShotManager: ScreenShotListenManager? = null
    /**
     * The adapter gets this same list, so every load appends here and then notifies the adapter;
     * items are only ever added.
     */
    val mVideoList: ArrayList<VidListEntity> = ArrayList()

    /**
     * 视频当前播放位置
     */
    var mCurrentPosition = -1;

    /**
     * 第一个视频id
     */
    var id: String? = null
    /**
     * When true, each successful full load schedules a click on the first page's more-functions
     * button.
     */
    private var autoOpenShare:Boolean = false
    var playingEntity:VidListEntity? = null

    var stateContainer : MultiStateContainer? = null
    /**
     * Next page number to request; both loaders send it and advance it only on success, so a
     * failed request is retried with the same number.
     */
    var page = 1



    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false).init()
        addContentLayout(R.layout.activity_tiktok_video_list)
        mIvFirstGuid = findViewById(R.id.iv_placehold)
        // The same id is sent with every page request, not only the first.
        id = intent.getStringExtra("video_id")
        autoOpenShare = intent.getBooleanExtra("autoOpenShare", false)

        loadVideoList()

        mVp = this.findViewById(R.id.mVp)
        mAdapter = VPAdapter(mVideoList, mVp)
        mVp.adapter = mAdapter
        // Keeps up to five pages on each side attached, so nearby page views and their players
        // stay available to findViewByPosition.
        mVp.offscreenPageLimit = 5
        mVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                d("onPageSelected $position  mCurrentPosition $mCurrentPosition")
                // A repeat selection of the page already started is ignored so its player is not
                // restarted.
                if (mCurrentPosition == position) {
                    return
                }
                try {
                    // ViewPager2's first child is its internal RecyclerView; the page view is
                    // found by adapter position and is null if not yet laid out, in which case no
                    // player starts.
                    val recyclerView : RecyclerView = mVp.getChildAt(0) as RecyclerView
                    val player = recyclerView.layoutManager?.findViewByPosition(position)?.findViewById<TikTokVideoPlayerStandard>(R.id.jc_video)
                    player?.startVideo()
                    // Only the first page is written to read history, using the entity stored as a
                    // tag on its player. Any exception in this block skips the remaining steps,
                    // but mCurrentPosition is still updated below.
                    if(position == 0){
                        val vidListEntity: VidListEntity = player?.getTag(cn.jzvd.R.id.tiktok_video_obj_key) as VidListEntity
                        saveHistory(vidListEntity)
                    }

                    d("开始播放 $position/${mVideoList.size}")

                    OperationUtil.recordSave("5", mVideoList[position].id, "", mVideoList[position].title)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mCurrentPosition = position
                // Selecting the last loaded page fetches more; with 10 items loaded, selecting
                // index 9 requests the current page number.
                if (position == mVideoList.size - 1) {
                    loadMoreVideos()
                }
            }
        })

        // The retry action of the state container reruns loadVideoList with the current page, and
        // loadVideoList's callbacks switch the container between its empty, fail and success
        // states.
        stateContainer = MultiStatePage.wrap(mVp) {
            loadVideoList()
        }

        /**
         * 将context上下文信息传入
         */
        screenShotManager = ScreenShotListenManager.create(this)

        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        //注册截屏监听器
        screenShotManager?.setListener {
            // 处理截图结果
            showSharePoster()
        }
        //开始监听
        screenShotManager?.startListen()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onPause() {
        super.onPause()
        // mCurrentPosition is -1 until a page is selected; then the lookup yields null and only
        // the manager's player is considered.
        try{
            val recyclerView: RecyclerView = mVp.getChildAt(0) as RecyclerView
            val player = recyclerView.layoutManager?.findViewByPosition(mCurrentPosition)?.findViewById<TikTokVideoPlayerStandard>(R.id.jc_video)

            // Clicks the play control only while playing. It prefers the manager's
            // player and falls back to the current page's player.
            TiktokVideoPlayerManager.getCurrentPlayer()?.let {
                if (it.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                    it.startButton.performClick()
                }
            } ?: let{
                player?.let {
                    if (it.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                        it.startButton.performClick()
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        //停止监听
        screenShotManager?.stopListen()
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

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        // After 1 s, restarts the current page's player only if no other player is current.
        // Nothing happens if that page view is gone.
        Handler(Looper.getMainLooper()).postDelayed({
            if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() == null) {
                val recyclerView: RecyclerView = mVp.getChildAt(0) as RecyclerView
                val myView = recyclerView.layoutManager?.findViewByPosition(mCurrentPosition) ?: return@postDelayed
                val player = myView.findViewById<TikTokVideoPlayerStandard>(R.id.jc_video)
                player?.startVideo()
            }
        }, 1000)
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all players the library tracks when the screen goes away.
        TiktokVideoPlayer.releaseAllVideos()
    }

    /**
     * Clicks the more-functions button on page 0 two seconds after a load, giving the pager time
     * to lay out the new items; if page 0 has no view by then, the click is dropped. The try
     * guards only the posting, not the delayed action.
     */
    private fun scheduleFirstItemClick() {
        try {
            mVp.postDelayed({
                val recyclerView: RecyclerView = mVp.getChildAt(0) as RecyclerView
                val myView = recyclerView.layoutManager?.findViewByPosition(0) ?: return@postDelayed
                val moreFuncBtn = myView.findViewById<ImageView>(R.id.iv_more_func_icon)
                moreFuncBtn?.performClick()
            }, 2000)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Fetches the current page for the starting id and app language. NO_DATA shows the empty state
     * and any other error shows the fail state. On success the items are appended, page advances,
     * the whole adapter is refreshed, the guide may show and, if requested, the delayed click is
     * scheduled.
     */
    private fun loadVideoList( ){
        GetVidListApi(this).fetchVidList(page, id, LocaleUtils.getLanguage() ,null, object : HttpCallback<List<VidListEntity>>{
            override fun onError(exception : ApiException) {
                if(exception.code ==  FactoryException.NO_DATA){
                    stateContainer?.showEmptyState()
                }else{
                    stateContainer?.showFailState()
                }
            }

            override fun onSuccess(vidListEntities : List<VidListEntity>) {
                stateContainer?.showSuccess()
                mVideoList.addAll(vidListEntities)
                page ++
                mAdapter.notifyDataSetChanged()

                showGuideIfNeeded()

                if(autoOpenShare){
                    scheduleFirstItemClick()
                }
            }
        })
    }

    /**
     * Runs only when the last page is selected. Errors appear as toasts instead of state pages, so
     * the videos already shown stay visible. On success only the new range is notified: with 10
     * items and 5 new ones, this calls notifyItemRangeInserted(10, 5).
     */
    private fun loadMoreVideos(){
        GetVidListApi(this).fetchVidList(page, id, LocaleUtils.getLanguage() ,null, object : HttpCallback<List<VidListEntity>>{
            override fun onError(exception : ApiException?) {
                if(exception!!.code ==  FactoryException.NO_DATA){
                    ToastUtils.showMessage("暂无更多数据")
                }else{
                    ToastUtils.showMessage("数据加载失败")
                }
            }

            override fun onSuccess(vidListEntities : List<VidListEntity>) {
                val start = mVideoList.size
                mVideoList.addAll(vidListEntities)
                page ++
                mAdapter.notifyItemRangeInserted(start, vidListEntities.size)
            }
        })
    }

    /**
     * Builds a history record from the video entity and the current time, stored both as raw
     * millis and as formatted day and time-of-day strings. It is tagged with the app language and
     * inserted through HistoryReadManager.
     */
    private fun saveHistory(vidEntity: VidListEntity) {
        val newsEntity = HistoryReadEntity()
        val date = System.currentTimeMillis()
        val clickTimeYMD = TimeUtil.formatDate(date)
        newsEntity.setClassfy(vidEntity.classify)
        newsEntity.setNewsId(vidEntity.id)
        newsEntity.setTitle(vidEntity.title)
        newsEntity.setSource(vidEntity.source)
        newsEntity.setIsEcns(vidEntity.isEcns)
        newsEntity.setLanguage(AppApplication.language)
        newsEntity.setOpenTime(TimeUtil.formatTimeOfDay(date))
        newsEntity.setClickTimeYMD(clickTimeYMD)
        newsEntity.setClickTime(date)
        newsEntity.setPubtime(vidEntity.pubtime)
        newsEntity.setPicture(vidEntity.picture)
        newsEntity.setPlayMode(vidEntity.playMode)
        HistoryReadManager.getInstance().insert(newsEntity)
    }


    /**
     * 截屏海报
     */
    private fun showSharePoster() {
        // The poster is built for the page at mCurrentPosition. Landscape orientation, a missing
        // player, or an entity with isHideSharePoster equal to yes produce no poster.
        val recyclerView: RecyclerView = mVp.getChildAt(0) as RecyclerView
        val player = recyclerView.layoutManager?.findViewByPosition(mCurrentPosition)?.findViewById<TikTokVideoPlayerStandard>(R.id.jc_video)
        if (ScreenUtil.isLandscape()) {
            return
        }
        // 当前没有可用的播放器时不生成海报
        val vid = (player?.getTag(cn.jzvd.R.id.tiktok_video_obj_key) ?: return) as VidListEntity
        if ("yes" == vid.isHideSharePoster) {
            return
        }

        val detailUrl = vid.shareUrl
        val title = vid.title
        val shortTitle = vid.cardDesc
        val pubTime = vid.pubtime
        val isShowCardPicture = vid.isShowCardPicture
        val posterPicture = vid.posterPicture
        // createPoster reports back through the callback: a finished bitmap goes to sharePoster
        // with the same URL and title, and an error shows the no-network message.
        BitmapUtil.createPoster(this, detailUrl, title, shortTitle, vid.picture, vid.classify, pubTime, isShowCardPicture, posterPicture, object : CreateBitmapCallBack {
            override fun onBitmapCreated(bitmap: Bitmap) {
                sharePoster(bitmap, detailUrl, title)
            }

            override fun onError(platform: String) {
                ToastUtils.showMessageRes(R.string.create_poster_no_network)
            }
        })
    }

    private fun showGuideIfNeeded() {
        // The guide GIF shows until the stored flag is true, and the flag is written only when the
        // view is hidden 3 s later, so leaving the screen before then shows the guide again next
        // time.
        val isGuidShow: Boolean = SharePreferences.getUserInfo(this, "is_tiktok_video_guid_already_show", false) as Boolean
        if(isGuidShow){
            return
        }
        mIvFirstGuid.visibility = View.VISIBLE
        Glide.with(this).load(R.drawable.gif_tiktok_list_guid).into(mIvFirstGuid)
        Handler(Looper.getMainLooper()).postDelayed({
            mIvFirstGuid.visibility = View.GONE
            SharePreferences.putUserInfo(this, "is_tiktok_video_guid_already_show", true)
        }, 3000)
    }

}
