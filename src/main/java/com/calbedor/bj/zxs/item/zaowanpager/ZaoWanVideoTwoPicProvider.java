package com.calbedor.bj.zxs.item.zaowanpager;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.bribevan.mc.activity.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.RouterUtils;

/**
 * Pager row of type 2, a video with its cover picture: shows the row's first entry (title,
 * duration, cover) and opens it when tapped.
 */
public class ZaoWanVideoTwoPicProvider extends ZaoWanZtBaseItemProvider {

    public ZaoWanVideoTwoPicProvider(@NonNull Context context) {
        super(context);
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_zaowan_video_twopic_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        if (data.getItemBeans().isEmpty()) {
            return;
        }
        final NewsSpecialChildLisEntity entry = data.getItemBeans().get(0);
        helper.setText(R.id.text, entry.getTitle());
        helper.setText(R.id.videoDuration, entry.getVideoDuration());
        GlideHelper.loadUrlImage(mContext, entry.getPicture(), (ImageView) helper.getView(R.id.video_image));
        helper.itemView.setOnClickListener(v -> RouterUtils.openEntity(entry));
    }
}
