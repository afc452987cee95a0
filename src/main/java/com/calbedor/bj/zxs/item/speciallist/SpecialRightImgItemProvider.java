/*
 * Binds one special-topic news row with a thumbnail beside the title. It reads the child entity
 * held by the parent list entry, fills time, source and title, and greys the title when the item's
 * id is recorded as read. It then sizes and loads the thumbnail and shows one badge chosen by the
 * classify code. convert is the adapter's entry point and passes straight to bindRightImgItem,
 * which ends by letting the base class set the divider for this position. Each view gets an
 * explicit visibility on every bind, because the holder is reused for other rows.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

public class SpecialRightImgItemProvider extends SpecialBaseNewsItemProvider {
    private Activity activity;

    public SpecialRightImgItemProvider(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public int viewType() {
        // View type 1 is the key this provider and its layout are matched on among the
        // special-list row kinds.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_special_news_list_right_image;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        bindRightImgItem(helper, (NewsSpecialParentListEntity) data, position);
    }

    public void bindRightImgItem(BaseViewHolder holder, NewsSpecialParentListEntity entity, int position) {
        // The row's data is the single child bean; the parent entry only wraps it.
        NewsSpecialChildLisEntity bean = entity.getNewsSpecialChildListBean();

        ImageView info_titleStyle = holder.getView(R.id.info_titleStyle);
        loadLogoImage(info_titleStyle, bean.getTitleStyle());

        //时间
        String time = bean.getPubtime();
        if (!StringUtil.isEmpty(time)) {
            // BaseViewHolder.setGone shows the view when passed true and sets it GONE when passed
            // false, so each field here appears only when it has text.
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
            holder.setText(R.id.news_item_title, listTitle);
            holder.setGone(R.id.news_item_title, true);
        } else {
            holder.setGone(R.id.news_item_title, false);
        }
        // The title view id is passed along so the shared base logic acts on the same view that
        // was just filled.
        bindChildItem(holder, bean, R.id.news_item_title);

        ChangeSizeTextview title = holder.getView(R.id.news_item_title);
        //已读设置灰色
        if (ReadRecordUtil.isRead(bean.getId())) {
            // The int-only setTextAppearance overload exists from API 23 (M); older releases need
            // the form that takes a context, so each style is applied through whichever one the
            // device supports.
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

        ImageView left_image = holder.getView(R.id.left_image);
        ViewGroup.LayoutParams layoutParams = left_image.getLayoutParams();
        // Width and height come from ScreenUtil rather than the layout, so every thumbnail in the
        // list gets the same computed size before Glide loads into it.
        layoutParams.width = (int) ScreenUtil.getListImageWidth();
        layoutParams.height = (int) ScreenUtil.getListImageHeight();
        left_image.setLayoutParams(layoutParams);
        GlideHelper.loadImageWithPlaceholder(activity, bean.getPicture(), R.drawable.placehold3_2, left_image);

        // Classify codes pick the badge: "sp" shows the video duration, "zb" the live marker and
        // "pic" the picture count; any other code hides all three.
        if ("sp".equals(bean.getClassify())) {
            holder.setGone(R.id.videoDuration, true).setText(R.id.videoDuration, bean.getVideoDuration());
        } else {
            holder.setGone(R.id.videoDuration, false);
        }

        //直播
        if ("zb".equals(bean.getClassify())) {
            holder.setGone(R.id.left_zhibo, true);
        } else {
            holder.setGone(R.id.left_zhibo, false);
        }

        if ("pic".equals(bean.getClassify())) {
            // A null count becomes empty, and surrounding whitespace is trimmed before parsing.
            String picCount = bean.getPicCount() == null ? "" : bean.getPicCount().trim();
            if (!StringUtil.isEmpty(picCount)) {
                try {
                    // Counts under 10 get one leading space: "7" shows as " 7" and "12" as "12". A
                    // count that is not an integer, such as "12+", hides the badge instead.
                    if (Integer.parseInt(picCount) >= 10) {
                        holder.setText(R.id.left_picCount, picCount);
                    } else {
                        holder.setText(R.id.left_picCount, " " + picCount);
                    }
                    holder.setGone(R.id.left_picCount, true);
                } catch (NumberFormatException e) {
                    holder.setGone(R.id.left_picCount, false);
                }
            } else {
                holder.setGone(R.id.left_picCount, false);
            }
        } else {
            holder.setGone(R.id.left_picCount, false);
        }
        TextView textView = holder.getView(R.id.eventInfo);
        String eventInfo = bean.getEventInfo();
        bindTopicText(textView, eventInfo);

        // Divider visibility is left to the base class, which receives this position and the
        // divider id.
        updateSpecialHeadVisibility(holder, position, R.id.view_divider);
    }
}
