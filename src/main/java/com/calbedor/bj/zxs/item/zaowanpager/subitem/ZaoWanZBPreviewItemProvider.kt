/*
 * Binds one live-preview row: title, image, a per-second countdown to the start time parsed from
 * pubtime, and a booking toggle. Each bind copies the item into a LiveListEntity and replaces any
 * countdown still running for the reused view or for the item id. It then reads ZbPreviewManager
 * to label the row. The click handler treats that label as the booking state. Booking saves the
 * record and sets an alarm; unbooking cancels both. Either is allowed only while the start is more
 * than five minutes away.
 */
package com.calbedor.bj.zxs.item.zaowanpager.subitem

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.api.entity.LiveListEntity
import com.api.entity.NewsSpecialChildLisEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.db.ZbPreviewManager
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.item.zaowanpager.LiveCalendarCountDownMange
import com.calbedor.bj.zxs.item.zaowanpager.ZaoWanSubItemMultipleProvider
import com.calbedor.bj.zxs.utils.AlarmUtil
import com.calbedor.bj.zxs.utils.ClickFilterUtil
import com.calbedor.bj.zxs.utils.DialogUtil
import com.calbedor.bj.zxs.utils.Utils
import com.calbedor.bj.zxs.utils.showLongToastIfNotEmpty
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 直播预约
 */
class ZaoWanZBPreviewItemProvider(mContext: Context, mAdapter: ZaoWanSubItemMultipleProvider) :
    ZaoWanBaseMixedItemProvider(mContext, mAdapter) {

    /**
     * Runs on every bind, including for recycled views, so each step overwrites whatever a
     * previous item left in the row.
     */
    @SuppressLint("SimpleDateFormat")
    override fun convert(helper: BaseViewHolder, item: NewsSpecialChildLisEntity, position: Int) {

        //设置标题名
        helper.getView<TextView>(R.id.large_zb_title).text = item.title

        //设置直播图片
        val previewImage = helper.getView<ImageView>(R.id.large_zb_image)
        GlideHelper.loadUrlImage(mContext, item.picture, previewImage)

        val llBookingView = helper.getView<LinearLayout>(R.id.ll_booking)
        val tvReaminTimeView = helper.getView<TextView>(R.id.tv_remaining_time)

        // 预约状态
        val bookingState = ZbPreviewManager.getInstance().findByKey(item.id)

        // 构造预约用的直播实体
        val liveListEntity = LiveListEntity()
        liveListEntity.id = item.id
        liveListEntity.picture = item.picture
        liveListEntity.pubtime = item.pubtime
        liveListEntity.title = item.title
        // The booking record and alarm receive these fields; hashCode is the item's hash as a
        // decimal string, later parsed back to an Int for the alarm id.
        liveListEntity.hashCode = item.hashCode().toString()

        // 距开播的剩余毫秒数
        val calendar = Calendar.getInstance();
        val startTimeCal = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // pubtime must match yyyy-MM-dd HH:mm:ss, otherwise parse throws ParseException and the
        // bind fails.
        startTimeCal.time = sdf.parse(item.pubtime)
        // Milliseconds from this bind to the start; when the start has passed this is zero or
        // negative, CountDownTimer.start calls onFinish at once and the view shows 00:00:00.
        val diff = startTimeCal.timeInMillis - calendar.timeInMillis

        //添加计时器管理
        (tvReaminTimeView.tag as? CountDownTimer)?.cancel()
        // The view's tag holds the timer that last drove it, possibly for another item, and the
        // manager holds this id's timer; cancelling both leaves one live timer writing to this
        // view.
        LiveCalendarCountDownMange.getTimer(item.id)?.cancel()
        // Ticks every 1000 ms; start() returns the timer itself, so the running instance is the
        // one stored under item.id.
        LiveCalendarCountDownMange.putTimer(item.id, object : CountDownTimer(diff, 1000) {
            override fun onFinish() {
                tvReaminTimeView.text =  "00:00:00"
            }

            override fun onTick(millisUntilFinished: Long) {
                refreshRemainTime(millisUntilFinished, tvReaminTimeView)
            }

        }.start())
        // Keeping the timer on the view lets the next bind of this recycled view cancel it.
        tvReaminTimeView.tag = LiveCalendarCountDownMange.getTimer(item.id)

        val tvBookingStatusView = helper.getView<TextView>(R.id.tvBookingStatus)

        // A stored record for item.id means booked; this label is also the state the click handler
        // reads.
        if (null != bookingState) {
            tvBookingStatusView.text = "已预约"
        } else {
            tvBookingStatusView.text = "预约"
        }


        // 距开播超过5分钟才能预约或取消预约
        llBookingView.setOnClickListener { v: View? ->
            if (ClickFilterUtil.isFastClick()) {
                return@setOnClickListener
            }
            // Shadows the bind-time diff, which grows stale while the row stays on screen.
            val diff = startTimeCal.timeInMillis - System.currentTimeMillis()
            // The booking state comes from the label, not from a new ZbPreviewManager lookup.
            if ("预约" == tvBookingStatusView.text) {
                // Uses diff from click time. 5 min is 300000 ms.
                if (diff > 5 * 60 * 1000L) {
                    // Booking needs the localPush switch on; otherwise a permission dialog opens,
                    // which needs mContext to be an Activity or the cast throws
                    // ClassCastException.
                    if (Utils.isSwitchOn("localPush")) {
                        ZbPreviewManager.getInstance().saveEntity(liveListEntity)
                        val currenttimeStamp: String = liveListEntity.hashCode
                        // The alarm delay is diff minus five minutes: a start 30 minutes away
                        // gives 1800000 - 300000 = 1500000 ms.
                        AlarmUtil.setAlarm(liveListEntity, Integer.parseInt(currenttimeStamp), (diff - 5 * 60 * 1000L))
                        mContext.getString(R.string.zb_yg_success).showLongToastIfNotEmpty()
                        tvBookingStatusView.text = "已预约"
                    } else {
                        DialogUtil.showPermissionDialog(mContext as Activity)
                    }
                } else {
                    mContext.getString(R.string.zb_yg_start_soon_toast).showLongToastIfNotEmpty()
                }
            } else {
                if (diff > 5 * 60 * 1000L) {
                    // Uses the hash code stored with the record, the id given to setAlarm when
                    // booking, so the record is deleted only after this lookup.
                    AlarmUtil.cancelAlarm(liveListEntity, ZbPreviewManager.getInstance().getHashCodeByKey(item.id))
                    ZbPreviewManager.getInstance().deleteByKey(item.id)
                    mContext.getString(R.string.zb_yg_cancel).showLongToastIfNotEmpty()
                    tvBookingStatusView.text = "预约"
                } else {
                    mContext.getString(R.string.zb_yg_start_soon_toast).showLongToastIfNotEmpty()
                }
            }

        }

        updateDividerVisibility(helper,helper.getView(R.id.view_divider))

    }

    /**
     * 设置剩余倒计时时间
     * @param remainTime 毫秒
     */
    private fun refreshRemainTime(remainTime: Long, txtRemainTime : TextView?) {
        // Splits milliseconds by truncation: 3725500 ms gives second 3725, minute 62, hour 1, sec
        // 5, shown as 01:02:05. Hours do not wrap at 24, and %02d only pads, so 100 hours shows as
        // 100:00:00.
        val second = remainTime / 1000
        val minute = second / 60
        val hour = minute / 60
        val sec = second % 60
        txtRemainTime?.text = String.format("%02d:%02d:%02d", hour, minute % 60, sec)
    }

    override fun viewType(): Int = 4
    override fun layout(): Int = R.layout.item_zaowan_lives_calendar_type_item
}
