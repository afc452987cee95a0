/*
 * Shows a vertically swiped, paged video feed in a ViewPager2, with pull-to-refresh and automatic
 * playback of the selected page. Loading starts at lazyLoad or a pull, which call refreshData;
 * that goes through requestVideoList, where cname picks the endpoint, then replaces videoList and
 * notifies the adapter. Selecting a page releases all players and starts the one at the new
 * position. Reaching the last page appends the next page through loadMoreData. The shared
 * currentPosition field decides which player playCurrent, resumeCurrentItem and onPause act on,
 * and visibility changes either replay that item or release every player.
 */
package com.calbedor.bj.zxs.fragment.tiktok

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.jzvd.tiktok.TikTokVideoPlayerStandard
import cn.jzvd.tiktok.TiktokVideoPlayer

import com.api.HttpCallback
import com.api.entity.VidListEntity
import com.api.exception.ApiException
import com.api.service.GetVidListApi
import com.bribevan.mc.activity.R
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.calbedor.bj.zxs.base.BaseLazyFragment
import com.calbedor.bj.zxs.log.log
import com.calbedor.bj.zxs.log.printLog
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.OperationUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage
import com.calbedor.bj.zxs.view.smart.SimpleFixedHeader

class VideoFragmentTiktok : BaseLazyFragment() {
    /**
     * Assigned only inside the one-time setup in onViewCreated; findPlayerAt and playCurrent throw
     * UninitializedPropertyAccessException if they run before that.
     */
    lateinit var mVp: ViewPager2

    var adapter: FragmentTiktokVideoAdapter? = null

    /**
     * The adapter holds this same list, so every change here is followed by a notify call on the
     * adapter.
     */
    val videoList = arrayListOf<VidListEntity>()
    /**
     * Copied to the adapter only when the adapter is created, so it must be set before
     * onViewCreated to reach the adapter.
     */
    private var scrollCallback: ((Float) -> Unit)? = null
    /**
     * -1 means nothing has played yet, so the first onPageSelected(0) gets past the duplicate
     * check.
     */
    var currentPosition = -1
    /**
     * Next page to request: a refresh resets it to 1 and each successful response adds one, so
     * after a refresh and one load-more it is 3.
     */
    var pageIndex = 1
    var cname: String? = ""

    var refreshLayout: SmartRefreshLayout? = null
    var stateContainer: MultiStateContainer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cname = arguments?.getString("cname", "")
        refreshLayout = view.findViewById(R.id.smartRefresh)
        refreshLayout?.setDragRate(1f)
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setRefreshHeader(SimpleFixedHeader(context))
        // Players are released before the list is replaced; passing true makes the first item
        // autoplay once the new data arrives.
        refreshLayout?.setOnRefreshListener{ refresh ->
            TiktokVideoPlayer.releaseAllVideos()
            refreshData(true)
        }
        // Sizes the spacer view to the status bar height.
        val statusLP = view.findViewById<View>(R.id.v_status_bar).layoutParams as ConstraintLayout.LayoutParams
        statusLP.height = ImmersionBar.getStatusBarHeight(requireActivity())
        // The adapter, page callback and state container are built only once per fragment
        // instance.
        if (adapter == null) {
            mVp = view.findViewById(R.id.mVp)
            adapter = FragmentTiktokVideoAdapter(videoList, mVp)
            mVp.adapter = adapter
            // Keeps the neighbouring page laid out, so findViewByPosition can usually return the
            // view for a newly selected page.
            mVp.offscreenPageLimit = 1
            scrollCallback?.let {
                adapter?.scrollCallback = it
            }
            mVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    TiktokVideoPlayer.releaseAllVideos()
                    if (currentPosition == position) return
                    try {
                        // The first child of ViewPager2 is its internal RecyclerView; if the page
                        // is not laid out yet, view is null and nothing starts.
                        val rv: RecyclerView = mVp.getChildAt(0) as RecyclerView
                        val view: View? = rv.layoutManager?.findViewByPosition(position)
                        view?.findViewById<TikTokVideoPlayerStandard>(R.id.jc_video)?.startVideo()
                        "开始播放 $position/${videoList.size}".log()
                        // The id and title of the selected item are passed to
                        // OperationUtil.recordSave; an exception here is only printed, and
                        // currentPosition is still updated below.
                        OperationUtil.recordSave("5", videoList[position].id, "", videoList[position].title)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    currentPosition = position
                    // With 10 items, selecting position 9 requests the next page.
                    if (position == videoList.size - 1) {
                       loadMoreData()
                    }
                }
            })
            // The retry action of the wrapping state container reloads through lazyLoad.
            stateContainer = MultiStatePage.wrap(refreshLayout) { container ->
                lazyLoad()
            }
        }
    }

    fun setScrollCallback(callback: (Float) -> Unit) {
        scrollCallback = callback
    }

    fun resumeCurrentItem() {
        playCurrent()
        adapter?.notifyItemChanged(currentPosition, "refresh_zan"); // 更新点赞状态
        ImmersionBar.with(requireActivity()).reset().flymeOSStatusBarFontColor(R.color.color_CCCCCC).statusBarDarkFont(false).init()
    }

    fun playCurrent() {
        // Does nothing when currentPosition is -1 or its view is not laid out.
        findPlayerAt(currentPosition)?.startVideo()
    }

    override fun lazyUnload() {
        printLog("reGetData", "VideoFragmentTiktok")
    }

    override fun lazyLoad() {
        refreshData()
    }

    /**
     * isStartPlay is true only for pull-to-refresh; lazyLoad and the retry action load without
     * autoplay.
     */
    private fun refreshData(isStartPlay: Boolean = false) {
        pageIndex = 1
        requestVideoList(pageIndex, object : HttpCallback<List<VidListEntity>> {
            override fun onSuccess(result: List<VidListEntity>) {
                refreshLayout?.finishRefresh()
                stateContainer?.showSuccess()
                videoList.clear()
                videoList.addAll(result)
                // pageIndex goes from 1 to 2, so the next load-more asks for page 2.
                pageIndex++
                adapter?.notifyDataSetChanged()
                if (isStartPlay) {
                    // Posting waits until the pager has laid out the new items, so findPlayerAt
                    // can find position 0.
                    mVp.post {
                        currentPosition = 0
                        findPlayerAt(currentPosition)?.startVideo()
                    }
                }
            }

            override fun onError(e: ApiException) {
                refreshLayout?.finishRefresh()
                // Error code 6 maps to the empty state, and every other code maps to the failure
                // state.
                if (e.code == 6) {
                    stateContainer?.showEmptyState()
                } else {
                    stateContainer?.showFailState()
                }
            }
        })
    }

    private fun loadMoreData() {
        requestVideoList(pageIndex, object : HttpCallback<List<VidListEntity>> {
            override fun onSuccess(result: List<VidListEntity>) {
                // With 10 items and 5 new results, the range inserted is from index 10, count 5.
                val start = videoList.size
                videoList.addAll(result)
                // pageIndex advances only on success, so a failed page is requested again the next
                // time the last item is selected.
                pageIndex++
                adapter?.notifyItemRangeInserted(start, result.size)
            }

            override fun onError(e: ApiException?) {
                if (e!!.code == 6) {
                    ToastUtils.showMessage("暂无更多数据")
                } else {
                    ToastUtils.showMessage("数据加载失败")
                }
            }
        })
    }

    private fun requestVideoList(pageIndex: Int, result: HttpCallback<List<VidListEntity>>) {
        // The "jrtj" branch calls getRecommendVidList with page and language only; every other
        // cname goes to fetchVidList with the cname and null for the fourth argument.
        if ("jrtj" == cname) {
            GetVidListApi(context).getRecommendVidList(
                pageIndex,
                LocaleUtils.getLanguage(),
                object : HttpCallback<List<VidListEntity>> {
                    override fun onError(e: ApiException) {
                        result.onError(e)
                    }

                    override fun onSuccess(r: List<VidListEntity>) {
                        result.onSuccess(r)
                    }
                })
        } else {
            GetVidListApi(context).fetchVidList(pageIndex,
                cname, LocaleUtils.getLanguage(), null,
                object : HttpCallback<List<VidListEntity>> {
                    override fun onError(e: ApiException?) {
                        result.onError(e)
                    }

                    override fun onSuccess(r: List<VidListEntity>?) {
                        result.onSuccess(r)
                    }
                })
        }
    }

    private fun findPlayerAt(position: Int): TikTokVideoPlayerStandard? {
        // Uses the same lookup as onPageSelected: the internal RecyclerView, then the view at
        // position, then the jc_video player inside it.
        val rv: RecyclerView = mVp.getChildAt(0) as RecyclerView
        val view: View? = rv.layoutManager?.findViewByPosition(position)
        return view?.findViewById(R.id.jc_video)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent.
        return inflater.inflate(R.layout.yx_video_tiktok_fragment, null)
    }

    override fun updateLazyState(isVisible: Boolean) {
        super.updateLazyState(isVisible)
        // Returns early when skipVisibleChange is set, leaving playback as it is.
        if (skipVisibleChange) return

        printLog("onFragmentVisibleChange $isVisible", "VideoFragmentTiktok")
        if (isVisible) {
            playCurrent()
        } else {
            TiktokVideoPlayer.releaseAllVideos()
        }
    }

    override fun onPause() {
        super.onPause()
        printLog("onPause", "VideoFragmentTiktok")
        findPlayerAt(currentPosition)?.let {
            // Clicks the player's start button only when currentState is 3, instead of releasing
            // the players as updateLazyState does.
            if (it.currentState == 3) {
                it.startButton.performClick()
            }
        }
    }
}
