/*
 * Shows read history and push history as two pages of a ViewPager, with two title labels acting as
 * tabs. Page index 0 is HistoryReadFragment and index 1 is HistoryPushFragment, matching the cases
 * in highlightTab. A swipe reaches highlightTab through onPageSelected, while a title tap calls
 * highlightTab and moves the pager itself. highlightTab gives the active title the larger size and
 * shows the clear button only on the read page. onDestroy releases JZVideoPlayer's videos.
 */
package com.calbedor.bj.zxs.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.jzvd.JZVideoPlayer
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.calbedor.bj.zxs.adapter.XinWenViewPagerAdapter
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity
import com.calbedor.bj.zxs.fragment.HistoryPushFragment
import com.calbedor.bj.zxs.fragment.HistoryReadFragment
import kotlinx.android.synthetic.main.activity_history_push.*

/**
 * 推送历史记录
 */
@NBSInstrumented
class HistoryPushActivity : BaseSwipeBackActivity() {

    // List order fixes the page indices; setupViews appends the read page first and the push page
    // second.
    var fragments: MutableList<BaseFragment> = ArrayList()

    lateinit var pagerAdapter: XinWenViewPagerAdapter

    lateinit var titles: Array<String>

    @JvmField
    var traceUnit: NBSTraceUnit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)

        addContentLayout(R.layout.activity_history_push)

        setStatusBarStyle(1)

        setupViews()
        // The listener is added after currentItem is set to 0, so it never fires for the first
        // page, and the initial tab style has to be applied here.
        highlightTab(0)

        NBSAppInstrumentation.activityCreateEndIns()
    }

    fun setupViews() {
        fragments.add(HistoryReadFragment())
        fragments.add(HistoryPushFragment())

        // The adapter is given supportFragmentManager and the fragments list built just above.
        pagerAdapter = XinWenViewPagerAdapter(supportFragmentManager, fragments)

        this.vp_content.adapter = pagerAdapter
        this.vp_content.currentItem = 0

        this.vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                // Keeps the title styling in step with pages changed by swiping.
                highlightTab(position)
                NBSActionInstrumentation.onPageSelectedExit()
            }
        })


        this.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                finish()
                NBSActionInstrumentation.onClickEventExit()
            }
        })

        this.tv_history_read_title.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                highlightTab(0)
                // Calling highlightTab first covers a tap on the tab already shown, where the
                // pager has no page change to report; when the page does change, onPageSelected
                // calls highlightTab again with the same index.
                vp_content.currentItem = 0
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        this.tv_history_push_title.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                highlightTab(1)
                vp_content.currentItem = 1
                NBSActionInstrumentation.onClickEventExit()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all videos through JZVideoPlayer's static call, after the base class has
        // handled destruction.
        JZVideoPlayer.releaseAllVideos()
    }

    /**
     * 设置对应标题的字号及清除按钮的显示
     */
    fun highlightTab(position: Int) {
        // Positions other than 0 and 1 leave the views untouched. For position 1 the clear button
        // is set to GONE so it takes no space, the read title drops to 15 and the push title grows
        // to 18; the float setter takes sp units.
        when (position) {
            0 -> {
                tv_clear_history_read.visibility = View.VISIBLE
                tv_history_read_title.textSize = 18f
                tv_history_push_title.textSize = 15f
            }
            1 -> {
                tv_clear_history_read.visibility = View.GONE
                tv_history_read_title.textSize = 15f
                tv_history_push_title.textSize = 18f
            }
        }
    }

    // Answers true to the base class's isSimpleSpeakMode, unlike HelpDetailActivity.
    override fun isSimpleSpeakMode(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    // Begin calls come before super and End calls after it, so the monitoring surrounds the base
    // class's work; onStop only reports the stop, before super.
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
