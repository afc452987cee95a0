/*
 * Backs a banner of headline news. Each page shows a picture with rounded corners and a title that
 * can start with a category icon, and tapping a page opens that entry through
 * RouterUtils.openNewsList. refreshData replaces the banner's items and redraws them.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.api.entity.NewsListEntity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.view.MyImageSpan;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HeadBigBannerAdapter extends BannerAdapter {

    /**
     * Placeholder, 5-pixel rounded corners and full disk caching for every banner image.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.placehold3_2)
            .transform(new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL))
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    private Activity activity;

    public HeadBigBannerAdapter(Activity activity, List<NewsListEntity> list) {
        super(list);
        this.activity = activity;
    }

    public void refreshData(List<NewsListEntity> list) {
        this.mDatas.clear();
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        bindBannerItem((ImageHolder) holder, (NewsListEntity) data, position, size);
    }

    public ImageHolder createImageHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the match-parent FrameLayout params with a 16-pixel bottom
        // margin are set here by hand.
        View view = View.inflate(parent.getContext(), R.layout.item_banner_head, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 16);
        view.setLayoutParams(lp);
        return new ImageHolder(view);
    }

    public void bindBannerItem(ImageHolder holder, final NewsListEntity entity, final int position, int size) {
        GlideHelper.loadImage(activity, entity.getPicture(), requestOptions, holder.image);
        // -1 means no icon; otherwise the first of the two leading spaces is replaced by the icon
        // span.
        int iconRes = LogoUtils.getTypeIconRes(entity.getClassify());
        if (iconRes != -1) {
            SpannableString sb = new SpannableString("  " + entity.getTitle());
            sb.setSpan(new MyImageSpan(activity, iconRes), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.title.setText(sb);
        } else {
            holder.title.setText(entity.getTitle());
        }
        // The listener captures this bind's entity, so a recycled page opens whatever entity it
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                RouterUtils.openNewsList(activity, entity);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

}
