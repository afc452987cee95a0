/*
 * Shows a tabbed screen for collections, reading history, push history and downloads on a
 * ViewPager, and switches the header's action views to match the page. onCreate reads the starting
 * page from the "pageIndex" extra and builds tabs and adapter in setupTabs. It then syncs the
 * header once by hand, and from then on a page-change listener calls updateHeaderForPage. Back
 * presses go first to the JZ video player, and all videos are released on destroy.
 */
package com.calbedor.bj.zxs.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard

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
import com.calbedor.bj.zxs.fragment.CollectionFragment
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.view.NoScrollViewpager

import kotlinx.android.synthetic.main.activity_collect_and_history.*

@NBSInstrumented
class CollectionAndHistoryActivity : BaseSwipeBackActivity() {
// Returns true here, where HelpAndFeebBackActivity returns false for the same hook.
override fun isSimpleSpeakMode(): Boolean {
return true
}


    // @JvmField exposes this as a plain Java field with no getter or setter; it starts null and
    // nothing in this class assigns it.
    @JvmField
    var traceUnit: NBSTraceUnit? = null
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The instrumentation hook runs before any handling, so it records every key, including
        // back presses consumed below.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.javaClass.name)
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the back key, a true result from JZVideoPlayerStandard.backPress() consumes the key here,
            // so the default back handling does not run.
            if (JZVideoPlayerStandard.backPress()) {
                return true
            }
        }
        // Other keys, and back presses the player does not consume, fall through to the base
        // activity.
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown, releasing every player video tied to this screen.
        JZVideoPlayer.releaseAllVideos()
    }



    // Only the starting page: later page selections update the header but never write back to this
    // field.
    var currentPage: Int = 0

    companion object {
        /**
         * Page indices in the same order as the tabs and titles built in setupTabs.
         */
        const val TAB_COLLECTION = 0
        const val TAB_READ_HISTORY = 1
        const val TAB_PUSH_HISTORY = 2
        const val TAB_DOWNLOAD = 3
    }

    lateinit var pagerAdapter: XinWenViewPagerAdapter

    lateinit var titles: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this::class.java.name);
        super.onCreate(savedInstanceState)
        // The layout must be added before setupTabs, because synthetic accessors such as
        // tab_layout and vp_content look their views up in it.
        addContentLayout(R.layout.activity_collect_and_history)
        setStatusBarStyle(1)
        // A missing "pageIndex" extra falls back to TAB_COLLECTION (0).
        currentPage = intent.getIntExtra("pageIndex", TAB_COLLECTION)
        setupTabs()
        // 初始化时根据当前页设置右上角
        updateHeaderForPage(currentPage)

        NBSAppInstrumentation.activityCreateEndIns()
    }

    var fragments: MutableList<BaseFragment> = arrayListOf()

    fun setupTabs() {

        fragments.add(CollectionFragment())

        tab_layout.addTab(tab_layout.newTab())
        tab_layout.addTab(tab_layout.newTab())
        tab_layout.addTab(tab_layout.newTab())
        tab_layout.addTab(tab_layout.newTab())

        pagerAdapter = XinWenViewPagerAdapter(supportFragmentManager, fragments)
        vp_content.adapter = pagerAdapter

        // This is set before the listener is attached below, so the jump fires no onPageSelected,
        // which is why onCreate calls updateHeaderForPage itself.
        vp_content.currentItem = currentPage
        tab_layout.setupWithViewPager(vp_content)
        // Only the exact value "chs" selects the simplified titles, and any other value gets the
        // traditional set.
        titles = if (LocaleUtils.getLanguage() == "chs")
            arrayOf("收藏","历史阅读", "历史推送", "我的下载")
        else
            arrayOf("收藏","歷史閱讀", "歷史推送", "我的下載")

        for (i in titles.indices) {
            // The safe call skips a title if getTabAt returns null for that index, instead of
            // throwing.
            tab_layout.getTabAt(i)?.text = titles[i]
        }

        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateHeaderForPage(position)
            }
        })

        ivBack.setOnClickListener { finish() }
    }

    // Each branch sets only the views it names. ivBack and tvLeftSetting change only for
    // TAB_COLLECTION, so other pages keep whatever state those two already had. A position outside
    // 0 to 3 changes nothing.
    fun updateHeaderForPage(position: Int) {
        when (position) {
            TAB_COLLECTION -> {
                tv_collection_right_text.visibility = View.VISIBLE
                tv_my_download_right_text.visibility = View.GONE
                tv_clear_history_read.visibility = View.GONE
                ivBack.visibility = View.VISIBLE
                tvLeftSetting.visibility = View.GONE
            }
            TAB_READ_HISTORY -> {
                tv_collection_right_text.visibility = View.GONE
                tv_clear_history_read.visibility = View.VISIBLE
                tv_my_download_right_text.visibility = View.GONE
            }
            TAB_PUSH_HISTORY -> {
                tv_collection_right_text.visibility = View.GONE
                tv_clear_history_read.visibility = View.GONE
                tv_my_download_right_text.visibility = View.GONE
            }
            TAB_DOWNLOAD -> {
                tv_collection_right_text.visibility = View.GONE
                tv_clear_history_read.visibility = View.GONE
                tv_my_download_right_text.visibility = View.VISIBLE
            }
        }
    }
    override fun onRestart() {
        // The begin and end hooks bracket the super call so the agent can time the base lifecycle
        // method.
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
