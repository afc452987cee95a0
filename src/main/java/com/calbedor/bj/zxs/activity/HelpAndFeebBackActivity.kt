/*
 * Shows a help list fetched through GetHelpListApi and a button that opens UserYiJianActivity for
 * feedback. onCreate adds the layout, wires the button, then starts the request. The recycler view
 * gets its layout manager and HelpListAdapter only inside onSuccess, after the nested categories
 * are flattened into one row list. The lifecycle overrides wrap the super calls with NetworkBench
 * instrumentation hooks.
 */
package com.calbedor.bj.zxs.activity

import android.os.Bundle
import android.view.KeyEvent

import androidx.recyclerview.widget.LinearLayoutManager

import com.api.CallBack
import com.api.entity.HelpListEntity
import com.api.entity.HelpListSectionEntity
import com.api.exception.ApiException
import com.api.service.GetHelpListApi
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.calbedor.bj.zxs.activity.user.UserYiJianActivity
import com.calbedor.bj.zxs.adapter.HelpListAdapter
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity

import kotlinx.android.synthetic.main.activity_feed_back_and_help.*

import org.jetbrains.anko.startActivity

@NBSInstrumented
class HelpAndFeebBackActivity : BaseSwipeBackActivity() {
override fun isSimpleSpeakMode(): Boolean {
return false
}
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only records the key press for instrumentation, and all handling stays with the base
        // activity.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }
    @JvmField
    var traceUnit: NBSTraceUnit? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this::class.java.name);
        super.onCreate(savedInstanceState)
        // addContentLayout comes before the setup calls, because both reach views through
        // synthetic accessors that need the layout present.
        addContentLayout(R.layout.activity_feed_back_and_help)
        setStatusBarStyle(1)
        setupFeedbackButton()
        initScreenshotViews()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    fun setupFeedbackButton() {
        btn_feed_back.setOnClickListener {
            // Anko's startActivity launches the feedback screen with no extras.
            startActivity<UserYiJianActivity>()
        }
    }

    /**
     * Requests the help list and fills rv_list from the result; no screenshot views are touched.
     */
    fun initScreenshotViews() {
        //获取帮助列表
        GetHelpListApi(this).getHelpList(object : CallBack<List<HelpListEntity>> {
            override fun onSuccess(result: List<HelpListEntity>) {
                // Flattens the result: each category adds one header row built from true and its
                // name, then one row per entry. Two categories holding 3 and 1 entries give 2 + 3
                // + 1 = 6 rows.
                val sections: ArrayList<HelpListSectionEntity> = arrayListOf()
                for (item in result) {
                    sections.add(HelpListSectionEntity(true,item.category))
                    for (bean in item.list) {
                        sections.add(HelpListSectionEntity(bean))
                    }
                }
                // The layout manager and adapter are assigned only here. An empty result shows an
                // empty list, while an error leaves rv_list with no adapter.
                rv_list.layoutManager = LinearLayoutManager(this@HelpAndFeebBackActivity)
                rv_list.adapter = HelpListAdapter(this@HelpAndFeebBackActivity,sections)
            }

            override fun onError(e: ApiException?) {

            }
        })
    }
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this::class.java.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this::class.java.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this::class.java.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * activity执行onStop方法之前调用如下函数
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this::class.java.getName());
        super.onStop();
    }
}
