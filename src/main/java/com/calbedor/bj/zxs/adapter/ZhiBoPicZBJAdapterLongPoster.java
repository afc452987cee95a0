/*
 * Binds live viewpoint entries into one text-only long-poster layout. bindTitleAndSummary calls
 * bindMetaInfo for the divider, time stamp, author and tag, then sets the title and the summary as
 * plain text. The rows come from data, but the "最新" tag rule counts allEntities, a separate list
 * given at construction, so tag placement follows that list's size, not the number of rows shown.
 * convert catches and prints any exception, leaving the row bound only as far as it got.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.api.entity.ZBJListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.utils.TimeUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 直播观点样式的适配器
 */
public class ZhiBoPicZBJAdapterLongPoster extends BaseQuickAdapter<ZBJListEntity, BaseViewHolder> {

    public static final int TYPE_TEXT = 0;// 文字样式

    protected Activity activity;
    /**
     * Only used for its size in the tag rule; it must be non-null whenever a recent, non-important
     * entry is bound.
     */
    private List<ZBJListEntity> allEntities;

    public ZhiBoPicZBJAdapterLongPoster(List<ZBJListEntity> data,List<ZBJListEntity> allEntities, Activity context) {
        super(R.layout.item_tw_zbj_text_long_poster, data);
        activity = context;
        this.allEntities = allEntities;
    }

    /**
     * 绑定标题和摘要
     * @param holder
     * @param zbjListEntity
     */
    private void bindTitleAndSummary(BaseViewHolder holder, final ZBJListEntity zbjListEntity) {
        bindMetaInfo(holder, zbjListEntity);
        // 标题
        if (TextUtils.isEmpty(zbjListEntity.getTitle()) || "".equals(zbjListEntity.getTitle())) {
            holder.setGone(R.id.zhibo_list_title, false);
        } else {
            holder.setGone(R.id.zhibo_list_title, true);
            holder.setText(R.id.zhibo_list_title, zbjListEntity.getTitle());
        }

        // 文字
        if (zbjListEntity.getSummary() == null || "null".equals(zbjListEntity.getSummary()) || TextUtils.isEmpty(zbjListEntity.getSummary())) {
            // A summary counts as absent when null, empty or the literal "null"; when present it
            // is plain text with no expand or collapse.
            holder.setVisible(R.id.zhibo_list_summary, false);
        } else {
            holder.setVisible(R.id.zhibo_list_summary, true);
            holder.setText(R.id.zhibo_list_summary, zbjListEntity.getSummary());
        }
    }

    /**
     * 标签重要：isImport  最新：时间在三天内，且不是重要的新闻
     *
     * @param isImport
     * @param statusTv
     */
    private void setTagLabel(boolean isImport, TextView statusTv) {
        // This always makes the label visible: true gives the red "重要" style, false the blue "最新"
        // style.
        statusTv.setVisibility(View.VISIBLE);
        if (isImport) {
            statusTv.setBackgroundResource(R.drawable.bg_corner_3dp_red_fff0ef);
            statusTv.setText("重要");
            statusTv.setTextColor(ContextCompat.getColor(activity,cn.jzvd.R.color.color_d8413a));
        } else {
            statusTv.setBackgroundResource(R.drawable.bg_corner_3dp_blue_e4f3ff);
            statusTv.setText("最新");
            statusTv.setTextColor(ContextCompat.getColor(activity,R.color.color_30A4FB));

        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ZBJListEntity zbjListEntity) {
        // An exception stops binding at the failing step and is only printed, so later views in
        // the row keep whatever a recycled row held.
        try {
            bindTitleAndSummary(holder, zbjListEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 观点内容的辅助设置信息
     *
     * @param holder
     * @param entity
     */
    protected void bindMetaInfo(BaseViewHolder holder, ZBJListEntity entity) {
        View lineView = holder.getView(R.id.vLineTop);
        // The divider is only touched when the status differs from STATUS_CANCEL_TOP; getStatus()
        // must be non-null because equals is called on it.
        if (!entity.getStatus().equals(AppConstant.STATUS_CANCEL_TOP)) {
            if (holder.getAdapterPosition() == getHeaderLayoutCount()) {// 第一条去掉头部的线条
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
        String pubTime = entity.getPubtime();
        String time = "";
        if (pubTime != null && !"".equals(pubTime) && !"null".equals(pubTime)) {
            // The array holds year, month, day, hour and minute at indices 0 to 4; Calendar.MONTH
            // counts from 0, hence the +1.
            int[] data = TimeUtil.parseDateFields(pubTime);

            int nowYear = Calendar.getInstance().get(Calendar.YEAR);
            int nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // Output is "H:MM" for today, "M-D" for another day this year, and "Y-M-D" for another
            // year.
            if (nowYear == data[0]) {// 同一年不显示年
                if (nowMonth == data[1] && nowDay == data[2]) {// 同一天不显示月日
                    // Only minutes below 10 are padded, e.g. hour 9 and minute 5 give "9:05".
                    time = data[3] + ":" + (data[4] < 10 ? "0" : "") + data[4];
                } else {
                    time = data[1] + "-" + data[2];
                }

            } else {
                time = data[0] + "-" + data[1] + "-" + data[2];
            }
        }
        // Time and author share one text view separated by two spaces; without a usable pubtime
        // the text starts with the spaces.
        holder.setText(R.id.zbj_author_name, time + "  " + entity.getName());

         //标签
        TextView statusTv = holder.getView(R.id.tv_status);
        if (entity.getIsImport()) {
            statusTv.setVisibility(View.VISIBLE);
            setTagLabel(true, statusTv);
        } else {//不是重要
            // Three days is 259,200,000 ms; the L suffix keeps the product in long arithmetic.
            boolean isNew = (System.currentTimeMillis() - TimeUtil.parseDateTimeMillis(entity.getPubtime())) < 3 * 24 * 60 * 60 * 1000L;
            if (isNew) {
                // The size test uses allEntities, not the rows shown. For example, with 12
                // entities, 5 rows and no header, rows 0 to 2 can be tagged "最新"; with 2 to 10
                // entities only the first data row is tagged, and with a single entity none is.
                if (allEntities.size() > 1 && allEntities.size() <= 10) {
                    if (holder.getAdapterPosition() == getHeaderLayoutCount()) {
                        setTagLabel(false, statusTv);
                    } else {
                        statusTv.setVisibility(View.GONE);
                    }
                } else if (allEntities.size() > 10) {
                    if (holder.getAdapterPosition() >= getHeaderLayoutCount()
                            && holder.getAdapterPosition() <= getHeaderLayoutCount() + 2) {
                        setTagLabel(false, statusTv);
                    } else {
                        statusTv.setVisibility(View.GONE);
                    }
                } else {
                    statusTv.setVisibility(View.GONE);
                }
            } else {
                statusTv.setVisibility(View.GONE);
            }
        }
    }

}
