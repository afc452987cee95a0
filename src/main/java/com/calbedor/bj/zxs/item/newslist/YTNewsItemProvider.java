/*
 * Binds a list row with one picture, a title, a publish time, a source and speak controls.
 * bindYTItem sets the title and its read or normal style, then the speak icon or animation, the
 * time, the picture, the title-style logo, the source and the event info, and ends with the
 * divider. The single picture comes from the entity's app search image, with placehold16_9 passed
 * along.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.SpeakAnimView;

public class YTNewsItemProvider extends BaseNewsItemProvider {

    @Override
    public int layout() {
        return R.layout.item_one_pic_news_list;
    }

    @Override
    public int viewType() {
        return 28;
    }

    @Override
    public void convert(BaseViewHolder holder, NewsListEntity o, int position) {
        bindYTItem(holder, (NewsListEntity) o, position);
    }

    /**
     * One constructor passes a channel name to the base class; the other leaves it out.
     */
    public YTNewsItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
    }

    public YTNewsItemProvider(Activity activity) {
        super(activity);
    }

    public void bindYTItem(final BaseViewHolder holder, NewsListEntity entity, int position) {
        String pubtime = entity.getPubtime();
        ImageView ivContent = holder.getView(R.id.iv_content);
        bindTitle(holder, entity, R.id.tv_title);
        final ChangeSizeTextview titleTv = holder.getView(R.id.tv_title);
        // Read entries get ListTitleRead and the rest get ListTitleNormal; the style is set on
        // every bind, so a recycled view does not keep the old one.
        if (ReadRecordUtil.isRead(entity.getId())) {
            // setTextAppearance(int) exists only from API 23; older versions use the Context
            // overload.
            if (Build.VERSION.SDK_INT >= 23) {
                titleTv.setTextAppearance(R.style.ListTitleRead);
            } else {
                titleTv.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            titleTv.setTextAppearance(R.style.ListTitleNormal);
        } else {
            titleTv.setTextAppearance(activity, R.style.ListTitleNormal);
        }

        // Playable and being spoken shows the animation instead of the icon, playable and idle
        // shows the icon, and anything else hides both.
        if (isAudioPlayable(entity)) {
            if (isSpeakingEntity(entity)) {
                holder.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, true);
                SpeakAnimView speakAnimView = holder.getView(R.id.speak_anim);
                speakAnimView.start();
            } else {
                holder.setGone(R.id.iv_logo_speak, true).setGone(R.id.speak_anim, false);
            }
        } else {
            holder.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, false);
        }
        holder.addOnClickListener(R.id.iv_logo_speak);
        // A null, empty or literal "null" time hides the time view; every other time goes through
        // formatDateOrTime, with no ecns case here.
        if (pubtime != null && !"".equals(pubtime) && !"null".equals(pubtime)) {
            String formatDateOrTime = TimeUtil.formatDateOrTime(pubtime);
            holder.setText(R.id.two_images_time, formatDateOrTime).setGone(R.id.two_images_time, true);
        } else {
            holder.setGone(R.id.two_images_time, false);
        }

        GlideHelper
                .loadImageWithPlaceholder(activity, entity.getAppImgSearch(),
                        R.drawable.placehold16_9, ivContent);
        ImageView titleStyleLogo = holder.getView(R.id.info_titleStyle);
        setLogoImage(titleStyleLogo, entity.getTitleStyle());
        bindHmItem(holder, entity, R.id.info_hm_type, R.id.info_source);
        // The source shows whenever it is non-empty, with no ecns check.
        if (entity.getSource() != null && !"".equals(entity.getSource())) {
            holder.setText(R.id.info_source, entity.getSource()).setGone(R.id.info_source, true);
        } else {
            holder.setGone(R.id.info_source, false);
        }
        TextView eventInfo = holder.getView(R.id.eventInfo);
        TextView infoSource = holder.getView(R.id.info_source);
        bindEventInfo(eventInfo, infoSource, entity);
        updateDividerVisibility(holder, entity, position, R.id.view_divider);
    }

}
