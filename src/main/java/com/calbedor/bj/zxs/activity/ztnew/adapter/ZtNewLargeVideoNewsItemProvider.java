/*
 * Binds a special-topic news item shown as a large video card. It unwraps the child entity from
 * the parent list entity and fills the title, time, source and topic tag. It also sets up the
 * video player with its thumbnail and paints a blurred copy of the picture into the bottom image.
 * Tapping the thumbnail routes to the news detail through RouterUtils, and the title style
 * switches by read state from ReadRecordUtil.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.item.speciallist.SpecialBaseNewsItemProvider;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.TurnOverTransformation;

/**
 * 专题视频新闻，大图体验
 */
@NBSInstrumented
public class ZtNewLargeVideoNewsItemProvider extends SpecialBaseNewsItemProvider {
    /**
     * Shared placeholder for the player thumbnail, created once per provider and reused on every
     * bind.
     */
    private RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.placehold16_9);

    public ZtNewLargeVideoNewsItemProvider(Activity activity) {
        super(activity);
    }

    /**
     * Wraps the routing call between the same instrumentation enter and exit calls that the other
     * click handlers use.
     */
    private static void openNewsDetail(NewsSpecialChildLisEntity entity, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        RouterUtils.openEntity(entity);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity newsInfo1, int position) {
        // Every field bound below comes from this child entity rather than from the parent list
        // entity.
        NewsSpecialChildLisEntity newsInfo = newsInfo1.getNewsSpecialChildListBean();
        String publishTime = newsInfo.getPubtime();//发布时间
        bindChildItem(helper, newsInfo, R.id.info_title);
        ChangeSizeTextview changeSizeTextview = helper.getView(R.id.info_title);
        //设置时间
        if (publishTime == null || "".equals(publishTime) || "null".equals(publishTime)) {
            // The time is hidden when the string is null, empty or the literal text null;
            // otherwise ecns items use the month-abbreviation-and-day format and other items use
            // formatDateOrTime.
            helper.setGone(R.id.info_time, false);
        } else {
            String str = newsInfo.isEcns() ? TimeUtil.formatMonthAbbrevDay(publishTime) : TimeUtil.formatDateOrTime(publishTime);
            helper.setText(R.id.info_time, str)
                    .setGone(R.id.info_time, true);
        }

        ImageView newsImage = helper.getView(R.id.info_titleStyle);
        loadLogoImage(newsImage, newsInfo.getTitleStyle());
        //设置来源
        if (newsInfo.getSource() == null || "".equals(newsInfo.getSource()) || newsInfo.isEcns()) {
            // The source is hidden for ecns items even when one is present.
            helper.setGone(R.id.info_from, false);
        } else {
            helper.setText(R.id.info_from, newsInfo.getSource())
                    .setGone(R.id.info_from, true);
        }

        //视频
        String zdPic = newsInfo.getVideo();
        // With a video URL, the plain player is hidden and the standard player is set up with the
        // URL, the duration and the picture as thumbnail; without one both players are hidden, and
        // both branches set visibility because rows are recycled.
        if (!StringUtil.isEmpty(zdPic)) {
            helper.setGone(R.id.video_player_normal, false)
                    .setGone(R.id.video_player, true);
            JZVideoPlayerStandard jcVideoPlayerStandard = helper.getView(R.id.video_player);
            jcVideoPlayerStandard.setUp(zdPic, 1, "");
            jcVideoPlayerStandard.thumbImageView.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.mainbackground_skin));
            jcVideoPlayerStandard.setVideoDuration(newsInfo.getVideoDuration());
            GlideHelper.loadImage(mContext, newsInfo.getPicture(), requestOptions, jcVideoPlayerStandard.thumbImageView);
            jcVideoPlayerStandard.thumbImageView.setOnClickListener(v -> openNewsDetail(newsInfo, v));
        } else {
            helper.setGone(R.id.video_player, false)
                    .setGone(R.id.video_player_normal, false);
        }


        //判断是否已读并设置已读颜色
        helper.setGone(R.id.touch_view, false);
        boolean isread = ReadRecordUtil.isRead(newsInfo.getId());
        if (isread) {
            // setTextAppearance(int) exists only from API 23, and older versions need the Context
            // overload, so each read state picks the call by SDK level.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                changeSizeTextview.setTextAppearance(R.style.VideoListTitleRead);
            } else {
                changeSizeTextview.setTextAppearance(mContext, R.style.VideoListTitleRead);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                changeSizeTextview.setTextAppearance(R.style.VideoListTitleNormal);
            } else {
                changeSizeTextview.setTextAppearance(mContext, R.style.VideoListTitleNormal);
            }
        }

        ImageView bottomImage = helper.getView(R.id.iv_bottom);
        // A new RequestOptions on each bind carries the blur (radius 30, sampling 6) followed by
        // TurnOverTransformation, applied to the same picture used for the thumbnail.
        RequestOptions requestOptions1 = new RequestOptions();
        requestOptions1.transform(new MultiTransformation<>(new BlurTransformation(30, 6), new TurnOverTransformation()));

        Glide.with(mContext).load(newsInfo.getPicture()).apply(requestOptions1).into(bottomImage);
        // CC is alpha 204 of 255, so time and source are drawn in white at about 80 percent
        // opacity.
        helper.setTextColor(R.id.info_from, Color.parseColor("#CCFFFFFF"))
                .setTextColor(R.id.info_time, Color.parseColor("#CCFFFFFF"));
        //设置上部分的标签信息
        bindTopicText((TextView) helper.getView(R.id.eventInfo), newsInfo.getEventInfo());
        // The base class helper decides the divider's visibility for this position.
        updateSpecialHeadVisibility(helper, position, R.id.view_divider);
    }


    @Override
    public int viewType() {
        return 22;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_video;
    }
}
