/*
 * Shows a paged list of news items of one category and drives text-to-speech playback of them
 * through TextSpeechManager. onCreate sets up the adapter, header, load-more and state container.
 * loadFirstPage then fetches page 1, and loadNextPage appends later pages, with page holding the
 * next page to request. The activity observes TextSpeechManager, and update() restyles only the
 * visible rows to mark the item being spoken. Scrolling adds to an offset that fades in the title
 * bar background and swaps the back icons.
 */
package com.calbedor.bj.zxs.activity.airesult

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.api.HttpCallback
import com.api.entity.NewsListEntity
import com.api.entity.SpeakContentEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.service.AiRequestApi
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.ActivityNewsCastingBinding
import com.gyf.barlibrary.ImmersionBar
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.log.logD
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.view.LoadMoreFooter
import com.calbedor.bj.zxs.view.SpeakAnimView
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage

import java.util.Observable
import java.util.Observer

/**
 * 新闻播报列表：早/晚新闻、24小时热闻、1小时新闻
 */
class NewsCastingActivity : BaseActivity(), Observer {

    lateinit var binding: ActivityNewsCastingBinding
    lateinit var mAdapter: NewsCastingAdapter
    private var api: AiRequestApi? = null
    var stateContainer: MultiStateContainer? = null
    /**
     * Category sent to loadNewsList and TextSpeechManager; it also picks the header title, where
     * any value other than "zwb" or "day" gets the third title.
     */
    private var type = "zwb"    // "zwb" || "day" || 其他
    /**
     * Next page number to request: set to 2 after the first page loads and incremented after each
     * appended page, so a failed request leaves it unchanged and a retry asks for the same page.
     */
    private var page = 1
    var playLayout: RelativeLayout? = null
    var playIcon: ImageView? = null
    var playText: TextView? = null
    /**
     * Running sum of onScrolled dy values; it is not reset when the list reloads.
     */
    private var scrollOffset: Float = 0f     // 滑动距离

    companion object {
        /**
         * The category goes into the "type" extra, which onCreate reads back with "zwb" as the
         * default.
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, NewsCastingActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun isSwipeBackEnabled(): Boolean = false

    /**
     * 初始化标题
     */
    private fun initHeaderView() {
        setDefaultStatusBar()
        // Top padding equal to the status bar height keeps the title bar content below the status
        // bar.
        binding.titleBar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.ivBackGray.setOnClickListener {
            finish()
        }
        binding.ivBackWhite.setOnClickListener {
            finish()
        }

        // The header is added to the adapter below, so it counts in headerLayoutCount and shifts
        // every data row's adapter position by one.
        val headerView = LayoutInflater.from(this).inflate(R.layout.activity_news_casting_top, null)
        this.playLayout = headerView.findViewById(R.id.rl_play)
        this.playIcon = headerView.findViewById(R.id.iv_play)
        this.playText = headerView.findViewById(R.id.tv_play)
        val titleTv = headerView.findViewById<TextView>(R.id.tv_title)
        titleTv.text = if (type == "zwb") "\u65e9/\u665a\u65b0\u95fb" else if (type == "day") "24\u5c0f\u65f6\u70ed\u95fb" else "1\u5c0f\u65f6\u65b0\u95fb"
        // Replaces the title chosen above with the other set of strings when the locale is not
        // Simplified Chinese.
        if (!(LocaleUtils.isSimplifiedChinese())) {
            titleTv.text = if (type == "zwb") "\u65e9/\u665a\u65b0\u805e" else if (type == "day") "24\u5c0f\u6642\u71b1\u805e" else "1\u5c0f\u6642\u65b0\u805e"
        }
        playLayout?.setOnClickListener {
            if (mAdapter.data.size < 1) {
                ToastUtils.showMessage("数据加载中~")
                return@setOnClickListener
            }
            if (!LocaleUtils.isSimplifiedChinese()) {
                ToastUtils.showMessage("繁体语音播报暂不支持")
                return@setOnClickListener
            }
            // The header button always speaks the whole loaded list from the start. It passes
            // page, which is the next page to request, so playback continues from there.
            TextSpeechManager.startSpeakList(mAdapter.data, type, page)
            (activity as BaseActivity).toggleSpeakControls(true, false)
        }
        // Requires mAdapter to already exist; onCreate calls this only after creating the adapter,
        // since reading the lateinit earlier would throw.
        mAdapter.addHeaderView(headerView)
    }

    /**
     * 加载第一页数据
     */
    private fun loadFirstPage() {
        // Resetting to 1 lets the state container's retry restart paging from the beginning.
        page = 1
        if (api == null) {
            api = AiRequestApi(activity)
        }
        // On the call from onCreate, stateContainer has not been assigned yet, so the safe call
        // skips the loading state there.
        stateContainer?.showLoadingState()
        api!!.loadNewsList(LocaleUtils.getLanguageCode(), page, type, object : HttpCallback<List<NewsListEntity>> {
            override fun onError(apiException: ApiException) {
                // A NO_DATA error shows the empty page; any other error shows the failure page,
                // whose retry calls loadFirstPage again.
                if (apiException.code == FactoryException.NO_DATA) {
                    stateContainer?.showEmptyState()
                } else {
                    stateContainer?.showFailState()
                }
            }

            override fun onSuccess(list: List<NewsListEntity>) {
                stateContainer?.showSuccess()
                // Replaces all current rows rather than appending to them.
                mAdapter.setNewData(list)
                page = 2
            }
        })
    }

    /**
     * 加载下一页数据
     */
    private fun loadNextPage() {
        if (api == null) {
            api = AiRequestApi(activity)
        }
        api!!.loadNewsList(LocaleUtils.getLanguageCode(), page, type, object : HttpCallback<List<NewsListEntity>> {
            override fun onError(apiException: ApiException) {
                if (apiException.code == FactoryException.NO_DATA) {
                    // NO_DATA ends load-more for good; other errors mark the footer as failed so
                    // the same page can be requested again.
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreFail()
                }
            }

            override fun onSuccess(list: List<NewsListEntity>) {
                mAdapter.addData(list)
                mAdapter.loadMoreComplete()
                // For example, page is 2 after the first page loads and becomes 3 once page 2 is
                // appended.
                page++
            }
        })
    }

    /**
     * 刷新当前显示 item 的状态
     * @param isStop 是否停止状态
     */
    private fun refreshSpeakingItems(isStop: Boolean) {
        if (mAdapter == null || mAdapter.data.isEmpty() || binding.recyclerView == null) {
            return
        }
        // Only rows currently laid out on screen are restyled here.
        val startPos = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val endPos = (binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        for (i in startPos..endPos) {
            // Layout positions include the header. With one header, position 0 is skipped and
            // position 3 maps to data index 2.
            if (i - mAdapter.headerLayoutCount < 0) {
                continue
            }
            val item = binding.recyclerView.layoutManager?.findViewByPosition(i) ?: continue
            val animView: SpeakAnimView? = item.findViewById(R.id.speak_anim)
            val logoView: ImageView? = item.findViewById(R.id.iv_logo_speak)
            val titleView = item.findViewById<TextView>(R.id.tv_title)
            val data = mAdapter.getItem(i - mAdapter.headerLayoutCount) as NewsListEntity? ?: continue
            // Rows flagged isEcns, or rows lacking the speak animation or logo views, are left
            // untouched.
            if (data.isEcns || animView == null || logoView == null) {
                continue
            }
            val curData = TextSpeechManager.currentEntity
            // 非停止状态，并且当前 item 为正在播报状态
            if (!isStop && curData != null && data.id == curData.id) {
                // The row counts as speaking when its id equals the id of
                // TextSpeechManager.currentEntity.
                animView.start()
                animView.visibility = View.VISIBLE
                logoView.visibility = View.GONE
                titleView.setTextColor(Color.parseColor("#DD5852"))
            } else {
                animView.stop()
                animView.visibility = View.GONE
                logoView.visibility = View.VISIBLE
                titleView.setTextColor(SkinCompatResources.getColor(this@NewsCastingActivity, R.color.d_333333_n_666666_skin))
            }
        }
    }

    /**
     * 更新标题样式
     */
    private fun updateTitleAlpha() {
        val currentHeight = binding.titleBar.layoutParams.height
        // Scroll distance over which the bar fades in: 180dp in pixels minus the title bar's
        // layout height. If that is 400px and scrollOffset is 200, f is 0.5 and the alpha becomes
        // 127.
        val totalDy = UIUtils.dp2px(this, 180f) - currentHeight
        var f = scrollOffset / (totalDy * 1.0f)
        // 滚动距离与（180dp - 标题栏高度）的比例，用来计算标题栏背景的透明度
        if (f > 1.0f) {
            f = 1.0f
        } else if (f < 0.0f) {
            f = 0.0f
        }
        val appBarAlpha = 255 * f
        // In night mode the gray back icon always shows, whatever the alpha.
        if (SkinCompatManager.getInstance().isInNightMode()) {
            findViewById<ImageView>(R.id.ivBackWhite).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.ivBackGray).visibility = View.VISIBLE
        } else {
            // The icons swap once alpha passes 100 of 255, which is f above about 0.39.
            if (appBarAlpha > 100f) {
                binding.ivBackWhite.visibility = View.INVISIBLE
                binding.ivBackGray.setImageResource(R.drawable.bac_gray)
                binding.ivBackGray.visibility = View.VISIBLE
            } else {
                binding.ivBackWhite.visibility = View.VISIBLE
                binding.ivBackGray.visibility = View.INVISIBLE
            }
        }
        // mutate() keeps the alpha change on this bar's drawable from reaching other views that
        // share the same drawable state.
        binding.titleBar.background.mutate().alpha = appBarAlpha.toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsCastingBinding.inflate(layoutInflater)
        setView(binding.root)
        type = intent.getStringExtra("type") ?: "zwb"
        api = AiRequestApi(activity)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = NewsCastingAdapter()
        // Tapping a row opens that news item through RouterUtils.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as NewsListEntity
            RouterUtils.openNewsList(activity, data)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_logo_speak -> {
                    if (!LocaleUtils.isSimplifiedChinese()) {
                        ToastUtils.showMessage("繁体语音播报暂不支持")
                        return@setOnItemChildClickListener
                    }
                    // Playback starts at the tapped row and runs through the last loaded row. The
                    // current page is passed on so the manager can continue from the next page.
                    val list = mAdapter.data.subList(position, mAdapter.data.size)
                    TextSpeechManager.startSpeakList(list, type, page)
                    (activity as BaseActivity).toggleSpeakControls(true, false)
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
        // Must come after mAdapter is created, because initHeaderView adds the header to it.
        initHeaderView()
        loadFirstPage()
        mAdapter.setLoadMoreView(LoadMoreFooter())
        // The load-more footer calls loadNextPage when the list reaches its end.
        mAdapter.setOnLoadMoreListener({ loadNextPage() }, binding.recyclerView)
        // Wraps the list in the multi-state container, whose retry action reloads the first page.
        stateContainer = MultiStatePage.wrap(binding.recyclerView) {
            loadFirstPage()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is negative when scrolling back up, so the offset falls and the bar fades out
                // again.
                scrollOffset += dy
                updateTitleAlpha()
            }
        })

        // Registration here is paired with deleteObserver in onDestroy, so the manager stops
        // notifying this activity once it is destroyed.
        TextSpeechManager.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        TextSpeechManager.deleteObserver(this)
    }

    @Deprecated("Deprecated in Java")
    override fun update(o: Observable?, arg: Any?) {
        // String arguments are status codes, a SpeakContentEntity means new content started, and
        // any other argument is ignored.
        if (arg is String) {
            logD(arg)
            // "0" 时高亮正在播报的条目，"1"、"2" 时恢复普通状态
            when (arg) {
                "0" -> {
                    refreshSpeakingItems(false)
                }
                "1" -> {
                    refreshSpeakingItems(true)
                }
                "2" -> {
                    refreshSpeakingItems(true)
                }
            }
        } else if (arg is SpeakContentEntity) {
            // A new entity being spoken moves the highlight to the matching visible row.
            refreshSpeakingItems(false)
        }
    }
}
