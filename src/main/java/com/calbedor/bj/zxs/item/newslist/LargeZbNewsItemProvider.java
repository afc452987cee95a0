/*
 * Binds a live-broadcast news entity to a large row. For the four listing contexts named in
 * channelName, the row shows a static picture with the live_img badge view and the normal title
 * binding. In every other channel, the live status picks a badge drawable that is drawn as an
 * image span in front of the title. The status also decides whether a ListLiveVideoPlayer replaces
 * the static image; only live or review entries with a non-empty live address get the player.
 * Tapping that player's thumbnail goes through openDetail, which records the entry as read before
 * opening it.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.MyImageSpan;
import com.calbedor.bj.zxs.view.videoplayer.ListLiveVideoPlayer;

/**
 * 直播（一张大图展）
 */
public class LargeZbNewsItemProvider extends BaseNewsItemProvider {


    public LargeZbNewsItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        bindItem(helper, (NewsListEntity) data, position);
    }

    public void bindItem(BaseViewHolder helper, final NewsListEntity entity, int position) {
        final String pubtime = entity.getPubtime();
        // Fetched up front because both branches can load a picture into this image view.
        final ImageView iv = helper.getView(R.id.large_zb_image);

        // Read styling is applied here for both branches, before either one sets the title text.
        ChangeSizeTextview textView=helper.getView(R.id.large_zb_title);
        boolean hasReadRecord=ReadRecordUtil.isRead(entity.getId());
        if(hasReadRecord){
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

        // The time shows only when pubtime is non-null, non-empty and not the literal text "null".
        if (pubtime != null && !"".equals(pubtime) && !"null".equals(pubtime)) {
            helper.setText(R.id.large_zb_time, TimeUtil.formatDateOrTime(pubtime)).setGone(R.id.large_zb_time, true);
        } else {
            helper.setGone(R.id.large_zb_time, false);
        }
        // Hidden by default. It is re-shown only for a preview entry that has a live date, so a
        // recycled holder never keeps an old start time.
        helper.setGone(R.id.tv_start_time,false);

        // 专题页，在搜索列表里，直播不展示视频样式
        if("HM_ACTIVITY".equals(channelName) ||
                "SEARCH_LIST".equals(channelName) ||
                "ZT_DETAIL".equals(channelName) ||
                "zwdetail".equals(channelName)) {

            // Only this branch uses bindTitle. The other branch sets the title text directly, with
            // or without a badge span.
            bindTitle(helper,entity,R.id.large_zb_title);

            ImageView imgTitleStyle = helper.getView(R.id.large_zb_titlestyle);
            String title_style = entity.getTitleStyle();
            setLogoImage(imgTitleStyle, title_style);

            helper.setGone(R.id.video_player,false);
            helper.setGone(R.id.large_zb_image,true);
            helper.setGone(R.id.live_img,true);
            // The static image uses a 16:5 placeholder, unlike the 16:9 placeholder used for the
            // player thumbnail further down.
            RequestOptions options = RequestOptions.placeholderOf(R.drawable.placehold16_5).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));

            GlideHelper.loadImage(activity, entity.getPicture(), options, iv);
        }else{
            // tag stays -1 when the status matches none of the three constants, and the title then
            // gets no badge. isLiveVideo starts false, so a preview or unknown status always shows
            // the static image.
            int tag=-1;
            boolean isLiveVideo = false;
            // Calling equalsIgnoreCase on the constant tolerates a null status and any letter
            // case.
            if(AppConstant.LIVE_STATUS_NOTICE.equalsIgnoreCase(entity.getLiveStatus())){
                // 预告
                if(!StringUtil.isEmpty(entity.getLiveDate())){
                    // The label is the notice string, a single space, and then the relative live
                    // date. Nothing is shown when the live date is empty.
                    helper.setGone(R.id.tv_start_time,true).setText(R.id.tv_start_time,activity.getResources().getString(R.string.zhibo_advance_notice)+" "+TimeUtil.formatRelativeDateTime(entity.getLiveDate(),true));
                }

                // The global font setting picks the simplified or the traditional badge drawable.
                if(AppApplication.textFont.equals(AppConstant.FONT_SIMPLIFIED)){
                    tag=R.drawable.yugao;
                }else{
                    tag=R.drawable.yugao_f;
                }
            }else if(AppConstant.LIVE_STATUS_LIVE.equalsIgnoreCase(entity.getLiveStatus())){
                // 直播
                isLiveVideo = StringUtil.isEmpty(entity.getLiveAddr()) ? false : true;

                // The live badge has one drawable for both script settings.
                tag=R.drawable.zhibo;
            }else if(AppConstant.LIVE_STATUS_REVIEW.equalsIgnoreCase(entity.getLiveStatus())){
                // 回顾
                if(AppApplication.textFont.equals(AppConstant.FONT_SIMPLIFIED)){
                    tag=R.drawable.huigu;
                }else{
                    tag=R.drawable.huigu_f;
                }
                // Review entries with an address also go to the player. The flag passed to setUp
                // below marks them as non-live.
                isLiveVideo = StringUtil.isEmpty(entity.getLiveAddr()) ? false : true;
            }

            // Exactly one of the player and the static image is visible. live_img is always hidden
            // here because the badge is drawn inside the title instead.
            helper.setGone(R.id.video_player, isLiveVideo).setGone(R.id.large_zb_image,!isLiveVideo).setGone(R.id.live_img,false);
            if(isLiveVideo){
                ListLiveVideoPlayer video = helper.getView(R.id.video_player);
                // 视频直播需要一个参数判断是点播还是直播
                video.setUp(entity.getLiveAddr(), 1, "",AppConstant.LIVE_STATUS_LIVE.equalsIgnoreCase(entity.getLiveStatus())?true:false);
                video.thumbImageView.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.mainbackground_skin));
                // The tap goes through openDetail, so the read record is saved before navigation.
                video.thumbImageView.setOnClickListener(v -> openDetail(entity,v));

                RequestOptions op = RequestOptions
                        .placeholderOf(R.drawable.placehold16_9)
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));

                // The player thumbnail uses livePic, while the static image uses picture.
                GlideHelper.loadImage(activity, entity.getLivePic(), op, video.thumbImageView);

            }else{
                // 不用视屏直播资源
                RequestOptions options = RequestOptions.placeholderOf(R.drawable.placehold16_5).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));

                GlideHelper.loadImage(activity, entity.getPicture(), options, iv);
            }

            if(tag!=-1){
                // Two spaces are prepended, and the span covers only index 0. For example, "Match"
                // becomes "  Match": the badge is drawn over the first space and the second space
                // stays as a gap.
                SpannableString spannableString = new SpannableString("  "+entity.getTitle());
                MyImageSpan imageSpan = new MyImageSpan(activity,tag);
                spannableString.setSpan(imageSpan,0, 1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                helper.setText(R.id.large_zb_title,spannableString);
            }else{
                helper.setText(R.id.large_zb_title,entity.getTitle());
            }

        }

        // Source binding runs for both branches. Unlike the video and single-picture rows, ecns
        // entries keep their source here.
        bindHmItem(helper, entity, R.id.left_hm_type, R.id.large_zb_source);
        if (entity.getSource() != null && !"".equals(entity.getSource())) {
            helper.setText(R.id.large_zb_source, entity.getSource()).setGone(R.id.large_zb_source, true);
        } else {
            helper.setGone(R.id.large_zb_source, false);
        }
        updateDividerVisibility(helper, entity, position, R.id.view_divider);

    }

    // 记录已读并打开详情
    private void openDetail(NewsListEntity entity,View view) {
        // Saving before opening means the next bind of this row applies the read title style.
        ReadRecordUtil.saveRead(entity.getId());
        RouterUtils.openNewsList(activity,entity);
    }

    @Override
    public int viewType() {
        // The number that ties entities to this provider. It is distinct from the values used by
        // the other providers shown here.
        return 7;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_zb;
    }
}
