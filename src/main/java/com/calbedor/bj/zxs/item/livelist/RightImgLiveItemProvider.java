/*
 * Binds a live entry for view type 2 as a row with a fixed-size image, a title styled by read
 * state, an optional publish time and a status tag. bindItem resizes the image view from
 * ScreenUtil on each bind. It then loads item.collectPic through GlideHelper with the placehold3_2
 * placeholder. Finally it picks the tag drawable from item.status and AppApplication.textFont.
 */
package com.calbedor.bj.zxs.item.livelist;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.api.entity.LiveListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

public class RightImgLiveItemProvider extends BaseItemProvider<LiveListEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_right_image;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveListEntity data, int position) {
        bindItem(helper, (LiveListEntity) data, position);
    }

    public void bindItem(BaseViewHolder holder, LiveListEntity item, int position) {
        ImageView left_image = holder.getView(R.id.left_image);

        ViewGroup.LayoutParams param = left_image.getLayoutParams();
        // Size is set on every bind from ScreenUtil.getRightImageWidth() and ScreenUtil.getRightImageHeight(), so a recycled view
        // always gets the current values.
        param.width = ScreenUtil.getRightImageWidth();
        param.height = ScreenUtil.getRightImageHeight();

        // Reassigning the params makes the view request a new layout; changing the fields alone
        // may not take effect on a view that has already been laid out.
        left_image.setLayoutParams(param);


        // The text is set first; the setTextAppearance calls below change style attributes such as
        // color and size but keep this text.
        holder.setText(R.id.title_tv, item.title);

        ChangeSizeTextview title_tv = holder.getView(R.id.title_tv);
        if (ReadRecordUtil.isRead(item.getId())) {
            // setTextAppearance(int) needs API 23; the Context overload covers older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                title_tv.setTextAppearance(R.style.ListTitleRead);
            } else {
                title_tv.setTextAppearance(mContext, R.style.ListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                title_tv.setTextAppearance(R.style.ListTitleNormal);
            } else {
                title_tv.setTextAppearance(mContext, R.style.ListTitleNormal);
            }
        }

        String date = item.getPubtime();
        // Null or empty hides the time with GONE, so the row closes the gap; any other string goes
        // to TimeUtil.formatDateOrTime.
        if (!TextUtils.isEmpty(date)) {
            holder.setText(R.id.info_time, TimeUtil.formatDateOrTime(date));
            holder.setGone(R.id.info_time, true);
        } else {
            holder.setGone(R.id.info_time, false);
        }

        // The image comes from item.collectPic, whereas CommonLiveItemProvider loads picture.
        GlideHelper.loadImageWithPlaceholder(mContext,
                item.collectPic,
                R.drawable.placehold3_2,
                left_image);

        //根据直播状态显示标签
        holder.setGone(R.id.info_titleStyle, true);
        // The tag is made visible before this chain, so a view hidden on an earlier bind appears
        // again; only an unmatched status, including null, hides it. For review and preview,
        // THEME_JIAN selects the plain drawable, and any other textFont selects the _f variant.
        if (AppConstant.CYDAREX_CHANNEL.equals(item.status)) {
            holder.setImageDrawable(R.id.info_titleStyle, mContext.getResources().getDrawable(R.drawable.relate_live));
        } else if (AppConstant.LANG_JS.equals(item.status)) {
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                holder.setImageDrawable(R.id.info_titleStyle, mContext.getResources().getDrawable(R.drawable.relate_review));
            } else {
                holder.setImageDrawable(R.id.info_titleStyle, mContext.getResources().getDrawable(R.drawable.relate_review_f));
            }
        } else if (AppConstant.LANG_YG.equals(item.status)) {
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                holder.setImageDrawable(R.id.info_titleStyle, mContext.getResources().getDrawable(R.drawable.relate_preview));
            } else {
                holder.setImageDrawable(R.id.info_titleStyle, mContext.getResources().getDrawable(R.drawable.relate_preview_f));
            }
        } else {
            holder.setGone(R.id.info_titleStyle, false);
        }
    }

}
