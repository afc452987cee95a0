/*
 * Pages through live-broadcast banner pictures, one full-size image per entity, reusing page views
 * handed back by the recycling base adapter. Tapping a page opens LiveActivity with that entity's
 * id, picture and title, plus the title and subtitle given to the constructor.
 */
package com.calbedor.bj.zxs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.api.entity.ScrollPreLiveEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;

import java.util.List;

public class ZbImagePagerAdapter extends RecyclingPagerAdapter {
    private Context context;
    private List<ScrollPreLiveEntity> entities;

    /**
     * Passed to LiveActivity as the "titlename" extra; subtitle becomes "titleFname".
     */
    private String title;
    private String subtitle;
    public ZbImagePagerAdapter(Context context, List<ScrollPreLiveEntity> entities,String title,String subtitle) {
        this.context = context;
        this.entities = entities;
        this.title=title;
        this.subtitle=subtitle;
    }

    @Override
    public int getCount() {
        // The entity list must not be null.
        return entities.size();
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position,View view, ViewGroup container) {
        ViewHolder holder;
        // A new page is a plain ImageView stretched to fill the pager; its holder is stored under
        // the keyed tag R.id.glide_tag and read back from that same key on reuse.
        if (view == null) {
            holder = new ViewHolder();
            view = new ImageView(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            holder.imageView = (ImageView) view;
            view.setTag(R.id.glide_tag, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.glide_tag);
        }
        ScrollPreLiveEntity entity =entities.get(position);
        // For a null entry no picture is loaded and the view's picture and click listener are cleared.
        if(entity!=null) {
            GlideHelper.loadImageWithPlaceholder(context, entity.getPicture(), R.drawable.placehold16_5, holder.imageView);

            // The lambda keeps only the position; openLive reads the entity from the list again
            // when clicked.
            view.setOnClickListener(v -> openLive(position,v));
        } else {
            holder.imageView.setImageDrawable(null);
            view.setOnClickListener(null);
        }
        return view;
    }

    /**
     * Builds the LiveActivity intent from the entity currently at position.
     */
    private void openLive(int position, View v) {
        Intent intent=new Intent(context, LiveActivity.class);
        intent.putExtra("id",entities.get(position).getId());
        intent.putExtra("picture",entities.get(position).getPicture());
        intent.putExtra("title",entities.get(position).getTitle());
        intent.putExtra("titlename",title);
        intent.putExtra("titleFname",subtitle);
        context.startActivity(intent);
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
