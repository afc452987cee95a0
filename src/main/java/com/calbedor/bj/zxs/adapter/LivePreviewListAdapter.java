/*
 * Binds upcoming live-stream rows with a title, a cover image, a relative start time and a
 * reservation button. The button's label and background depend on how close the start is and on
 * whether the item is in the reserved list. Taps on that button are registered as child clicks, so
 * the handling belongs to whoever listens on the adapter.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.api.entity.LiveListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.TimeUtil;

import java.util.List;

public class LivePreviewListAdapter extends BaseQuickAdapter<LiveListEntity, BaseViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so entries the caller adds or removes show on the next bind.
     */
    private List<LiveListEntity> reservedList;

    public LivePreviewListAdapter(Context context, @Nullable List<LiveListEntity> data,
                                  List<LiveListEntity> reservedList) {
        super(R.layout.item_news_live_preview_list, data);
        this.context = context;
        this.reservedList = reservedList;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListEntity item) {
        bindLiveItem(helper, item);
    }

    protected void bindLiveItem(BaseViewHolder helper, LiveListEntity item) {
        //图片
        ImageView imageView = helper.getView(R.id.zb_image);
        helper.setText(R.id.zb_title, item.title);
        GlideHelper.loadImageWithPlaceholder(context, item.collectPic, R.drawable.placehold3_2, imageView);
        //直播开启时间
        String pubtime = item.pubtime;
        // The literal string "null" is treated like a missing time and hides the time label.
        if (pubtime == null || "".equals(pubtime) || "null".equals(pubtime)) {
            helper.setVisible(R.id.zb_time, false);
        } else {
            helper.setText(R.id.zb_time, TimeUtil.formatRelativeDateTime(pubtime, true));
            helper.setVisible(R.id.zb_time, true);
        }
        //预告和预约
        long startTime = TimeUtil.parseDateTimeMillis(pubtime);
        // A start at most 300000 ms ahead, or already past, shows the start-soon label whatever
        // the reservation state. For example, a start 3 minutes away gives 180000 and takes that
        // branch, while 10 minutes away gives 600000 and falls through to the reservation check.
        long currentTime = System.currentTimeMillis();
        //判断即将开直播，五分钟内
        if (startTime - currentTime <= 300000) {
            //即将开播
            helper.setText(R.id.tv_reservation, R.string.zb_yg_start_soon);
            helper.setBackgroundRes(R.id.tv_reservation, R.drawable.shape_bg_live_reservation);
        } else {
            // contains relies on LiveListEntity's equals, so matching follows however that class
            // defines equality.
            if (reservedList.contains(item)) {
                //已预约
                helper.setText(R.id.tv_reservation, R.string.already_reservation);
                helper.setBackgroundRes(R.id.tv_reservation, R.drawable.shape_bg_live_already_reservation);
            } else {
                //未预约
                helper.setText(R.id.tv_reservation, R.string.reservation);
                helper.setBackgroundRes(R.id.tv_reservation, R.drawable.shape_bg_live_reservation);
            }
        }
        // Registered on every bind so the adapter's item-child click listener receives taps on the
        // reservation button.
        helper.addOnClickListener(R.id.tv_reservation);
    }

}
