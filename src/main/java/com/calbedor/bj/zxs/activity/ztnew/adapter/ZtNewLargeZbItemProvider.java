/*
 * Binds one special-list row for a live broadcast: a status badge, a start time or view count, a
 * video player or a shorter still banner, a title styled by read state, a publish time and a
 * blurred backdrop of the same image. convert picks a branch from the entity's live status, and
 * only live or replay items with a live address get a playable 16:9 player; every other item gets
 * a 16:5 image. Because holders are recycled, each branch sets every view it touches (visibility,
 * aspect ratio, tag, listeners), so nothing carries over from a previous item. The playback
 * callbacks showVideo and onPlayStateChanged swap the badge and label for the player's bottom
 * controls and back again.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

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
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.item.speciallist.SpecialBaseNewsItemProvider;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.TurnOverTransformation;
import com.calbedor.bj.zxs.view.videoplayer.ListLiveVideoPlayer;

import cn.jzvd.JZVideoPlayer;

@NBSInstrumented
public class ZtNewLargeZbItemProvider extends SpecialBaseNewsItemProvider {

    private Activity activity;

    public ZtNewLargeZbItemProvider(Activity activity) {
        super(activity);

        this.activity = activity;

    }

    /**
     * The adapter matches items to providers by this value, so another provider that also returned
     * 7 would collide with this one.
     */
    @Override
    public int viewType() {
        return 7;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_zb;
    }


    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity parentListEntity, int position) {

        // The parent entity wraps the child entity, which holds every field read below.
        NewsSpecialChildLisEntity item = parentListEntity.getNewsSpecialChildListBean();

        ImageView ivStatus = helper.getView(R.id.iv_status);
        TextView tvStartTimeOrCount = helper.getView(R.id.tv_start_time_or_count);
        ListLiveVideoPlayer jzvdStd = helper.getView(R.id.video_ayer);


        ConstraintLayout container = helper.getView(R.id.cl_container);

        // The listener is replaced on every bind so the lambda captures this row's item, not the
        // one a recycled holder showed before.
        jzvdStd.thumbImageView.setOnClickListener(v -> {

            onItemClick(item, v);

        });

        // This becomes true only for live or replay status with a non-empty live address, and it
        // decides between the player layout and the banner layout below.
        boolean mShowSurface = false;
        // Both views are reset to visible first because an earlier bind on this recycled holder
        // may have hidden them; only a preview without a date or an unknown status hides them
        // again.
        tvStartTimeOrCount.setVisibility(View.VISIBLE);
        ivStatus.setVisibility(View.VISIBLE);
        if (AppConstant.LIVE_STATUS_PREVIEW.equalsIgnoreCase(item.getLiveStatus())) {
            if (!StringUtil.isEmpty(item.getLiveDate())) {
                String time = TimeUtil.formatRelativeDateTime(item.getLiveDate(), true);
                tvStartTimeOrCount.setText(time);
            } else {
                tvStartTimeOrCount.setVisibility(View.GONE);
            }
            // The default language gets one preview badge, and any other language gets the _f
            // variant.
            if (AppApplication.language.equals(AppConstant.DEFAULT_LANGUAGE)) {
                ivStatus.setImageResource(R.drawable.icon_zhibo_yugao);
            } else {
                ivStatus.setImageResource(R.drawable.icon_zhibo_yugao_f);
            }


        } else if (AppConstant.LIVE_STATUS_LIVE.equalsIgnoreCase(item.getLiveStatus())) {
            ivStatus.setImageResource(R.drawable.icon_zhibo_new);
            mShowSurface = !StringUtil.isEmpty(item.getLiveAddr());
            if (TextUtils.isEmpty(item.getReadCount())) {
                tvStartTimeOrCount.setText("56.2万人观看");
            } else {
                // The count is the raw readCount string followed by the localized suffix resource.
                tvStartTimeOrCount.setText(item.getReadCount() + mContext.getResources().getString(R.string.readcount_suffix));
            }

        } else if (AppConstant.LIVE_STATUS_REPLAY.equalsIgnoreCase(item.getLiveStatus())) {
            ivStatus.setImageResource(R.drawable.icon_zhibo_huifang);
            mShowSurface = !StringUtil.isEmpty(item.getLiveAddr());
            if (TextUtils.isEmpty(item.getReadCount())) {
                tvStartTimeOrCount.setText("56.2万人观看");
            } else {
                tvStartTimeOrCount.setText(item.getReadCount() + mContext.getResources().getString(R.string.readcount_suffix));
            }

        } else {
            // Any status other than preview, live or replay, including null
            // (equalsIgnoreCase(null) is false), shows no badge, no label and no player.
            tvStartTimeOrCount.setVisibility(View.GONE);
            ivStatus.setVisibility(View.GONE);
        }

        if (mShowSurface) {

            // "h,16:9" makes the height follow the width, so a 1080 px wide player gets about 608
            // px of height. The set is cloned and applied on each bind because the other branch
            // sets 16:5 on the same recycled layout.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(container);
            constraintSet.setDimensionRatio(R.id.video_ayer, "h,16:9");
            constraintSet.applyTo(container);
            jzvdStd.findViewById(R.id.videoDuration).setVisibility(View.VISIBLE);

            // The fourth argument is true only for live status, so replay items pass false, while
            // the second and third arguments are fixed.
            jzvdStd.setUp(
                    item.getLiveAddr()
                    , 1, ""
                    , AppConstant.LIVE_STATUS_LIVE.equalsIgnoreCase(item.getLiveStatus())
            );
            // The color is read through SkinCompatResources rather than plain resources, so it
            // comes from the skin's color.
            jzvdStd.thumbImageView.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.mainbackground_skin));

            // 直播与点播共用
            GlideHelper.loadImage(mContext,
                    getImageUrl(item),
                    buildPlaceholderOptions(R.drawable.placehold16_9),
                    jzvdStd.thumbImageView);

            // Before playback the start button shows and the bottom controls stay hidden, and
            // showVideo reveals the controls once the video starts.
            jzvdStd.startButton.setVisibility(View.VISIBLE);
            jzvdStd.bottomContainer.setVisibility(View.INVISIBLE);
            jzvdStd.setOnVideoStartListener(() -> {
                showVideo(jzvdStd, ivStatus, tvStartTimeOrCount);
            });
            // When playback completes or resets, this restores the badge and label that showVideo
            // hid.
            jzvdStd.setOnStateChangedListener(newState -> onPlayStateChanged(jzvdStd, ivStatus, tvStartTimeOrCount, newState));

            // 特殊UI设置
            jzvdStd.startButton.setImageResource(R.drawable.icon_video_play_new);
            // The auto-play tag is set in both branches so a recycled player never keeps the
            // previous item's value.
            jzvdStd.setTag(cn.jzvd.R.id.video_auto_play_tag_key, true);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(container);
            // At 16:5 the same 1080 px width gives only 337.5 px of height, which makes a shorter
            // banner because no player is shown.
            constraintSet.setDimensionRatio(R.id.video_ayer, "h,16:5");
            constraintSet.applyTo(container);

            GlideHelper.loadImage(mContext,
                    getImageUrl(item),
                    buildPlaceholderOptions(R.drawable.placehold16_5),
                    jzvdStd.thumbImageView);


            // The start button and controls are GONE rather than invisible, so no play control
            // appears, but tapping the thumbnail still opens the item through onItemClick.
            jzvdStd.startButton.setVisibility(View.GONE);
            jzvdStd.bottomContainer.setVisibility(View.GONE);
            jzvdStd.setTag(cn.jzvd.R.id.video_auto_play_tag_key, false);
            // 隐藏视频时长
            jzvdStd.findViewById(R.id.videoDuration).setVisibility(View.INVISIBLE);

        }

        ChangeSizeTextview tvTitle = (ChangeSizeTextview) helper.getView(R.id.large_zb_title);
        tvTitle.setText(item.getTitle());
        // 设置是否已读，根据状态设置文字样式
        if (ReadRecordUtil.isRead(item.getId())) {
            // setTextAppearance(int) exists only from API 23, so older devices need the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT >= 23) {
                tvTitle.setTextAppearance(R.style.VideoListTitleRead);
            } else {
                tvTitle.setTextAppearance(mContext, R.style.VideoListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                tvTitle.setTextAppearance(R.style.VideoListTitleNormal);
            } else {
                tvTitle.setTextAppearance(mContext, R.style.VideoListTitleNormal);
            }
        }


        String pubTime = item.getPubtime();
        // The literal string "null" counts as missing, just like null and empty, and setGone(id,
        // false) hides the time view.
        if (pubTime == null || "".equals(pubTime) || "null".equals(pubTime)) {
            helper.setGone(R.id.large_zb_time, false);
        } else {
            helper.setText(R.id.large_zb_time, TimeUtil.formatDateOrTime(pubTime))
                    .setGone(R.id.large_zb_time, true);
        }

        ImageView ivBottom = helper.getView(R.id.iv_bottom);

        // The image is blurred first (radius 30, sampling 6) and then passed through
        // TurnOverTransformation, because MultiTransformation applies its transformations in the
        // order given.
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.transform(
                new MultiTransformation<Bitmap>(
                        new BlurTransformation(30,6),
                        new TurnOverTransformation()
                ));
        // This loads the same URL as the thumbnail, so the blurred backdrop matches the picture
        // above it.
        Glide.with(mContext)
                .load(getImageUrl(item))
                .apply(mRequestOptions)
                .into(ivBottom);

        bindTopicText(((TextView) helper.getView(R.id.eventInfo)), (item.getEventInfo()));

        updateSpecialHeadVisibility(helper, position, R.id.view_divider);
    }

    /**
     * Prefers livePic and falls back to picture when livePic is null or empty; the thumbnail and
     * the backdrop both use this URL.
     */
    private String getImageUrl(NewsSpecialChildLisEntity item) {
        return TextUtils.isEmpty(item.getLivePic()) ? item.getPicture() : item.getLivePic();
    }

    /**
     * The method is static and receives the item explicitly, so it holds no reference to the
     * provider. The NBS enter and exit calls bracket the work as a pair, around marking the item
     * read and opening it.
     */
    private static void onItemClick(NewsSpecialChildLisEntity item, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ReadRecordUtil.markRead(item.getId());
        RouterUtils.openEntity(item);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Runs when playback starts: it shows the bottom controls and hides the badge and label shown
     * before playback.
     */
    private static void showVideo(ListLiveVideoPlayer jzvdStd, ImageView ivStatus,
                                  TextView tvStartTimeOrCount) {
        jzvdStd.bottomContainer.setVisibility(View.VISIBLE);
        ivStatus.setVisibility(View.GONE);
        tvStartTimeOrCount.setVisibility(View.GONE);
    }

    private static void onPlayStateChanged(ListLiveVideoPlayer jzvdStd, ImageView ivStatus,
                                           TextView tvStartTimeOrCount, int newState) {
        // Only completion and a reset to normal undo showVideo; any other state leaves the views
        // as they are.
        if (newState == JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE || newState == JZVideoPlayer.CURRENT_STATE_NORMAL) {
            jzvdStd.bottomContainer.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);
            tvStartTimeOrCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each branch passes its own placeholder through this method: the 16:9 one for the player and
     * the 16:5 one for the banner.
     */
    private RequestOptions buildPlaceholderOptions(int placeholderResId) {
        return RequestOptions.placeholderOf(placeholderResId);
    }
}
