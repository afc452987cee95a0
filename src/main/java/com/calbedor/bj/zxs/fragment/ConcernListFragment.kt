package com.calbedor.bj.zxs.fragment

import android.app.Activity
import android.content.Context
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
    lateinit var presenter: ConcernListFragmentPresenter
    /**
     * Created on first use with context!!, so first access must happen while the fragment is
     * attached.
     */
    private val headView: ConcernHeadView by lazy { ConcernHeadView(context!!) }
    var pendingRefresh: Boolean = false
    private val viewCache = mutableMapOf<Int, View>()
    var headerLayout : ConstraintLayout? = null
    private fun clearViewCache() = viewCache.clear()
    private fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) {
        view?.findViewById(id) ?: return null
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregister in onDetach, so events arrive only while the fragment is
        // attached.
        EventBus.getDefault().register(this)
    }

    /**
     * Fragment's onAttach(Context) calls this overload when the host is an activity, so the
     * presenter exists before any load method runs.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        initFromArguments()
    }

    private fun initFromArguments() {
        arguments?.let {
            channelEntity = it.getSerializable("channelEntity") as ChannelEntity?
            channel = it.getString("channel", "")
            cname = it.getString("cname", "")
            parentName = it.getString("parentName", "")
        }
        // Built from channel and cname, so those must be read first; missing arguments leave them
        // as "".
        presenter = ConcernListFragmentPresenter(
            this@ConcernListFragment, channel, cname)
    }

    override fun onDetach() {
        super.onDetach()

        EventBus.getDefault().unregister(this)
    }

    override fun getPageSize(): Int {
        return 15
    }

    override fun onInitViews() {
        super.onInitViews()

    }

    override fun loadData(getDataCallBack: GetDataCallBack?) {
        presenter!!.loadNewsList(getDataCallBack)
    }

    override fun loadPage(getDataCallBack: GetDataCallBack?, page: Int, newsList: List<NewsListEntity>?) {
        presenter!!.loadMoreNews(page, newsList, getDataCallBack)
    }

    override fun loadFirstPage(getDataCallBack: GetDataCallBack?) {
        presenter!!.loadAllNews(getDataCallBack)
    }

    override fun setupHeader() {
        super.setupHeader()
        addHeaderView(headView)
    }

    override fun setupListeners() {
        super.setupListeners()
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_more_item_hot_topic -> {
                    val newsListEntity = adapter.getItem(position) as NewsListEntity
                    // Stays empty for any classify other than "rdzt" or "rdzb".
                    var actionType = ""
                    if ("rdzt" == newsListEntity.classify) {
                        actionType = "zy"
                    } else if ("rdzb" == newsListEntity.classify) {
                        actionType = "zb"
                    }
                    if (mActivity is MainActivity) {
                        (mActivity as MainActivity).switchFragment(
                            NewsFragment::class.java, actionType!!)
                    }
                }

                // 语音播报
                R.id.iv_logo_speak -> {
                    // Without a network a toast is shown and the player is not opened.
                    if (!NetWorkUtil.isNetworkConnected(mActivity)) {
                        ToastUtils.showMessageRes(cn.jzvd.R.string.video_loading_faild)
                        return@setOnItemChildClickListener
                    }
                    // Speech starts at the tapped item and runs to the end of the loaded list: 15
                    // items with position 3 tapped gives items 3–14.
                    if (adapter.data.size > position) {
                        val list: List<NewsListEntity> =
                            adapter.data.subList(position, adapter.data.size)
                        TextSpeechManager.startSpeech(
                            list, channelType,
                            channel,
                            cname,
                            pageType,
                            presenter!!.mediaUniqueIds, pageSize
                        )
                    }
                    (mActivity as BaseActivity?)!!.toggleSpeakControls(true,false)
                }
            }

        }

    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onRefreshDataEvent(event: ConcernRefreshData) {
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onConcernChanged(event: ConcernChangeEvent) {
        // While the follow tab is showing, the change is ignored. Otherwise the refresh waits
        // until onResume or a visibility event for this channel.
        if (isFollowTabActive) {
            return
        } else {
            pendingRefresh = true
        }
    }

    val headType: Int
        get() = headView.type

    fun updateHeadData(type: Int, result: List<ConCernEntity>) {
        headView.setData(type, result)
    }

    /**
     * Any exception, such as a failed cast, counts as inactive, so the change is marked pending.
     */
    private val isFollowTabActive: Boolean
        get() {
            try {
                if (ActivityManageUtils.a() is MainActivity) {
                    if ((activity as MainActivity).getCurrentFragment() is NewsFragment) {
                        val newsFragment = (activity as MainActivity).getCurrentFragment()
                        if ("follow" == (newsFragment as NewsFragment).getChannelEntity().cname) {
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
     * Delivered on the main thread. Only the event for this fragment's own channel triggers the
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun channelVisibleEvent(channelVisibleEvent: ViewVisibleEvent) {
        if (channel == channelVisibleEvent.getChannel()) {
            refreshIfPending()
        }
    }

    fun refreshIfPending() {
        if (pendingRefresh) {
            // The flag is cleared before refreshing, so each pending change causes exactly one
            // refresh.
            pendingRefresh = false
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()

        refreshIfPending()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
