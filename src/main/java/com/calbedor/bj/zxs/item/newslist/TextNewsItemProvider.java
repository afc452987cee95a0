/*
 * Binds a news row that has no picture. convert passes each NewsListEntity to bindTextItem, which
 * sets the audio icon or animation, styles the title by read state, formats the publish time and
 * shows or hides the source. It then hands off to the inherited bindHmItem, bindEventInfo and
 * updateDividerVisibility. Each optional view is set visible or gone on every bind, so a recycled
 * holder keeps nothing from the row it showed before.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.SpeakAnimView;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

/**
 * 只有文本的条目
 */

public class TextNewsItemProvider extends BaseNewsItemProvider {
    public TextNewsItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
    }

    @Override
    public void convert(final BaseViewHolder helper, NewsListEntity data, int position) {
        bindTextItem(helper, (NewsListEntity) data, position);
    }


    @Override
    public int viewType() {
        // Row type key 0; the right-image, three-image and swipe providers use 1, 2 and 10.
        return 0;
    }

    @Override
    public int layout() {
        //返回你xml布局
        return R.layout.item_news_list_text;
    }


    /**
     * @param helper 对应的viewholder
     * @param position itemIndex
     */

    public void bindTextItem(final BaseViewHolder helper, final NewsListEntity entity,int position ) {
        TimeUtil.formatReadCount(entity.getReadCount());
        String time = entity.getPubtime();

        // An entity being spoken shows the animation, started, in place of the icon. A playable
        // entity that is not being spoken shows only the icon, and any other entity shows neither.
        if(isAudioPlayable(entity)){
            if(isSpeakingEntity(entity)){
                helper.setGone(R.id.iv_logo_speak,false).setGone(R.id.speak_anim,true);
                final SpeakAnimView speakAnimView = helper.getView(R.id.speak_anim);
                speakAnimView.start();
            }else{
                helper.setGone(R.id.iv_logo_speak,true).setGone(R.id.speak_anim,false);
            }
        }else{
            helper.setGone(R.id.iv_logo_speak,false).setGone(R.id.speak_anim,false);
        }
        // Registers the icon with the adapter's child-click handling; the registration happens
        // even when the icon is gone.
        helper.addOnClickListener(R.id.iv_logo_speak);

        bindTitle(helper, entity,R.id.only_title);
        ChangeSizeTextview textview = helper.getView(R.id.only_title);
        // Both the read and unread branches set a style, so reused views never keep the other
        // look. The API 23 check selects the setTextAppearance overload that exists on the device.
        if (ReadRecordUtil.isRead(entity.getId())) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                textview.setTextAppearance(R.style.ListTitleRead);
            } else {
                textview.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                textview.setTextAppearance(R.style.ListTitleNormal);
            } else {
                textview.setTextAppearance(activity, R.style.ListTitleNormal);
            }
        }

        // A missing, empty or literal "null" time hides the time view. ecns entities use the
        // month-abbreviation format.
        if (time != null && !"".equals(time) && !"null".equals(time)) {
            String formatTime = entity.isEcns()?TimeUtil.formatMonthAbbrevDay(time):TimeUtil.formatDateOrTime(time);
            helper.setText(R.id.time, formatTime).setGone(R.id.time, true);
        } else {
            helper.setGone(R.id.time, false);
        }

        ImageView imgLogo = helper.getView(R.id.info_titleStyle);
        setLogoImage(imgLogo, entity.getTitleStyle());
        bindHmItem(helper,entity, R.id.info_hm_type,R.id.source);


        // The source is hidden for ecns entities. This block runs after bindHmItem, so it
        // overrides whatever that call set on the source view.
        if (entity.getSource() != null && !"".equals(entity.getSource()) && !"null".equals(entity.getSource())&&!entity.isEcns()) {
            helper.setText(R.id.source, entity.getSource()).setGone(R.id.source, true);
        } else {
            helper.setGone(R.id.source, false);
        }
        TextView eventTxt = helper.getView(R.id.eventInfo);
        TextView hmType = helper.getView(R.id.source);
        bindEventInfo(eventTxt,hmType,entity);
        updateDividerVisibility(helper,entity,position,R.id.view_divider);
    }

    /**
     * The list adapter of the row; the card-style subclass returns the one it was built with.
     */
    protected NewsListAdapter getNewsListAdapter() {
        return null;
    }
}
