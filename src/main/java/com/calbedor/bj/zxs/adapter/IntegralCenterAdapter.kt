/*
 * Binds each credit-task entry to a list row showing its title, credit reward, progress text and a
 * finished or unfinished label. convert hands off to bindItem. bindItem first sets a default
 * layout, then branches on taskCode to pick the icon. For the timed media tasks, that branch
 * replaces the progress bar with a per-seconds description and an earned-points text. Every count
 * arrives as a string and is parsed with Integer.parseInt on each bind. The unfinished label is
 * registered as a child click target, so the host screen receives taps on it.
 */
package com.calbedor.bj.zxs.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import com.api.entity.IntegralCenterItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.app.AppConstant

class IntegralCenterAdapter(layoutResId: Int, data: MutableList<IntegralCenterItemEntity>) : BaseQuickAdapter<IntegralCenterItemEntity, BaseViewHolder>(layoutResId, data) {
    public override fun convert(helper: BaseViewHolder?, item: IntegralCenterItemEntity?) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder?, item: IntegralCenterItemEntity?) {
        // credits is parsed to an Int here, and the !! below makes a non-null credits value a
        // precondition for binding any row.
        val credits = item?.credits
        val integer = if (item == null || credits == null)
            null
        else
            Integer.parseInt(credits)
        val credit = integer!!
        // The integration_progress format gets the completed and total counts, each multiplied by
        // the per-task credit. For example, credits "5", completedNum "2" and totalNum "3" give 10
        // and 15.
        val progress = String.format(mContext.getString(R.string.integration_progress), if (item!!.completedNum == null)
            null
        else
            Integer.parseInt(item.completedNum!!) * credit, if (item.totalNum == null)
            null
        else
            Integer.parseInt(item.totalNum!!) * credit)

        // In setGone the second argument true makes the view visible and false makes it GONE. So
        // the default row shows the progress bar and hides the description, and the media branches
        // below reverse that.
        helper?.setText(R.id.tvIntegralTitle, item.taskName)
                ?.setText(R.id.tvIntegralNum, "+${item!!.credits}${mContext!!.resources!!.getString(R.string.integration)}")
                ?.setText(R.id.tvProgress, progress)
                ?.setGone(R.id.progressBar, true)
                ?.setGone(R.id.tvDescription, false)

        // completed equal to "no" shows only the unfinished label. Any other value, including
        // null, shows only the finished label.
        if ("no" == item?.completed) {
            helper?.setGone(R.id.tvIntegralFinish, false)?.setGone(R.id.tvIntegralUnFinish, true)
        } else {
            helper?.setGone(R.id.tvIntegralFinish, true)?.setGone(R.id.tvIntegralUnFinish, false)
        }
        val ivLogo = helper?.getView<ImageView>(R.id.imgIntegralLogo)
        // A taskCode outside these cases sets no icon, so a recycled ImageView keeps whatever
        // image it had.
        when (item!!.taskCode) {
            "openApp" -> {
                ivLogo?.setImageResource(R.drawable.integral_app)
                // openApp always shows the finished label whatever completed says. The label reads
                // plain when the completedNum and totalNum strings are equal; otherwise
                // completedNum and a count suffix are appended.
                helper?.setGone(R.id.tvIntegralFinish, true)?.setGone(R.id.tvIntegralUnFinish, false)?.setText(R.id.tvIntegralFinish, if (item.completedNum == item.totalNum)
                    "已完成"
                else
                    "已完成" + item.completedNum!! + "次")
            }
            "read" -> ivLogo?.setImageResource(R.drawable.integral_read)
            "playVideo" -> {
                ivLogo?.setImageResource(R.drawable.integral_video)
                // Earned points are completedNum times credits, for example 4 times 5 shows 20.
                // The description names the seconds constant from AppConstant.
                helper?.setGone(R.id.progressBar, false)?.setGone(R.id.tvDescription, true)?.setText(R.id.tvDescription, "每观看" + AppConstant.PLAY_VIDEO_CREDIT_SECONDS + "s积" + item.credits + "分")
                        ?.setText(R.id.tvProgress, "已获" + Integer.parseInt(item.completedNum) * Integer.parseInt(item.credits) + "分")

            }
            "listen" -> {
                ivLogo?.setImageResource(R.drawable.integral_speech)
                helper?.setGone(R.id.progressBar, false)?.setGone(R.id.tvDescription, true)?.setText(R.id.tvDescription, "每收听" + AppConstant.LISTEN_CREDIT_SECONDS + "s积" + item.credits + "分")
                        ?.setText(R.id.tvProgress, "已获" + Integer.parseInt(item.completedNum) * Integer.parseInt(item.credits) + "分")
            }
            "watchLive" -> {
                ivLogo?.setImageResource(R.drawable.integral_live)
                helper?.setGone(R.id.progressBar, false)?.setGone(R.id.tvDescription, true)?.setText(R.id.tvDescription, "每观看" + AppConstant.WATCH_LIVE_CREDIT_SECONDS + "s积" + item.credits + "分")
                        ?.setText(R.id.tvProgress, "已获" + Integer.parseInt(item.completedNum) * Integer.parseInt(item.credits) + "分")
            }
            "comment" -> ivLogo?.setImageResource(R.drawable.integral_comment)
            "collection" -> ivLogo?.setImageResource(R.drawable.integral_collection)
            "subscribe" -> ivLogo?.setImageResource(R.drawable.integral_subscribe)
            "share" -> ivLogo?.setImageResource(R.drawable.integral_share)
            "recommend" -> ivLogo?.setImageResource(R.drawable.integral_recommend)
            "like" -> ivLogo?.setImageResource(R.drawable.integral_like)
        }
        // Taps on the unfinished label go to the adapter's child click listener, not the row
        // click.
        helper?.addOnClickListener(R.id.tvIntegralUnFinish)
        val progressBar = helper?.getView<ProgressBar>(R.id.progressBar)
        // The bar uses the raw counts, not the credit-scaled values from the progress text.
        progressBar?.progress = Integer.parseInt(item!!.completedNum!!)
        progressBar?.max = Integer.parseInt(item!!.totalNum!!)
    }
}
