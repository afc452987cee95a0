/*
 * Binds image-list rows for a quick adapter whose items are YXVideoListEntity objects. Each row
 * shows a title styled by read state, an optional source, an optional formatted time, a cover
 * picture and a picture count. Every view is set on each bind so that recycled rows do not keep an
 * earlier item's state.
 */
package com.calbedor.bj.zxs.adapter;

import android.os.Build;
import android.widget.ImageView;

import com.api.entity.YXVideoListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class YXImgListAdapter extends BaseQuickAdapter {
    public YXImgListAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Shared by all rows: placeholder, then center crop, then corners rounded with radius 10 and
     * margin 0.
     */
    private RequestOptions requestOptions=RequestOptions.placeholderOf(R.drawable.placehold16_9)
            .transform(new MultiTransformation(new CenterCrop(),
                    new RoundedCornersTransformation(10, 0)));
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a YXVideoListEntity throws ClassCastException here.
        bindItem(helper,(YXVideoListEntity) item);
    }
    protected void bindItem(BaseViewHolder holder, YXVideoListEntity detail) {
        ChangeSizeTextview tvTitle = holder.getView(R.id.yingxiang_list_title);
        tvTitle.setText(detail.getTitle());
        if (ReadRecordUtil.isRead(detail.getId())) {
            // The single-argument setTextAppearance exists only from API 23; older devices need
            // the Context overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvTitle.setTextAppearance(R.style.ListTitleRead);
            } else {
                tvTitle.setTextAppearance(mContext, R.style.ListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvTitle.setTextAppearance(R.style.ListTitleNormal);
            } else {
                tvTitle.setTextAppearance(mContext, R.style.ListTitleNormal);
            }
        }
        // The source is hidden when it is empty or the entry is flagged ecns; setGone with false
        // makes it GONE.
        if (StringUtil.isEmpty(detail.getSource())||detail.isEcns()) {
            holder.setGone(R.id.yingxiang_list_source, false);
        } else {
            holder.setGone(R.id.yingxiang_list_source, true)
                    .setText(R.id.yingxiang_list_source, detail.getSource());
        }

        // The literal text "null" counts as no time, the same as null or empty.
        if(detail.getPubtime() == null ||
                "".equals(detail.getPubtime()) ||
                "null".equals(detail.getPubtime())) {
            holder.setGone(R.id.yingxiang_list_time, false);

        } else {
            // Entries flagged ecns use the month-abbreviation-day format; others use the
            // date-or-time format.
            holder.setText(R.id.yingxiang_list_time, detail.isEcns() ?
                    TimeUtil.formatMonthAbbrevDay(detail.getPubtime()) :
                    TimeUtil.formatDateOrTime(detail.getPubtime()))
                    .setGone(R.id.yingxiang_list_time, true);

        }
        if (!StringUtil.isEmpty(detail.getPicture()))
            GlideHelper.loadImage(
                    mContext,
                    detail.getPicture(),
                    requestOptions,
                    (ImageView) holder.getView(R.id.iv_wk_cover));
        else {
            ImageView ivCover = holder.getView(R.id.iv_wk_cover);
            // Clearing cancels any pending load from the row's earlier item, which could otherwise
            // overwrite the placeholder.
            Glide.with(mContext).clear(ivCover);
            ivCover.setImageResource(R.drawable.placehold16_9);
        }
        // Example: "12" is shown as "12", "3" as " 3" with a leading space, and "0" or empty as
        // blank; a non-numeric count makes parseInt throw.
        if (!StringUtil.isEmpty(detail.getPicCount()) && !"0".equals(detail.getPicCount())) {
            if (Integer.parseInt(detail.getPicCount()) >= 10) {
                holder.setText(R.id.picCount, detail.getPicCount());
            } else {
                holder.setText(R.id.picCount, " " + detail.getPicCount());
            }
        } else {
            holder.setText(R.id.picCount, "");
        }
    }
}
