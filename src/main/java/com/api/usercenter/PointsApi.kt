/*
 * Drives the points bar chart and the paged points list from two subjects. requestChart and
 * requestList push parameter lists into those subjects, and the pipelines built in
 * startSubscription turn each push into a user-service call whose filtered result reaches the
 * matching callback on the main thread. startSubscription must run first, because a subject drops
 * items sent before anything subscribes. It also emits one starting request per pipeline: this
 * week's chart and the first page of this week's list. Both pipelines stop when the given activity
 * is destroyed. buildHistogram turns the statistics response into labels, bars, colors, a total
 * and a rounded average.
 */
package com.api.usercenter

import android.annotation.SuppressLint
import android.util.Log
import com.api.CallBack
import com.api.entity.CreditsStatisticsEntity
import com.api.entity.HistogramEntity
import com.api.entity.IntegralDetailsListEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.exception.HttpTimeException
import com.bribevan.mc.activity.R
import com.github.mikephil.charting.data.BarEntry
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.view.pointschart.ExtraBarData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.Calendar

/**
 * 积分列表和积分柱状图Api
 */
class PointsApi : BaseUserApi() {

    /**
     * Carries [type, deviation] pairs: index 0 is one of the type constants and index 1 is the
     * period offset from now.
     */
    private val chartSubject = PublishSubject.create<List<Int>>()
    /**
     * Carries [page number as text, start date, end date] for the points list query.
     */
    private val listSubject = PublishSubject.create<List<String>>()

    /**
     * 订阅积分柱状图和积分列表的请求
     */
    @SuppressLint("CheckResult")
    fun startSubscription(
        context: RxAppCompatActivity,
        chartCallBack: CallBack<HistogramEntity>,
        lisCallBack: CallBack<IntegralDetailsListEntity>
    ) {
        // switchMap drops any statistics request still in flight when a new pair arrives, so only
        // the latest chart request reaches chartCallBack.
        chartSubject
            .startWith(mutableListOf<Int>(WEEK_TYPE, 0))
            .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(AndroidSchedulers.mainThread())
            .switchMap(Function<List<Int>, ObservableSource<HistogramEntity>> { lists ->
                var startDate: String = ""
                var endDate: String = ""
                val type = lists[0]
                val deviation = lists[1]
                var category: String? = null
                // A type outside the three constants matches no branch, so both dates stay empty
                // and category is null when sent to the server.
                when (type) {
                    WEEK_TYPE -> {
                        startDate = TimeUtil.getWeekStartDate(deviation) //day
                        endDate = TimeUtil.getWeekEndDate(deviation) //day
                        category = "day"
                    }

                    MONTH_TYPE -> {
                        startDate = TimeUtil.getMonthStartDate(deviation) //day
                        endDate = TimeUtil.getMonthEndDate(deviation) //day
                        category = "day"
                    }

                    // The year view asks for monthly buckets, while the week and month views ask
                    // for daily ones.
                    YEAR_TYPE -> {
                        startDate = TimeUtil.getYearStartDate(deviation) //month
                        endDate = TimeUtil.getYearEndDate(deviation) //month
                        category = "month"
                    }

                }
                Log.e("请求柱状图数据", "startDate = $startDate")
                userService.getCreditsStatistics(
                    AppConstant.ACCOUNT_TOKEN,
                    category,
                    startDate,
                    endDate
                )
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(UserCenterResultFilter<CreditsStatisticsEntity>())
                    .map { statisticsEntity ->
                        buildHistogram(type, deviation, context, statisticsEntity)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(Function { throwable ->
                        chartCallBack.onError(FactoryException.toApiException(throwable))
                        // Reports the failure here and ends this one request empty, so the error
                        // never reaches the outer subscription and later requestChart calls still
                        // work. An exception thrown inside buildHistogram takes the same path.
                        Observable.empty()
                    })

            }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { entity -> chartCallBack.onSuccess(entity) },
                Consumer { throwable ->
                    if (throwable is ApiException) {
                        // Only errors outside the per-request sequences get here. Once this
                        // handler runs, the chart subscription has ended and later requestChart
                        // calls get no answer.
                        chartCallBack.onError(throwable)
                    } else {
                        chartCallBack.onError(FactoryException.toApiException(throwable))
                    }
                })

        // Unlike the chart pipeline, flatMap keeps every list request running. Pages requested in
        // quick succession can all complete, and they may arrive in any order.
        listSubject
            .startWith(
                mutableListOf(
                    "1",
                    TimeUtil.getWeekStartDate(0),
                    TimeUtil.getWeekEndDate(0)
                )
            )
            .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(AndroidSchedulers.mainThread())
            .flatMap(Function { lists ->
                val pageIndexStr = lists[0]
                val starDay = lists[1]
                val endDay = lists[2]
                // Pages hold 20 records. The page number is copied onto each returned entity below
                // so the caller can tell which page a result belongs to, since flatMap does not
                // keep requests in order.
                userService.getCreditsDetails(
                    AppConstant.ACCOUNT_TOKEN,
                    pageIndexStr,
                    20,
                    starDay,
                    endDay
                )
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(UserCenterResultFilter<IntegralDetailsListEntity>())
                    .map { entity ->
                        entity.pageIndex = pageIndexStr.toInt()
                        entity
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(Function { throwable ->
                        lisCallBack.onError(FactoryException.toApiException(throwable))
                        // As in the chart pipeline, the error is reported here and the request
                        // ends empty so the list subscription stays alive.
                        Observable.empty()
                    })
            }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<IntegralDetailsListEntity> { t ->
                if (t != null && t.list != null && t.list.size > 0) {
                    lisCallBack.onSuccess(t)
                } else {
                    // A null entity, or a missing or empty list, is reported as an error rather
                    // than an empty success, so an empty page reaches the caller the same way as a
                    // failed request.
                    lisCallBack.onError(
                        ApiException(
                            HttpTimeException(4099),
                            6,
                            ""
                        )
                    )
                }
            },
                Consumer<Throwable> { throwable ->
                    if (throwable is ApiException) {
                        lisCallBack.onError(throwable)
                    } else {
                        lisCallBack.onError(FactoryException.toApiException(throwable))
                    }
                })
    }

    /**
     * @param type  0：周 1：月 2：年
     * @param deviation  当前时间基于type的偏移量，0表示当前，-1表示前一个
     */
    fun requestChart(type: Int, deviation: Int) {
        Log.e("请求柱状图数据", "lalala")
        // The pair goes into chartSubject. If startSubscription has not run yet, or the activity
        // has been destroyed, nothing receives it.
        chartSubject.onNext(mutableListOf(type, deviation))
    }

    /**
     * 请求列表
     * @param pageIndex  页码
     * @param startDay  开始日期
     * @param endDay  结束日期
     */
    fun requestList(pageIndex: Int, startDay: String, endDay: String) {

        Log.e("请求列表数据", "pageIndex = $pageIndex")
        // The page number travels as text and is parsed back with toInt in the list pipeline.
        listSubject.onNext(mutableListOf(pageIndex.toString(), startDay, endDay))
    }

    companion object {

        /**
         * These codes are what chartSubject carries at index 0 and what buildHistogram branches
         * on.
         */
        const val WEEK_TYPE = 0  //周
        const val MONTH_TYPE = 1  //月
        const val YEAR_TYPE = 2  //年
    }

    /**
     * Runs on the io scheduler inside the chart pipeline. It first creates one zero-height bar per
     * slot, then overwrites the slot named by each server record. Slots with no record stay at
     * zero.
     */
    private fun buildHistogram(
        type: Int,
        deviation: Int,
        activity: RxAppCompatActivity,
        entity: CreditsStatisticsEntity
    ): HistogramEntity {
        val yValues = mutableListOf<BarEntry>()
        val colors = mutableListOf<Int>()
        var xValues: MutableList<String> = mutableListOf<String>()
        when (type) {
            WEEK_TYPE -> {
                // Labels start on Sunday, matching Calendar.DAY_OF_WEEK, where Sunday is 1.
                xValues.addAll(listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六"))
            }

            MONTH_TYPE -> {
                val calendar = Calendar.getInstance()
                // Moving ahead deviation+1 months and then setting day 0 lands on the last day of
                // the target month, because the lenient Calendar rolls day 0 back. For example,
                // deviation 0 in a 30-day month gives day 30, which is the month's length.
                calendar.add(Calendar.MONTH, deviation + 1)
                calendar[Calendar.DAY_OF_MONTH] = 0 //上个月最后一天
                val day = calendar[Calendar.DAY_OF_MONTH] //几天
                val dateIndex = calendar[Calendar.DAY_OF_WEEK] - 1 //最后一天是星期几
                for (i in 0 until day) {
                    // A slot gets a label only when (dateIndex + i) is a multiple of 7; other
                    // slots are blank. For example, a 30-day month whose last day is a Tuesday
                    // gives dateIndex 2, so the labels are 6日, 13日, 20日 and 27日.
                    if ((dateIndex + i) % 7 == 0) {
                        xValues.add((i + 1).toString() + "日")
                    } else {
                        xValues.add("")
                    }
                }
            }

            YEAR_TYPE -> {
                xValues.addAll(listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"))
                Calendar.getInstance()[Calendar.YEAR]
            }

        }
        
        // The inclusive range makes one more bar than there are labels, so 1-based slots fit:
        // weekday 1 to 7, day 1 to 31, month 1 to 12. A record whose date fails to parse, or whose
        // type is unknown, lands in slot 0.
        for (i in 0..xValues.size) {
            yValues.add(BarEntry(i.toFloat(), 0f))
            colors.add(activity.resources.getColor(R.color.details_title_skin))
        }
        val barChartList = entity.data
        var totalCredits = 0L
        for (barChartData in barChartList) {
            val data = ExtraBarData()
            val day = barChartData.day
            val absCredits: Float
            val index: Long
            val dayCalendar: Calendar?
            when (type) {
                WEEK_TYPE -> {
                    dayCalendar = TimeUtil.parseCalendar(day) //周几
                    // The slot is the weekday number. A day that fails to parse goes to slot 0
                    // with no date or points text set.
                    index = if (dayCalendar != null) {
                        dayCalendar[Calendar.DAY_OF_WEEK].toLong()
                    } else {
                        0L
                    }
                    if (dayCalendar != null) {
                        data.setStartDate(barChartData.day)
                        data.setEndDate(barChartData.day)
                        data.setDateText(
                            (dayCalendar.get(Calendar.MONTH) + 1).toString() + "月" + dayCalendar.get(
                                Calendar.DAY_OF_MONTH
                            ) + "日" + "\n" + dayCalendar.get(Calendar.YEAR) + "年"
                        )
                        data.setPointsText(barChartData.credits.toString() + "积分")
                    }
                    absCredits = Math.abs(barChartData.credits.toFloat())
                }

                MONTH_TYPE -> {
                    dayCalendar = TimeUtil.parseCalendar(day) //几号
                    // The slot is the day of the month. A day that fails to parse goes to slot 0
                    // with no date or points text set.
                    index = if (dayCalendar != null) {
                        dayCalendar[Calendar.DAY_OF_MONTH].toLong()
                    } else {
                        0L
                    }
                    if (dayCalendar != null) {
                        data.setStartDate(barChartData.day)
                        data.setEndDate(barChartData.day)
                        data.setDateText(
                            (dayCalendar.get(Calendar.MONTH) + 1).toString() + "月" + dayCalendar.get(
                                Calendar.DAY_OF_MONTH
                            ) + "日" + "\n" + dayCalendar.get(Calendar.YEAR) + "年"
                        )
                        data.setPointsText(barChartData.credits.toString() + "积分")
                    }
                    absCredits = Math.abs(barChartData.credits.toFloat())
                }

                YEAR_TYPE -> {
                    // The slot is the record's month, 1 to 12. The date range and text use the
                    // current year plus deviation, so deviation -1 gives the previous year's
                    // month.
                    index = barChartData.month.toLong()
                    val year = Calendar.getInstance()[Calendar.YEAR]
                    data.setStartDate(
                        TimeUtil.formatMonthStart(
                            Calendar.getInstance()[Calendar.YEAR] + deviation,
                            barChartData.month
                        )
                    )
                    data.setEndDate(
                        TimeUtil.formatMonthEnd(
                            Calendar.getInstance()[Calendar.YEAR] + deviation,
                            barChartData.month
                        )
                    )
                    data.setDateText(index.toString() + "月" + "\n" + (Calendar.getInstance()[Calendar.YEAR] + deviation) + "年")
                    data.setPointsText("日均" + "\n" + barChartData.credits.toString() + "积分")
                    absCredits = Math.abs(barChartData.credits.toFloat())
                }

                else -> {
                    absCredits = 0f
                    index = 0L
                }
            }
            
            // A slot past the end of yValues throws here. That exception leaves through
            // onErrorResumeNext and reaches chartCallBack.onError.
            val entry = yValues[index.toInt()]
            entry.y = absCredits
            entry.data = data
            // Bar height is always the absolute value. A negative record keeps that height and is
            // marked only by switching its slot to the second color.
            if (barChartData.credits.toFloat() < 0) {
                colors[index.toInt()] =
                    activity.resources.getColor(R.color.zxs_fragment_item_time)
            }
            // The total keeps the sign, so negative records reduce it.
            totalCredits += barChartData.credits.toInt()
        }
        yValues.toTypedArray()

        val histogramEntity = HistogramEntity()
        histogramEntity.setxValues(xValues)
        histogramEntity.setColors(colors)
        histogramEntity.setEntries(yValues)
        histogramEntity.setTotalPoints(totalCredits)
        // The signed total is divided by the number of records, not the number of slots, and
        // rounded half up to a whole number. For example, 10 over 3 records gives 3, and 5 over 2
        // gives 3. With no records the average is set to 0 instead of dividing by zero.
        if (barChartList.size > 0) {
            histogramEntity.setAveragePoint(
                BigDecimal(totalCredits).divide(BigDecimal(barChartList.size), 0, BigDecimal.ROUND_HALF_UP).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                )
            )
        } else {
            histogramEntity.setAveragePoint(BigDecimal(0))
        }
        return histogramEntity
    }

}
