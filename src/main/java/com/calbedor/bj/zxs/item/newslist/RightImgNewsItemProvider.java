/*
 * Binds one news-list row that pairs a title with a single side image. convert hands each
 * NewsListEntity to bindRightImgItem, which sizes the image, styles the title by read state and
 * toggles the video, live, audio, picture-count, time, source and channel views before loading the
 * picture. Helpers such as bindTitle, bindHmItem, bindEventInfo and updateDividerVisibility come
 * from BaseNewsItemProvider and share its activity field. Each optional view handled here is set
 * visible or gone on every bind, in both branches, because RecyclerView holders are reused and
 * would otherwise keep state from the row they last showed.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.SpeakAnimView;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

/**
 * 右边有一张图片的条目
 */

public class RightImgNewsItemProvider extends BaseNewsItemProvider {
    public RightImgNewsItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
    }

    @Override
    public void convert(final BaseViewHolder helper, NewsListEntity data, int position) {

        bindRightImgItem(helper, (NewsListEntity) data, position);
    }


    @Override
    public int viewType() {
        // Row type key the adapter uses to pick this provider; the providers in this package use 0
        // for text, 1 here, 2 for three images and 10 for the swipe topic.
        return 1;
    }

    @Override
    public int layout() {
        //返回你xml布局
        return R.layout.item_news_list_right_image;
    }


    /**
     * @param helper    viewholder
     * @param itemPosition 用于判断是否显示分割线
     * @param entity    数据源
     */

    public void bindRightImgItem(final BaseViewHolder helper, final NewsListEntity entity, int itemPosition) {
        String time = entity.getPubtime();

        ImageView perViewImage = helper.getView(R.id.left_image);

        // The size comes from ScreenUtil on every bind, not from the XML, so all right-image rows
        // share one computed width and height.
        ViewGroup.LayoutParams lp = perViewImage.getLayoutParams();
        lp.width = ScreenUtil.getRightImageWidth();
        lp.height = ScreenUtil.getRightImageHeight();
        perViewImage.setLayoutParams(lp);


        bindTitle(helper, entity,R.id.left_title);
        ChangeSizeTextview textview = helper.getView(R.id.left_title);
        // Read state picks the title style. Both branches set a style so a reused view does not
        // keep the read look. setTextAppearance(int) exists only from API 23, so older devices
        // need the Context overload.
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


        // setGone(id, true) makes the view visible and false makes it gone; only video items
        // (classify "sp") show the duration.
        if ("sp".equals(entity.getClassify())) {
            //视频
            helper.setGone(R.id.videoDuration, true).setText(R.id.videoDuration, entity.getVideoDuration());

        } else {
            helper.setGone(R.id.videoDuration, false);
        }
        if ("zb".equals(entity.getClassify())) {
            //直播
            helper.setGone(R.id.left_zhibo, true);
        } else {
            helper.setGone(R.id.left_zhibo, false);
        }


        // Registers the speaker icon as a child click for the adapter's child-click listener. An
        // entity being spoken shows the running animation instead of the icon, other playable ones
        // show the icon, and non-playable ones show neither.
        helper.addOnClickListener(R.id.iv_logo_speak);
        if(isAudioPlayable(entity)){
            if(isSpeakingEntity(entity)){
                helper.setGone(R.id.iv_logo_speak,false).setGone(R.id.speak_anim,true);
                SpeakAnimView speakAnimView = helper.getView(R.id.speak_anim);
                speakAnimView.start();
            }else{
                helper.setGone(R.id.iv_logo_speak,true).setGone(R.id.speak_anim,false);
            }
        }else{
            helper.setGone(R.id.iv_logo_speak,false).setGone(R.id.speak_anim,false);
        }


        //pic
        if ("pic".equals(entity.getClassify())) {
            // A null, empty or "0" count hides the badge. Otherwise the count is parsed as an
            // integer, so a non-numeric value throws NumberFormatException. One-digit counts get a
            // leading space, e.g. "5" shows as " 5" while "12" shows as "12".
            if (entity.getPicCount() != null && !"".equals(entity.getPicCount()) && !"0".equals(entity.getPicCount())) {

                if (Integer.parseInt(entity.getPicCount()) >= 10) {
                    helper.setText(R.id.left_picCount, entity.getPicCount());
                } else {
                    helper.setText(R.id.left_picCount, " " + entity.getPicCount());
                }




                helper.setGone(R.id.left_picCount, true);


            } else {
                helper.setGone(R.id.left_picCount, false);
            }



        } else {
            helper.setGone(R.id.left_picCount, false);
        }


        // The literal text "null" is treated like a missing time. ecns entities get
        // formatMonthAbbrevDay and all others get formatDateOrTime.
        if (time != null && !"".equals(time) && !"null".equals(time)) {
            String formatTime = entity.isEcns()?TimeUtil.formatMonthAbbrevDay(time):TimeUtil.formatDateOrTime(time);
            helper.setText(R.id.time, formatTime).setGone(R.id.time, true);
        } else {
            helper.setGone(R.id.time, false);
        }

        GlideHelper.loadImageWithPlaceholder(activity, entity.getPicture(), R.drawable.placehold3_2, perViewImage);



        ImageView imgLogo = helper.getView(R.id.info_titleStyle);
        setLogoImage(imgLogo, entity.getTitleStyle());
        // bindHmItem receives the source view id. The source block below then sets that view's
        // text and visibility again, so its choice is the one that stays.
        bindHmItem(helper, entity,R.id.info_hm_type,R.id.source);


        if (entity.getSource() != null && !"".equals(entity.getSource()) && !"null".equals(entity.getSource())&&!entity.isEcns()) {
            helper.setGone(R.id.source, true).setText(R.id.source, entity.getSource());
        } else {
            helper.setGone(R.id.source, false);

        }

        // The channel tag shows only for ecns entities whose channel name is "Home" in any letter
        // case.
        if("Home".equalsIgnoreCase(entity.getChannelName())&&entity.isEcns()){
            helper.setGone(R.id.tv_ecns_channel,true).setText(R.id.tv_ecns_channel,entity.getChannelName());
        }else{
            helper.setGone(R.id.tv_ecns_channel,false);
        }

        TextView eventInfoTxt = helper.getView(R.id.eventInfo);
        TextView hmType = helper.getView(R.id.source);
        // The source view is passed again here as bindEventInfo's hmType argument.
        bindEventInfo(eventInfoTxt,hmType,entity

        );
        updateDividerVisibility(helper,entity,itemPosition,R.id.view_divider);

    }

    /**
     * The list adapter of the row; the card-style subclass returns the one it was built with.
     */
    protected NewsListAdapter getNewsListAdapter() {
        return null;
    }
}
