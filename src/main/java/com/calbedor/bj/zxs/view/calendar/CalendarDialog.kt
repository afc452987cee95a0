/*
 * Shows a month calendar in a dialog pinned to the top of the screen and lists the news items for
 * the chosen day beneath it. onCreateView inflates the layout, attaches the shared adapter to the
 * RecyclerView and registers this fragment as the calendar's select, month-change and intercept
 * listener. It then loads today's news. Picking a day goes through updateDate to
 * GetCalendarListApi, whose callback refills newsList and the adapter. currentMonth and
 * currentYear are kept in step by onMonthChange, and they decide which days can be picked and when
 * the month arrows hide. Tapping a news item opens NewsZTScrollActivity and closes the dialog.
 */
package com.calbedor.bj.zxs.view.calendar

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.api.CallBack
import com.api.entity.NewsListEntity
import com.api.exception.ApiException
import com.api.service.GetCalendarListApi
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity
import com.calbedor.bj.zxs.adapter.NewsDetailExtendAdapter
import com.calbedor.bj.zxs.utils.TimeUtil

import androidx.fragment.app.DialogFragment

@NBSInstrumented
class CalendarDialog : DialogFragment(), CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    private var rootView: View? = null
    /**
     * Map from view id to the view found under getView(). It is created lazily, filled by
     * findCachedView and emptied when the view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Holds the same items the adapter is given, so item clicks can turn a row position into an
     * entity. It is refilled in place on each load.
     */
    private var newsList: MutableList<NewsListEntity> = arrayListOf()
    /**
     * Built around newsList when the fragment is constructed, before any view exists; onCreateView
     * only attaches it to the RecyclerView.
     */
    private var adapter = NewsDetailExtendAdapter(R.layout.item_calendar_news, newsList)

    /**
     * Month and year of the calendar page as last reported by onMonthChange. currentMonth starts
     * from the calendar's curMonth in onCreateView, while currentYear stays 0 until a month change
     * arrives.
     */
    private var currentMonth: Int? = 0
    private var currentYear: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(this.javaClass.name)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.custom_dialog_style)
        NBSFragmentSession.fragmentOnCreateEnd(this.javaClass.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(
            this.javaClass.name,
            "com.calbedor.bj.zxs.view.calendar.CalendarDialog",
            container
        )
        rootView = inflater.inflate(R.layout.dialog_calendar, container, false)
        rootView?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = LinearLayoutManager(activity)
        rootView?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        // The adapter shows this in place of rows whenever its data is empty, such as after an
        // empty or failed load.
        var placeholderAnomaly =
            inflater.inflate(R.layout.placeholder_anomaly, container, false)
        placeholderAnomaly.visibility = View.VISIBLE
        placeholderAnomaly.findViewById<ImageView>(R.id.ivAnomaly).setImageResource(R.drawable.no_special)
        placeholderAnomaly.findViewById<TextView>(R.id.tvAnomaly).text = resources.getString(R.string.nospecial)
        adapter.setEmptyView(placeholderAnomaly)
        rootView?.findViewById<CalendarView>(R.id.calendarView)?.setMonthViewScrollable(false)
        currentMonth = rootView?.findViewById<CalendarView>(R.id.calendarView)?.curMonth

        initListeners()
        // The label starts from the calendar's curYear and curMonth; onMonthChange rewrites it on
        // later pages.
        rootView?.findViewById<TextView>(R.id.currentMonthTv)?.text = "${rootView?.findViewById<CalendarView>(R.id.calendarView)?.curYear} 年 ${rootView?.findViewById<CalendarView>(R.id.calendarView)?.curMonth} 月"
        // Loads today's news at once, without waiting for a select callback.
        updateDate(System.currentTimeMillis())
        var skinManager = SkinCompatManager.getInstance()
        // The week bar colours follow the skin manager's night-mode flag, which is read only once
        // when the view is built.
        if (skinManager.isInNightMode()) {
            rootView?.findViewById<CalendarView>(R.id.calendarView)?.setWeeColor(resources.getColor(R.color.night_mainbackground_skin), resources.getColor(R.color.color_878787));
        } else{
            rootView?.findViewById<CalendarView>(R.id.calendarView)?.setWeeColor(resources.getColor(R.color.mainbackground_skin), resources.getColor(R.color.color_333333));
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(
            this.javaClass.name,
            "com.calbedor.bj.zxs.view.calendar.CalendarDialog"
        )
        return rootView
    }


    /**
     * Must run after rootView is inflated, because every lookup goes through it; if rootView is
     * null, the ?. chains quietly skip the setup.
     */
    fun initListeners() {
        //监听日期选择和月份变化
        rootView?.findViewById<CalendarView>(R.id.calendarView)?.setOnCalendarSelectListener(this)
        rootView?.findViewById<CalendarView>(R.id.calendarView)?.setOnMonthChangeListener(this)
        //设置拦截
        rootView?.findViewById<CalendarView>(R.id.calendarView)?.setOnCalendarInterceptListener(this)


        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // position indexes newsList, which is refilled with the same items the adapter
                // receives on each load.
                var newsItem = newsList.get(position)
                var intent = Intent(context, NewsZTScrollActivity::class.java)
                intent.putExtra("id", newsItem.id)
                intent.putExtra("title", newsItem.title)
                activity?.startActivity(intent)
                // Dismisses the dialog after launching the article, so the calendar is gone when
                // the user comes back.
                dismiss()
            }
        })

        // Steps one month back and shows the forward arrow again. The back arrow is hidden when
        // the tracked values read month 1 and year 2021.
        rootView?.findViewById<ImageView>(R.id.preMonthIv)?.setOnClickListener() {
            rootView?.findViewById<CalendarView>(R.id.calendarView)?.scrollToPre()
            rootView?.findViewById<ImageView>(R.id.nextMonthIv)?.visibility = View.VISIBLE
            if (currentMonth == 1 && currentYear == 2021) {
                rootView?.findViewById<ImageView>(R.id.preMonthIv)?.visibility = View.GONE
            }
        }
        // Steps one month forward and shows the back arrow again. The forward arrow is hidden when
        // the tracked month and year equal the calendar's curMonth and curYear; for example,
        // tracked month 6 against curMonth 6 with matching years hides it.
        rootView?.findViewById<ImageView>(R.id.nextMonthIv)?.setOnClickListener() {
            rootView?.findViewById<CalendarView>(R.id.calendarView)?.scrollToNext()
            rootView?.findViewById<ImageView>(R.id.preMonthIv)?.visibility = View.VISIBLE
            // The !! operators throw if currentMonth or the calendar's curMonth is null.
            var month = currentMonth!!
            var curMonth = rootView?.findViewById<CalendarView>(R.id.calendarView)?.curMonth!!
            if (month == curMonth
                    && currentYear == rootView?.findViewById<CalendarView>(R.id.calendarView)?.curYear) {
                rootView?.findViewById<ImageView>(R.id.nextMonthIv)?.visibility = View.GONE
            }
        }

        // The calendarUp strip closes the dialog.
        rootView?.findViewById<LinearLayout>(R.id.calendarUp)?.setOnClickListener() {
            dismiss()
        }
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            this.javaClass.name,
            "com.calbedor.bj.zxs.view.calendar.CalendarDialog"
        )
        super.onStart()
        // The !! operators assume the dialog and its window exist at this point. The window is
        // then pinned to the top, full width, with a height that wraps its content.
        val window = dialog!!.window
        window!!.setGravity(Gravity.TOP)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.setCanceledOnTouchOutside(true)
        NBSFragmentSession.fragmentStartEnd(
            this.javaClass.name,
            "com.calbedor.bj.zxs.view.calendar.CalendarDialog"
        )
    }

    /**
     * 更新日期，加载对应的新闻
     * @param timeMillis
     */
    private fun updateDate(timeMillis: Long) {
        loadNewsByDate(timeMillis)
    }

    /**
     * 监听日期选择
     * @param calendar 日期
     * @param isClick 是否点击触发
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        // isClick is ignored, so every selection, tapped or not, starts a new request.
        updateDate(calendar.timeInMillis)
    }

    /**
     * Left empty, so taps on days rejected by onCalendarIntercept do nothing here.
     */
    override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {

    }

    /**
     * Returning true marks a day as intercepted. Any day whose month differs from currentMonth is
     * rejected, as is every day while currentMonth is null. With currentMonth 5, a neighbouring
     * day from month 6 returns true and a day from month 5 returns false. Only the month is
     * compared, not the year.
     */
    override fun onCalendarIntercept(calendar: Calendar): Boolean {
        if (currentMonth == null || currentMonth != calendar.month) {
            return true
        }
        return false
    }

    /**
     * Left empty; out-of-range days trigger nothing.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    /**
     * 带缓存地调用fragment里面的findViewById
     * @param id
     * @return
     */
    fun findCachedView(id: Int): View? {
        // The map is checked first. On a miss, getView() is searched and the result is stored even
        // when it is null; a stored null reads as a miss, so a missing id is searched again on the
        // next call.
        if (viewCache == null) viewCache = HashMap()
        var view: View? = viewCache!![id]
        if (view == null) {
            // While there is no fragment view, null is returned and nothing is cached.
            val fragmentView = getView() ?: return null
            view = fragmentView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * 清空view的缓存
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied once the view is gone so views from the old layout are not returned after a new
        // one is inflated.
        clearViewCache()
    }

    /**
     * This and the other lifecycle overrides pair each super call with NBSFragmentSession calls
     * that report the fragment's class name.
     */
    override fun onPause() {
        NBSFragmentSession.getInstance()
            .fragmentSessionPause(this.javaClass.name, this.isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            this.javaClass.name,
            "com.calbedor.bj.zxs.view.calendar.CalendarDialog"
        )
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(
            this.javaClass.name,
            "com.calbedor.bj.zxs.view.calendar.CalendarDialog"
        )
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Fires when the calendar pages to another month. It updates the label and the tracked month
     * and year that the intercept check and the arrow handlers read.
     */
    override fun onMonthChange(year: Int, month: Int) {
        rootView?.findViewById<TextView>(R.id.currentMonthTv)?.text = "${year} 年 ${month} 月"
        currentMonth = month
        currentYear = year
    }

    /**
     * 按日期加载新闻列表
     * @param timeMillis 时间
     */
    fun loadNewsByDate(timeMillis: Long) {
        // TimeUtil.formatDate turns the millis into the date argument passed to fetchCalendarList.
        var data = TimeUtil.formatDate(timeMillis)
        GetCalendarListApi(context).fetchCalendarList(data, object :CallBack<List<NewsListEntity>>{
            override fun onSuccess(result: List<NewsListEntity>) {
                // newsList is refilled rather than replaced, so the click handler keeps indexing
                // the list it captured.
                newsList.clear()
                newsList.addAll(result)
                adapter.setNewData(result)
            }

            // On error the list is emptied, so the empty placeholder replaces the previous day's
            // news instead of leaving it on screen.
            override fun onError(e: ApiException?) {
                newsList.clear()
                adapter.setNewData(newsList)
            }

        })
    }

}
