/*
 * Binds a news list row that shows a title and two pictures side by side, with markers for picture
 * galleries, "zb" items and text-to-speech. bindTwoImages reads the entity once and sets each part
 * of the row in turn: picture count, badge, speak icon or animation, title style by read state,
 * publish time, the two images, the title-style logo, the source and the event info, ending with
 * the divider. The two image request options are built once per provider and reused for every row
 * it binds.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.SpeakAnimView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

public class TwoImgNewsItemProvider extends BaseNewsItemProvider {
    /**
     * Rounds only the left corners, with radius 5 and no margin; paired with rightOptions, the two
     * pictures read as one block with rounded outer corners.
     */
    private RequestOptions leftOptions =
            RequestOptions.placeholderOf(R.drawable.placehold3_2)
                    .transform(new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.LEFT));
    private RequestOptions rightOptions =
            RequestOptions.placeholderOf(R.drawable.placehold3_2)
                    .transform(new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.RIGHT));

    @Override
    public int layout() {
        return R.layout.item_news_list_two_images;
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public void convert(BaseViewHolder holder, NewsListEntity o, int position) {
        bindTwoImages(holder, (NewsListEntity) o, position);
    }

    public TwoImgNewsItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
    }

    public void bindTwoImages(final BaseViewHolder holder, NewsListEntity entity, int position) {
        String readCount = TimeUtil.formatReadCount(entity.getReadCount());
        String pubtime = entity.getPubtime();
        ImageView image_1 = holder.getView(R.id.two_item_image_0);
        ImageView image_2 = holder.getView(R.id.two_item_image_1);
        // The picture count badge is only for "pic" items; any other classify hides it.
        if ("pic".equals(entity.getClassify())) {
            if (entity.getPicCount() != null
                    && !"".equals(entity.getPicCount())
                    && !"0".equals(entity.getPicCount())) {
                // Null, empty and "0" were ruled out above; what remains is parsed as an int.
                int picCount = Integer.parseInt(entity.getPicCount());
                // Counts under 10 get a leading space, so "7" shows as " 7" while "12" shows
                // unchanged.
                if (picCount >= 10) {
                    holder.setText(R.id.two_img_picCount, entity.getPicCount());
                } else {
                    holder.setText(R.id.two_img_picCount, " " + entity.getPicCount());
                }
                holder.setGone(R.id.two_img_picCount, true);
            } else {
                holder.setGone(R.id.two_img_picCount, false);
            }
        } else {
            holder.setGone(R.id.two_img_picCount, false);
        }
        // Only the "zb" classify shows the two_images_zb view.
        if ("zb".equals(entity.getClassify())) {
            holder.setGone(R.id.two_images_zb, true);
        } else {
            holder.setGone(R.id.two_images_zb, false);
        }
        // Three states: playable and being spoken shows the running animation in place of the
        // icon; playable but idle shows the icon only; not playable hides both.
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
        // Registered on every bind whatever the icon's visibility, so the adapter's child-click
        // callback receives taps on the speak icon.
        holder.addOnClickListener(R.id.iv_logo_speak);
        bindTitle(holder, entity, R.id.two_images_title);
        final ChangeSizeTextview size = holder.getView(R.id.two_images_title);
        // Entries already in the read record get ListTitleRead and the rest get ListTitleNormal;
        // setting a style on every bind keeps a recycled view from keeping the previous row's
        // style.
        if (ReadRecordUtil.isRead(entity.getId())) {
            // setTextAppearance(int) exists only from API 23; older versions need the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT >= 23) {
                size.setTextAppearance(R.style.ListTitleRead);
            } else {
                size.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            size.setTextAppearance(R.style.ListTitleNormal);
        } else {
            size.setTextAppearance(activity, R.style.ListTitleNormal);
        }
        // The literal string "null" is treated like a missing time and hides the time view.
        if (pubtime != null && !"".equals(pubtime) && !"null".equals(pubtime)) {
            // Ecns entries use the month-abbreviation-and-day format; all others use the
            // date-or-time format.
            String timesAgo = entity.isEcns() ? TimeUtil.formatMonthAbbrevDay(pubtime)
                    : TimeUtil.formatDateOrTime(pubtime);
            holder.setText(R.id.two_images_time, timesAgo).setGone(R.id.two_images_time, true);
        } else {
            holder.setGone(R.id.two_images_time, false);
        }
        GlideHelper
                .loadImage(activity,
                        entity.getAppPic1(),
                        leftOptions,
                        image_1);
        GlideHelper
                .loadImage(activity,
                        entity.getAppPic2(),
                        rightOptions,
                        image_2);

        ImageView titleStyleLogo = holder.getView(R.id.info_titleStyle);
        setLogoImage(titleStyleLogo, entity.getTitleStyle());
        bindHmItem(holder, entity, R.id.info_hm_type, R.id.info_source);
        // The source text is shown only when it is present and the entry is not ecns; bindHmItem
        // above is handed the same info_source view.
        if (entity.getSource() != null && !"".equals(entity.getSource()) && !entity.isEcns()) {
            holder.setText(R.id.info_source, entity.getSource()).setGone(R.id.info_source, true);
        } else {
            holder.setGone(R.id.info_source, false);
        }
        TextView eventInfo = holder.getView(R.id.eventInfo);
        TextView infoSource = holder.getView(R.id.info_source);
        // Runs after the source visibility has been set, and receives the source view along with
        // the event view.
        bindEventInfo(eventInfo, infoSource, entity);
        updateDividerVisibility(holder, entity, position, R.id.view_divider);
    }

    /**
     * The list adapter of the row; the card-style subclass returns the one it was built with.
     */
    protected NewsListAdapter getAdapter() {
        return null;
    }
}
