/*
 * Binds row type 11, a group header with a leading icon or date block, the group title, an
 * optional full-width title picture and a top divider. Without dlf logo text, dlfLogo picks the
 * leading view. "tnews" shows the month and day of the publish time, an http URL is loaded as an
 * icon, and any other value is looked up through LogoUtils. With logo text, both leading views are
 * hidden and the text becomes a styled tag in the title. The top divider follows the type of the
 * previous mData entry.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsListEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.RoundBackgroundColorSpan;

public class GroupHeaderNewsItemProvider extends BaseNewsItemProvider {
    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        NewsListEntity item = (NewsListEntity) data;
        bindGroupHeader(helper,item,position);
    }

    /**
     * Icons are loaded at 54 by 54 pixels.
     */
    private RequestOptions iconOptions = new RequestOptions().apply(RequestOptions.overrideOf(54, 54));
    /**
     * Title pictures show a placeholder while loading and get 2px rounded corners.
     */
    private RequestOptions titleImgOptions = RequestOptions.placeholderOf(R.drawable.placehold16_5).transform(new MultiTransformation<>(new
            RoundedCorners(2)));
    public GroupHeaderNewsItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
    }


    public void bindGroupHeader(BaseViewHolder helper, NewsListEntity item,int position) {
        String pubtime = item.getPubtime();
        String tempLogoText = item.getDlfLogoTxt();

        if (StringUtil.isEmpty(tempLogoText)) {
            if ("tnews".equals(item.getDlfLogo())) {
                String month = TimeUtil.monthToChinese(pubtime);
                String day = TimeUtil.extractDayOfMonth(pubtime);
                helper.setGone(R.id.iv_device_icon, false)
                        .setGone(R.id.ll_data, true)
                        .setText(R.id.tv_month, month)
                        .setText(R.id.tv_day, day);
            } else if (!StringUtil.isEmpty(item.getDlfLogo()) && item.getDlfLogo().startsWith("http")) {
                helper.setGone(R.id.iv_device_icon, true).setGone(R.id.ll_data, false);
                GlideHelper.loadImage(activity, item.getDlfLogo(), iconOptions, ((ImageView) helper.getView(R.id.iv_device_icon)));
            } else {
                // Clearing the icon first stops an earlier load from landing in this recycled
                // view. If LogoUtils has no drawable, the visibility of the icon and the date
                // block is left as it was.
                Glide.with(activity).clear((View) helper.getView(R.id.iv_device_icon));
                Drawable bottomDrawable = LogoUtils.getTypeDrawable(item.getDlfLogo(),activity);
                if (bottomDrawable != null) {
                    helper.setGone(R.id.iv_device_icon, true).setGone(R.id.ll_data, false)
                            .setImageDrawable(R.id.iv_device_icon, bottomDrawable);
                }
            }
            if (TextUtils.isEmpty(item.getSearchTxt())){
                helper.setText(R.id.tv_group_title, item.getDlfTitle());
            }else {
                setHighlightedTitle(helper,item,item.getDlfTitle(),R.id.tv_group_title);
            }
        } else {
            helper.setGone(R.id.iv_device_icon, false).setGone(R.id.ll_data, false);
            if (TextUtils.isEmpty(item.getSearchTxt())){
                // Logo text of the form text_color becomes a 12dp tag before the title, with the
                // same colour names as in the base class. Plain logo text is prefixed with no
                // space, at 14dp on a red rounded background.
                if (tempLogoText.contains("_")){
                    String logoTxtText = tempLogoText.split("_")[0];
                    String logoTxtColor = tempLogoText.split("_", -1)[1];
                    SpannableString ss = new SpannableString(logoTxtText + ' ' + item.getDlfTitle());
                    RoundBackgroundColorSpan colorSpan = null;
                    if (logoTxtColor.equals("红色")){
                        colorSpan = new RoundBackgroundColorSpan(Color.parseColor("#FFDDDC"), Color.parseColor("#D8413A"));
                    }else if (logoTxtColor.equals("灰色")){
                        colorSpan = new RoundBackgroundColorSpan(Color.parseColor("#A8A9AB"), Color.WHITE);
                    }
                    ss.setSpan(colorSpan,0,logoTxtText.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(12,true), 0,logoTxtText.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.<TextView>getView(R.id.tv_group_title).setText(ss);
                }else {
                    RoundBackgroundColorSpan spanLogoTxt = new RoundBackgroundColorSpan(activity.getResources().getColor(cn.jzvd.R.color.color_d8413a), activity.getResources().getColor(R.color.white));
                    SpannableString spannableString = new SpannableString(tempLogoText + item.getDlfTitle());
                    spannableString.setSpan(new AbsoluteSizeSpan(14, true),0, tempLogoText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(spanLogoTxt, 0, tempLogoText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.<TextView>getView(R.id.tv_group_title).setText(spannableString);
                }
            }else {
                setHighlightedTitle(helper,item,item.getDlfTitle(),R.id.tv_group_title);
            }
        }

        // A title picture hides the text content and spans the full screen width.
        if (!StringUtil.isEmpty(item.getDlfTitleImg())) {
            // 如果当前item有图
            helper.setGone(R.id.view_content, false);
            helper.setGone(R.id.titleImg, true);

            ImageView imageView = (ImageView) helper.getView(R.id.titleImg);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = ScreenUtil.getScreenWidth();
            // Height is width divided by the ratio: 1080 / "3.2" gives 337. A ratio that is
            // missing, not a number or not above 0 leaves the height to the picture.
            float ratio = 0;
            try {
                ratio = Float.parseFloat(item.getDlfTitleImgRatio());
            } catch (NullPointerException | NumberFormatException e) {
            }
            params.height = ratio > 0 ? (int) ((float) params.width / ratio) : ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(params);

            GlideHelper.loadImage(activity, item.getDlfTitleImg(), titleImgOptions, imageView);
        } else {
            // Without a picture, a dlfShowTitle of "no" hides both views; any other value shows
            // the content.
            if ("no".equals(item.getDlfShowTitle())) {
                helper.setGone(R.id.view_content, false);
                helper.setGone(R.id.titleImg, false);
            } else {
                helper.setGone(R.id.view_content, true);
                helper.setGone(R.id.titleImg, false);
            }
        }

        // The placeholder is reset on every bind and turned on only after a row of type 33.
        helper.setGone(R.id.view_divider_top_placeholder, false);
        // The first row gets no top divider. Rows after types 13, 14, 23, 25 and 30 get none
        // either; for example, a header right after a group footer, type 13, has no top line.
        // After any other type the divider shows. The bounds check keeps position - 1 inside
        // mData.
        if (position >0&&position<=mData.size()){
            int itemTypes = mData.get(position-1).getItemType();
            if(itemTypes !=13&& itemTypes !=14&& itemTypes !=23&& itemTypes !=25&& itemTypes !=30){
                if (itemTypes ==33){
                    helper.setGone(R.id.view_divider_top, true);
                    helper.setGone(R.id.view_divider_top_placeholder, true);
                }else{
                    helper.setGone(R.id.view_divider_top, true);
                }
            }else{
                helper.setGone(R.id.view_divider_top, false);
            }
        }else{
            helper.setGone(R.id.view_divider_top, false);
        }
    }

    @Override
    public int layout() {
        return R.layout.item_news_group_header;
    }

    @Override
    public int viewType() {
        return 11;
    }

}
