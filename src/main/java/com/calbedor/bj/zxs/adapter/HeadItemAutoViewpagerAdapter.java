/*
 * Feeds a ViewPager with a looping carousel of headline cards. getCount reports Integer.MAX_VALUE,
 * and instantiateItem maps each page position back onto the entity list with a modulo, so pages
 * repeat the list in order. Each page is inflated, filled with a rounded image and a title, added
 * to the container and returned as its own key. isViewFromObject matches that key by identity, and
 * destroyItem removes it.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.api.entity.NewsSpecialChildLisEntity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.RouterUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HeadItemAutoViewpagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<NewsSpecialChildLisEntity> entities;
    /**
     * Stays 0 unless the three-argument constructor sets it; getPageWidth checks only whether it
     * is zero.
     */
    private float pageWidthRatio;
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.placehold3_2)
            .transform(new RoundedCornersTransformation(2, 0, RoundedCornersTransformation.CornerType.ALL))
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public HeadItemAutoViewpagerAdapter(Activity activity, List<NewsSpecialChildLisEntity> entities) {
        this.activity = activity;
        this.entities = entities;
    }

    public HeadItemAutoViewpagerAdapter(Activity activity, List<NewsSpecialChildLisEntity> entities, float pageWidth) {
        this.activity = activity;
        this.entities = entities;
        this.pageWidthRatio = pageWidth;
    }

    @Override
    public float getPageWidth(int position) {
        // Zero gives 0.6, so neighbouring pages show at the sides. Any nonzero ratio, such as 0.8,
        // gives a full page of 1, not the ratio itself.
        return pageWidthRatio == 0 ? .6f : 1f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the root's XML layout params are not applied; the ViewPager
        // supplies its own when the view is added.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_viewpager_head, null);
        ImageView ivContent = (ImageView) view.findViewById(R.id.iv_viewpager_head);
        TextView tvTitle = (TextView) view.findViewById(R.id.headlines_view_title_tv);

        // With 3 entities, position 7 shows entity 1. An empty list makes the modulo divide by
        // zero and throw ArithmeticException.
        final NewsSpecialChildLisEntity entity = entities.get(position % entities.size());
        GlideHelper.loadImage(activity, entity.getPicture(), requestOptions, ivContent);
        tvTitle.setText(entity.getTitle());

        view.setOnClickListener(v -> openDetail(entity, v));
        container.addView(view);
        return view;
    }

    private static void openDetail(NewsSpecialChildLisEntity entity, View v) {
        // The clicked view is not used; routing depends only on the entity.
        RouterUtils.openEntity(entity);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

}
