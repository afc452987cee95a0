/*
 * Shows a points center screen: a RecyclerView of task rows under a header that shows the user's
 * credit total, filled from a points-center API call. onCreate sets the layout, wires the views
 * and click handlers, then starts loadData. A successful load appends the rows to the shared items
 * list and passes the credit string to the header; a failed load shows an error layout that
 * reloads when tapped. Tapping a task either opens a share dialog, remembering its row in
 * recomPosition, or jumps to a tab of MainActivity; onShareCancel then marks that row complete and
 * raises the header total.
 */
package com.calbedor.bj.zxs.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.CallBack
import com.api.entity.ActivityEntranceEntity
import com.api.entity.IntegralCenterAllInfoEntity
import com.api.entity.IntegralCenterItemEntity
import com.api.exception.ApiException
import com.api.service.GetActivityEntranceApi
import com.api.usercenter.GetPonitsCenterInfoApi
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.calbedor.bj.zxs.adapter.IntegralCenterAdapter
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity
import com.calbedor.bj.zxs.utils.ClickFilterUtil
import com.calbedor.bj.zxs.utils.DialogUtil
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.view.ShareDialog
import com.calbedor.bj.zxs.view.creditheader.IntegralCenterHead
import kotlinx.android.synthetic.main.activity_integration_center.*
import kotlin.jvm.JvmStatic

@NBSInstrumented
class PointsCenterActivity : BaseSwipeBackActivity() {

    /**
     * Both are created in initViews and stay null before it, so every call on them goes through ?.
     * and does nothing until then.
     */
    private var adapter: IntegralCenterAdapter? = null
    private var headView: IntegralCenterHead? = null
    /**
     * Backing list handed to the adapter; bindData appends to it, and the click handler and
     * onShareCancel index into it by adapter position.
     */
    private var items = ArrayList<IntegralCenterItemEntity>()
    /**
     * Credit total as text, set by bindData from headEntity; it stays null when the head is
     * missing, and onShareCancel then passes null on to the header.
     */
    private var credits: String? = null
    /**
     * Row of the last tapped "recommend" task, read by onShareCancel; nothing in this class resets
     * it, so later callbacks reuse the same row.
     */
    private var recomPosition: Int? = null

    companion object {
        @JvmStatic
        fun launch(context: Activity) {
            val intent = Intent(context, PointsCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    lateinit var traceUnit: NBSTraceUnit
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        LocaleUtils.applyLocale(this, true)
        addContentLayout(R.layout.activity_integration_center)
        setStatusBarStyle(1)
        // initViews must run before loadData, because bindData pushes rows and credits into the
        // adapter and header created there.
        initViews()
        loadData()
        initScreenshotViews()
        NBSAppInstrumentation.activityCreateEndIns()
    }


    fun initViews() {
        adapter = IntegralCenterAdapter(R.layout.item_integration_center, items)
        headView = IntegralCenterHead(this)
        adapter?.addHeaderView(headView)
        //设置Item点击
        mCenterRecyclerView.layoutManager = LinearLayoutManager(activity)
        mCenterRecyclerView.adapter = adapter
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (items.isEmpty() || items.size <= position) {
                return@setOnItemChildClickListener
            }
            // Acts only when the tap is not filtered as a fast repeat click.
            if (!ClickFilterUtil.isFastClick()) {
                val taskCode = items[position].taskCode
                // Each task code maps to a tab request: for example "watchLive" calls
                // navigateToMainTab("channel_live"), which adds channel "zb"; an unknown code
                // passes "", which opens MainActivity with no tab extras.
                when (taskCode) {
                    "recommend" -> {
                        recomPosition = position
                        showShareDialog()
                    }
                    "subscribe" -> navigateToMainTab("tab_zd")
                    "watchLive" -> navigateToMainTab("channel_live")
                    "playVideo" -> navigateToMainTab("tab_video")
                    else -> navigateToMainTab("")
                }
            }
        }
        //获取积分中心入口
        GetActivityEntranceApi(activity).loadCachedEntrance(object : CallBack<ActivityEntranceEntity> {
            // Only a non-null shop turns on the header bar's "more" text, which opens
            // EventActivity with isLinked "". onError ignores failures, so the bar keeps its
            // default.
            override fun onSuccess(result: ActivityEntranceEntity) {
                if (result.shop != null) {
                    head_bar.setMoreTextContext(resources.getString(R.string.to_bonus_points))
                    head_bar.setMoreTextShowOrHide(true)
                    head_bar.setMoreTextAction(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            NBSActionInstrumentation.onClickEventEnter(v, this)
                            val intent = Intent(activity, EventActivity::class.java)
                            intent.putExtra("isLinked", "")
                            activity.startActivity(intent)
                            NBSActionInstrumentation.onClickEventExit()
                        }
                    })
                }
            }

            override fun onError(e: ApiException) {

            }
        })
    }

    fun initScreenshotViews() {
        // layoutAnomaly is the error layout made visible by loadData's onError; tapping it runs
        // loadData again.
        layoutAnomaly.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                loadData()
                NBSActionInstrumentation.onClickEventExit()
            }
        })
    }

    //分享推荐好友
    private fun showShareDialog() {
        val shareTitle = activity.resources.getString(R.string.tuijian_friend_title)
        val shareText = activity.resources.getString(R.string.tuijian_friend_content)

        // setCallback(this) makes this activity receive the dialog's callbacks, including
        // onShareCancel.
        val shareDialog = ShareDialog.ShareBuilder(activity)
                .setCallback(this)
                .setType(3)
                .setTitle(shareTitle)
                .setText(shareText)
                .setImageUrl("http://img.newsportal.example/resource/img/logo512x512_ra.jpg")
                .setUrl("http://www.newsportal.example/m/apps/?isPage=1&target=_blank")
                .build()
        shareDialog.show2()
    }

    override fun onShareCancel(from: String?) {
        super.onShareCancel(from)
        // Copied to a local val so the nullable mutable property can be smart-cast to Int.
        val position = recomPosition
        if (position != null) {
            // Checked again here because items may have changed since the tap.
            if (position >= items.size) {
                return
            }
            val integralCenterItemEntity = items[position]
            // A row with totalNum 3 and completedNum 1 becomes 3 of 3 with completed "yes", then
            // setData redraws that row.
            integralCenterItemEntity.completedNum = integralCenterItemEntity.totalNum
            integralCenterItemEntity.completed = "yes"
            adapter?.setData(position, integralCenterItemEntity)
            // With credits "120" and task credits "10" the header shows "130"; toInt throws
            // NumberFormatException on non-numeric text, and a null credits value passes null.
            headView?.updateCredits(credits?.let { it -> (it.toInt() + (integralCenterItemEntity.credits).toInt()).toString() }, items)
        }
    }

    fun loadData() {
        // The loading overlay is shown on every call, retries included, and the success and error
        // branches hide it.
        loadLayout.visibility = View.VISIBLE
        val api = GetPonitsCenterInfoApi()
        api.fetchCenterInfo(activity, object : CallBack<IntegralCenterAllInfoEntity> {
            override fun onSuccess(result: IntegralCenterAllInfoEntity) {
                // When a relogin is required, the notice dialog is shown and nothing is bound, so
                // loadLayout stays visible.
                if (result.isIsRelogin) {//异地登录踢出弹框
                    DialogUtil.showNoticeDialog(this@PointsCenterActivity)
                } else {
                    bindData(result)
                    loadLayout.visibility = View.GONE
                    layoutAnomaly.visibility = View.GONE
                }
            }

            override fun onError(e: ApiException?) {
                loadLayout.visibility = View.GONE
                layoutAnomaly.visibility = View.VISIBLE
            }
        })
    }


    fun bindData(result: IntegralCenterAllInfoEntity) {
        val listEntity = result.listEntity
        // Only a non-null, non-empty list is appended and handed to the adapter; otherwise the
        // current rows remain.
        if (listEntity != null && listEntity.list != null && listEntity.list.size > 0) {
            items.addAll(listEntity.list)
            adapter?.setNewData(items)
        }
        val headEntity = result.headEntity
        credits = headEntity?.let { it -> "${it.credits}" }
        // The header gets the server list when one exists, even if it is empty, and falls back to
        // the current items otherwise.
        headView?.updateCredits(credits, listEntity?.list ?: items)
    }

    fun navigateToMainTab(type: String) {
        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        // CLEAR_TOP together with shouye "main" targets MainActivity. "tab_zd" adds change_tab and
        // "tab_video" adds type "sp" with channel "tj"; any other type adds neither.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("shouye", "main")
        when (type) {
            "tab_zd" -> {
                intent.putExtra("change_tab", type)
            }
            "channel_live" -> {
                intent.putExtra("channel", "zb")
            }
            "tab_video" -> {//视频推荐
                intent.putExtra("type", "sp")
                intent.putExtra("channel", "tj")
            }
        }
        startActivity(intent)
    }


    override fun isSimpleSpeakMode(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Each lifecycle and key override reports to the NBS agent around the superclass call,
        // with the begin call first and the end call after it.
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // onStart and onStop also report to the application state monitor before calling the
        // superclass.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
