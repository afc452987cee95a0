/*
 * Binds a news entity to a large single-picture row: a title with read styling, an optional date
 * block, a rounded picture, a title-style logo, the source, event info and a divider. The
 * ll_source block, which holds the date, is hidden for the "mVZy" show type, for channels whose
 * name matches either topic string, and when pubtime is empty. All binding happens in bindItem,
 * and convert only forwards to it.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

/**
 * 一张大图展
 */
public class LargeZyNewsItemProvider extends BaseNewsItemProvider {


    public LargeZyNewsItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        bindItem(helper, (NewsListEntity) data, position);
    }

    public void bindItem(BaseViewHolder helper, final NewsListEntity entity, int position) {
        final String pubtime = entity.getPubtime();
        final ImageView iv = helper.getView(R.id.large_zy_image);
        // The title text is filled first, and its appearance is then reset on every bind so a
        // recycled holder drops the previous row's read style.
        bindTitle(helper, entity, R.id.large_zy_title);
        ChangeSizeTextview textView=helper.getView(R.id.large_zy_title);
        boolean hasReadRecord=ReadRecordUtil.isRead(entity.getId());
        if(hasReadRecord){
            // API 23 and later use the one-argument overload. Older versions need the Context form
            // of the same call.
            if (Build.VERSION.SDK_INT >= 23) {
                textView.setTextAppearance(R.style.ListTitleRead);
            } else {
                textView.setTextAppearance(activity,R.style.ListTitleRead);
            }
        }else{
            if (Build.VERSION.SDK_INT >= 23) {
                textView.setTextAppearance(R.style.ListTitleNormal);
            } else {
                textView.setTextAppearance(activity,R.style.ListTitleNormal);
            }
        }
        // True only when channelName is non-empty and equals one of the two topic strings. Both
        // strings are read from the current resources at bind time, so the match follows the app's
        // language resources.
        boolean isConsultation = !TextUtils.isEmpty(channelName) && (channelName.equals(activity.getResources().getString(R.string.j_topic)) ||
                channelName.equals(activity.getResources().getString(R.string.f_topic)));
        // The show-type and topic rule is checked first, so it hides the block even when a pubtime
        // exists.
        if ("mVZy".equals(entity.getShowType()) || isConsultation) {
            helper.setGone(R.id.ll_source, false);
        } else if (!StringUtil.isEmpty(pubtime)) {
            // Shows the date together with its container. ecns entries use the month-abbreviation
            // format.
            helper.setText(R.id.large_date, entity.isEcns() ? TimeUtil.formatMonthAbbrevDay(pubtime) : TimeUtil.formatDateOrTime(pubtime)).setGone(R.id.ll_source, true).setGone(R.id.large_date, true);
        } else {
            helper.setGone(R.id.ll_source, false);
        }

        // Loads the picture with 8 px rounded corners and the 16:5 placeholder.
        GlideHelper.loadRoundImage(activity, entity.getPicture(), R.drawable.placehold16_5, iv, 8);
        ImageView imgTitleStyle = helper.getView(R.id.info_titleStyle);
        String title_style = entity.getTitleStyle();
        setLogoImage(imgTitleStyle, title_style);
        bindHmItem(helper, entity, R.id.info_hm_type, R.id.large_source);
        // The source is hidden for ecns entries even when present.
        if (entity.getSource() != null && !"".equals(entity.getSource()) && !entity.isEcns()) {
            helper.setText(R.id.large_source, entity.getSource()).setGone(R.id.large_source, true);
        } else {
            helper.setGone(R.id.large_source, false);
        }
        TextView eventInfo = (TextView) helper.getView(R.id.eventInfo);
        TextView large_source = (TextView) helper.getView(R.id.large_source);
        // Receives the source view as well, after that view's visibility has already been set.
        bindEventInfo(eventInfo, large_source, entity);
        updateDividerVisibility(helper, entity, position, R.id.view_divider);
    }

    @Override
    public int viewType() {
        return 8;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_zy;
    }
}
