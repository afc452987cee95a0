/*
 * Binds list row type 5, a large picture with a badge showing the picture count, plus the title,
 * time, logo, type marker, source, event info and divider. convert forwards to bindLargePicItem.
 * Rows flagged isEcns get the month-abbreviation date and no source. The Glide options are built
 * once per provider, and getAdapter returns null in this class.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.widget.ImageView;

import com.api.entity.NewsListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

public class LargePicNewsItemProvider extends BaseNewsItemProvider {
    /**
     * CenterCrop then RoundedCorners(8): the picture is cropped to the view before the corners are
     * rounded; the placeholder shows while it loads.
     */
    private RequestOptions imageOptions = RequestOptions.placeholderOf(R.drawable.placehold16_9)
            .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)));



    @Override
    public int viewType() {
        // Row type 5 routes large-picture rows to this provider.
        return 5;
    }

    public LargePicNewsItemProvider(Activity context, String channelName) {
        super(context,channelName);
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_pic_image;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        NewsListEntity entity = (NewsListEntity) data;
        bindLargePicItem(helper, entity, position);
    }

    /**
     * 绑定大图新闻Item
     */
    public void bindLargePicItem(BaseViewHolder helper, NewsListEntity entity, int position){
        String readCount = TimeUtil.formatReadCount(entity.getReadCount());
        String pubTime = entity.getPubtime();
        ImageView image = helper.getView(R.id.large_pic_image);


        bindTitle(helper, entity, R.id.large_pic_title);
        ChangeSizeTextview title = helper.getView(R.id.large_pic_title);
        // Both read and normal styles are set so that recycled rows do not keep a stale look; API
        // 23 added the one-argument setTextAppearance.
        if (ReadRecordUtil.isRead(entity.getId())) {
            if(android.os.Build.VERSION.SDK_INT>=23){
                title.setTextAppearance(R.style.ListTitleRead);
            }else{
                title.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else {
            if(android.os.Build.VERSION.SDK_INT>=23){
                title.setTextAppearance(R.style.ListTitleNormal);
            }else{
                title.setTextAppearance(activity, R.style.ListTitleNormal);
            }
        }
        // Null, empty and "null" all hide the time; isEcns picks formatMonthAbbrevDay, and other
        // rows use formatDateOrTime.
        if (pubTime != null && !"".equals(pubTime) && !"null".equals(pubTime)) {
            helper.setText(R.id.pic_pubTime, entity.isEcns() ? TimeUtil.formatMonthAbbrevDay(pubTime) : TimeUtil.formatDateOrTime(pubTime)).setGone(R.id.pic_pubTime, true);
        } else {
            helper.setGone(R.id.pic_pubTime, false);
        }
        // A count of "0" is treated like a missing count and hides the badge.
        if (entity.getPicCount() != null && !"".equals(entity.getPicCount()) && !"0".equals(entity.getPicCount())) {
            // The count must be numeric text, since parseInt throws on anything else; counts below
            // 10 get a leading space, so "7" shows as " 7" while "12" is shown unchanged.
            if (Integer.parseInt(entity.getPicCount()) >= 10) {
                helper.setText(R.id.pic_picCount, entity.getPicCount());
            } else {
                helper.setText(R.id.pic_picCount, " " + entity.getPicCount());
            }
            helper.setGone(R.id.pic_picCount, true);
        } else {
            helper.setGone(R.id.pic_picCount, false);
        }

        // Loads with the shared per-provider options, so every row gets the same crop, corners and
        // placeholder.
        GlideHelper.loadImage(activity, entity.getPicture(), imageOptions, image);
        setLogoImage((ImageView)helper.getView(R.id.info_titleStyle), entity.getTitleStyle());
        bindHmItem(helper, entity, R.id.info_hm_type,R.id.pic_source);
        // Source text shows only when it is non-empty and the row is not isEcns.
        if (entity.getSource() != null && !"".equals(entity.getSource()) && !entity.isEcns()) {
            helper.setText(R.id.pic_source, entity.getSource()).setGone(R.id.pic_source, true);
        } else {
            helper.setGone(R.id.pic_source, false);
        }
        // Called once the source view has been set, and passed that view with the event-info view.
        bindEventInfo(helper.getView(R.id.eventInfo), helper.getView(R.id.pic_source), entity);
        // Divider visibility depends on the row position as well as the entity; the base class
        // decides it.
        updateDividerVisibility(helper, entity, position, R.id.view_divider);
    }

    /**
     * The list adapter of the row; the card-style subclass returns the one it was built with.
     */
    protected NewsListAdapter getAdapter() {
        // Always null in this class, so callers have to allow for a null adapter unless a subclass
        // overrides this.
        return null;
    }
}
