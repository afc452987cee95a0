/*
 * Binds local media items into grid cells: a Glide thumbnail, a duration label shown only for
 * videos, and a checkbox icon. Tapping the icon flips the checked flag stored on the LocalMedia
 * item itself, so recycled cells redraw the right state on rebinding. The public selectedMedia
 * list mirrors those taps in tap order and is capped at maxSelectCount.
 */
package com.calbedor.bj.zxs.activity.globalshoot;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class LocalAlbumGridAdapter extends BaseQuickAdapter<LocalMedia,BaseViewHolder> {
    /**
     * Holds only items checked through this adapter's icon. An item that arrives already checked
     * is not added here.
     */
    public ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    private int maxSelectCount;

    public LocalAlbumGridAdapter(List<LocalMedia> images, int maxCount){
        super(R.layout.gv_filter_image,images);
        // With a maxCount of 0, no unchecked item can ever become checked.
        this.maxSelectCount = maxCount;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        ImageView fiv = (ImageView) helper.itemView.findViewById(R.id.fiv);
        ImageView cb = (ImageView) helper.itemView.findViewById(R.id.iv_select);

        TextView tvDuration = (TextView) helper.itemView.findViewById(R.id.tv_duration);

        String path = item.getPath();
        // 视频总时长
        long duration = item.getDuration();
        boolean isVideo = PictureMimeType.isHasVideo(item.getMimeType());
        tvDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // The icon and text are set for every item, even when the label is hidden.
        tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_video, 0, 0, 0);
        tvDuration.setText(DateUtils.formatDurationTime(duration));
        // A content-scheme path is parsed into a Uri, and any other path is passed to Glide as a
        // plain string.
        Glide.with(helper.itemView.getContext())
                .load(PictureMimeType.isContent(path) ? Uri.parse(path) : path)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into((ImageView) fiv);

        // The background comes from the item's flag on each bind, not from view state, so a reused
        // cell cannot keep a stale tick.
        if(item.isChecked()){
            cb.setBackgroundResource(R.drawable.icon_checkbox_green);
        } else {
            cb.setBackgroundResource(R.drawable.icon_checkbox_green_uncheck);
        }
        cb.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The cap blocks only checking, never unchecking. With a cap of 9 and 9 selected,
            // tapping an unchecked cell shows the toast, while tapping a checked one drops the
            // count to 8.
            if (!item.isChecked() && selectedMedia.size() >= maxSelectCount) {
                Toast.makeText(mContext, "最多选择9个项目", Toast.LENGTH_SHORT).show();
                // The exit call comes before the early return so instrumentation enter and exit
                // stay paired.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            item.setChecked(!item.isChecked());
            if(item.isChecked()){
                selectedMedia.add(item);
            }else{
                selectedMedia.remove(item);
            }
            // The position is read at click time rather than captured at bind, so it stays correct
            // if items shift before the tap.
            notifyItemChanged(helper.getBindingAdapterPosition());
            NBSActionInstrumentation.onClickEventExit();
        });
    }
}
