/*
 * Binds one news entity to a large video row: a title with read or unread styling, a date, a
 * title-style logo, a source, and a JZ video player whose thumbnail opens the article instead of
 * playing. All binding happens in bindItem, and convert only forwards to it. channelName chooses
 * between two player views: four listing contexts use video_player_normal with a visible
 * touch_view overlay, and every other channel uses video_player with the overlay hidden. An entity
 * without a video path hides both players. The shared placeholderOptions field supplies the
 * placeholder and crop for every thumbnail this provider loads.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.api.entity.NewsListEntity;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

// 视频
public class LargeVideoNewsItemProvider extends BaseNewsItemProvider {
    /**
     * Built once per provider and reused on every bind. The picture is center-cropped and then
     * given 8 px rounded corners, and the 16:9 placeholder shows until the load finishes.
     */
    private RequestOptions placeholderOptions = RequestOptions
            .placeholderOf(R.drawable.placehold16_9)
            .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));

    public LargeVideoNewsItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        // The parameter is already a NewsListEntity, so the cast changes nothing.
        bindItem(helper, (NewsListEntity) data, position);
    }

    public void bindItem(BaseViewHolder helper, final NewsListEntity entity, int position) {
        String views = entity.getReadCount();
        views = TimeUtil.formatReadCount(views);
        final String pubtime = entity.getPubtime();
        // bindTitle fills the title text before its appearance is reset. Both branches below set a
        // style, so a recycled holder never keeps the previous row's read or unread look.
        bindTitle(helper,entity,R.id.large_title);
        ChangeSizeTextview textView=helper.getView(R.id.large_title);
        boolean hasReadRecord=ReadRecordUtil.isRead(entity.getId());
        if(hasReadRecord){
            // The one-argument setTextAppearance exists only from API 23. Older devices need the
            // Context overload, so each branch applies the same style both ways.
            if (Build.VERSION.SDK_INT >= 23) {
                textView.setTextAppearance(R.style.ListTitleRead);
            } else {
                textView.setTextAppearance(activity,R.style.ListTitleRead);
            }
        }else{
            if (Build.VERSION.SDK_INT >= 23) {
                textView.setTextAppearance(R.style.ListTitleNormal);
            } else {
                textView.setTextAppearance(activity,R.style.ListTitleNormal);
            }
        }
        // The date shows only when pubtime is non-null, non-empty and not the literal text "null".
        // ecns entries get the month-abbreviation format and all others get formatDateOrTime.
        if (pubtime != null && !"".equals(pubtime) && !"null".equals(pubtime)) {
            BaseViewHolder holder1 = helper.setText(R.id.large_date, entity.isEcns()?TimeUtil.formatMonthAbbrevDay(pubtime):TimeUtil.formatDateOrTime(pubtime)).setGone(R.id.large_date, true);
        } else {
            helper.setGone(R.id.large_date, false);
        }

        ImageView imgTitleStyle = helper.getView(R.id.info_titleStyle);
        String title_style = entity.getTitleStyle();
        setLogoImage(imgTitleStyle, title_style);

        // This runs before the source check below, and both branches of that check set
        // large_source's visibility, so that check decides whether the source is finally shown.
        bindHmItem(helper, entity, R.id.info_hm_type, R.id.large_source);

        // The source stays hidden for ecns entries even when one is present.
        if (entity.getSource() != null && !"".equals(entity.getSource()) && !entity.isEcns()) {
            helper.setText(R.id.large_source, entity.getSource()).setGone(R.id.large_source, true);
        } else {
            helper.setGone(R.id.large_source, false);
        }
        String videoPath = entity.getVideo();
        // Only these four exact channelName values select the single-column setup. Any other
        // value, including null, falls through to the two-column branch.
        if ("HM_ACTIVITY".equals(channelName) ||
                "SEARCH_LIST".equals(channelName) ||
                "ZT_DETAIL".equals(channelName)||
                "zwdetail".equals(channelName)) {
            //单排视频,ticheView 设置点击事件，当视频暂停或者准备时 默认用户希望跳转到详情

            helper.setGone(R.id.touch_view,true);

            // The listener is reattached on each bind so it captures the current entity. Otherwise
            // a recycled holder would open the previous row's article.
            helper.getView(R.id.touch_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    RouterUtils.openNewsList(activity,entity);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // A missing video path hides both players. Otherwise only video_player_normal is shown
            // and video_player is hidden, so the two are never visible together.
            if(!StringUtil.isEmpty(videoPath)){

                helper.setGone(R.id.video_player_normal, true).setGone(R.id.video_player, false);
                JZVideoPlayerStandard video = helper.getView(R.id.video_player_normal);
                video.setUp(videoPath, 1, "");
                // The thumbnail background comes from the skin resources, so the area behind a
                // loading image follows the current theme.
                video.thumbImageView.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.mainbackground_skin));
                video.setVideoDuration(entity.getVideoDuration());
                // The thumbnail shows the entity's picture, not a frame from the video, using the
                // shared placeholder options.
                GlideHelper.loadImage(activity, entity.getPicture(), placeholderOptions, video.thumbImageView);
                // A tap on the thumbnail, shown before playback starts, opens the article rather
                // than starting the video.
                video.thumbImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        RouterUtils.openNewsList(activity,entity);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }else{
                helper.setGone(R.id.video_player, false).setGone(R.id.video_player_normal, false);
            }

        } else {
            // 双排视频

            helper.setGone(R.id.touch_view,false);



            // Same setup as the single-column branch, but on video_player and with touch_view
            // hidden, so taps reach the player itself.
            if(!StringUtil.isEmpty(videoPath)){
                helper.setGone(R.id.video_player, true).setGone(R.id.video_player_normal, false);
                JZVideoPlayerStandard video = helper.getView(R.id.video_player);
                video.setUp(videoPath, 1, "");
                video.thumbImageView.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.mainbackground_skin));
                video.setVideoDuration(entity.getVideoDuration());
                GlideHelper.loadImage(activity, entity.getPicture(), placeholderOptions, video.thumbImageView);
                video.thumbImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        RouterUtils.openNewsList(activity,entity);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }else{
                helper.setGone(R.id.video_player, false).setGone(R.id.video_player_normal, false);
            }
        }

        // Runs after both branches have settled the source view's visibility, because the source
        // view is passed to bindEventInfo together with the event view.
        TextView eventInfo = (TextView) helper.getView(R.id.eventInfo);
        TextView large_source = (TextView) helper.getView(R.id.large_source);
        bindEventInfo(eventInfo, large_source,entity);
        // Whether the divider shows is decided from the entity and the row position.
        updateDividerVisibility(helper, entity, position, R.id.view_divider);
    }

    @Override
    public int viewType() {
        // The number that ties entities to this provider. It differs from the other providers
        // shown here, which use 7, 8, 24 and 27.
        return 22;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_video;
    }
}
