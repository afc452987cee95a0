/*
 * Binds a large-image news row. Besides the title, time, picture, source and divider, it shows a
 * read-aloud control whose state depends on whether the entity can be played and whether it is the
 * one now speaking. convert forwards to bindLargeImgItem. Rows flagged isEcns get a
 * month-abbreviation date and no source text.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.widget.ImageView;

import com.api.entity.NewsListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.SpeakAnimView;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

/**
 * 大图新闻
 */
public class LargeImgNewsItemProvider extends BaseNewsItemProvider {

    @Override
    public int viewType() {
        // Row type 4 routes large-image news rows to this provider.
        return 4;
    }


    public LargeImgNewsItemProvider(Activity context, String channelName) {
        super(context,channelName);
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_image;
    }


    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        NewsListEntity entity = (NewsListEntity) data;
        bindLargeImgItem(helper, entity, position);
    }

    /**
     * 绑定大图新闻Item
     */
    public void bindLargeImgItem(BaseViewHolder helper, NewsListEntity entity, int position){

        String pubTime = entity.getPubtime();
        ImageView image = helper.getView(R.id.large_image);


        bindTitle(helper, entity, R.id.large_title);
        ChangeSizeTextview title = helper.getView(R.id.large_title);
        // Read and unread styles are both set explicitly so that recycled rows lose the previous
        // entity's style; below API 23 the Context overload is used.
        if (ReadRecordUtil.isRead(entity.getId()))//getId-标识符
        {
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
        // Three states: playable and speaking shows the running animation without the icon;
        // playable but idle shows only the icon; not playable hides both.
        if (isAudioPlayable(entity)) {
            if (isSpeakingEntity(entity)) {
                helper.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, true);
                ((SpeakAnimView) helper.getView(R.id.speak_anim)).start();
            } else {
                helper.setGone(R.id.iv_logo_speak, true).setGone(R.id.speak_anim, false);
            }
        } else {
            helper.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, false);
        }

        // Makes the speaker icon a child click target so the list adapter's child-click callback
        // gets taps on it; it is registered even when the icon is hidden.
        helper.addOnClickListener(R.id.iv_logo_speak);

        // Null, empty and the text "null" all hide the time view.
        if (pubTime != null && !"".equals(pubTime) && !"null".equals(pubTime)) {
            // isEcns rows use formatMonthAbbrevDay; all others use formatDateOrTime.
            String timeStr = entity.isEcns() ? TimeUtil.formatMonthAbbrevDay(pubTime) : TimeUtil.formatDateOrTime(pubTime);
            helper.setText(R.id.pic_pubTime, timeStr).setGone(R.id.pic_pubTime, true);
        } else {
            helper.setGone(R.id.pic_pubTime, false);
        }

        //加载图片
        GlideHelper.loadImageWithPlaceholder(activity, entity.getPicture(), R.drawable.placehold16_9, image);
        //标题logo
        setLogoImage((ImageView)helper.getView(R.id.info_titleStyle), entity.getTitleStyle());
        //活动   直播
        bindHmItem(helper, entity, R.id.info_hm_type,R.id.pic_source);
        //来源

        if (entity.getSource() != null && !"".equals(entity.getSource()) && !entity.isEcns()) {
            // Source text shows only when it is non-empty and the row is not isEcns.
            helper.setText(R.id.pic_source, entity.getSource()).setGone(R.id.pic_source, true);
        } else {
            helper.setGone(R.id.pic_source, false);
        }

        // Gets the source view too, after its text and visibility have been set.
        bindEventInfo(helper.getView(R.id.eventInfo), helper.getView(R.id.pic_source), entity);

        //新闻标题分割线
        updateDividerVisibility(helper, entity, position, R.id.view_divider);
    }

    /**
     * The list adapter of the row; the card-style subclass returns the one it was built with.
     */
    protected NewsListAdapter getAdapter() {
        // Always null in this class, so any caller has to cope with a null adapter unless a
        // subclass overrides this.
        return null;
    }
}
