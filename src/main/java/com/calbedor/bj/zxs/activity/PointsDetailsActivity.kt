/*
 * Shows a user's points history as a bar chart for one week, month or year, plus a paged list of
 * point entries for a chosen date range. The tab buttons and the previous/next arrows change a
 * per-tab offset. updatePeriod turns that offset into startDate/endDate and a label, requests the
 * chart, and restarts list paging through reloadList. Both kinds of result return through the two
 * callbacks that setupListeners registers once with startSubscription: the chart callback builds
 * or refills a single BarDataSet, and the list callback appends pages and advances periodType,
 * which holds the next page number. Tapping a bar with a positive value narrows the list to that
 * bar's own dates, and the lifecycle overrides wrap the base calls with tracing hooks.
 */
package com.calbedor.bj.zxs.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.api.CallBack
import com.api.entity.HistogramEntity
import com.api.entity.IntegralDetailsListEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.usercenter.PointsApi
import com.bribevan.mc.activity.R
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.calbedor.bj.zxs.adapter.IntegralDetailsAdapter
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity
import com.calbedor.bj.zxs.utils.DialogUtil
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.view.LoadMoreFooter
import com.calbedor.bj.zxs.view.pointschart.ExtraBarData

import kotlinx.android.synthetic.main.activity_integration_details.*
import kotlinx.android.synthetic.main.layout_markview_points.view.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@NBSInstrumented
class PointsDetailsActivity : BaseSwipeBackActivity() {

    companion object{
        /**
         * Starts this screen with the given credit string stored as the "credits" extra; no code
         * in this file reads that extra back.
         */
        @JvmStatic
        fun start(activity: Activity, credit: String){
            val intent = Intent(activity, PointsDetailsActivity::class.java)
            intent.putExtra("credits",credit)
            activity.startActivity(intent)
        }
    }
    /**
     * Integration Details  Adapter
     */
    private var adapter: IntegralDetailsAdapter? = null

    /**
     * 周偏移 个数
     */
    private var weekDeviation = 0

    /**
     * 月偏移 个数
     */
    private var monthDeviation = 0

    /**
     * 年偏移 个数
     */
    private var yearDeviation = 0

    /**
     * 可向前移动的最小偏移
     */
    private var weekMinDeviation = 0
    /**
     * Set by initDateRange to the negative number of months from the fixed earliest date to now,
     * so monthDeviation stays between this value and 0, like the week and year offsets stay within
     * their own bounds.
     */
    private var monthMinDeviation = 0
    /**
     * Computed from Date.year values, so it counts calendar years rather than full elapsed years.
     */
    private var yearMinDeviation = 0


    /**
     * TAB选中
     */
    var selectedTab = 0

    /**
     * 列表下一次请求的页码
     */
    private var periodType = 1


    /**
     * 日期筛选
     */
    private var startDate = ""
    /**
     * Together with startDate, this is the current list filter. updatePeriod and a tap on a bar
     * overwrite both, and the load-more listener reads them for every page after the first.
     */
    private var endDate = ""

    /**
     * One instance carries both chart and list requests, and its results arrive only through the
     * callbacks that setupListeners passes to startSubscription during onCreate, before any click
     * can issue a request.
     */
    private val pointsApi = PointsApi()

    /**
     * Public field for the tracing hooks; no code in this file reads it.
     */
    @JvmField
    var traceUnit: NBSTraceUnit? = null

    /**
     * The order is required: the layout must be added before the synthetic views are touched, and
     * initScreenshotViews must create the adapter before setupListeners attaches the load-more
     * listener to it, because with a null adapter the ?. call would silently skip it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        LocaleUtils.applyLocale(this, true)
        addContentLayout(R.layout.activity_integration_details)
        setStatusBarStyle(1)
        initScreenshotViews()
        setupListeners()
        initDateRange()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Creates the list adapter with load-more switched off at the start and configures the chart.
     * Zoom and scaling are disabled, value text is not drawn, the right axis is the visible value
     * axis with 0 as its floor and whole-number steps, and the left axis and the legend are
     * hidden.
     */
    fun initScreenshotViews() {
        adapter = IntegralDetailsAdapter(R.layout.item_integral_details, null)
        adapter?.setLoadMoreView(LoadMoreFooter())
        adapter?.setEnableLoadMore(false)
        rlIntegral.layoutManager = LinearLayoutManager(activity)
        rlIntegral.adapter = adapter

        chart.setDrawBarShadow(false)

        chart.setScaleEnabled(false)

        chart.setMaxVisibleValueCount(31)

        chart.setDrawValueAboveBar(false)

        //点击Item
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The !! throws if no entry is passed. For a positive entry, data must hold an
                // ExtraBarData, or the cast throws. Its dates replace the stored filter, so
                // a later load-more keeps paging the same range.
                if (e?.y!! > 0) {
                    val extraBarData = e.data as ExtraBarData
                    startDate = extraBarData.startDate
                    endDate = extraBarData.endDate
                    reloadList(startDate, endDate)
                }
            }

            // Clearing the selection leaves the list filtered to the dates of the last tapped bar.
            override fun onNothingSelected() {

            }
        })
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.setExtraBottomOffset(10F)


        val xAxis = chart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setTextColor(resources.getColor(R.color.setting_copyright))
        xAxis.setTextSize(12F)
        // A granularity of 1 keeps x labels on whole numbers, which matches XAxisValueFormatter
        // turning each integer x into a list index.
        xAxis.setGranularity(1f)
        xAxis.setAxisLineWidth(0.5f)
        // The right axis carries the visible value labels: 5 labels at most, 15% headroom above
        // the tallest bar, and a floor of 0 so bars always rise from zero.
        val lx = chart.axisRight
        lx.setLabelCount(5, false)
        lx.setSpaceTop(15f)
        lx.setAxisMinimum(0f)
        lx.setTextColor(resources.getColor(R.color.setting_copyright))
        lx.setTextSize(12F)
        lx.setDrawAxisLine(false)
        lx.setGranularity(1f)
        // The left axis mirrors the right axis's range settings but is disabled, so only the right
        // axis draws labels.
        val leftAxis = chart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.setLabelCount(5, false)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.setSpaceTop(15f)
        leftAxis.setAxisMinimum(0f)
        leftAxis.setEnabled(false)
        leftAxis.setGranularity(1f)
        val l = chart.legend
        l.setEnabled(false)
        chart.description = null
    }

    /**
     * Colours characters 2 to 5 (end index 6 is exclusive) of the integral_no_data string, so that
     * string must have at least 6 characters or setSpan throws.
     */
    fun showEmptyTips(){
        val emptyTips = activity.resources.getString(R.string.integral_no_data)
        val ssb = SpannableStringBuilder(emptyTips)
        val colorSpan = ForegroundColorSpan(resources.getColor(cn.jzvd.R.color.color_d8413a))
        ssb.setSpan(colorSpan,2,6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tvEmptyTips.text = ssb
    }

    /**
     * Computes the lower bounds of the three offsets from a fixed earliest date. It then sets the
     * filter and label for the current week exactly as updatePeriod(0) does, because weekDeviation
     * is still 0 here, and shows the chart loading state.
     */
    fun initDateRange() {
        val nowDate = Date()
        // 2019-05-19
        val minDate = Date(119, 4, 19)
        // The negative week count lets iv_last step back week by week until weekDeviation reaches
        // this bound.
        weekMinDeviation = 0 - TimeUtil.getWeeksBetween(minDate, nowDate)
        monthMinDeviation = 0 - TimeUtil.getMonthsBetween(minDate, nowDate).toInt()
        // Date.year counts years since 1900 for both dates, so the difference is the plain
        // calendar-year gap, for example -3 when the current year is three years after the
        // earliest date's year.
        yearMinDeviation = minDate.year - nowDate.year
        val sb = StringBuilder()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        //获取当前时间
        val startCalendar: Calendar = Calendar.getInstance()
        val endCalendar: Calendar = Calendar.getInstance()
        val week = startCalendar.get(Calendar.DAY_OF_WEEK)
        //获取本周第一天（周日）的日期
        startCalendar.add(Calendar.DAY_OF_MONTH, 1 - week + weekDeviation * 7)
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. On a Wednesday (4) with offset 0,
        // start moves by 1-4 = -3 days to Sunday and end moves by 7-4 = +3 days to Saturday; each
        // step of the offset shifts both dates by 7 days.
        endCalendar.add(Calendar.DAY_OF_MONTH, 7 - week + weekDeviation * 7)


        startDate = dateFormat.format(startCalendar.time)
        endDate = dateFormat.format(endCalendar.time)

        sb.append(startCalendar.get(Calendar.YEAR)).append("年")
        sb.append(startCalendar.get(Calendar.MONTH) + 1).append("月")
        sb.append(startCalendar.get(Calendar.DAY_OF_MONTH)).append("日-")
        // The end part repeats the year only when the week crosses into a new year, and the month
        // only when it crosses into a new month; otherwise only the end day is appended after the
        // dash.
        if(startCalendar.get(Calendar.YEAR)!=endCalendar.get(Calendar.YEAR)){
            sb.append(endCalendar.get(Calendar.YEAR)).append("年")
            sb.append(endCalendar.get(Calendar.MONTH) + 1).append("月")
            sb.append(endCalendar.get(Calendar.DAY_OF_MONTH)).append("日")
        }else if(startCalendar.get(Calendar.MONTH)!=endCalendar.get(Calendar.MONTH)){
            sb.append(endCalendar.get(Calendar.MONTH) + 1).append("月")
            sb.append(endCalendar.get(Calendar.DAY_OF_MONTH)).append("日")
        }else{
            sb.append(endCalendar.get(Calendar.DAY_OF_MONTH)).append("日")
        }

        // The same label goes to both the period selector and the list header.
        tv_period.text = sb
        tv_time.text = sb
        chart_loading.visibility = View.VISIBLE
        rl_loading_chart.visibility = View.VISIBLE
    }

    /**
     * Restarts paging. It clears the list, sets periodType back to 1 so that a failure is handled
     * as an empty first page in the list onError, and requests page 1. Both callers pass the
     * startDate/endDate fields, which load-more will read for the following pages.
     */
    fun reloadList(startDate: String, endDate: String) {
        rl_loading_list.visibility = View.VISIBLE
        list_loading.visibility = View.VISIBLE
        tv_list_loading.visibility = View.VISIBLE
        tv_list_loading.visibility = View.VISIBLE
        tvEmptyTips.visibility = View.GONE
        periodType = 1
        adapter?.setNewData(null)
        pointsApi.requestList(1,startDate,endDate);
    }

    /**
     * A tab click only acts when it switches to a different tab. It keeps that tab's stored
     * offset, so going back two months, switching to week and returning to month shows that
     * earlier month again.
     */
    fun setupListeners() {
        // Requests page periodType for the current filter; the list onSuccess advances periodType
        // after each page arrives.
        adapter?.setOnLoadMoreListener({
            pointsApi.requestList(periodType,startDate,endDate);
        }, rlIntegral)

        radiobtn_week.setOnClickListener {
            if (selectedTab != 0) {
                selectedTab = 0
                updatePeriod(0)

            }
        }
        radiobtn_month.setOnClickListener {
            if (selectedTab != 1) {
                selectedTab = 1
                updatePeriod(1)

            }
        }
        radiobtn_year.setOnClickListener {
            if (selectedTab != 2) {
                selectedTab = 2
                updatePeriod(2)
            }
        }


        // Steps the selected tab's offset back by one unless it is already at that tab's minimum,
        // then reloads both the chart and the list.
        iv_last.setOnClickListener {
            when (selectedTab) {
                0 -> {
                    if (weekDeviation > weekMinDeviation) {
                        weekDeviation--
                        updatePeriod(0)
                    }

                }
                1 -> {
                    if (monthDeviation > monthMinDeviation) {
                        monthDeviation--
                        updatePeriod(1)
                    }
                }
                2 -> {
                    if (yearDeviation > yearMinDeviation) {
                        yearDeviation--
                        updatePeriod(2)
                    }
                }
            }
        }
        // Steps forward, but never past 0, which stands for the current week, month or year.
        iv_next.setOnClickListener {
            when (selectedTab) {
                0 -> {
                    if (weekDeviation < 0) {
                        weekDeviation++
                        updatePeriod(0)
                    }

                }
                1 -> {
                    if (monthDeviation < 0) {
                        monthDeviation++
                        updatePeriod(1)
                    }
                }
                2 -> {
                    if (yearDeviation < 0) {
                        yearDeviation++
                        updatePeriod(2)
                    }
                }
            }
        }
        // The chart callback comes first and the list callback second. Each onSuccess writes to
        // the views directly.
        pointsApi.startSubscription(this,object : CallBack<HistogramEntity>{
            override fun onSuccess(result: HistogramEntity) {
                Log.e("请求返回结果---柱状图","成功")
                tv_average_points.text = "日均${result.getAveragePoint()}分"
                chart.highlightValue(null, false)
                // The label count is one more than the number of x values, because
                // XAxisValueFormatter maps x = 1 to the first value and leaves x = 0 blank.
                chart.xAxis.setLabelCount(result.getxValues().size + 1, false)
                chart.xAxis.setValueFormatter(XAxisValueFormatter(result.getxValues()))
                // After the first response the existing data set is refilled in place, so the bar
                // width and text size set at creation stay in effect.
                if (chart.data != null && chart.data.dataSetCount > 0) {
                    val set2 = chart.data.getDataSetByIndex(0) as BarDataSet
                    set2.setValues(result.getEntries())
                    set2.setColors(result.getColors())
                    chart.data.notifyDataChanged()
                    chart.notifyDataSetChanged()
                } else {
                    val set1 = BarDataSet(result.getEntries(), "DataSet")
                    set1.setDrawValues(false)
                    set1.setColors(result.getColors())
                    val barDatas = ArrayList<IBarDataSet>()
                    barDatas.add(set1)
                    val data = BarData(barDatas)
                    data.setValueTextSize(10f)
                    data.setBarWidth(0.5f)
                    chart.data = data
                }
                chart.setFitBars(true)
                // A new marker view is created on every chart response.
                chart.marker = MyMakerView(activity, R.layout.layout_markview_points)
                chart.invalidate()
                chart_loading.visibility = View.GONE
                rl_loading_chart.visibility = View.GONE
            }

            // On failure the bars from the previous response stay on screen.
            override fun onError(e: ApiException?) {
                Log.e("请求返回结果---柱状体",e?.message)
                chart_loading.visibility = View.GONE
                tv_loading.visibility = View.GONE
            }

        },object : CallBack<IntegralDetailsListEntity>{
            override fun onSuccess(result: IntegralDetailsListEntity) {
                Log.e("请求返回结果---列表","成功")
                // Page 1 replaces the list and sets the next page to 2. Later pages set it to
                // pageIndex + 1 and append their items.
                if (result.getPageIndex() == 1) {
                    adapter?.setEnableLoadMore(false)
                    periodType = 2
                    adapter?.setNewData(result.getList())
                    adapter?.disableLoadMoreIfNotFullPage()
                    rl_loading_list.visibility = View.GONE
                    list_loading.visibility = View.GONE
                    tv_list_loading.visibility = View.GONE
                } else {
                    periodType = result.getPageIndex()+1
                    adapter?.addData(result.getList())

                    // A page with fewer than 20 items counts as the last one. For example, a page
                    // of 20 keeps load-more on, and a following page of 7 ends it.
                    if (result.getList().size < 20) {
                        adapter?.loadMoreEnd()
                    } else {
                        adapter?.loadMoreComplete()
                    }
                }
            }

            override fun onError(e: ApiException?) {
                Log.e("请求返回结果---列表",e?.message)
                // The branches are checked in order. A relogin code shows the notice dialog on any
                // page. Otherwise, while periodType is still 1, the empty tip is shown. On later
                // pages NO_DATA ends load-more, and any other error marks the load as failed.
                if(e!=null &&e.getCode() == FactoryException.RELOGIN){
                   DialogUtil.showNoticeDialog(this@PointsDetailsActivity)
                }else if(periodType == 1){
                    showEmptyTips()
                    tv_list_loading.visibility = View.GONE
                    list_loading.visibility = View.GONE
                    tvEmptyTips.visibility = View.VISIBLE
                }else if(e!=null &&e.getCode() == FactoryException.NO_DATA){
                    adapter?.loadMoreEnd()
                }else{
                    adapter?.loadMoreFail()
                }
            }
        });
    }

    /**
     * For the tab index i, sets the date range and label and requests the chart with that tab's
     * offset. It then shows the chart loading state and restarts the list for the new range.
     */
    private fun updatePeriod(i: Int) {
        val sb = StringBuilder()
        when (i) {
            0 -> {

                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                //获取当前时间
                val startCalendar = Calendar.getInstance()
                val endCalendar = Calendar.getInstance()
                val week = startCalendar.get(Calendar.DAY_OF_WEEK)
                //获取本周第一天（周日）的日期

                startCalendar.add(Calendar.DAY_OF_MONTH, 1 - week + weekDeviation * 7)

                endCalendar.add(Calendar.DAY_OF_MONTH, 7 - week + weekDeviation * 7)

                startDate = dateFormat.format(startCalendar.time)
                endDate = dateFormat.format(endCalendar.time)

                sb.append(startCalendar.get(Calendar.YEAR)).append("年")
                sb.append(startCalendar.get(Calendar.MONTH) + 1).append("月")
                sb.append(startCalendar.get(Calendar.DAY_OF_MONTH)).append("日-")
                if(startCalendar.get(Calendar.YEAR)!=endCalendar.get(Calendar.YEAR)){
                    sb.append(endCalendar.get(Calendar.YEAR)).append("年")
                    sb.append(endCalendar.get(Calendar.MONTH) + 1).append("月")
                    sb.append(endCalendar.get(Calendar.DAY_OF_MONTH)).append("日")
                }else if(startCalendar.get(Calendar.MONTH)!=endCalendar.get(Calendar.MONTH)){
                    sb.append(endCalendar.get(Calendar.MONTH) + 1).append("月")
                    sb.append(endCalendar.get(Calendar.DAY_OF_MONTH)).append("日")
                }else{
                    sb.append(endCalendar.get(Calendar.DAY_OF_MONTH)).append("日")
                }

                pointsApi.requestChart(i,weekDeviation)
            }
            1 -> {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                //获取当前时间
                val startCalendar: Calendar = Calendar.getInstance()
                // Adding the offset before setting day 1 keeps the start on the first day of the
                // target month, even when today's day number does not exist in that month.
                startCalendar.add(Calendar.MONTH, monthDeviation)
                startCalendar.set(Calendar.DATE, 1);
                startDate = dateFormat.format(startCalendar.time)


                val endCalendar: Calendar = Calendar.getInstance()
                endCalendar.add(Calendar.MONTH, monthDeviation + 1);
                // Day 0 rolls back to the last day of the previous month. With monthDeviation -1,
                // the end calendar stays in the current month and day 0 resolves to the last day
                // of last month, which is the target month. The label then takes its year and
                // month from this target month.
                endCalendar.set(Calendar.DATE, 0);
                endDate = dateFormat.format(endCalendar.time)

                sb.append(endCalendar.get(Calendar.YEAR)).append("年")
                sb.append(endCalendar.get(Calendar.MONTH) + 1).append("月")

                pointsApi.requestChart(i,monthDeviation)

            }
            2 -> {
                startDate = TimeUtil.getYearStartDate(yearDeviation)
                endDate = TimeUtil.getYearEndDate(yearDeviation)
                // The label is the current year plus the offset, so an offset of -1 shows last
                // year's number; the range strings come from TimeUtil.
                sb.append(Calendar.getInstance().get(Calendar.YEAR) + yearDeviation).append("年")

                pointsApi.requestChart(i,yearDeviation)

            }
        }
        tv_period.text = sb
        tv_time.text = sb
        chart_loading.visibility = View.VISIBLE
        rl_loading_chart.visibility = View.VISIBLE
        reloadList(startDate, endDate)

    }

    /**
     * Turns x = 1 into values[0]. Any x outside 1..size gives an empty label, so with 7 values
     * both x = 0 and x = 8 stay blank.
     */
    class XAxisValueFormatter(private val values: List<String>) : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {

            val pos = value.toInt() - 1
            return if (pos >= values.size || pos < 0) {
                ""
            } else {
                values[pos]
            }

        }

    }

    /**
     * Marker that shows the dateText and pointsText of a bar's ExtraBarData and hides itself for
     * bars with a value of zero or less.
     */
    class MyMakerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {

        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            if (e != null) {
                // Entries whose y is zero or less hide the marker and clear its texts.
                if(e.y<=0){
                    tv_time.text = null
                    tv_points.text = null
                    rootView_marker.visibility = View.GONE
                }else{
                    rootView_marker.visibility = View.VISIBLE
                    val extraBarData = e.data as ExtraBarData
                    if (e.data != null) {
                        val extraBarData = e.data as ExtraBarData
                        tv_time.text = extraBarData.dateText
                        tv_points.text = extraBarData.pointsText
                    }
                }
            } else {
                tv_time.text = null
                tv_points.text = null
            }
            super.refreshContent(e, highlight)
        }

        /**
         * Ignores posx and posy. It shifts the canvas so the marker sits in the horizontal middle
         * of the screen, draws the view's own content, then restores the saved state so later
         * chart drawing is not shifted.
         */
        override fun draw(canvas: Canvas, posx: Float, posy: Float) {
            val saveId = canvas.save()
            //修改X轴所在位置：通过自定义偏移量，实现居中显示
            canvas.translate((ScreenUtil.getScreenWidth() / 2 - width / 2).toFloat(), 0f)
            draw(canvas)
            canvas.restoreToCount(saveId)
        }
    }

    /**
     * Reports the key press to tracing before passing it to the base handling unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each of these lifecycle overrides records its tracing event around the super call and keeps
     * the base behaviour.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

    /**
     * Always returns true to the base class.
     */
    override fun isSimpleSpeakMode(): Boolean {
        return true
    }
}
