/*
 * Feeds a ViewPager with one headline card per list entry, without looping: getCount is the list
 * size, so position indexes the list directly. Each card gets a rounded image and a title capped
 * at maxLines lines. When the entry's classify value maps to a type icon, that icon is drawn in
 * front of the title. Views are created in instantiateItem, added to the container and used as
 * their own page keys, matched by identity in isViewFromObject and removed in destroyItem. Tapping
 * a card routes the entity to its news list screen.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.api.entity.NewsListEntity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.view.MyImageSpan;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HeadItemViewpagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<NewsListEntity> entities;
    private float pageWidthRatio;
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.placehold3_2)
            .transform(new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL))
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * Defaults to two title lines; only the int constructor changes it.
     */
    private int maxLines = 2;
    public HeadItemViewpagerAdapter(Activity activity, List<NewsListEntity> entities) {
        this.activity = activity;
        this.entities = entities;
    }

    public HeadItemViewpagerAdapter(Activity activity, List<NewsListEntity> entities, float pageWidth) {
        this.activity = activity;
        this.entities = entities;
        this.pageWidthRatio = pageWidth;
    }

    /**
     * The overloads differ only in the third parameter's type: a call with an int literal such as
     * 3 picks this one, while 3f picks the page-width constructor.
     */
    public HeadItemViewpagerAdapter(Activity activity, List<NewsListEntity> entities, int maxLines) {
        this.activity = activity;
        this.entities = entities;
        this.maxLines = maxLines;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Zero, the default, gives 0.6 of the pager width so neighbours show. Any other ratio
        // yields a full page, not the ratio value.
        return pageWidthRatio == 0 ? .6f : 1f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_viewpager_head, null);
        ImageView ivContent = (ImageView) view.findViewById(R.id.iv_viewpager_head);
        TextView tvTitle = (TextView) view.findViewById(R.id.headlines_view_title_tv);
        tvTitle.setMaxLines(maxLines);
        // Position must be below entities.size(), since the list is indexed without wrapping.
        final NewsListEntity entity = entities.get(position);
        GlideHelper.loadImage(activity, entity.getPicture(), requestOptions, ivContent);

        // A result of -1 means the classify value has no icon, and the plain title is used.
        int res = LogoUtils.getTypeIconRes(entity.getClassify());
        if (res != -1) {
            // The span covers only index 0, so it replaces the first of the two leading spaces
            // with the icon. The second space keeps a gap before the title text.
            String host = "  " + entity.getTitle();
            SpannableString spannableString = new SpannableString(host);
            MyImageSpan imageSpan = new MyImageSpan(activity, res);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvTitle.setText(spannableString);
        } else {
            tvTitle.setText(entity.getTitle());
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the routing call.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                RouterUtils.openNewsList(activity, entity);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

}
