/*
 * Binds one special-list child item for a live broadcast into a large-image row with status marks.
 * bindLargeZb fills the logo, time, padded source and title, then restyles the title by read
 * state. It loads the picture with a 16:5 placeholder and sets five status views by comparing the
 * item's status with three AppConstant values. Topic text and divider visibility come from
 * base-class helpers at the end. Every view the method touches is set on both sides of each test,
 * so a recycled row carries nothing over from its previous item.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

/**
 * use 直播大图
 * 按直播状态显示等待、正在直播或已结束的标识
 */

public class SpecialLargeZbItemProvider extends SpecialBaseNewsItemProvider {
    private Activity activity10;

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity item, int position) {
        bindLargeZb(helper, (NewsSpecialParentListEntity) item, position);
    }

    public SpecialLargeZbItemProvider(Activity activity) {
        super(activity);
        this.activity10 = activity;
    }

    /**
     * 渲染视图
     */
    public void bindLargeZb(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        final NewsSpecialChildLisEntity newsSpecialChildListBean = data.getNewsSpecialChildListBean();


        ImageView titleStyle = helper.getView(R.id.large_zb_titlestyle);
        loadLogoImage(titleStyle, newsSpecialChildListBean.getTitleStyle());

        // An empty publish time sets the time view to GONE, so neither its space nor stale text
        // from a recycled row remains.
        String time = newsSpecialChildListBean.getPubtime();
        if (!StringUtil.isEmpty(time)) {
            helper.setText(R.id.large_zb_time, TimeUtil.formatDateOrTime(time));
            helper.setGone(R.id.large_zb_time, true);
        } else {
            helper.setGone(R.id.large_zb_time, false);
        }

        String source = newsSpecialChildListBean.getSource();
        if (StringUtil.isEmpty(source)) {
            helper.setGone(R.id.large_zb_source, false);
        } else {
            // The source is shown with three trailing spaces appended, the same as in the video
            // row; an empty source sets the view to GONE.
            helper.setText(R.id.large_zb_source, source + "   ");
            helper.setGone(R.id.large_zb_source, true);

        }

        String title = newsSpecialChildListBean.getTitle();
        if (!StringUtil.isEmpty(title)) {
            helper.setText(R.id.large_zb_title, title);
            helper.setGone(R.id.large_zb_title, true);
        } else {
            helper.setGone(R.id.large_zb_title, false);
        }

        // bindChildItem runs after the title text and visibility are set and before the read-state
        // styling below.
        bindChildItem(helper, newsSpecialChildListBean, R.id.large_zb_title);

        ChangeSizeTextview tvView = helper.getView(R.id.large_zb_title);
        // Both read and unread styles are applied so a recycled title drops its previous look. API
        // 23 and later take the style alone, and older versions need the activity as Context.
        if (ReadRecordUtil.isRead(newsSpecialChildListBean.getId())) {
            if (Build.VERSION.SDK_INT >= 23) {
                tvView.setTextAppearance(R.style.ListTitleRead);
            } else {
                tvView.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                tvView.setTextAppearance(R.style.ListTitleNormal);
            } else {
                tvView.setTextAppearance(activity, R.style.ListTitleNormal);
            }
        }

        // No aspect ratio is applied in code; the 16:5 placeholder fills the view until the
        // picture loads.
        ImageView imageView = helper.getView(R.id.large_zb_image);
        GlideHelper.loadImageWithPlaceholder(activity, newsSpecialChildListBean.getPicture(), R.drawable.placehold16_5, imageView);
        // The status is matched case-insensitively, and the first matching constant wins. Calling
        // equalsIgnoreCase on the constant lets a null status fall through to the last branch.
        // Every branch sets all five views, so a recycled row never keeps the previous row's
        // status marks. LANG_YG shows only zb_wait, CYDAREX_CHANNEL shows zb_now with
        // zb_biaoshi_now, and LANG_JS shows zb_history with zb_biaoshi_history.
        if (AppConstant.LANG_YG.equalsIgnoreCase(newsSpecialChildListBean.getStatus())) {
            helper.setGone(R.id.zb_biaoshi_now, false);
            helper.setGone(R.id.zb_biaoshi_history, false);
            helper.setGone(R.id.zb_wait, true);
            helper.setGone(R.id.zb_now, false);
            helper.setGone(R.id.zb_history, false);
        } else if (AppConstant.CYDAREX_CHANNEL.equalsIgnoreCase(newsSpecialChildListBean.getStatus())) {
            helper.setGone(R.id.zb_biaoshi_now, true);
            helper.setGone(R.id.zb_biaoshi_history, false);
            helper.setGone(R.id.zb_wait, false);
            helper.setGone(R.id.zb_now, true);
            helper.setGone(R.id.zb_history, false);
        } else if (AppConstant.LANG_JS.equalsIgnoreCase(newsSpecialChildListBean.getStatus())) {
            helper.setGone(R.id.zb_biaoshi_now, false);
            helper.setGone(R.id.zb_biaoshi_history, true);
            helper.setGone(R.id.zb_wait, false);
            helper.setGone(R.id.zb_now, false);
            helper.setGone(R.id.zb_history, true);
        } else {
            // A status matching none of the three constants hides all five marks and leaves a
            // plain image row.
            helper.setGone(R.id.zb_biaoshi_now, false);
            helper.setGone(R.id.zb_biaoshi_history, false);
            helper.setGone(R.id.zb_wait, false);
            helper.setGone(R.id.zb_now, false);
            helper.setGone(R.id.zb_history, false);
        }
        // Topic text and the divider are bound after the status marks, in the same order as the
        // other large-item rows.
        TextView eventInfo = helper.getView(R.id.eventInfo);
        bindTopicText(eventInfo, newsSpecialChildListBean.getEventInfo());//关联看点文字

        updateSpecialHeadVisibility(helper, position, R.id.view_divider);
    }


    /**
     * Key 7 pairs this provider with item_special_news_list_large_zb in the multi-type adapter.
     */
    @Override
    public int viewType() {
        return 7;
    }

    @Override
    public int layout() {
        return R.layout.item_special_news_list_large_zb;
    }

}
