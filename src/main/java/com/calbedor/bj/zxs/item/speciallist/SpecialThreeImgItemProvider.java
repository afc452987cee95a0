/*
 * Binds a special-topic news row with three pictures under the title. The constructor builds two
 * Glide request options once, each with the same placeholder and a rounded-corner transform.
 * bindThreeImgItem reuses them on every bind, so the outer pictures are rounded on their outside
 * edges. The badges for picture sets and live items, the time, source and title fields, and the
 * read styling each set an explicit visibility or style, so a reused holder keeps nothing from a
 * previous row.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SpecialThreeImgItemProvider extends SpecialBaseNewsItemProvider {
    /**
     * Options for the first picture: the placeholder plus rounding on the left corners only.
     */
    private RequestOptions leftOptions;

    /**
     * Options for the third picture: the same placeholder, rounded on the right corners.
     */
    private RequestOptions rightOptions;

    private Activity activity;

    public SpecialThreeImgItemProvider(Activity context) {
        super(context);
        this.activity = context;
        // RoundedCornersTransformation gets radius 10 and margin 0; the corner type limits the
        // rounding to one side.
        leftOptions = RequestOptions.placeholderOf(R.drawable.placehold3_2)
                .transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.LEFT));
        rightOptions = RequestOptions.placeholderOf(R.drawable.placehold3_2)
                .transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.RIGHT));
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_special_news_list_three_images;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        bindThreeImgItem(helper, (NewsSpecialParentListEntity) data, position);
    }


    public void bindThreeImgItem(BaseViewHolder holder, NewsSpecialParentListEntity entity, int position) {

        NewsSpecialChildLisEntity bean = entity.getNewsSpecialChildListBean();

        //图集
        if ("pic".equals(bean.getClassify())) {
            // For "pic" rows the trimmed count decides the badge, and an empty count hides it.
            // With isPaddedPicCount, "5" shows as " 5" and "15" as "15", while a non-number such
            // as "abc" is shown unchanged rather than hidden.
            String picCount = bean.getPicCount().trim();
            if (!StringUtil.isEmpty(picCount)) {
                if (!isPaddedPicCount(picCount)) {
                    holder.setText(R.id.imgs_picCount, picCount);
                } else {
                    holder.setText(R.id.imgs_picCount, " " + picCount);
                }
                holder.setGone(R.id.imgs_picCount, true);
            } else {
                holder.setGone(R.id.imgs_picCount, false);
            }
        } else {
            holder.setGone(R.id.imgs_picCount, false);
        }

        //直播
        if ("zb".equals(bean.getClassify())) {
            // Only "zb" rows show the live marker.
            holder.setGone(R.id.images_zb, true);
        } else {
            holder.setGone(R.id.images_zb, false);
        }

        ImageView info_titleStyle = holder.getView(R.id.info_titleStyle);
        loadLogoImage(info_titleStyle, bean.getTitleStyle());

        //时间
        String time = bean.getPubtime();
        if (!StringUtil.isEmpty(time)) {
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

        //标题
        String listTitle = bean.getTitle();
        if (!StringUtil.isEmpty(listTitle)) {
            holder.setText(R.id.images_title, listTitle);
            holder.setGone(R.id.images_title, true);
        } else {
            holder.setGone(R.id.images_title, false);
        }
        // Receives the title view id so the base logic acts on the view just filled.
        bindChildItem(holder, bean, R.id.images_title);

        ChangeSizeTextview title = holder.getView(R.id.images_title);
        //已读设置灰色
        if (ReadRecordUtil.isRead(bean.getId())) {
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

        ImageView item_image_0 = holder.getView(R.id.item_image_0);
        // The views map in order: item_image_1 is the middle picture and item_image_2 the right
        // one.
        ImageView item_image_2 = holder.getView(R.id.item_image_1);
        ImageView item_image_3 = holder.getView(R.id.item_image_2);

        // The left and right pictures use the prebuilt rounded options; the middle one gets only
        // the placeholder.
        GlideHelper.loadImage(activity, bean.getAppPic1(), leftOptions, item_image_0);
        GlideHelper.loadImageWithPlaceholder(activity, bean.getAppPic2(), R.drawable.placehold3_2, item_image_2);
        GlideHelper.loadImage(activity, bean.getAppPic3(), rightOptions, item_image_3);

        TextView textView = holder.getView(R.id.eventInfo);
        String eventInfo = bean.getEventInfo();
        bindTopicText(textView, eventInfo);

        updateSpecialHeadVisibility(holder, position, R.id.view_divider);
    }

    /**
     * Returns true only for strings that parse as an int below 10, including negatives, so "-2" is
     * padded too; any parse failure returns false.
     */
    private static boolean isPaddedPicCount(String count) {
        try {
            return Integer.parseInt(count) < 10;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
