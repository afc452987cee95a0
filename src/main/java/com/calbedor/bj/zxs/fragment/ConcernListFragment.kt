/*
 * Shows the list of followed news for one channel, with a header view above it, and lets the user
 * open topic tabs or start speech playback from a row. In AndroidX, super.onAttach(Context) calls
 * onAttach(Activity), so the arguments are read and the presenter is built before the fragment
 * registers with EventBus. Registration is removed in onDetach. Initial load, load-more and
 * refresh all go through the presenter. A ConcernChangeEvent sets pendingRefresh unless the follow
 * tab is showing. The flag is then acted on when this fragment resumes or when a ViewVisibleEvent
 * names its channel.
 */
package com.calbedor.bj.zxs.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.jzvd.ActivityManageUtils
import com.api.entity.ChannelEntity
import com.api.entity.ConCernEntity
import com.api.entity.NewsListEntity
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.MainActivity
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.base.BaseListFragment
import com.calbedor.bj.zxs.event.ConcernChangeEvent
import com.calbedor.bj.zxs.event.ConcernRefreshData
import com.calbedor.bj.zxs.event.ViewVisibleEvent
import com.calbedor.bj.zxs.fragment.news.NewsFragment
import com.calbedor.bj.zxs.netstate.NetWorkUtil
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.ConcernHeadView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConcernListFragment : BaseListFragment() {
    private var channelEntity: ChannelEntity? = null
    /**
     * Assigned in initFromArguments during attach. The fetch methods depend on it having run
     * first.
     */
    lateinit var presenter: ConcernListFragmentPresenter
    /**
     * Created on first use with context!!, so it must first be touched while the fragment is
     * attached.
     */
    private val headView: ConcernHeadView by lazy { ConcernHeadView(context!!) }
    /**
     * Set when followed content changes while the follow tab is not showing. refreshIfPending
     * consumes it.
     */
    var pendingRefresh: Boolean = false
    private val viewCache = mutableMapOf<Int, View>()
    var headerLayout : ConstraintLayout? = null
    private var cname = ""
    private var parentName = ""
    private fun clearViewCache() = viewCache.clear()
    private fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) {
        view?.findViewById(id) ?: return null
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        initFromArguments()
    }

    private fun initFromArguments() {
        arguments?.let {
            // A missing argument leaves each string as "" and channelEntity as null. The presenter
            // receives whatever channel and cname hold at this point.
            channelEntity = it.getSerializable("channelEntity") as ChannelEntity?
            channel = it.getString("channel", "")
            cname = it.getString("cname", "")
            parentName = it.getString("parentName", "")
        }
        presenter = ConcernListFragmentPresenter(
            this@ConcernListFragment, channel, cname)
    }

    override fun onDetach() {
        super.onDetach()

        EventBus.getDefault().unregister(this)
    }

    override fun getListType(): Int {
        return 1
    }

    /**
     * Used as the page size when working out which page speech playback should request next.
     */
    fun getPageSize(): Int {
        return 15
    }

    override fun onViewsInitialized() {
        super.onViewsInitialized()
        setupHeader()
    }

    /**
     * The three fetch methods pass the base list's callback straight to the presenter, which
     * reports results through it.
     */
    override fun fetchData(getDataCallBack: GetDataCallBack?) {
        presenter!!.loadNewsList(getDataCallBack)
    }

    override fun fetchMoreData(getDataCallBack: GetDataCallBack?, page: Int, newsList: List<NewsListEntity>?) {
        presenter!!.loadMoreNews(page, newsList, getDataCallBack)
    }

    override fun fetchRefreshData(getDataCallBack: GetDataCallBack?) {
        presenter!!.loadAllNews(getDataCallBack)
    }

    private fun setupHeader() {
        setHeaderViews(headView)
    }

    // Set once the list's own listeners are bound, so these handlers replace the list's defaults.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // Registered on the base class's adapter. It handles the topic "more" link and the speak
        // icon inside each row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_more_item_hot_topic -> {
                    val newsListEntity = adapter.getItem(position) as NewsListEntity
                    // Classify "rdzt" maps to "zy" and "rdzb" maps to "zb". Any other value sends
                    // an empty action type to the NewsFragment instances.
                    var actionType = ""
                    if ("rdzt" == newsListEntity.classify) {
                        actionType = "zy"
                    } else if ("rdzb" == newsListEntity.classify) {
                        actionType = "zb"
                    }
                    if (activity is MainActivity) {
                        (activity as MainActivity).notifyFragmentsOfType(
                            NewsFragment::class.java, actionType!!)
                    }
                }

                // 语音播报
                R.id.iv_logo_speak -> {
                    // Without a network connection the user only sees a toast, and the speech
                    // controls are not opened.
                    if (!NetWorkUtil.isNetworkConnected(activity)) {
                        ToastUtils.showMessageRes(cn.jzvd.R.string.video_loading_faild)
                        return@setOnItemChildClickListener
                    }
                    // Speech starts at the tapped item and runs to the end of the loaded list: 15
                    // items with position 3 tapped gives items 3–14. Later items come from the page
                    // after the loaded ones.
                    if (adapter.data.size > position) {
                        val list: List<NewsListEntity> =
                            adapter.data.subList(position, adapter.data.size) as List<NewsListEntity>
                        // The page number comes from integer division. With 30 items loaded it is
                        // 30/15 + 1 = 3. With 20 items it is 20/15 + 1 = 2, the page that was only
                        // partly loaded.
                        TextSpeechManager.loadAndPlay(
                            list, adapter.data.size / getPageSize() + 1,
                            listId,
                            channel,
                            sectionId,
                            columnId, listType
                        )
                    }
                    (activity as BaseActivity?)!!.toggleSpeakControls(true,false)
                }
            }

        }

    }
    /**
     * Reloads the list at once on the thread that posted the event, whichever tab is showing.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onRefreshDataEvent(event: ConcernRefreshData) {
        onPrepare()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onConcernChanged(event: ConcernChangeEvent) {
        // While the follow tab is showing, the change is dropped without setting the flag.
        if (isFollowTabActive) {
            return
        } else {
            pendingRefresh = true
        }
    }

    val headType: Int
        get() = headView.getType()

    fun updateHeadData(type: Int, result: List<ConCernEntity>) {
        headView.showDatas(type, result)
    }

    private val isFollowTabActive: Boolean
        get() {
            // True only when the resumed activity is MainActivity, its current fragment is a
            // NewsFragment, and that fragment's channel cname is "follow". Any exception, such as
            // a cast failing while detached, gives false.
            try {
                if (ActivityManageUtils.getResumedActivity() is MainActivity) {
                    if ((activity as MainActivity).getCurrentFragment() is NewsFragment) {
                        val newsFragment = (activity as MainActivity).getCurrentFragment()
                        if ("follow" == (newsFragment as NewsFragment).getCurrentChannelCname()) {
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

    /**
     * Delivered on the main thread because it can lead to onPrepare reloading the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun channelVisibleEvent(channelVisibleEvent: ViewVisibleEvent) {
        if (channel == channelVisibleEvent.visibleChannel) {
            refreshIfPending()
        }
    }

    /**
     * The flag is cleared before reloading, so several change events collapse into a single
     * reload.
     */
    fun refreshIfPending() {
        if (pendingRefresh) {
            pendingRefresh = false
            onPrepare()
        }
    }

    /**
     * Resuming also consumes a change that arrived while this fragment was off screen.
     */
    override fun onResume() {
        super.onResume()

        refreshIfPending()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
