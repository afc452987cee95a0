/*
 * Binds one special-list child article into a row with an inline video player. bindLargeVideo
 * fills the logo, time, source and title, then restyles the title by read state. It wires the
 * title and the player's thumbnail to the same click action, which records the item as read before
 * opening it through RouterUtils. It then prepares the player with the first URL in the item's
 * video field, shows the duration and loads the cover with the provider's shared Glide options.
 * Topic text and divider visibility come from base-class helpers.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialParentListEntity;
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
import com.calbedor.bj.zxs.view.DetailVideoPlayer;

/**
 * use 视频（大）
 */

public class SpecialLargeVideoItemProvider extends SpecialBaseNewsItemProvider {
    /**
     * Built once per provider and reused for every thumbnail. The 16:9 placeholder shows until
     * loading finishes, then the image is center-cropped to the view before its corners are
     * rounded with a 2 px radius, in that order.
     */
    private RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.placehold16_9).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(2)));
    private Activity activity9;


    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity item, int position) {
        bindLargeVideo(helper, (NewsSpecialParentListEntity) item, position);
    }

    public SpecialLargeVideoItemProvider(Activity activity) {
        super(activity);
        this.activity9 = activity;
    }

    /**
     * 渲染视图
     */
    public void bindLargeVideo(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        final NewsSpecialChildLisEntity newsSpecialChildListBean = data.getNewsSpecialChildListBean();


        ImageView titleStyle = helper.getView(R.id.large_titleStylr);
        loadLogoImage(titleStyle, newsSpecialChildListBean.getTitleStyle());

        String time = newsSpecialChildListBean.getPubtime();
        if (!StringUtil.isEmpty(time)) {
            helper.setText(R.id.large_time, TimeUtil.formatDateOrTime(time));
            helper.setGone(R.id.large_time, true);
        } else {
            helper.setGone(R.id.large_time, false);
        }

        String source = newsSpecialChildListBean.getSource();
        if (StringUtil.isEmpty(source)) {
            helper.setGone(R.id.large_source, false);
        } else {
            // Unlike the time, the source is displayed with three trailing spaces appended.
            helper.setText(R.id.large_source, source + "   ");
            helper.setGone(R.id.large_source, true);

        }

        String title = newsSpecialChildListBean.getTitle();
        if (!StringUtil.isEmpty(title)) {
            helper.setText(R.id.large_title, title);
            helper.setGone(R.id.large_title, true);
        } else {
            helper.setGone(R.id.large_title, false);
        }

        bindChildItem(helper, newsSpecialChildListBean, R.id.large_title);

        // Both styles are set explicitly because recycled rows keep their last text appearance.
        // The one-argument overload requires API 23, so older versions use the Context form with
        // the activity.
        ChangeSizeTextview tvView = helper.getView(R.id.large_title);
        if (ReadRecordUtil.isRead(newsSpecialChildListBean.getId())) {
            if (Build.VERSION.SDK_INT >= 23) {
                tvView.setTextAppearance(R.style.ListTitleRead);
            } else {
                tvView.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                tvView.setTextAppearance(R.style.ListTitleNormal);
            } else {
                tvView.setTextAppearance(activity, R.style.ListTitleNormal);
            }
        }

        // setOnClickListener replaces any listener the title already had, including one
        // bindChildItem may have set. The read record is stored before navigating, so the next
        // bind of this row picks the read style.
        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls wrap the handler body so the instrumentation library
                // brackets the whole click.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ReadRecordUtil.addReadRecord(newsSpecialChildListBean.getId());
                RouterUtils.openEntity(newsSpecialChildListBean);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        DetailVideoPlayer player = helper.getView(R.id.video_player_normal);

        // Tapping the cover runs the same read-record and open steps as tapping the title.
        player.thumbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ReadRecordUtil.addReadRecord(newsSpecialChildListBean.getId());
                RouterUtils.openEntity(newsSpecialChildListBean);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        String videoUrl = newsSpecialChildListBean.getVideo();
        // The video field may hold several URLs separated by |, and only the part before the first
        // one is played. For example, "a.mp4|b.mp4" becomes "a.mp4", and a field without | is used
        // whole.
        if (videoUrl.contains("|")) {
            videoUrl = videoUrl.substring(0, videoUrl.indexOf("|"));
        }
        player.setUp(videoUrl, 1, new Object[]{""});
        final String imgUrl = newsSpecialChildListBean.getPicture();
        // The skin background colour fills the thumbnail behind the cover image. The shared
        // request options then add the placeholder and the rounded crop.
        player.thumbImageView.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.mainbackground_skin));
        player.setVideoDuration(newsSpecialChildListBean.getVideoDuration());
        GlideHelper.loadImage(activity, imgUrl, requestOptions, player.thumbImageView);


        TextView eventInfo = helper.getView(R.id.eventInfo);
        bindTopicText(eventInfo, newsSpecialChildListBean.getEventInfo());//关联看点文字

        updateSpecialHeadVisibility(helper, position, R.id.view_divider);
    }


    /**
     * Key 22 pairs this provider with item_special_news_list_large_video.
     */
    @Override
    public int viewType() {
        return 22;
    }

    @Override
    public int layout() {
        return R.layout.item_special_news_list_large_video;
    }

}
