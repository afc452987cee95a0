/*
 * Binds a text-only special-topic news row. It reads the child entity from the list entry and
 * fills time, source and title, each view shown only when its text is non-empty. It greys the
 * title for items whose id is recorded as read, fills the topic text and lets the base class set
 * the divider. convert passes straight to bindTextItem, and each view gets an explicit visibility
 * so a reused holder keeps nothing from its previous row.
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
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

public class SpecialTextItemProvider extends SpecialBaseNewsItemProvider {
    private Activity activity;

    public SpecialTextItemProvider(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public int viewType() {
        // Type 0 marks the plain text row, the key this provider and its layout are matched on.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_special_news_list_text;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        bindTextItem(helper, (NewsSpecialParentListEntity) data, position);
    }

    public void bindTextItem(BaseViewHolder holder, NewsSpecialParentListEntity entity, int position) {
        NewsSpecialChildLisEntity bean = entity.getNewsSpecialChildListBean();

        ImageView info_titleStyle = holder.getView(R.id.info_titleStyle);
        loadLogoImage(info_titleStyle, bean.getTitleStyle());

        //时间
        String time = bean.getPubtime();
        if (!StringUtil.isEmpty(time)) {
            // The publication time is formatted by TimeUtil before display; an empty value hides
            // the field.
            holder.setText(R.id.news_item_time, TimeUtil.formatDateOrTime(time));
            holder.setGone(R.id.news_item_time, true);
        } else {
            holder.setGone(R.id.news_item_time, false);
        }
        String source = bean.getSource();
        if (StringUtil.isEmpty(source)) {
            holder.setGone(R.id.news_item_source, false);
        } else {
            holder.setText(R.id.news_item_source, source);
            holder.setGone(R.id.news_item_source, true);
        }
        String listTitle = bean.getTitle();
        if (!StringUtil.isEmpty(listTitle)) {
            // In this layout the title view is news_item_title_alone, and the same id goes to
            // bindChildItem and to the read styling below.
            holder.setText(R.id.news_item_title_alone, listTitle);
            holder.setGone(R.id.news_item_title_alone, true);
        } else {
            holder.setGone(R.id.news_item_title_alone, false);
        }
        bindChildItem(holder, bean, R.id.news_item_title_alone);

        ChangeSizeTextview title = holder.getView(R.id.news_item_title_alone);

        //已读设置灰色
        if (ReadRecordUtil.isRead(bean.getId())) {
            // The single-argument setTextAppearance needs API 23 (M); older devices take the
            // overload with a context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                title.setTextAppearance(R.style.ListTitleRead);
            } else {
                title.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                title.setTextAppearance(R.style.ListTitleNormal);
            } else {
                title.setTextAppearance(activity, R.style.ListTitleNormal);
            }
        }
        TextView textView = holder.getView(R.id.eventInfo);
        String eventInfo = bean.getEventInfo();
        // Binding the topic text is left to the base class.
        bindTopicText(textView, eventInfo);

        // The base class decides divider visibility from this row's position.
        updateSpecialHeadVisibility(holder, position, R.id.view_divider);
    }
}
