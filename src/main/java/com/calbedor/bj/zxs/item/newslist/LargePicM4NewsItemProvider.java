/*
 * Binds list row type 17 with a centre-cropped, rounded picture and the usual title, time, logo,
 * type marker, source, event info and divider. It reuses the view ids large_ad_image and
 * large_ad_title, so its layout must declare them. convert forwards to bindLargePicM4Item. Rows
 * flagged isEcns get the month-abbreviation date and no source.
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

public class LargePicM4NewsItemProvider extends BaseNewsItemProvider {

    /**
     * CenterCrop runs before RoundedCorners, so the picture is cropped to the view first and the
     * corners of the cropped result are then rounded with radius 8; the placeholder stays up until
     * the load finishes.
     */
    private RequestOptions imageOptions = RequestOptions.placeholderOf(R.drawable.placehold3_2)
            .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)));

    public LargePicM4NewsItemProvider(Activity context, String channelName) {
        super(context, channelName);
    }


    @Override
    public int viewType() {
        // Row type 17 routes rows to this provider and layout.
        return 17;
    }

    @Override
    public int layout() {
        // The views looked up below, such as large_ad_image and pic_pubTime, have to exist in this
        // layout.
        return R.layout.item_news_list_large_5_2;
    }


    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        NewsListEntity entity = (NewsListEntity) data;
        bindLargePicM4Item(helper, entity, position);
    }

    /**
     * 绑定大图新闻Item
     */
    public void bindLargePicM4Item(BaseViewHolder helper, NewsListEntity entity, int position){

        String pubTime = entity.getPubtime();
        ImageView image = helper.getView(R.id.large_ad_image);


        bindTitle(helper, entity, R.id.large_ad_title);
        ChangeSizeTextview title = (ChangeSizeTextview) helper.getView(R.id.large_ad_title);
        // Both branches set a style so that recycled rows drop the last entity's read state; API
        // 23 added the one-argument call.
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
        // Null, empty and "null" hide the time; otherwise isEcns picks formatMonthAbbrevDay over
        // formatDateOrTime.
        if (pubTime != null && !"".equals(pubTime) && !"null".equals(pubTime)) {
            helper.setText(R.id.pic_pubTime, entity.isEcns() ? TimeUtil.formatMonthAbbrevDay(pubTime) : TimeUtil.formatDateOrTime(pubTime)).setGone(R.id.pic_pubTime, true);
        } else {
            helper.setGone(R.id.pic_pubTime, false);
        }


        // Uses the shared per-provider options, so every row gets the same crop, corners and
        // placeholder.
        GlideHelper.loadImage(activity, entity.getPicture(), imageOptions, image);
        setLogoImage((ImageView)helper.getView(R.id.info_titleStyle), entity.getTitleStyle());
        bindHmItem(helper, entity, R.id.info_hm_type,R.id.pic_source);
        // Source text is hidden for isEcns rows even when it is present.
        if (entity.getSource() != null && !"".equals(entity.getSource()) && !entity.isEcns()) {
            helper.setText(R.id.pic_source, entity.getSource()).setGone(R.id.pic_source, true);
        } else {
            helper.setGone(R.id.pic_source, false);
        }
        // Called after the source view is set, and passed that view along with the event-info
        // view.
        bindEventInfo(helper.getView(R.id.eventInfo), helper.getView(R.id.pic_source), entity);
        // The base class decides the divider from the entity and the row position.
        updateDividerVisibility(helper, entity, position, R.id.view_divider);
    }

}
