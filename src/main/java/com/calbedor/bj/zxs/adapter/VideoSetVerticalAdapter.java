/*
 * Binds video-set rows with a title, a duration, a cover image passed with a placeholder resource,
 * and a publish time that TimeUtil formats when present and that is hidden otherwise.
 */
package com.calbedor.bj.zxs.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.api.entity.VideoSetEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.TimeUtil;

import java.util.List;

public class VideoSetVerticalAdapter extends BaseQuickAdapter<VideoSetEntity, BaseViewHolder> {

    public VideoSetVerticalAdapter(int layoutResId, @Nullable List<VideoSetEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSetEntity item) {
        bindVideoSet(helper, item);
    }

    protected void bindVideoSet(BaseViewHolder holder, VideoSetEntity entity) {
        //时间
        String pubtimeStr = entity.getPubtime();
        // A null, empty or literal "null" pubtime hides the time view. setGone runs in both
        // branches so a recycled row never keeps the visibility of its previous item.
        if (pubtimeStr != null && !"".equals(pubtimeStr) && !"null".equals(pubtimeStr)) {
            String sdf = TimeUtil.formatDateOrTime(pubtimeStr);
            holder.setText(R.id.left_text_time, sdf)
                    .setGone(R.id.left_text_time, true);
        } else {
            holder.setGone(R.id.left_text_time, false);
        }
        holder.setText(R.id.tv_title, entity.getTitle())
                .setText(R.id.tv_duration, entity.getVideoDuration());
        // The placehold3_2 resource is passed along with the picture URL to GlideHelper for this
        // image view.
        GlideHelper.loadImageWithPlaceholder(mContext, entity.getPicture(), R.drawable.placehold3_2, (ImageView) holder.getView(R.id.iv_pic));
    }
}
