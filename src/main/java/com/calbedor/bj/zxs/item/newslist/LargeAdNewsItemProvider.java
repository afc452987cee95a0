/*
 * Binds a large-picture advertisement row of the news list: the title with read or unread styling,
 * the publish time, a rounded picture, the title logo, a type marker, the source, event info and
 * the divider. convert casts the row and forwards it to bindLargeAdItem. That method fills the
 * views in a fixed order using helpers from BaseNewsItemProvider. One set of Glide options is held
 * per provider and reused for every row.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.widget.ImageView;

import com.api.entity.NewsListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

/**
 *
 * 大图广告
 */
public class LargeAdNewsItemProvider extends BaseNewsItemProvider {

    /**
     * Built once per provider and reused on every bind; the placeholder shows until the picture
     * arrives, and corners are rounded with a radius of 8 pixels.
     */
    private RequestOptions imageOptions = RequestOptions.placeholderOf(R.drawable.placehold16_5)
            .transform(new MultiTransformation<>(new RoundedCorners(8)));

    public LargeAdNewsItemProvider(Activity context, String channelName) {
        super(context, channelName);
    }


    @Override
    public int viewType() {
        // Row type 6 routes advertisement rows to this provider.
        return 6;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_ad;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        NewsListEntity entity = (NewsListEntity) data;
        bindLargeAdItem(helper, entity, position);
    }

    /**
     * 大图广告
     */
    public void bindLargeAdItem(BaseViewHolder helper, NewsListEntity entity, int position){

        String pubTime = entity.getPubtime();
        ImageView image = helper.getView(R.id.large_ad_image);

        bindTitle(helper, entity, R.id.large_ad_title);
        ChangeSizeTextview title = helper.getView(R.id.large_ad_title);
        // The style is set on every bind, read or not, because a recycled view may still carry the
        // style of the entity it showed before.
        if (ReadRecordUtil.isRead(entity.getId())) {
            // API 23 added the one-argument setTextAppearance; older systems need the overload
            // that takes a Context.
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
        // Null, empty and the literal text "null" all count as missing and hide the time view
        // instead of printing it.
        if (pubTime != null && !"".equals(pubTime) && !"null".equals(pubTime)) {
            helper.setText(R.id.pic_pubTime,TimeUtil.formatDateOrTime(pubTime)).setGone(R.id.pic_pubTime, true);
        } else {
            helper.setGone(R.id.pic_pubTime, false);
        }


        //加载图片
        GlideHelper.loadImage(activity, entity.getPicture(), imageOptions, image);
        // The logo view is updated from the entity's title style on each bind, so a recycled row
        // does not keep the last row's logo.
        setLogoImage((ImageView)helper.getView(R.id.info_titleStyle), entity.getTitleStyle());

        //活动   直播
        bindHmItem(helper, entity, R.id.info_hm_type,R.id.pic_source);

        //来源
        if (entity.getSource() != null && !"".equals(entity.getSource())) {
            // The source shows whenever it is non-empty; unlike the other large-picture rows, this
            // one does not check isEcns.
            helper.setText(R.id.pic_source, entity.getSource()).setGone(R.id.pic_source, true);
        } else {
            helper.setGone(R.id.pic_source, false);
        }

        // Gets the source view as well as the event-info view, after the source text and
        // visibility have been set above.
        bindEventInfo(helper.getView(R.id.eventInfo), helper.getView(R.id.pic_source), entity);

        // The divider depends on the row position as well as the entity; the base class decides
        // it.
        updateDividerVisibility(helper, entity, position, R.id.view_divider);
    }
}
