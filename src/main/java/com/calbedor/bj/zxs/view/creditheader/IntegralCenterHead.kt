/*
 * Header view for the points center that inflates its layout into itself, shows the current points
 * and a today summary, and routes taps to the points details page or the rules page. The
 * constructor stores the Activity, inflates the layout, then wires the listeners. updateCredits is
 * called later with server values, and it keeps the points value that the details tap passes on.
 */
package com.calbedor.bj.zxs.view.creditheader

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.api.entity.IntegralCenterItemEntity
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.PointsDetailsActivity
import com.calbedor.bj.zxs.utils.RouterUtils
import kotlinx.android.synthetic.main.header_integral_center.view.*

/**
 * <p>
 * 描述：积分中心头部 <br/>
 *
 */
class IntegralCenterHead @JvmOverloads constructor(
    context: Activity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var mContext: Activity? = null
    // Holds the last non-null points value given to updateCredits, and stays "0" until then.
    private var integral = "0"

    init {
        mContext = context

        // Inflation must come before initListener, because the click targets are looked up from
        // the inflated layout.
        initView()
        initListener()
    }

    fun initView() {
        LayoutInflater.from(mContext).inflate(R.layout.header_integral_center, this)
    }

    fun initListener() {
        tvIntegralToDetails.setOnClickListener {
            PointsDetailsActivity.start(mContext as Activity,integral)
        }

        tvIntegralRule.setOnClickListener {
            //积分规则
            RouterUtils.openAgreementPage(4)
        }

    }

    @SuppressLint("StringFormatMatches")
    fun updateCredits(credits: String?, list: List<IntegralCenterItemEntity>?) {
        credits?.let {
            integral = credits
        }
        // Unlike integral, the label is set even when credits is null.
        tvCenterIntegralCurrent.text = credits

        showTodayGet(list)
    }

    private fun showTodayGet(list: List<IntegralCenterItemEntity>?) {
        // A null or empty list leaves the today summary text as it was.
        if (list != null && list.isNotEmpty()) {
            var todayGet = 0
            var todayNot = 0
            list.forEach { item ->
                val credits = item.credits.toInt()
                val completedNum = item.completedNum.toInt()
                val totalNum = item.totalNum.toInt()
                // Earned points count completed runs and open points count the remaining runs, so
                // credits 10, completed 2 and total 5 give 20 earned and 30 still open.
                todayGet += completedNum * credits
                todayNot += (totalNum - completedNum) * credits
            }
            val format = String.format(
                resources.getString(R.string.today_get_integration),
                todayGet,
                todayNot
            )
            // The formatted string is filled with the earned total and then the open total, and is
            // parsed as HTML before display.
            tvIntegralGet.text = Html.fromHtml(format)
        }
    }
}
