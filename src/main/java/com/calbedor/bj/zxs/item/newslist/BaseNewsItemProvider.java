/*
 * Shared base for the providers that bind each row type of a multi-type news list. Subclasses
 * implement convert and call these helpers with the row's BaseViewHolder and NewsListEntity. A
 * constructor sets the activity and the channel name once, and most helpers read them; the channel
 * name switches the divider rule, the hm avatar, logo lookup and the audio and speech checks.
 * Titles go through bindTitleWithLogo, which hands the row to setHighlightedTitle whenever the
 * item carries search text. updateDividerVisibility reads the adapter's mData list, so position
 * must index that list.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.HMActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.view.CardStyleWrapperContainer;
import com.calbedor.bj.zxs.view.MyImageSpan;
import com.calbedor.bj.zxs.view.RoundBackgroundColorSpan;
import com.calbedor.bj.zxs.view.TextDrawable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseNewsItemProvider extends BaseItemProvider<NewsListEntity, BaseViewHolder> {
    protected Activity activity;
    public BaseNewsItemProvider(Activity activity) {
        this.activity = activity;
    }
    /**
     * Channel the list shows, compared against fixed channel names. It is empty with the
     * one-argument constructor and may be null when passed in, which isAudioPlayable and
     * isSpeakingEntity check for.
     */
    @Nullable
    protected String channelName = "";
    public BaseNewsItemProvider(Activity activity, String channelName) {
        this.activity = activity;
        this.channelName = channelName;
    }


    /**
     * Compares the row at position with the next entry of mData to show or hide the divider
     * viewId; setGone(id, true) shows a view and false hides it.
     */
    public void updateDividerVisibility(BaseViewHolder helper, NewsListEntity data, int position, @IdRes int viewId) {
        final int dataSize = mData.size();
        int nextPosition = position + 1;
        // On the last row the method returns without touching the divider, so the view keeps the
        // state it already had.
        if (nextPosition >= dataSize) {
            // don't have next one
            return;
        }

        // 跟下一个item比较
        NewsListEntity nextData = mData.get(nextPosition);
        if(33== nextData.getItemType()){
            helper.setGone(viewId,false);
        }else{
            if("要闻".equals(channelName)){
                // Order values are compared as text: getOrder in the 要闻 channel, getChannelOrder
                // elsewhere. The divider is hidden only when both rows sort before "1". For
                // example, "0" and "0" hide it, "0" and "2" show it, and "10" does not count as
                // below "1".
                helper.setGone(viewId,!(data.getOrder().compareTo("1") < 0 && nextData.getOrder().compareTo("1") < 0));
            }else{
                helper.setGone(viewId,!(data.getChannelOrder().compareTo("1") < 0 && nextData.getChannelOrder().compareTo("1") < 0));
            }
        }
    }

    /**
     * Colours every search keyword red in the title and returns without touching the view when
     * there is no search text. There are three layouts: dlf logo text prefixed to the title, a
     * titleLogo of the form text_color shown as a tag before the title, or the bare title.
     * Matching runs over the whole displayed string, so a keyword inside the prefix or tag is
     * coloured too.
     */
    public void setHighlightedTitle(BaseViewHolder helper, NewsListEntity data, String title, int titleId) {
        String entityString = data.getSearchTxt();
        String tempLogoText = data.getDlfLogoTxt();
        String logoTxt = data.getTitleLogo();
        if(TextUtils.isEmpty(entityString))
            return;

        // Turns the search text into keywords. Whitespace runs become one space, the ends are
        // trimmed, the listed ASCII and full-width punctuation is removed, and the rest is split
        // on spaces. For example, "北京， 天气" gives ["北京", "天气"]. Removing punctuation can leave two
        // spaces in a row, so the split may yield empty strings, which the loops skip.
        String patternStr = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(patternStr);
        Matcher m = p.matcher(entityString.replaceAll("\\s{1,}", " ").trim());
        String realQueryNews = m.replaceAll("");
        String[] realQueryNewsArray = realQueryNews.split(" ");

        if(!StringUtil.isEmpty(tempLogoText)) {
            String fullTitle = tempLogoText + title;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullTitle);
            for (String aRealQueryNew : realQueryNewsArray) {
                if (!TextUtils.isEmpty(aRealQueryNew)) {
                    int index = spannableStringBuilder.toString().indexOf(aRealQueryNew);
                    // Each search starts at the end of the previous match, so matches never
                    // overlap: "aa" in "aaa" is coloured only over 0 to 2.
                    while (index != -1) {
                        int endIndex = index + aRealQueryNew.length();
                        if (endIndex <= spannableStringBuilder.toString().length()) {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(0xffff0000), index, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        index = spannableStringBuilder.toString().indexOf(aRealQueryNew, endIndex);
                    }
                }
            }
            // The prefix gets a 14dp size and a rounded background over exactly its length, so the
            // title text keeps its own style.
            RoundBackgroundColorSpan spanLogoTxt = new RoundBackgroundColorSpan(activity.getResources().getColor(R.color.color_d8413a), activity.getResources().getColor(com.bribevan.mc.activity.R.color.white));
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true),0,tempLogoText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(spanLogoTxt, 0, tempLogoText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(titleId, spannableStringBuilder);
        }else{
            // The text before the first "_" is the tag and the part after it is the colour name.
            // The -1 limit keeps a trailing empty part, so "tag_" still has an empty index 1
            // rather than too short an array.
            if (!StringUtil.isEmpty(logoTxt)&&logoTxt.contains("_")){
                String logoTxtText = logoTxt.split("_")[0];
                String logoTxtColor = logoTxt.split("_", -1)[1];
                RoundBackgroundColorSpan colorSpan = null;
                // 红色 gives a pink background with red text, 灰色 gives a gray background with white
                // text, and any other name leaves colorSpan null.
                if (logoTxtColor.equals("红色")){
                    colorSpan = new RoundBackgroundColorSpan(Color.parseColor("#FFDDDC"), Color.parseColor("#D8413A"));
                }else if (logoTxtColor.equals("灰色")){
                    colorSpan = new RoundBackgroundColorSpan(Color.parseColor("#A8A9AB"), Color.WHITE);
                }
                SpannableString spannableString = new SpannableString(logoTxtText + ' ' + title);
                for (String aRealQueryNew : realQueryNewsArray) {
                    if (!TextUtils.isEmpty(aRealQueryNew)) {
                        int index = spannableString.toString().indexOf(aRealQueryNew);
                        while (index != -1) {
                            int endIndex = index + aRealQueryNew.length();
                            if (endIndex <= spannableString.toString().length()) {
                                spannableString.setSpan(new ForegroundColorSpan(0xffff0000), index, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            index = spannableString.toString().indexOf(aRealQueryNew, endIndex);
                        }
                    }
                }
                spannableString.setSpan(colorSpan,0,logoTxtText.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(12,true), 0,logoTxtText.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ((TextView)helper.getView(titleId)).setText(spannableString);
            }else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
                for (String aRealQueryNew : realQueryNewsArray) {
                    if (!TextUtils.isEmpty(aRealQueryNew)) {
                        int index = spannableStringBuilder.toString().indexOf(aRealQueryNew);
                        while (index != -1) {
                            int endIndex = index + aRealQueryNew.length();
                            if (endIndex <= spannableStringBuilder.toString().length()) {
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(0xffff0000), index, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            index = spannableStringBuilder.toString().indexOf(aRealQueryNew, endIndex);
                        }
                    }
                }
                ((TextView)helper.getView(titleId)).setText(spannableStringBuilder);
            }
        }
    }


    /**
     * 标题logo
     * @param resId title的res id
     */
    protected void bindTitle(BaseViewHolder holder, NewsListEntity item, int resId) {
        bindTitleWithLogo(holder, item, resId, false);
    }

    /**
     * Reads the dlf title and logo when isDlf is true and the regular ones otherwise. An empty
     * title hides the view. Search text sends the row to setHighlightedTitle, which reads
     * getDlfLogoTxt and getTitleLogo whatever isDlf is. Otherwise a logo becomes an image span
     * before the title.
     */
    protected void bindTitleWithLogo(BaseViewHolder holder, NewsListEntity item, int resId, boolean
            isDlf) {
        String logoUrl = isDlf ? item.getDlfLogo() : item.getTitleLogo();
        String title = isDlf ? item.getDlfTitle() : item.getTitle();

        if(TextUtils.isEmpty(title)){
            holder.setGone(resId,false);
        }else{
            holder.setGone(resId,true);
            if(!TextUtils.isEmpty(item.getSearchTxt())){
                setHighlightedTitle(holder,item,title,resId);
            }else {
                if (!TextUtils.isEmpty(logoUrl)) {
                    // A logo with "_" is drawn as a coloured text tag: the styled text is laid out
                    // in a TextDrawable and then turned into a bitmap for the image span.
                    if (logoUrl.contains("_")) {
                        String logoTxtText = logoUrl.split("_")[0];
                        String logoTxtColor = logoUrl.split("_", -1)[1];
                        SpannableString ss = new SpannableString(logoTxtText);
                        RoundBackgroundColorSpan colorSpan = null;
                        if (logoTxtColor.equals("红色")) {
                            colorSpan = new RoundBackgroundColorSpan(Color.parseColor("#FFDDDC"), Color.parseColor("#D8413A"));
                        } else if (logoTxtColor.equals("灰色")) {
                            colorSpan = new RoundBackgroundColorSpan(Color.parseColor("#A8A9AB"), Color.WHITE);
                        }
                        ss.setSpan(colorSpan, 0, logoTxtText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, logoTxtText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        TextDrawable lableDrawable = new TextDrawable(activity);
                        lableDrawable.setText(ss);
                        MyImageSpan span = new MyImageSpan(activity, BitmapUtil.drawableToBitmap(lableDrawable));
                        // The image span covers the first of the two leading spaces, and the
                        // second space keeps a gap before the title.
                        String imgTxt = "  " + title;
                        SpannableString imgSpannable = new SpannableString(imgTxt);
                        imgSpannable.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        holder.<TextView>getView(resId).setText(imgSpannable);
                    } else {
                        // Any other logo value is a key that LogoUtils maps to an icon resource,
                        // placed the same way.
                        int logoResId = LogoUtils.getTagIconRes(logoUrl);
                        String imgTxt = "  " + title;
                        SpannableString ss = new SpannableString(imgTxt);
                        MyImageSpan span = new MyImageSpan(activity, logoResId);
                        ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        holder.<TextView>getView(resId).setText(ss);
                    }
                } else {
                    holder.setText(resId, title);
                }
            }
        }
    }

    /**
     * 设置图片
     */
    protected void setLogoImage(ImageView iv, String logo) {
        // The view is shown only when logo is non-empty and LogoUtils returns a drawable for it in
        // this channel; both failures hide it.
        if (!StringUtil.isEmpty(logo)) {
            iv.setVisibility(View.VISIBLE);
            Drawable logoDrawable = LogoUtils.getListItemDrawable(activity, logo, channelName);
            if (logoDrawable != null) {
                iv.setImageDrawable(logoDrawable);
            } else {
                iv.setVisibility(View.GONE);
            }
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * With event info, shows "#info#" in place of the publish view. Without it, the publish view
     * is shown only if it already has text and the item is not ecns; otherwise its visibility is
     * left as it was.
     */
    protected void bindEventInfo(TextView tvEventInfo, TextView tvPublish, NewsListEntity
            item) {
        final String eventInfo = item.getEventInfo();
        if (!StringUtil.isEmpty(eventInfo)) {
            tvEventInfo.setVisibility(View.VISIBLE);
            tvPublish.setVisibility(View.GONE);

            tvEventInfo.setText("#" + eventInfo + "#");

            final String tagType = item.getTagType();
            final String eventId = item.getEventId();
            // Clearing the listener matters because a recycled view could still hold a listener
            // from an earlier item.
            if (StringUtil.isEmpty(tagType)) {
                tvEventInfo.setOnClickListener(null);
                tvEventInfo.setClickable(false);
                return;
            }
            tvEventInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    RouterUtils.routeDeepLink(activity, tagType, eventId);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            tvEventInfo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(tvPublish.getText()) && !item.isEcns()) {
                tvPublish.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * item hm、item点击事件回调
     * @param viewId hm的resId
     * @param itemId item的id numver 点击事件回调
     */
    protected void bindHmItem(BaseViewHolder helper, NewsListEntity item,int viewId,int itemId) {
        // Applies only in the 华媒 channel and only for items with an hm name. The avatar is loaded
        // from a URL built from that name, and both the avatar and the row view itemId open
        // HMActivity. In every other case the avatar is hidden and the row's listener is left
        // untouched.
        if (item.getHmName() != null && !TextUtils.isEmpty(item.getHmName()) && "华媒".equals(channelName)) {
            helper.setGone(viewId, true);
            String url = "http://images.newsapp.example/app/icon/" + item.getHmName() + ".jpg";
            GlideHelper.loadImageWithPlaceholder(activity, url, com.bribevan.mc.activity.R.drawable.placehold3_2, ((ImageView) helper.getView(viewId)));
            helper.getView(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    openHmActivity(item);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            helper.getView(itemId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    openHmActivity(item);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            helper.setGone(viewId, false);
        }
    }

    private void openHmActivity(NewsListEntity item) {
        Intent intent = new Intent(activity, HMActivity.class);
        intent.putExtra("cname", item.getHmName());
        activity.startActivity(intent);
    }


    /**
     * Returns true only when channelName is set, the channel is neither ZT_DETAIL nor HM_ACTIVITY,
     * and classify is zw or zwsp. The item must also have an audio URL or content, and the app
     * font must equal THEME_JIAN. isEmptyClassify is true when classify is neither of those
     * values.
     */
    protected boolean isAudioPlayable(NewsListEntity item) {
        if (channelName != null) {
            boolean isZtChannel = channelName.equals("ZT_DETAIL") || channelName.equals("HM_ACTIVITY");
            boolean isEmptyClassify = !("zw".equals(item.getClassify()) || "zwsp".equals(item.getClassify()));
            boolean isEmptyContent = StringUtil.isEmpty(item.getAudioUrl()) && StringUtil.isEmpty(item.getContent());
            return !isZtChannel && !isEmptyClassify && !isEmptyContent&& AppConstant.THEME_JIAN.equals(AppApplication.textFont);
        } else {
            return false;
        }
    }

    /**
     * Returns true when the speech manager's current id matches this item, this provider's channel
     * name equals the manager's keyword, and the play state is "0". The & operators evaluate every
     * operand.
     */
    protected boolean isSpeakingEntity(NewsListEntity item) {
        String itemId = item.getId();
        String speakingItemId = TextSpeechManager.INSTANCE.getCurrentId();
        return speakingItemId.equals(itemId) & !TextUtils.isEmpty(channelName)
                & (channelName != null && channelName.equals(TextSpeechManager.INSTANCE.getKeyword()))
                & TextSpeechManager.INSTANCE.getPlayState().equals("0");
    }

    /**
     * Binds the card of a card-style row: its CardStyleWrapperContainer root shows the account
     * the item comes from, with its follow button.
     */
    protected void deaCardStyleData(BaseViewHolder helper, NewsListEntity item, int position) {
        ((CardStyleWrapperContainer) helper.itemView).setData(item);
    }
}
