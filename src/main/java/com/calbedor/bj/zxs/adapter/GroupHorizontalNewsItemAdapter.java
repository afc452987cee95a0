/*
 * Binds news entries into horizontally scrolled cards. Each card is sized from the screen width,
 * gets its image through Glide with rounded corners, and shows a title of at most three lines that
 * can start with a category icon. convert casts each raw item to NewsListEntity.
 */
package com.calbedor.bj.zxs.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.api.entity.NewsListEntity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.lihang.ShadowLayout;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.MyImageSpan;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GroupHorizontalNewsItemAdapter extends BaseQuickAdapter {

    /**
     * Shared by every card: placeholder, 10-pixel rounded corners and full disk caching.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.placehold3_2)
            .transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public GroupHorizontalNewsItemAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNewsItem(helper, (NewsListEntity) item);
    }

    protected void bindNewsItem(BaseViewHolder helper, NewsListEntity entity) {
        ImageView iv = helper.getView(R.id.iv_viewpager_head);
        ShadowLayout mRootView = helper.getView(R.id.mRootView);
        ViewGroup.LayoutParams layoutParams1 = mRootView.getLayoutParams();
        // Width is two thirds and height four ninths of the screen width minus 12 dp, giving a 3:2
        // card. For example, 1044 pixels available give 696 by 464.
        int width = (ScreenUtil.getScreenWidth() - UIUtils.dp2px(mContext, 12.0F)) * 2 / 3;
        int height = (ScreenUtil.getScreenWidth() - UIUtils.dp2px(mContext, 12.0F)) * 4 / 9;
        layoutParams1.width = width;
        layoutParams1.height = height;
        mRootView.setLayoutParams(layoutParams1);
        TextView textView = helper.getView(R.id.headlines_view_title_tv);
        textView.setMaxLines(3);
        GlideHelper.loadImage(mContext, entity.getPicture(), requestOptions, iv);
        // -1 means the classify value has no icon.
        int iconRes = LogoUtils.getTypeIconRes(entity.getClassify());
        if (iconRes != -1) {
            // The first of the two leading spaces is covered by the image span; the second keeps a
            // gap before the title text.
            SpannableString sb = new SpannableString("  " + entity.getTitle());
            sb.setSpan(new MyImageSpan(mContext, iconRes), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(sb);
        } else {
            textView.setText(entity.getTitle());
        }
    }

}
