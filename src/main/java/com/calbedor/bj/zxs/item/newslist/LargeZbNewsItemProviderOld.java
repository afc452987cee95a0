/*
 * Binds a live-broadcast news row. For four listed channel names, it shows a static cover with the
 * normal bound title. Elsewhere, the live status picks an icon placed before the title and decides
 * whether an inline live player replaces the cover, and a preview can also show its start time.
 * Read state sets the title style, and the publish time and source appear only when present.
 * Tapping the player thumbnail records the entry as read and opens it.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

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
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.MyImageSpan;
import com.calbedor.bj.zxs.view.videoplayer.ListLiveVideoPlayer;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

@NBSInstrumented
public class LargeZbNewsItemProviderOld extends BaseNewsItemProvider {
    public LargeZbNewsItemProviderOld(Activity a, String channelId) {
        super(a, channelId);
    }

    /**
     * Built per call because the placeholder differs: 16_5 for the cover and 16_9 for the player
     * thumbnail. CenterCrop runs first, so the corners are rounded on the cropped image.
     */
    private RequestOptions createRequestOptions(int placeId) {
        return RequestOptions.placeholderOf(placeId)
                .transform(new MultiTransformation<>( new CenterCrop(), new RoundedCorners(8)));
    }

    @Override
    public int viewType() {
        // The card subclass overrides this with 50.
        return 7;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_zb;
    }

    @Override
    public void convert(BaseViewHolder holder, final NewsListEntity entity, int pos) {
        String actTime = entity.getPubtime();
        ImageView imgBg = holder.getView(R.id.large_zb_image);
        ChangeSizeTextview mainTitle = holder.getView(R.id.large_zb_title);
        // 设置字体状态是否阅读过的状态
        if (ReadRecordUtil.isRead(entity.getId())) {
            // setTextAppearance(int) needs API 23, so older versions fall back to the Context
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
        //设置时间
        if (actTime != null && !"".equals(actTime) && !"null".equals(actTime)) {
            // Unlike the video row, there is no ecns-specific time format here.
            holder.setText(R.id.large_zb_time, TimeUtil.formatDateOrTime(actTime))
                    .setGone(R.id.large_zb_time, true);
        } else {
            holder.setGone(R.id.large_zb_time, false);
        }
        // Hidden first because holders are recycled. Only the preview status branch shows it again.
        holder.setGone(R.id.tv_start_time, false);
        // These channels skip the status icon and the player, and always show the cover and
        // live_img.
        if ("HM_ACTIVITY".equals(channelName) ||
                "SEARCH_LIST".equals(channelName) ||
                "ZT_DETAIL".equals(channelName) ||
                "zwdetail".equals(channelName)
            ) {
            // Only this branch uses bindTitle; the other branch sets the title text itself.
            bindTitle(holder, entity, R.id.large_zb_title);
            //标题前缀
            ImageView titleStyle = holder.getView(R.id.large_zb_titlestyle);
            setLogoImage(titleStyle, entity.getTitleStyle());
            holder.setGone(R.id.video_player, false)
                    .setGone(R.id.large_zb_image, true)
                    .setGone(R.id.live_img, true);
            GlideHelper.loadImage(activity, entity.getPicture(),
                    createRequestOptions(R.drawable.placehold16_5), imgBg);
        } else {
            // These defaults cover a status matching none of the three constants, null included:
            // no icon, no player and a plain title.
            boolean showVideo = false;
            int tag = -1;
            // Shows the start time only when StringUtil.isNull rejects the live date. The icon depends
            // on whether AppApplication.currentLanguage equals AppConstant.LANGUAGE_SIMPLIFIED.
            if (AppConstant.LIVE_STATUS_PREVIEW.equalsIgnoreCase(entity.getLiveStatus())) {
                showVideo = false;
                // If the live date is rejected, the start time stays hidden from the reset above.
                if (!StringUtil.isNull(entity.getLiveDate())){
                    holder.setGone(R.id.tv_start_time, true);
                    // Joins the notice text, a space and the relative date from TimeUtil.
                    holder.setText(R.id.tv_start_time,activity.getResources().getString(R.string.zhibo_advance_notice) + " " +TimeUtil.formatRelativeDateTime(entity.getLiveDate(),true));
                }
                if (AppApplication.currentLanguage.equals(AppConstant.LANGUAGE_SIMPLIFIED)){
                    tag = R.drawable.yugao;
                }else{
                    tag = R.drawable.yugao_f;
                }
            } else if (AppConstant.LIVE_STATUS_LIVE.equalsIgnoreCase(entity.getLiveStatus())) {
                // The live status always gets the zhibo icon. The player is shown only when
                // StringUtil.isNull rejects the live address.
                if (StringUtil.isNull(entity.getLiveAddr())) {
                    tag = R.drawable.zhibo;
                    showVideo = false;
                } else {
                    tag = R.drawable.zhibo;
                    showVideo = true;
                }
            } else if (AppConstant.LIVE_STATUS_REPLAY.equalsIgnoreCase(entity.getLiveStatus())) {
                // The replay status picks its icon the same way as preview. The player follows the live
                // address exactly as live does.
                if (AppApplication.currentLanguage.equals(AppConstant.LANGUAGE_SIMPLIFIED)){
                    tag = R.drawable.huigu;
                }else{
                    tag = R.drawable.huigu_f;
                }
                if (StringUtil.isNull(entity.getLiveAddr())) {
                    showVideo = false;
                } else {
                    showVideo = true;
                }
            }
            // 设置 预告 直播 封面
            holder.setGone(R.id.video_player, showVideo)
                    .setGone(R.id.large_zb_image, !showVideo)
                    .setGone(R.id.live_img, false);
            // The player and cover have just been set as alternatives, with live_img hidden on
            // this path. The player thumbnail gets the live picture, and the cover gets the
            // regular picture.
            if (showVideo) {
                final ListLiveVideoPlayer video = holder.getView(R.id.video_player);
                // The last argument is true only for the live status.
                video.setUp(entity.getLiveAddr(), 1, "",
                        AppConstant.LIVE_STATUS_LIVE.equalsIgnoreCase(entity.getLiveStatus()));
                video.thumbImageView.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.mainbackground_skin));
                // Goes through openDetail, so the read record is written before navigating.
                video.thumbImageView.setOnClickListener(view -> openDetail(entity, view));

                // 视频播放
                String videoPic = entity.getLivePic();
                GlideHelper.loadImage(activity, videoPic, createRequestOptions(R.drawable.placehold16_9), video.thumbImageView);
            } else {
                String imgUrl = entity.getPicture();
                GlideHelper.loadImage(activity, imgUrl, createRequestOptions(R.drawable.placehold16_5), imgBg);
            }

            // 直播提示
            if (tag != -1) {
                // The span replaces the first of the two spaces with the icon, and the second
                // keeps a gap. A title "News" becomes icon, space, "News".
                SpannableString spannable = new SpannableString("  " + entity.getTitle());
                MyImageSpan span = new MyImageSpan(activity, tag);
                spannable.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.setText(R.id.large_zb_title, spannable);
            } else {
                // Setting plain text also replaces any span left on a recycled holder.
                holder.setText(R.id.large_zb_title, entity.getTitle());
            }
        }
        // Applies to both branches and, unlike the video row, does not depend on the ecns flag.
        if (entity.getSource() != null && !"".equals(entity.getSource())) {
            holder.setText(R.id.large_zb_source, entity.getSource())
                    .setGone(R.id.large_zb_source, true);
        } else {
            holder.setGone(R.id.large_zb_source, false);
        }
        updateDividerVisibility(holder, entity, pos, R.id.view_divider);
    }


    /**
     * 打开详情
     */
    private void openDetail(NewsListEntity entity, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Recorded before routing, so the title gets the read style the next time the row is
        // bound.
        ReadRecordUtil.addRecord(entity.getId());
        RouterUtils.openNewsList(activity, entity);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The list adapter of the row; the card-style subclass returns the one it was built with.
     */
    protected NewsListAdapter getAdapter() {
        return null;
    }
}
