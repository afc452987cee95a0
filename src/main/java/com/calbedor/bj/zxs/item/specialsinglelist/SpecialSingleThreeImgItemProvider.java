/*
 * Fills the item_news_list_three_images row of a multi-type list with one
 * NewsSpecialChildLisEntity. convert casts the data and passes it to bindItem. bindItem writes the
 * picture count, the corner badge through loadTitleStyle, the time, the source, the title and the
 * read or unread title style, then starts three Glide loads for getAppPic1 to getAppPic3. Each
 * text field is written in both its set and its empty case, because rows are recycled and would
 * otherwise show the previous item's values.
 */
package com.calbedor.bj.zxs.item.specialsinglelist;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsSpecialChildLisEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

public class SpecialSingleThreeImgItemProvider extends BaseItemProvider {


    /**
     * Context for the Glide badge download in loadTitleStyle; the three content images load with
     * mContext from BaseItemProvider instead.
     */
    private Activity activity;

    public SpecialSingleThreeImgItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data, int position) {
        bindItem(holder, (NewsSpecialChildLisEntity) data, position);
    }

    @Override
    public int viewType() {
        // Key 2 routes rows of item type 2 to this layout; the other providers in this package use
        // 0 and 3, and the keys have to stay distinct within one adapter.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_three_images;
    }




    /**
     * @param holder 绑定项
     * @param item   数据源
     */

    public void bindItem(BaseViewHolder holder, NewsSpecialChildLisEntity item, int position) {

        //图片张数
        String picArrayCount = item.getPicCount().trim();
        // A non-empty count must be a plain integer string, because parseInt throws on anything
        // else. Single digits get a leading space so they span two characters like larger counts:
        // "7" is shown as " 7", while "12" stays "12".
        if (!StringUtil.isEmpty(picArrayCount)) {
            if (Integer.parseInt(picArrayCount) >= 10) {
                holder.setText(R.id.imgs_picCount, picArrayCount);
            } else {
                holder.setText(R.id.imgs_picCount, " " + picArrayCount);
            }
        } else {
            // An empty count writes an empty string, which clears any number left behind by a
            // recycled row.
            holder.setText(R.id.imgs_picCount, "");
        }
        String titleStyle = item.getTitleStyle();          //标题角标

        loadTitleStyle((ImageView) holder.getView(R.id.images_titleStylr), titleStyle);   //新闻标题角标

        String timestamp = item.getPubtime();
        if (!StringUtil.isEmpty(timestamp)) {
            holder.setText(R.id.images_time, TimeUtil.formatDateOrTime(timestamp));
            holder.setGone(R.id.images_time, true);
        } else {
            holder.setGone(R.id.images_time, false);
        }

        //显示来源，如果为空，则不显示信息源部分
        String sourceStr = item.getSource();

        if (StringUtil.isEmpty(sourceStr)) {
            holder.setGone(R.id.images_source, false);
        } else {
            // Three spaces are appended after the source name before it is set.
            holder.setText(R.id.images_source, sourceStr + "   ");
            holder.setGone(R.id.images_source, true);
        }
        String title = item.getTitle();
        if (!StringUtil.isEmpty(title)) {
            holder.setText(R.id.images_title, title);
            holder.setGone(R.id.images_title, true);
        } else {
            holder.setGone(R.id.images_title, false);
        }



        TextView titleText = holder.getView(R.id.images_title);


        //阅读记录
        if (ReadRecordUtil.isRead(item.getId())) {
            // The one-argument setTextAppearance exists only from API 23; below that, the Context
            // overload applies the same style.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                titleText.setTextAppearance(R.style.ListTitleRead);
            } else {
                titleText.setTextAppearance(mContext, R.style.ListTitleRead);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                titleText.setTextAppearance(R.style.ListTitleNormal);
            } else {
                titleText.setTextAppearance(mContext, R.style.ListTitleNormal);
            }
        }


        //图集显示
        ImageView iv_0 = (ImageView) holder.getView(R.id.item_image_0);

        ImageView iv_1 = (ImageView) holder.getView(R.id.item_image_1);
        ImageView iv_2 = (ImageView) holder.getView(R.id.item_image_2);


        // Each of the three slots loads its own picture field, with placehold3_2 shown until that
        // load finishes.
        GlideHelper.loadImageWithPlaceholder(mContext, item.getAppPic1(), R.drawable.placehold3_2, iv_0);
        GlideHelper.loadImageWithPlaceholder(mContext, item.getAppPic2(), R.drawable.placehold3_2, iv_1);
        GlideHelper.loadImageWithPlaceholder(mContext, item.getAppPic3(), R.drawable.placehold3_2, iv_2);

    }


    //标题角标
    public void loadTitleStyle(ImageView iv, String imgUrl) {
        // An empty badge string hides the view. A local LogoUtils drawable is preferred, and
        // otherwise Glide loads the string as a URL.
        if (!StringUtil.isEmpty(imgUrl)) {
            iv.setVisibility(View.VISIBLE);

            Drawable localImage = LogoUtils.getListItemDrawable(mContext, imgUrl);
            if (localImage != null) {
                iv.setImageDrawable(localImage);
            } else {
                GlideHelper.loadImageWithPlaceholder(activity, imgUrl, R.drawable.placehold3_2, iv);
            }
        } else {
            iv.setVisibility(View.GONE);
        }
    }


}
