/*
 * Shows a two-tab screen whose tab colours and banner colours come from a remotely loaded
 * FinderConfig. On view creation the ViewPager is wrapped in a multi-state container and loadData
 * fetches the config. On success the steps run in a fixed order: build the indicator titles,
 * create the two child fragments, attach the pager adapter, then show the guide anchored on the
 * follow tab. Views are looked up through a per-view cache that is emptied in onDestroyView.
 * EventBus events can refresh the titles or jump to the follow tab.
 */
package com.calbedor.bj.zxs.fragment.concern

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.api.HttpCallback
import com.api.entity.FinderConfig
import com.api.exception.ApiException
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bribevan.mc.activity.R
import com.gyf.barlibrary.ImmersionBar
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.event.ChangeTextFont
import com.calbedor.bj.zxs.event.FinderChange2FollowEvent
import com.calbedor.bj.zxs.fragment.ConcernMoreListFragment
import com.calbedor.bj.zxs.fragment.FinderWebViewFragment
import com.calbedor.bj.zxs.utils.ConfigCenter
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ConcernFragment : BaseFragment() {

    /**
     * Holds views by id for the current view hierarchy only; it must be cleared when the view is
     * destroyed, or lookups would return views from the old hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View>()

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view if present, otherwise searches the current root and caches a hit. It
     * gives null before onCreateView or when the id is absent, and null results are never cached,
     * so a later call retries the search.
     */
    open fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    lateinit var commonNavigator: CommonNavigator
    lateinit var multiState: MultiStateContainer
    var finderConfig: FinderConfig? = null
    val fragments = mutableListOf<BaseFragment>()
    /**
     * Updated by the title onSelected callback; the web view scroll listener changes the banner
     * only while this is 0.
     */
    var selectedIndex = 0
    /**
     * Banner opacity in the range 0 to 255, derived from the web page scroll offset and reapplied
     * whenever tab 0 is selected again.
     */
    var bannerAlpha = 0f
    /**
     * Assigned when the navigator builds the title for index 1; showFindGuide anchors the guide on
     * it.
     */
    lateinit var followView: View
    lateinit var webviewFragment: FinderWebViewFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_concern, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commonNavigator = CommonNavigator(context)
        // The lambda is the retry action of the failure state, so a failed load can be repeated
        // from the same screen.
        multiState = MultiStatePage.wrap(findCachedView(R.id.mViewPager) as ViewPager) {
            loadData()
        }
        // Pushes the indicator below the status bar (top margin equals its height) and leaves a
        // 2dp bottom margin.
        UIUtils.setMargins(
            findCachedView(R.id.mIndicator) as MagicIndicator,
            0,
            ImmersionBar.getStatusBarHeight(requireActivity()),
            0,
            UIUtils.dp2px(requireActivity(), 2f)
        )
        loadData()
    }

    private fun loadData() {
        // The loading state stays until the callback switches to success or failure.
        multiState.showLoadingState()
        ConfigCenter.loadFinderConfig(object : HttpCallback<FinderConfig> {
            override fun onSuccess(result: FinderConfig) {
                multiState.showSuccess()
                commonNavigator.notifyDataSetChanged()
                // initIndicator must run first: attaching the navigator builds the titles that set
                // followView, which showFindGuide needs. initFragment must run before
                // initViewPager, because the pager's scroll listener and the adapter use
                // webviewFragment and fragments.
                initIndicator(result)
                initFragment()
                initViewPager()
                showFindGuide()
            }

            override fun onError(e: ApiException?) {
                // No state is changed on error; the retry lambda from onViewCreated calls loadData
                // again.
                multiState.showFailState()
            }
        })
    }


    private fun initIndicator(config: FinderConfig) {
        finderConfig = config
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Fixed at two tabs: index 0 is the featured web page, index 1 is the follow
                // centre, matching the pager count.
                return 2
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the underline at a fixed width rather than the title's
                    // width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    // Every colour string in the config must be in a form Color.parseColor
                    // accepts, such as "#RRGGBB"; otherwise it throws IllegalArgumentException
                    // when the title is built.
                    setColors(
                        Color.parseColor(config.borderColor)
                    )
                }
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val textView = TextView(context).apply {
                    gravity = Gravity.CENTER
                    // 14dp times 2 gives 28dp of horizontal padding on each side of the title.
                    val padding = UIUtils.dp2px(this.context, 14f * 2f)
                    setPadding(padding, 0, padding, 0)
                    textSize = 16F
                    // Simplified Chinese locales get simplified characters for "featured" and
                    // "follow centre"; all other locales get the traditional forms.
                    text = if (LocaleUtils.isSimplifiedChinese()) if (index == 0) "精选" else "关注中心" else if (index == 0) "精選" else "關注中心"
                }
                if (index == 1) {
                    followView = titleView
                }
                titleView.setContentView(textView)
                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // The unselected title gets normal weight and the unfocused colour of its own
                    // tab, with the dark variant in night mode.
                    override fun onDeselected(index: Int, totalCount: Int) {
                        textView.typeface = Typeface.DEFAULT
                        if (index == 0) {
                            // When SkinCompatManager.getInstance().isInNightMode() is true, the Dark color variants from
                            // the config are used.
                            if (SkinCompatManager.getInstance().isInNightMode()) {
                                textView.setTextColor(
                                    Color.parseColor(config.chosenUnfocusColorDark)
                                )
                            } else {
                                textView.setTextColor(
                                    Color.parseColor(config.chosenUnfocusColor)
                                )
                            }
                        } else {
                            if (SkinCompatManager.getInstance().isInNightMode()) {
                                textView.setTextColor(
                                    Color.parseColor(config.followUnfocusColorDark)
                                )
                            } else {
                                textView.setTextColor(
                                    Color.parseColor(config.followUnfocusColor)
                                )
                            }
                        }

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        textView.typeface = Typeface.DEFAULT_BOLD
                        // Records the tab so the scroll listener knows whether it may change the
                        // banner.
                        selectedIndex = index
                        if (index == 0) {
                            // 当前字体颜色
                            textView.setTextColor(
                                Color.parseColor(config.chosenFocusColor)
                            )
                            // 顶部banner颜色
                            findCachedView(R.id.mIndicatorBg)!!.setBackgroundColor(
                                Color.parseColor(config.chosenBannerColor)
                            )
                            // Restores the scroll-driven opacity. Without this, returning to tab 0
                            // would show the freshly set colour fully opaque regardless of how far
                            // the page was scrolled.
                            findCachedView(R.id.mIndicatorBg)!!.background.alpha = bannerAlpha.toInt()
                        } else {
                            // The follow tab uses night-mode variants for both banner and text,
                            // and its banner alpha is not adjusted.
                            if (SkinCompatManager.getInstance().isInNightMode()) {
                                // 顶部banner颜色
                                findCachedView(R.id.mIndicatorBg)!!.setBackgroundColor(
                                    Color.parseColor(config.followBannerColorDark)
                                )
                                textView.setTextColor(
                                    Color.parseColor(config.followFocusColorDark)
                                )
                            } else {
                                // 顶部banner颜色
                                findCachedView(R.id.mIndicatorBg)!!.setBackgroundColor(
                                    Color.parseColor(config.followBannerColor)
                                )
                                textView.setTextColor(
                                    Color.parseColor(config.followFocusColor)
                                )
                            }
                        }
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }
                }

                // Switches pages without the smooth scroll animation.
                titleView.setOnClickListener {
                    (findCachedView(R.id.mViewPager) as ViewPager).setCurrentItem(index, false)
                }
                titleView.setOnLongClickListener {
                    webviewFragment.loadWebViewUrl()
                    // Returning false leaves the long press unconsumed, so the click listener
                    // still fires on release and the tab is selected too.
                    return@setOnLongClickListener false
                }
                return titleView
            }

        }
        (findCachedView(R.id.mIndicator) as MagicIndicator).navigator = commonNavigator
        ViewPagerHelper.bind(
            findCachedView(R.id.mIndicator) as MagicIndicator,
            findCachedView(R.id.mViewPager) as ViewPager
        )
    }

    private fun initFragment() {
        // The pager restores the existing child fragments when the view is recreated, so keep them.
        if (fragments.isNotEmpty()) return
        webviewFragment = FinderWebViewFragment.createInstance()
        webviewFragment.setOnScrollListener { offset ->
            if (selectedIndex == 0) {
                // Opacity grows linearly over the first 300 pixels and is capped at 255. For
                // example, an offset of 150 gives 127.5, applied as 127; an offset of 600 gives
                // 255.
                bannerAlpha = if (offset / 300f * 255f > 255f) 255f else (offset / 300f * 255f)
                findCachedView(R.id.mIndicatorBg)!!.background.alpha = bannerAlpha.toInt()
            }
        }

        fragments.add(webviewFragment)
        fragments.add(ConcernMoreListFragment(ConcernMoreListFragment.defaultListType).apply {
            // finderConfig was set by initIndicator just before this in the load flow. If it were
            // null, the list fragment would receive no arguments.
            finderConfig?.let { config ->
                arguments = Bundle().apply {
                    putString("titleBgColor", config.followBannerColor)
                }
            }
        })
    }


    /**
     * A limit of 1 keeps the non-visible one of the two pages alive, so switching tabs does not
     * recreate it.
     */
    private fun initViewPager() {
        (findCachedView(R.id.mViewPager) as ViewPager).offscreenPageLimit = 1
        (findCachedView(R.id.mViewPager) as ViewPager).adapter = object : FragmentPagerAdapter(this.childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // FragmentPagerAdapter asks for an item only when no fragment for that position
                // already exists in childFragmentManager.
                return fragments[position]
            }

            override fun getCount(): Int {
                return 2
            }
        }
        (findCachedView(R.id.mViewPager) as ViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            // While dragging from page 0 towards page 1, positionOffset goes from 0 to 1 and is
            // passed on so the web page can fade its own header.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position == 0)
                    webviewFragment.applyHeaderAlpha(positionOffset)

            }

            override fun onPageSelected(position: Int) {

            }

        })
    }


    private fun showFindGuide() {
        // Posting defers the guide until followView has been laid out, so its position is
        // available to showGuide.
        followView.post {
            (findCachedView(R.id.mFindGuidView) as FindGuidView).visibility = View.VISIBLE
            (findCachedView(R.id.mFindGuidView) as FindGuidView).showGuide(followView)
        }
    }

    override fun onRefresh2() {
        super.onRefresh2()
        // notifyDataSetChanged rebuilds the titles, which re-runs the selection callbacks and
        // reapplies the colours, for example after a skin change.
        if (findCachedView(R.id.mIndicator) != null && (findCachedView(R.id.mIndicator) as MagicIndicator).navigator != null) {
            (findCachedView(R.id.mIndicator) as MagicIndicator).navigator.notifyDataSetChanged()
        }
        // Each child is refreshed as well, in list order.
        for (fragment in fragments) {
            fragment.onRefresh2()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Registration lasts from attach to detach, so events can arrive while no view exists. The
        // handlers below use safe casts for that reason.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Rebuilding the titles applies a changed text setting; if there is no view or navigator,
     * nothing happens.
     */
    @Subscribe
    fun onChangeTextFont(event: ChangeTextFont?) {
        (findCachedView(R.id.mIndicator) as? MagicIndicator)?.navigator?.notifyDataSetChanged()
    }


    /**
     * Index 1 is the follow centre tab; the switch is immediate and has no effect when the view is
     * absent.
     */
    @Subscribe
    fun change2Follow(event: FinderChange2FollowEvent) {
        (findCachedView(R.id.mViewPager) as? ViewPager)?.setCurrentItem(1, false)
    }

    /**
     * Clearing after super ensures that, once the view is recreated, lookups find the new views
     * instead of detached ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 清理缓存
        clearViewCache()
    }

}
