/*
 * Shows a paged list of news items for the dlfId passed in by start(), with a title and a share
 * button filled from the first page's response. onCreate sets up the recycler view, a multi-state
 * wrapper and the adapter's load-more listener, then calls loadFirstPage. loadFirstPage resets
 * page to 1 and, on success, sets it to 2. Each later loadNextPage requests the current page
 * number and increments it after appending the results. dlfListEntity is kept from the first page
 * only and feeds both the title and showShareDialog. Tapping an item opens it and may mark it as
 * read. The lifecycle overrides wrap the base calls with instrumentation hooks and release video
 * players on pause.
 */
package com.calbedor.bj.zxs.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.JZVideoPlayer

import com.api.HttpCallback
import com.api.entity.MixedDlfListEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.service.GetNewsListApi
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.ActivityZxhMixedListBinding
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.adapter.NewsListAdapter
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.ReadRecordUtil
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.view.LoadMoreFooter
import com.calbedor.bj.zxs.view.ShareDialogNew
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage

@NBSInstrumented
class ZxhMixedListActivity : BaseActivity() {

    lateinit var binding: ActivityZxhMixedListBinding
    lateinit var mAdapter: NewsListAdapter
    var multiStateContainer: MultiStateContainer? = null
    /**
     * Holds only the first page's response, because loadNextPage never replaces it, so the share
     * data comes from page 1.
     */
    var dlfListEntity: MixedDlfListEntity? = null
    var dlfId:String=""
    /**
     * Number of the next page to request: 1 while the first page loads, 2 once it succeeds, then
     * one higher after each appended page.
     */
    var page = 1
    /**
     * Also used as the retry action given to MultiStatePage.wrap, so a retry from the empty or
     * fail state restarts at page 1 and replaces the adapter's data.
     */
    fun loadFirstPage() {
        multiStateContainer?.showLoadingState()
        page = 1
        GetNewsListApi(this).getMixedDlfList(page, LocaleUtils.getLanguage(), dlfId,
                object : HttpCallback<MixedDlfListEntity> {
                    override fun onError(e: ApiException?) {
                        // A NO_DATA code shows the empty state; any other code, or a null
                        // exception, shows the fail state.
                        if (e?.code == FactoryException.NO_DATA) {
                            multiStateContainer?.showEmptyState()
                        } else {
                            multiStateContainer?.showFailState()
                        }
                    }

                    override fun onSuccess(result: MixedDlfListEntity) {
                        dlfListEntity = result
                        binding.tvTitle?.setText(result.dlfShareTitle)
                        mAdapter.setNewData(result.newsList)
                        // Page 1 is now on screen, so the next load-more request asks for page 2.
                        page = 2
                        multiStateContainer?.showSuccess()
                    }
                })
    }

    /**
     * The adapter calls this when the list reaches its footer, and it relies on loadFirstPage
     * having already advanced page.
     */
    fun loadNextPage() {
        GetNewsListApi(this).getMixedDlfList(page, LocaleUtils.getLanguage(), dlfId,
                object : HttpCallback<MixedDlfListEntity> {
                    override fun onError(e: ApiException) {
                        // NO_DATA ends load-more so the footer stops asking for pages; other
                        // errors mark the footer as failed and leave page unchanged, so a retry
                        // asks for the same page.
                        if (e.code == FactoryException.NO_DATA) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreFail()
                        }
                    }

                    override fun onSuccess(result: MixedDlfListEntity) {
                        mAdapter.addData(result.newsList)
                        // Advanced only on success; for example, after pages 2 and 3 load, page is
                        // 4.
                        page += 1
                        mAdapter.loadMoreComplete()
                    }
                })

    }


    private fun showShareDialog() {
        // A null or empty share URL falls back to a fixed page, so the elvis branch is reached
        // only when the URL is non-empty.
        val shareUrl =
                if (dlfListEntity?.dlfShareUrl.isNullOrEmpty()) "http://www.portal.example/m/apps/?isPage=1&target=_blank" else (dlfListEntity?.dlfShareUrl
                        ?: "")
        // Stays null if the first page has not loaded; it is passed to the builder unchanged.
        val shareTitle: String? = dlfListEntity?.dlfShareTitle
        // The same empty-check fallback applies to the image, which is then passed as both the
        // image path and the image URL.
        val shareImage =
                if (TextUtils.isEmpty(dlfListEntity?.dlfShareImg)) "http://www.portal-cn.example/fileftp/2022/10/2022-10-25/U867P4T47D51195F24533DT20221025094417.jpg" else dlfListEntity?.dlfShareImg
        //若无描述则默认用应用表述
        var shareDesc = dlfListEntity?.dlfShareDesc.let {
            if (TextUtils.isEmpty(dlfListEntity?.dlfShareDesc)) getString(R.string.come_from_zxsapp) else dlfListEntity?.dlfShareDesc
                    ?: ""
        }
        ShareDialogNew.ShareBuilder(this)
                .setText(shareDesc)
                .setImagePath(shareImage)
                .setImageUrl(shareImage)
                .setShareType(ShareDialogNew.ShareType.NORMAL).setUrl(shareUrl)
                .setTitle(shareTitle)
                .build().show2()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }


    override open fun dispatchTouchEvent(motionEvent: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent)
        return super.dispatchTouchEvent(motionEvent)
    }

    companion object {

        /**
         * onCreate reads the id back under the same "dlfId" key.
         */
        @JvmStatic
        fun start(activity: Activity, dlfId: String) {
            val intent=Intent(activity, ZxhMixedListActivity::class.java)
            intent.putExtra("dlfId",dlfId)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivityZxhMixedListBinding.inflate(layoutInflater)
        setView(binding.root)
        // Wraps the list so loadFirstPage can switch it between loading, empty, fail and success
        // states; the lambda is the retry action.
        multiStateContainer = MultiStatePage.wrap(binding.recyclerView)
        {
            loadFirstPage()
        }
        // A missing extra becomes an empty id, which is still sent with each request.
        dlfId=intent.getStringExtra("dlfId") ?: ""
        binding.recyclerView.layoutManager=LinearLayoutManager(this)
        mAdapter= NewsListAdapter(null, this,"zxh_mix")
        mAdapter.setLoadMoreView(LoadMoreFooter())
        // Binds load-more to this recycler view so that scrolling to the footer calls
        // loadNextPage.
        mAdapter.setOnLoadMoreListener ({ loadNextPage() }, binding.recyclerView)
        binding.recyclerView?.adapter = mAdapter
        // Must come after mAdapter is assigned, since the callbacks use the lateinit adapter.
        loadFirstPage()


        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivShare.setOnClickListener {
            showShareDialog()
        }

        mAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            var data= mAdapter.data
            // Ignores positions at or past the end of the data; for example, with 10 items, i = 10
            // returns without doing anything.
            if (data.size<=i) {
                return@setOnItemClickListener
            }
            if (i >= 0) {
                val newsEntity = data[i]
                RouterUtils.openNewsListWithTitles(activity, newsEntity, "", "")
                //特殊处理逻辑
                //1、若需要处理的新闻ID为空、不做处理
                //2、若新闻ID不为空，为以下三种类型中的任何一种时不记录已读，即, zddlf swiperbar horizontalList
                if (!StringUtil.isEmpty(newsEntity!!.id) && "zddlf" != newsEntity.classify && "swiperbar" != newsEntity.classify && "horizontalList" != newsEntity.classify) {
                    ReadRecordUtil.addReadRecord(newsEntity.id)
                    // Adds the header count because adapter rows include headers; for example,
                    // with one header, data index 3 is row 4.
                    baseQuickAdapter.notifyItemChanged(i + baseQuickAdapter.headerLayoutCount)
                }
            }


        }
        NBSAppInstrumentation.activityCreateEndIns()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }
    override fun onPause() {
        super.onPause()
        // Releases all video players whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos()
    }
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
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

}
