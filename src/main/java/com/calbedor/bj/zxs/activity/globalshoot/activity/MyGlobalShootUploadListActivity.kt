/*
 * Lists the user's submitted photo documents in a paged RecyclerView and lets them start a new
 * upload. Each onResume calls loadData, which resets paging, fetches the first page from
 * XmApiService and either fills MyDocAdapter or shows an empty or failure state through the
 * MultiStateContainer wrapped around the list. When the adapter's load-more listener fires,
 * loadMoreData fetches the page held in page and appends it. That makes page shared state, which
 * loadData must set before any load-more runs. The upload button either opens a type-selection
 * dialog or goes straight to VideoRecordActivity, depending on a config flag.
 */
package com.calbedor.bj.zxs.activity.globalshoot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.api.entity.OptionsEntity
import com.api.entity.XmListBase
import com.api.entity.XmPhotoDoc
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.xmservice.XmApiService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.ActivityMyGlobalshootUploadListBinding
import com.gyf.barlibrary.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.globalshoot.dialog.CustomDialogFragment
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.log.d
import com.calbedor.bj.zxs.utils.ConfigCenter
import com.calbedor.bj.zxs.view.LoadMoreFooter
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage
import com.calbedor.bj.zxs.view.muliteStatePage.state.EmptyState

/**
 * Each lifecycle and input override below only wraps the super call between instrumentation begin
 * and end hooks. The one exception is onResume, which also reloads the list.
 */
@NBSInstrumented
class MyGlobalShootUploadListActivity : BaseActivity() {

    lateinit var mAdapter: MyDocAdapter
    lateinit var binding: ActivityMyGlobalshootUploadListBinding
    /**
     * Created in onCreate around the RecyclerView, so it stays null until then and every use goes
     * through safe calls.
     */
    var multiStateContainer: MultiStateContainer? = null
    var emptyState: EmptyState? = null
    /**
     * Next page number to request. loadData sets it to 2 after a first page succeeds, and each
     * successful loadMoreData increments it, so after pages 1 and 2 have loaded it holds 3.
     */
    var page = 1
    /**
     * Items per request, passed unchanged to both the first-page and load-more fetches.
     */
    var pageSize = 10

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, MyGlobalShootUploadListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Called on every resume, so returning from an upload screen refreshes the list from page 1.
     */
    private fun loadData() {
        page = 1
        // The block is suspended while the activity is not resumed, so state updates never run
        // against a paused screen.
        lifecycleScope.launchWhenResumed {
            runCatching {
                XmApiService.instance.getPhotoDocList(page, pageSize).transform()
            }.onSuccess {
                val pageData = it as XmListBase
                // A zero total switches to the empty state and skips filling the adapter.
                if (pageData.totalNum == 0) {
                    multiStateContainer?.showState(emptyState, false)
                    emptyState?.setMessage("暂无报料数据")
                    emptyState?.setIconResource(R.drawable.icon_empty)
                    return@onSuccess
                } else {
                    val list = pageData.list

                    // On a single-page result this stops the footer from triggering a load-more
                    // for a page 2 that does not exist.
                    if (pageData.isLastPage) {
                        mAdapter.loadMoreEnd()
                    }
                    this@MyGlobalShootUploadListActivity.page = 2
                    // setNewData replaces rather than appends, so repeated resumes do not
                    // duplicate rows.
                    mAdapter.setNewData(list)
                    multiStateContainer?.showSuccess()
                }
            }.onFailure { ex ->
                if (ex is ApiException && ex.code == FactoryException.NO_DATA) {
                    multiStateContainer?.showState(emptyState, false)
                    emptyState?.setMessage("暂无报料数据")
                    emptyState?.setIconResource(R.drawable.icon_empty)
                    return@onFailure
                } else {
                    "请求失败".d()
                    // Any other error is logged, toasted and shown as the fail state.
                    Toast.makeText(baseContext, "获取数据失败", Toast.LENGTH_SHORT).show()
                    multiStateContainer?.showFailState()
                }
            }
        }
    }

    /**
     * Unlike loadData it does not reset page, so it depends on loadData having already advanced it
     * past 1.
     */
    private fun loadMoreData() {
        lifecycleScope.launchWhenResumed {
            runCatching {
                XmApiService.instance.getPhotoDocList(page, pageSize).transform()
            }.onSuccess {
                val pageData = (it as XmListBase)
                // loadMoreEnd hides further loading on the last page, while loadMoreComplete
                // re-arms the footer for the next scroll.
                if (pageData.isLastPage) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
                val list = pageData.list
                // Incremented only on success, so a failed page is requested again with the same
                // number on retry.
                page++
                mAdapter.addData(list)
            }.onFailure {
                // Shows the footer's retry state and leaves page unchanged.
                mAdapter.loadMoreFail()
            }
        }
    }

    fun isTransparentStatusBar() = true

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Transparent status bar with dark icons, drawn over this activity's content.
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(true).init()
        binding = ActivityMyGlobalshootUploadListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //创建页面状态管理类
        this.multiStateContainer = MultiStatePage.wrap(binding.recyclerView) {}
        this.emptyState = EmptyState()
        mAdapter = MyDocAdapter()
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.setLoadMoreView(LoadMoreFooter())
        // Bound to the RecyclerView so the adapter triggers loadMoreData when the user scrolls
        // near the end.
        mAdapter.setOnLoadMoreListener({
            loadMoreData()
        }, binding.recyclerView)
        binding.uploadButton.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // With the flag on, the user picks a publish type first. With it off, the upload goes
            // straight to mode 3.
            if (ConfigCenter.isShowPaikeEnabled()) {
                // Each option's id is matched in the selection callback and passed on as the
                // VideoRecordActivity mode.
                val item = OptionsEntity().apply {
                    this.title = "拍客发布+投稿"
                    id = "1"
                }
                val item2 = OptionsEntity().apply {
                    this.title = "只投稿"
                    id = "3"
                }
                val listData = arrayListOf(item, item2)
                CustomDialogFragment(listData, "发布类型").apply {
                    this.setOnSelected { result ->
                        when (result.id) {
                            "1" -> {
                                VideoRecordActivity.requestAndStart(this@MyGlobalShootUploadListActivity, 1)
                            }
                            "2" -> {
                                VideoRecordActivity.requestAndStart(this@MyGlobalShootUploadListActivity, 2)
                            }
                            "3" -> {
                                VideoRecordActivity.requestAndStart(this@MyGlobalShootUploadListActivity, 3)
                            }
                        }
                    }
                }.show(supportFragmentManager, "selectUploadType")
            } else {
                // Same mode as the second dialog option, used when the config flag is off.
                VideoRecordActivity.requestAndStart(this@MyGlobalShootUploadListActivity, 3)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.backButton.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        NBSAppInstrumentation.activityCreateEndIns()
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

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Reloads on every resume, including the first one after onCreate, which is how the list
        // is first populated.
        loadData()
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


    /**
     * Inner class so it can reach the activity's baseContext when loading images.
     */
    inner class MyDocAdapter : BaseQuickAdapter<XmPhotoDoc, BaseViewHolder>(R.layout.item_my_doc_list) {
        override fun convert(helper: BaseViewHolder, item: XmPhotoDoc) {
            helper.setText(R.id.tvTitle, item.title)
            // Keeps only the text before the first space of submitTime. A value without a space is
            // shown whole.
            val submitDate = item.submitTime.split(" ")[0]
            helper.setText(R.id.tvTime, submitDate)
            val img = helper.getView<ImageView>(R.id.ivImg)
            val iconStatus = helper.getView<ImageView>(R.id.ivStatus)
            // Status "1", "4", "5" and "2" each get their own icon, and any other value falls back
            // to the under-review icon.
            when (item.docStatus) {
                "1" -> iconStatus.setImageResource(R.drawable.icon_global_shoot_doc_status_under_review)
                "4" -> iconStatus.setImageResource(R.drawable.icon_global_shoot_doc_status_accept)
                "5" -> iconStatus.setImageResource(R.drawable.icon_global_shoot_doc_status_no_accept)
                "2" -> iconStatus.setImageResource(R.drawable.icon_global_shoot_doc_status_reviewed)

                else -> iconStatus.setImageResource(R.drawable.icon_global_shoot_doc_status_under_review)
            }
            // Uses the first image of the document, or a fixed default image when imgArr is empty,
            // so the thumbnail is never left blank.
            val url = if(item.imgArr.isEmpty()){
                "https://media.example/img/videoImg.png"
            }else{
                item.imgArr[0]
            }
            // The placeholder drawable shows until the image finishes loading.
            GlideHelper.loadImageWithPlaceholder(
                baseContext,
                url,
                R.drawable.placehold8_9,
                img
            )
        }
    }
}
