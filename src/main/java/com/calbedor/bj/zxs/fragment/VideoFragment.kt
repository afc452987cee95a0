/*
 * Shows a tabbed video section: a title strip above a ViewPager, with one child list fragment per
 * channel from the video channel API. Channels arrive asynchronously, either from loadChannelList
 * or from the retry button. renderChannels fills channelList and fragments in matching order, and
 * both adapters read those two lists by index. Swipes and title taps both reach onPageSelected,
 * which updates selectedIndex, records the column names and stops any playing video. The
 * font-change event and onRefresh2 rebuild the titles, and the EventBus registration made in
 * onCreate is removed in onDestroy.
 */
package com.calbedor.bj.zxs.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import cn.jzvd.JZVideoPlayer

import com.api.CallBack
import com.api.entity.VideoChannelEntity
import com.api.exception.ApiException
import com.api.service.GetVideoListApi
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.gyf.barlibrary.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.calbedor.bj.zxs.activity.news.NewsSearchActivity
import com.calbedor.bj.zxs.adapter.XinWenViewPagerAdapter
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.base.BaseLazyFragment
import com.calbedor.bj.zxs.event.ChangeTextFont
import com.calbedor.bj.zxs.fragment.news.NewsLiveListFragment
import com.calbedor.bj.zxs.fragment.news.NewsVideoListFragment
import com.calbedor.bj.zxs.utils.OperationUtil
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.view.LoadDefaultView
import com.calbedor.bj.zxs.view.ScaleTransitionPagerTitleView

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@NBSInstrumented
class VideoFragment : BaseFragment() {

    @JvmField
    var nbsTraceUnit: NBSTraceUnit? = null

    private var navigatorAdapter:CommonNavigatorAdapter? = null

    private var pagerAdapter: XinWenViewPagerAdapter? = null

    // 已选的栏目的位置
    private var selectedIndex = 0
    /**
     * Holds the last column label built in onPageSelected, as "视频-" plus the channel name; it
     * stays null until the first page change.
     */
    private var columnName:String? = null

    /**
     * Kept index-aligned with fragments: entry i names the channel whose list fragment is
     * fragments[i]. The title view, the click handler and onPageSelected all depend on that
     * alignment.
     */
    private val channelList = ArrayList<VideoChannelEntity>()
    private val fragments = ArrayList<BaseFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        // Registers for ChangeTextFont events; onDestroy unregisters.
        EventBus.getDefault().register(this)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name,"com.calbedor.bj.zxs.fragment.VideoFragment", container)
        var rootView = inflater.inflate(R.layout.fragment_video, container, false)

        // Both views get a top margin equal to the status bar height, so they sit below it.
        dismissPopup(rootView.findViewById<MagicIndicator>(R.id.magic_indicator))
        dismissPopup(rootView.findViewById<ImageView>(R.id.ivSearch))

        rootView.findViewById<ViewPager>(R.id.mViewPager).setOffscreenPageLimit(0)

        setupNavigator(rootView)
        setupViewPager(rootView)
        // The first channel request goes out while the view is being built; the pager stays empty
        // until renderChannels fills the lists.
        loadChannelList()

        rootView.findViewById<LoadDefaultView>(R.id.loadDefaultView)
            .setRefreshListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    NBSActionInstrumentation.onClickEventEnter(v, this)
                    // The retry path calls fetchVideoList rather than loadVideoListAsync. Its
                    // result goes through the same renderChannels, so nothing changes once
                    // channels are already loaded.
                    GetVideoListApi(activity as Context).fetchVideoList(object :CallBack<List<VideoChannelEntity>>{
                        override fun onSuccess(result: List<VideoChannelEntity>?) {
                            renderChannels(result)
                        }

                        override fun onError(e: ApiException?) {
                            rootView.findViewById<LoadDefaultView>(R.id.loadDefaultView).showNoNetwork()
                        }

                    })
                    NBSActionInstrumentation.onClickEventExit()
                }
            })

        rootView.findViewById<ImageView>(R.id.ivSearch).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                startActivity(Intent(this@VideoFragment.context, NewsSearchActivity::class.java))
                NBSActionInstrumentation.onClickEventExit()
            }

        })
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name,"com.calbedor.bj.zxs.fragment.VideoFragment")
        return rootView
    }

    /**
     * 顶部留出状态栏高度的上边距
     */
    private fun dismissPopup(view: View) {
        // The cast requires the view's parent to be a RelativeLayout, otherwise it throws.
        // setMargins also resets the left, right and bottom margins to 0.
        var params = view.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, ImmersionBar.getStatusBarHeight(activity as Activity), 0, 0)
        view.setLayoutParams(params)
    }

    private fun setupNavigator(rootView:View) {
        var commonNavigator = CommonNavigator(activity as Context)
        navigatorAdapter = object : CommonNavigatorAdapter() {
            // Returning null means no indicator shape is drawn; only the titles' scale and colour
            // show which channel is selected.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                var titleView = ScaleTransitionPagerTitleView(context)

                titleView.apply {
                    val padding = UIUtil.dip2px(context, 6.0)
                    setPadding(padding,0,padding, 0)
                    // 设置最小字体大小
                    minScale = 0.85f
                    textSize = 21f
                    normalColor = SkinCompatResources.getColor(activity as Context?, R.color.channel_unselected_title_color)
                    // 设置被选中时的 Color
                    selectedColor = SkinCompatResources.getColor(activity as Context?, R.color.channel_selected_title_color)
                    // The title uses name when AppApplication.textFont equals
                    // AppConstant.THEME_JIAN, and fname otherwise. onChangeTextFont makes titles
                    // re-run this choice.
                    text = if (AppConstant.THEME_JIAN == AppApplication.textFont) channelList[index].name else channelList[index].fname

                    setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            NBSActionInstrumentation.onClickEventEnter(v, this)
                            // Tapping the already selected title re-runs onPrepare on that
                            // channel's fragment. The size check covers taps made before fragments
                            // has an entry at this index.
                            if (index == selectedIndex){
                                if (fragments.size > index){
                                    fragments[index].onPrepare()
                                }
                            }
                            // No smooth scroll, so the pager jumps straight to the page.
                            // onPageSelected only fires when the page actually changes.
                            rootView.findViewById<ViewPager>(R.id.mViewPager).setCurrentItem(index, false)
                            NBSActionInstrumentation.onClickEventExit()
                        }

                    })
                }
                return titleView
            }

            override fun getCount(): Int = channelList.size
        }

        commonNavigator.setAdapter(navigatorAdapter)

        rootView.findViewById<MagicIndicator>(R.id.magic_indicator).setNavigator(commonNavigator)

        // Binds the indicator to the pager so the title strip follows swipes.
        ViewPagerHelper.bind(rootView.findViewById<MagicIndicator>(R.id.magic_indicator), rootView.findViewById<ViewPager>(R.id.mViewPager))
    }

    private fun setupViewPager(rootView: View) {
        pagerAdapter = XinWenViewPagerAdapter(childFragmentManager, fragments)
        rootView.findViewById<ViewPager>(R.id.mViewPager).adapter = pagerAdapter
        rootView.findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                rootView.findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                rootView.findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            override fun onPageSelected(position: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                rootView.findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(position)
                // Stats are recorded only when the page changes. For example, with selectedIndex 0
                // on channel "A" and a move to position 2 on channel "C": a null columnName first
                // becomes "视频-A", recordType4 gets "视频-A", then columnName becomes "视频-C" and
                // recordType3 gets it.
                if (selectedIndex != position) {
                    if (columnName == null || "" == columnName) {
                        columnName = "视频-" + channelList[selectedIndex].name
                    }
                    // 埋点统计
                    OperationUtil.recordType4("1", columnName)
                    if (position < channelList.size) {
                        columnName = "视频-" + channelList[position].name
                    }
                    // 埋点统计
                    OperationUtil.recordType3("1", columnName)
                }
                // 记录选中的栏目
                selectedIndex = position
                //jzvdplayer
                JZVideoPlayer.releaseAllVideos()
                NBSActionInstrumentation.onPageSelectedExit()
            }
        })
    }

    private fun loadChannelList() {
        GetVideoListApi(activity as Context).loadVideoListAsync(object :CallBack<ArrayList<VideoChannelEntity>>{
            override fun onSuccess(result: ArrayList<VideoChannelEntity>) {
                // The response can arrive after the view is destroyed; the callback returns early
                // then and touches no views.
                if (view == null) return
                renderChannels(result)
                // 判断所要加载的栏目
                val bundle = arguments
                val cId = bundle?.getString("cname")
                // When the fragment was opened with a "cname" argument, the pager jumps to that
                // channel after the channels are rendered.
                if (!StringUtil.isEmpty(cId)) {
                    selectChannelByCname(cId)
                }

            }

            override fun onError(e: ApiException?) {
                // The safe call allows for an error that arrives after the view is gone.
                view?.findViewById<LoadDefaultView>(R.id.loadDefaultView)?.showNoNetwork()
            }

        })
    }

    @Subscribe
    fun onChangeTextFont(changeTextFont: ChangeTextFont) {
        // Rebuilds every title view so the new text choice applies. Calling onRelease on each
        // child then passes the font change down.
        navigatorAdapter?.let {
            navigatorAdapter!!.notifyDataSetChanged()
        }
        fragments.forEach {
            it.onRelease()
        }
    }

    /**
     * Both the initial load and the retry callback call this method. Synchronization keeps two
     * results from filling the lists at the same time.
     */
    @Synchronized
    private fun renderChannels(data: List<VideoChannelEntity>?) {
        if (view == null) return
        // The lists are filled only once: while channelList is non-empty, any new data is ignored.
        if (channelList.isEmpty()) {
            // An empty or null first result shows the no-network view and leaves both lists empty.
            if (data == null || data.isEmpty()) {
                requireView().findViewById<LoadDefaultView>(R.id.loadDefaultView).showNoNetwork()
                return
            }
            requireView().findViewById<LoadDefaultView>(R.id.loadDefaultView).hideLoading()
            for (bean in data) {
                // Only entries whose isShow is "Y" become tabs. For example, [A(Y), B(N), C(Y,
                // cname "zb")] gives channelList [A, C] and fragments [NewsVideoListFragment,
                // NewsLiveListFragment].
                if (bean.isShow == "Y") {
                    channelList.add(bean)
                    val bundle = Bundle()
                    // Each child fragment receives its channel name and cname as arguments.
                    bundle.putString("channel", bean.name)
                    bundle.putString("cname", bean.cname)
                    var fragment:BaseLazyFragment
                    fragment = if ("zb" == bean.cname) {
                        NewsLiveListFragment()
                    }else{
                        NewsVideoListFragment()
                    }
                    fragment.setArguments(bundle)
                    fragments.add(fragment)
                }
            }
            selectedIndex = 0
            navigatorAdapter?.let {
                navigatorAdapter!!.notifyDataSetChanged()
            }
            // Requires setupViewPager to have run first; the non-null assertion throws otherwise.
            pagerAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPrepare() {
        // Forwards to the currently selected child, and does nothing before any channels are
        // loaded.
        if (fragments.size > selectedIndex){
            fragments[selectedIndex].onPrepare()
        }
    }

    override fun onRefresh2() {
        super.onRefresh2()
        // Rebuilding the titles re-reads their colours from SkinCompatResources and re-picks their
        // text.
        navigatorAdapter?.let {
            navigatorAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Linear search; the first channel with this cname wins, and an unknown cname leaves the
     * current page unchanged. It needs the view to exist, since requireView throws otherwise.
     */
    fun selectChannelByCname(cname: String?) {
        val chanelCount = channelList.size
        for (i in 0 until chanelCount) {
            if (channelList[i].cname == cname) {
                requireView().findViewById<ViewPager>(R.id.mViewPager).setCurrentItem(i, false)
                // Set directly as well, because setCurrentItem to the current page does not
                // trigger onPageSelected.
                selectedIndex = i
                return
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Each lifecycle override passes the event to the tracing session around the normal super
        // call.
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name,isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name,"com.calbedor.bj.zxs.fragment.VideoFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name,"com.calbedor.bj.zxs.fragment.VideoFragment")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name,"com.calbedor.bj.zxs.fragment.VideoFragment")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name,"com.calbedor.bj.zxs.fragment.VideoFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

}
