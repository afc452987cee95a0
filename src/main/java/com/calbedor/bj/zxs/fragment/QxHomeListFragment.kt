/*
 * Shows a paged district-site news list (list type 3) with a looping banner header above it.
 * onAttach reads the arguments into the channel, column and name fields that every request uses.
 * onViewsInitialized then inflates the header pager, which fetchData dereferences with !!, so
 * views must exist before its banner reply arrives. fetchData loads page 1 with caching on and
 * then issues the banner request. fetchMoreData loads later pages without cache, and
 * fetchRefreshData calls the unpaged list API.
 */
package com.calbedor.bj.zxs.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.api.CallBack
import com.api.entity.NewsListEntity
import com.api.entity.XinWenTopsLunBoBean
import com.api.exception.ApiException
import com.api.service.GetAreaNewListApi
import com.api.service.GetNewsTopApi
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.adapter.SiteHomeHeaderAdapter
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.base.BaseListFragment
import com.calbedor.bj.zxs.event.NotifyActivityEntranceEvent
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.view.LoopViewPager
import com.calbedor.bj.zxs.view.ScaleTransformer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QxHomeListFragment : BaseListFragment() {
    private var headerView: View? = null
    private var headerPager: LoopViewPager? = null

    /**
     * Lets a banner success attach the header only once, and lets a banner error remove it only if
     * it was attached.
     */
    private var headerAdded: Boolean = false
    private var name: String? = null//站点名
    override fun getListType(): Int {
        /**
         * 区县首页
         */
        return 3
    }



    /**
     * Caching is off, so later pages are not read from cache; pageNo and the already loaded
     * originalData both go to the API, and its result is passed on unchanged.
     */
    override fun fetchMoreData(callBack: GetDataCallBack, pageNo: Int, originalData: List<NewsListEntity>) {
        val service = GetAreaNewListApi(activity)
        service.setCacheEnabled(false)
        service.fetchAreaNewListPaged(pageNo, channel, languageCode, columnId, originalData, object : CallBack<List<NewsListEntity>> {
            override fun onSuccess(result: List<NewsListEntity>) {
                callBack.onSuccess(result)
            }

            override fun onError(e: ApiException) {
                callBack.onError(e)
            }
        })
    }

    override fun fetchData(callBack: GetDataCallBack) {
        val service = GetAreaNewListApi(activity)
        // Caching is on only for the first page, so it may come from cache.
        service.setCacheEnabled(true)
        service.fetchAreaNewListPaged(1, channel, languageCode, columnId, null, object : CallBack<List<NewsListEntity>> {
            override fun onSuccess(result: List<NewsListEntity>) {
                callBack.onSuccess(result)
            }

            override fun onError(e: ApiException) {
                callBack.onError(e)
            }
        })

        // 控制轮播的数据
        val getNewsTopApi = GetNewsTopApi(activity)
        getNewsTopApi.fetchByCategory(columnId, channel, languageCode, object : CallBack<List<XinWenTopsLunBoBean>> {
            override fun onSuccess(result: List<XinWenTopsLunBoBean>) {
                // Looping at the edges is off for zero or one banner item and on for more, e.g. 1
                // item gives false, 3 items give true.
                if (result.size <= 1) {
                    headerPager!!.setBoundaryLooping(false)
                } else {
                    headerPager!!.setBoundaryLooping(true)
                }
                // Every successful banner fetch builds a new adapter that replaces the previous
                // one.
                val pagerAdapter = SiteHomeHeaderAdapter(result, activity, name, fromSection)
                headerPager!!.setAdapter(pagerAdapter)

                // headerView goes to dismissPopup only on the first success; later successes just
                // swap the adapter.
                if (!headerAdded) {
                    dismissPopup(headerView)
                    headerAdded = true
                }
            }

            override fun onError(e: ApiException) {
                // Resetting the flag after clearing lets the next successful fetch attach the
                // header again.
                if (headerAdded) {
                    clearHeaderViews()
                    headerAdded = false
                }
            }
        })
    }

    override fun fetchRefreshData(callBack: GetDataCallBack) {
        val service = GetAreaNewListApi(activity)

        // The refresh calls the unpaged list method and leaves the cache setting at its default.
        service.fetchAreaNewList(channel, languageCode, columnId, object : CallBack<List<NewsListEntity>> {
            override fun onSuccess(result: List<NewsListEntity>) {
                callBack.onSuccess(result)
            }

            override fun onError(e: ApiException) {
                callBack.onError(e)
            }
        })

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        EventBus.getDefault().register(this)
        // Despite its name, loadMore loads no data; it only copies arguments into fields, and
        // running it here sets them before any fetch.
        loadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewsInitialized() {
        // Inflated without a parent, because the base list adds it later; keeping 3 offscreen
        // pages holds the neighbouring banner pages in memory.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_header_site, null)
        headerPager = headerView!!.findViewById(R.id.viewpager) as LoopViewPager
        headerPager!!.setOffscreenPageLimit(3)
        headerPager!!.setPageTransformer(true, ScaleTransformer())
        loadFloatingEntrance()
    }

    private fun loadMore() {
        // 从参数读取频道信息
        name = arguments?.getString("name")?:"main"
        listId = arguments?.getString("channel")?:""
        channel = arguments?.getString("channel_cname")?:""
        fromSection = arguments?.getString("titleFname")?:"main"
        fromPage = arguments?.getString("name")?:"main"
        columnId = arguments?.getString("code")?:""
    }

    /**
     * 显示是否显示浮标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityEntranceNotify(event: NotifyActivityEntranceEvent) {
        // Runs on the main thread, so it can change view visibility directly.
        val entrance = event.entrance
        // The button shows only when the event carries an entrance with a floating item and the
        // user has not closed it; otherwise floatingBean is cleared and the layout hidden.
        if (entrance != null && entrance.floating != null && !AppConstant.floatingEntranceClosed) {
            val floatingBean = entrance.floating
            GlideHelper.loadImageNoCache(activity, floatingBean.picture, R.drawable.placeholder_default_float, luckyDrawButton)
            luckyLayout.visibility = View.VISIBLE

            this.floatingBean = entrance.floating
        } else {
            this.floatingBean = null
            luckyLayout.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
