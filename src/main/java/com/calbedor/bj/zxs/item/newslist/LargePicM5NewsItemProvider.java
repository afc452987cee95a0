/*
 * Binds list row type 18 using the same layout as the large advertisement row, but with a
 * centre-cropped picture. Like the other large-picture rows, it formats dates and hides the source
 * for isEcns rows. convert forwards to bindLargePicM5Item, which sets the title style, time,
 * picture, logo, type marker, source, event info and divider in order.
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

public class LargePicM5NewsItemProvider extends BaseNewsItemProvider {
    /**
     * Held per provider and reused on every bind; CenterCrop fills the view before RoundedCorners
     * rounds the corners with radius 8, and the placeholder shows until loading ends.
     */
    private RequestOptions imageOptions = RequestOptions.placeholderOf(R.drawable.placehold16_5)
            .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)));


    public LargePicM5NewsItemProvider(Activity context, String channelName) {
        super(context, channelName);
    }

    @Override
    public int viewType() {
        // Row type 18 keeps these rows apart from the advertisement rows of type 6, even though
        // both use one layout.
        return 18;
    }

    @Override
    public int layout() {
        // Shared with the advertisement provider, so the large_ad ids used below come from this
        // layout.
        return R.layout.item_news_list_large_ad;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        NewsListEntity entity = (NewsListEntity) data;
        bindLargePicM5Item(helper, entity, position);
    }


    /**
     * 绑定大图新闻Item
     */
    public void bindLargePicM5Item(BaseViewHolder helper, NewsListEntity entity, int position){

        String pubTime = entity.getPubtime();
        ImageView image = helper.getView(R.id.large_ad_image);

        bindTitle(helper, entity, R.id.large_ad_title);
        ChangeSizeTextview title = helper.getView(R.id.large_ad_title);
        // A recycled view may still carry the previous style, so read or normal is always set;
        // below API 23 the Context overload is used.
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
        // Null, empty and the text "null" hide the time; isEcns rows use the month-abbreviation
        // format.
        if (pubTime != null && !"".equals(pubTime) && !"null".equals(pubTime)) {
            helper.setText(R.id.pic_pubTime, entity.isEcns() ? TimeUtil.formatMonthAbbrevDay(pubTime) : TimeUtil.formatDateOrTime(pubTime)).setGone(R.id.pic_pubTime, true);
        } else {
            helper.setGone(R.id.pic_pubTime, false);
        }



        // The transformations in imageOptions crop and round the picture before it is shown.
        GlideHelper.loadImage(activity, entity.getPicture(), imageOptions, image);
        setLogoImage((ImageView)helper.getView(R.id.info_titleStyle), entity.getTitleStyle());
        bindHmItem(helper, entity, R.id.info_hm_type,R.id.pic_source);
        // Source shows only when it is non-empty and the row is not isEcns.
        if (entity.getSource() != null && !"".equals(entity.getSource()) && !entity.isEcns()) {
            helper.setText(R.id.pic_source, entity.getSource()).setGone(R.id.pic_source, true);
        } else {
            helper.setGone(R.id.pic_source, false);
        }
        // Runs after the source is set and receives the source view along with the event-info
        // view.
        bindEventInfo(helper.getView(R.id.eventInfo), helper.getView(R.id.pic_source), entity);
        // The divider is decided in the base class from the entity and the row position.
        updateDividerVisibility(helper, entity, position, R.id.view_divider);
    }

}
