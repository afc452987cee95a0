/*
 * Fills the item_news_list_text row of a multi-type list with one NewsSpecialChildLisEntity. The
 * adapter calls convert, which casts the data and hands it to bindItem. bindItem sets the corner
 * badge through loadTitleStyle, then the time, source and title, and last the read or unread title
 * style. Every field is set in both its present and its empty case, so a recycled row keeps
 * nothing from its previous item.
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

public class SpecialSingleTextItemProvider extends BaseItemProvider {


    /**
     * Host activity, used only as the Glide context when the badge has to be downloaded instead of
     * taken from a local drawable.
     */
    private Activity activity;

    public SpecialSingleTextItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data, int position) {
        // A data object that is not a NewsSpecialChildLisEntity makes this cast throw
        // ClassCastException.
        bindItem(holder, (NewsSpecialChildLisEntity) data, position);
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_text;
    }


    /**
     * @param holder 绑定项
     * @param item   数据源
     */

    public void bindItem(BaseViewHolder holder, NewsSpecialChildLisEntity item, int position) {


        String titleStyle = item.getTitleStyle();          //标题角标


        loadTitleStyle((ImageView) holder.getView(R.id.text_source_titlestyle), titleStyle);   //新闻标题角标





        String timestamp = item.getPubtime();

        if (!StringUtil.isEmpty(timestamp)) {
            holder.setText(R.id.text_time, TimeUtil.formatDateOrTime(timestamp));
            // In this holder, setGone(id, true) sets the view VISIBLE and false sets it GONE, so
            // the time shows only when pubtime is non-empty.
            holder.setGone(R.id.text_time, true);
        } else {
            holder.setGone(R.id.text_time, false);
        }

        //显示来源，如果为空，则不显示信息源部分
        String sourceStr = item.getSource();
        if (StringUtil.isEmpty(sourceStr)) {
            holder.setGone(R.id.text_source, false);
        } else {
            holder.setText(R.id.text_source, sourceStr + "   ");
            holder.setGone(R.id.text_source, true);

        }
        String title = item.getTitle();
        if (!StringUtil.isEmpty(title)) {
            holder.setText(R.id.text_title, title);
            holder.setGone(R.id.text_title, true);
        } else {
            holder.setGone(R.id.text_title, false);
        }



        TextView titleText = holder.getView(R.id.text_title);


        //阅读记录
        if (ReadRecordUtil.isRead(item.getId())) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                // Items recorded as read get ListTitleRead and others get ListTitleNormal. The
                // one-argument setTextAppearance exists from API 23, so older devices use the
                // Context overload.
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
    }


    //标题角标
    public void loadTitleStyle(ImageView iv, String imgUrl) {
        // An empty string hides the badge. Otherwise a bundled drawable from LogoUtils is used,
        // and only when that returns null is the string loaded through Glide as an image URL, with
        // placehold3_2 shown in the meantime.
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
