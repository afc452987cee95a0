/*
 * Binds a news row with a title over three pictures. convert passes each NewsListEntity to
 * bindThreeImgItem, which sets the audio, live and picture-count markers, styles the title by read
 * state, formats the time and loads appPic1 to appPic3 into the three image views. Two
 * RequestOptions fields, built once per provider and reused on every bind, round only the outer
 * corners of the first and last pictures. Source and event info go through the inherited
 * bindHmItem and bindEventInfo, as in the other list rows.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.SpeakAnimView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

public class ThreeImgNewsItemProvider extends BaseNewsItemProvider {
    /**
     * Radius 6 with margin 0 on the left corners, for the first picture; the next field rounds the
     * right corners for the third. Both use the same placeholder as the middle picture.
     */
    private RequestOptions leftCornerOptions = RequestOptions.placeholderOf(R.drawable.placehold3_2).transform(new RoundedCornersTransformation(6, 0, RoundedCornersTransformation.CornerType.LEFT));
    private RequestOptions rightCornerOptions = RequestOptions.placeholderOf(R.drawable.placehold3_2).transform(new RoundedCornersTransformation(6, 0, RoundedCornersTransformation.CornerType.RIGHT));

    public ThreeImgNewsItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
    }

    @Override
    public void convert(final BaseViewHolder helper, NewsListEntity data, int position) {

        bindThreeImgItem(helper, (NewsListEntity) data, position);
    }


    @Override
    public int viewType() {
        // Row type key 2 for the adapter.
        return 2;
    }

    @Override
    public int layout() {
        //返回你xml布局
        return R.layout.item_news_list_three_images;
    }


    public void bindThreeImgItem(final BaseViewHolder helper, final NewsListEntity entity, int itemPosition) {

        TimeUtil.formatReadCount(entity.getReadCount());

        String time = entity.getPubtime();

        ImageView imageView0 = helper.getView(R.id.item_image_0);

        ImageView imageView1 = helper.getView(R.id.item_image_1);

        ImageView imageView2 = helper.getView(R.id.item_image_2);

        bindTitle(helper, entity,R.id.images_title);

        // A spoken entity shows the started animation instead of the icon, a playable one shows
        // the icon, and any other shows neither.
        if(isAudioPlayable(entity)){
            if(isSpeakingEntity(entity)){
                helper.setGone(R.id.iv_logo_speak,false).setGone(R.id.speak_anim,true);
                final SpeakAnimView speakAnimView = helper.getView(R.id.speak_anim);
                speakAnimView.start();
            }else{
                helper.setGone(R.id.iv_logo_speak,true).setGone(R.id.speak_anim,false);
            }
        }else{
            helper.setGone(R.id.iv_logo_speak,false).setGone(R.id.speak_anim,false);
        }
        helper.addOnClickListener(R.id.iv_logo_speak);

        // Only live items (classify "zb") show the live marker.
        if ("zb".equals(entity.getClassify())) {
            //直播
            helper.setGone(R.id.images_zb, true);
        } else {
            helper.setGone(R.id.images_zb, false);
        }

        //pic
        if ("pic".equals(entity.getClassify())) {
            // Null, empty or "0" hides the count. Any other value is parsed as an integer and
            // throws on non-digits; one-digit counts get a leading space, e.g. "3" becomes " 3".
            if (entity.getPicCount() != null && !"".equals(entity.getPicCount()) && !"0".equals(entity.getPicCount())) {
                if (Integer.parseInt(entity.getPicCount()) >= 10) {
                    helper.setText(R.id.imgs_picCount, entity.getPicCount());
                } else {
                    helper.setText(R.id.imgs_picCount, " " + entity.getPicCount());
                }

                helper.setGone(R.id.imgs_picCount, true);


            } else {
                helper.setGone(R.id.imgs_picCount, false);
            }

        } else {
            helper.setGone(R.id.imgs_picCount, false);
        }


        ChangeSizeTextview textview = helper.getView(R.id.images_title);
        // Both branches set a style so a reused title never keeps the other look. API 23 and later
        // use the single-argument overload.
        if (ReadRecordUtil.isRead(entity.getId())) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                textview.setTextAppearance(R.style.ListTitleRead);
            } else {
                textview.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                textview.setTextAppearance(R.style.ListTitleNormal);
            } else {
                textview.setTextAppearance(activity, R.style.ListTitleNormal);
            }
        }


        // The literal text "null" counts as no time. ecns entities use the month-abbreviation
        // format.
        if (time != null && !"".equals(time) && !"null".equals(time)) {
            String formatTime = entity.isEcns()?TimeUtil.formatMonthAbbrevDay(time):TimeUtil.formatDateOrTime(time);
            helper.setText(R.id.time, formatTime).setGone(R.id.time, true);
        } else {
            helper.setGone(R.id.time, false);
        }

        // Only the first and last pictures get rounded corners; the middle one loads with the
        // placeholder and no transformation.
        GlideHelper.loadImage(activity, entity.getAppPic1(), leftCornerOptions, imageView0);
        GlideHelper.loadImageWithPlaceholder(activity, entity.getAppPic2(), R.drawable.placehold3_2, imageView1);
        GlideHelper.loadImage(activity, entity.getAppPic3(), rightCornerOptions, imageView2);


        ImageView imgLogo = helper.getView(R.id.info_titleStyle);
        setLogoImage(imgLogo, entity.getTitleStyle());
        bindHmItem(helper, entity,R.id.info_hm_type,R.id.source);

        // The source is hidden for ecns entities and for a null or empty source. This runs after
        // bindHmItem, so it decides the source view's final text and visibility.
        if (entity.getSource() != null && !"".equals(entity.getSource()) && !entity.isEcns()) {
            helper.setText(R.id.source, entity.getSource()).setGone(R.id.source, true);
        } else {
            helper.setGone(R.id.source, false);
        }

        TextView eventInfoTxt = helper.getView(R.id.eventInfo);
        TextView hmType = helper.getView(R.id.source);
        bindEventInfo(eventInfoTxt,hmType,entity);
        updateDividerVisibility(helper,entity,itemPosition,R.id.view_divider);

    }

    /**
     * The list adapter of the row; the card-style subclass returns the one it was built with.
     */
    protected NewsListAdapter getNewsListAdapter() {
        return null;
    }
}
