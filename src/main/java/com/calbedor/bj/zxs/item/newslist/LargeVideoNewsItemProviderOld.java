/*
 * Binds a news row that plays video inline. convert sets the title's read or unread style, the
 * publish time, the title logo and the source. It then uses one of two player views: four listed
 * channel names get the touch overlay and video_player_normal, and every other channel gets
 * video_player. With no video path, both players are hidden. Taps on the overlay or a thumbnail
 * open the entry through RouterUtils, and the layout depends on the list style passed in.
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
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

public class LargeVideoNewsItemProviderOld extends BaseNewsItemProvider {
    /**
     * Compared only with "dxw" in layout(); any other value, null included, selects the plain
     * layout.
     */
    private String listStyle;
    public LargeVideoNewsItemProviderOld(Activity a, String channelId,String style) {
        super(a, channelId);
        listStyle=style;
    }

    /**
     * Shared by every row this provider binds. CenterCrop runs before RoundedCorners, so the 8px
     * corners are cut on the cropped image.
     */
    private RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.placehold16_9)
            .transform(new MultiTransformation<>( new CenterCrop(), new RoundedCorners(8)));

    @Override
    public int viewType() {
        // The card subclass overrides this with 48, together with its own layout.
        return 22;
    }

    @Override
    public int layout() {
        if("dxw".equals(listStyle)){
            return R.layout.item_news_list_large_video_card_style;
        }
        return R.layout.item_news_list_large_video;
    }

    @Override
    public void convert(BaseViewHolder holder, final NewsListEntity entity, int pos) {
        TimeUtil.formatReadCount(entity.getReadCount());
        String actTime = entity.getPubtime();
        bindTitle(holder, entity, R.id.large_video_title);
        ChangeSizeTextview mainTitle = holder.getView(R.id.large_video_title);
        // Holders are recycled, so both branches set the appearance explicitly rather than relying
        // on the previous state.
        if (ReadRecordUtil.isRead(entity.getId())) {
            // setTextAppearance(int) exists only from API 23, so older versions need the Context
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mainTitle.setTextAppearance(R.style.ListTitleRead);
            } else {
                mainTitle.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mainTitle.setTextAppearance(R.style.ListTitleNormal);
            } else {
                mainTitle.setTextAppearance(activity, R.style.ListTitleNormal);
            }
        }
        // Rejects null, an empty string and the literal text "null". Ecns entries use the
        // month-and-day format, and all others use date-or-time.
        if (actTime != null && !"".equals(actTime) && !"null".equals(actTime)) {
            holder.setText(R.id.large_video_time, entity.isEcns()?TimeUtil.formatMonthAbbrevDay(actTime):TimeUtil.formatDateOrTime(actTime))
                    .setGone(R.id.large_video_time, true);
        } else {
            holder.setGone(R.id.large_video_time, false);
        }
        ImageView titleStyle = holder.getView(R.id.info_titleStyle);
        setLogoImage(titleStyle, entity.getTitleStyle());

        // The source is hidden for ecns entries even when one is present.
        if (entity.getSource() != null && !"".equals(entity.getSource()) && !entity.isEcns()) {
            holder.setText(R.id.large_video_source, entity.getSource())
                    .setGone(R.id.large_video_source, true);
        } else {
            holder.setGone(R.id.large_video_source, false);
        }
        final String videoPath = entity.getVideo();

        // Only these channels show the touch overlay, which opens the entry on tap, and they use
        // the second player view.
        if ("HM_ACTIVITY".equals(channelName) || "SEARCH_LIST".equals(channelName)
                || "ZT_DETAIL".equals(channelName) || "zwdetail".equals(channelName)){
            holder.setGone(R.id.touch_view, true);
            holder.getView(R.id.touch_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    RouterUtils.openNewsList(activity, entity);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            if (!StringUtil.isNull(videoPath)) {
                // In the BaseViewHolder used here, setGone(id, true) shows a view and false hides
                // it, so exactly one player is visible.
                holder.setGone(R.id.video_player_normal, true)
                        .setGone(R.id.video_player, false);
                final JZVideoPlayerStandard video = holder.getView(R.id.video_player_normal);
                video.setUp(videoPath, 1, "");
                // Gives the thumbnail the skin background colour, which shows until the picture
                // loads into it.
                video.thumbImageView.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.mainbackground_skin));
                video.setVideoDuration(entity.getVideoDuration());
                GlideHelper.loadImage(activity, entity.getPicture(), requestOptions, video.thumbImageView);
                // Tapping the thumbnail opens the entry rather than starting playback in the row.
                video.thumbImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        RouterUtils.openNewsList(activity, entity);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                // Both players are hidden when StringUtil.isNull accepts the video path.
                holder.setGone(R.id.video_player, false)
                        .setGone(R.id.video_player_normal, false);
            }
        }else {
            // Other channels hide the overlay, so only the thumbnail tap opens the entry.
            holder.setGone(R.id.touch_view, false);
            if (!StringUtil.isNull(videoPath)) {
                // Mirror of the branch above with the roles of the two players swapped.
                holder.setGone(R.id.video_player, true)
                        .setGone(R.id.video_player_normal, false);
                final JZVideoPlayerStandard video = holder.getView(R.id.video_player);
                video.setUp(videoPath, 1, "");
                video.thumbImageView.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.mainbackground_skin));
                video.setVideoDuration(entity.getVideoDuration());
                GlideHelper.loadImage(activity, entity.getPicture(), requestOptions, video.thumbImageView);
                video.thumbImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        RouterUtils.openNewsList(activity, entity);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                holder.setGone(R.id.video_player, false)
                        .setGone(R.id.video_player_normal, false);
            }
        }


        // Runs for every channel and also receives the source view, which may already have been
        // hidden above.
        bindEventInfo((TextView) holder.getView(R.id.eventInfo), (TextView) holder.getView(R.id.large_video_source), entity);
        updateDividerVisibility(holder, entity, pos, R.id.view_divider);
    }

    /**
     * The list adapter of the row; the card-style subclass returns the one it was built with.
     */
    protected NewsListAdapter getAdapter() {
        return null;
    }
}
