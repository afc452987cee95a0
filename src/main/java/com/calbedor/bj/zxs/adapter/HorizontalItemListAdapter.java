/*
 * Binds a horizontal row of news cards, where the last entry can be a "more" tile. Both view-type
 * methods return TYPE_MORE only when the last item's classify value is "horizontalMore", and
 * TYPE_NORMAL otherwise. bindItem asks getDefItemViewType for the holder's position and fills only
 * normal cards. A normal card is sized from the screen width and shows either an image with a
 * badge chosen by classify or, with no picture, a summary text; tapping it routes to the news
 * list. The more tile gets no data and no click listener here.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.NewsListEntity;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 水平方向的列表数据
 */

public class HorizontalItemListAdapter extends BaseMultiItemQuickAdapter {

    private Activity activity;
    /**
     * Rounds only the top corners, with a 2dp radius converted to pixels.
     */
    private RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.placehold3_2).transform(new RoundedCornersTransformation(DensityUtil.dp2px(2f), 0, RoundedCornersTransformation.CornerType.TOP));
    /**
     * These values must match the addItemType registrations in the constructor, which pair each
     * type with its layout.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_MORE = 2;

    public HorizontalItemListAdapter(@Nullable List<NewsListEntity> data, Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(TYPE_NORMAL, R.layout.item_horizontal_recyclerview);
        addItemType(TYPE_MORE, R.layout.item_horizontal_recyclerview_more);
    }

    @Override
    protected int getDefItemViewType(int position) {
        if (position == getData().size() - 1) {
            if ("horizontalMore".equals(((NewsListEntity) getData().get(position)).getClassify())) {
                return TYPE_MORE;
            } else {
                return TYPE_NORMAL;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors getDefItemViewType, and the two must stay in step. This method tells
        // RecyclerView which layout to create, while bindItem decides what to fill using the
        // other.
        if (position == getData().size() - 1) {
            if ("horizontalMore".equals(((NewsListEntity) getData().get(position)).getClassify())) {
                return TYPE_MORE;
            } else {
                return TYPE_NORMAL;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (NewsListEntity) item);
    }

    protected void bindItem(BaseViewHolder viewHolder, final NewsListEntity entity) {
        switch (getDefItemViewType(viewHolder.getAdapterPosition())) {
            case TYPE_NORMAL:
                ConstraintLayout constraintLayout = (ConstraintLayout) viewHolder.itemView;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) constraintLayout.getLayoutParams();
                // The card is 40% of screen width and 1.4 times as tall: on a 1080 px screen, 432
                // by 604 px after truncation.
                layoutParams.width = (int) (ScreenUtil.getScreenWidth() * 0.4);
                layoutParams.height = (int) (layoutParams.width * 1.4);
                // The last card gets a 24 px right margin as well as the left one; every other
                // card, including the first, has only a 24 px left margin. Margins are raw pixels,
                // not dp.
                if (viewHolder.getAdapterPosition() == getData().size() - 1) {
                    layoutParams.setMargins(24, 0, 24, 0);
                } else if (viewHolder.getAdapterPosition() == 0) {
                    layoutParams.setMargins(24, 0, 0, 0);
                } else {
                    layoutParams.setMargins(24, 0, 0, 0);
                }
                constraintLayout.setLayoutParams(layoutParams);

                ImageView ivContent = ((ImageView) viewHolder.getView(R.id.iv_content));
                if (!TextUtils.isEmpty(entity.getPicture())) {
                    // In this holder, setGone(id, true) shows a view and false hides it as GONE.
                    // This call shows the image, hides the summary, and fills the title and
                    // source.
                    viewHolder.setGone(R.id.iv_content, true).setGone(R.id.tv_summary, false).setText(2131297618, entity.getTitle()).setText(R.id.tv_source, entity.getSource());
                    GlideHelper.loadImage(activity, entity.getPicture(), requestOptions, ivContent);

                    // Every classify branch sets all three overlay views (iv_logo, videoDuration
                    // and tv_logo_picCount), so a recycled card never keeps a badge from its
                    // previous item.
                    if ("sp".equals(entity.getClassify())) {
                        //视频
                        viewHolder.setGone(R.id.iv_logo, false).setText(R.id.videoDuration, entity.getVideoDuration()).setGone(R.id.videoDuration, true).setGone(R.id.tv_logo_picCount, false);
                    } else if ("zb".equals(entity.getClassify())) {
                        //直播
                        viewHolder.setGone(R.id.iv_logo, true).setGone(R.id.videoDuration, false).setGone(R.id.tv_logo_picCount, false);
                        viewHolder.setImageResource(R.id.iv_logo, R.drawable.live_red);
                    } else if ("pic".equals(entity.getClassify())) {
                        //图集
                        if (StringUtil.isEmpty(entity.getPicCount()) || "0".equals(entity.getPicCount())) {
                            viewHolder.setGone(R.id.tv_logo_picCount, false);
                        } else {
                            setCountDrawable(viewHolder, entity.getClassify());
                            // A non-numeric count throws NumberFormatException here. Counts under
                            // 10 get a leading space, so "7" shows as " 7".
                            if (Integer.parseInt(entity.getPicCount()) >= 10) {
                                viewHolder.setText(R.id.tv_logo_picCount, entity.getPicCount());
                            } else {
                                viewHolder.setText(R.id.tv_logo_picCount, " " + entity.getPicCount());
                            }

                            viewHolder.setGone(R.id.tv_logo_picCount, true);
                        }
                        viewHolder.setGone(R.id.iv_logo, false).setGone(R.id.videoDuration, false);

                    } else if ("zy".equals(entity.getClassify()) || "hotnewszy".equals(entity.getClassify())) {
                        viewHolder.setGone(R.id.iv_logo, true).setGone(R.id.videoDuration, false).setGone(R.id.tv_logo_picCount, false);
                        viewHolder.setImageResource(R.id.iv_logo, R.drawable.zt_red);

                    } else if ("zt".equals(entity.getClassify())) {
                        viewHolder.setGone(R.id.iv_logo, true).setGone(R.id.videoDuration, false).setGone(R.id.tv_logo_picCount, false);
                        viewHolder.setImageResource(R.id.iv_logo, R.drawable.h5_red);
                    } else {
                        viewHolder.setGone(R.id.iv_logo, false).setGone(R.id.videoDuration, false).setGone(R.id.tv_logo_picCount, false);
                    }
                } else {
                    // Without a picture, the card hides the image, shows the summary and hides
                    // every badge.
                    viewHolder.setGone(R.id.iv_content, false).setGone(R.id.tv_summary, true).setText(2131297618, entity.getTitle()).setText(R.id.tv_summary, entity.getSummary()).setText(R.id.tv_source, entity.getSource());
                    viewHolder.setGone(R.id.iv_logo, false).setGone(R.id.videoDuration, false).setGone(R.id.tv_logo_picCount, false);
                }


                // The listener is set on every bind so it captures the entity now bound, replacing
                // one left by a recycled item.
                constraintLayout.setOnClickListener(view -> openDetail(entity, view));

                break;
            case TYPE_MORE:
            default:

                break;
        }
    }

    private void openDetail(NewsListEntity entity, View v) {
        RouterUtils.openNewsList(activity, entity);
    }

    /**
     * Picks the picture icon for every classify value except "zt".
     */
    private void setCountDrawable(BaseViewHolder viewHolder, String classify) {
        TextView textView = (TextView) viewHolder.getView(R.id.tv_logo_picCount);
        Drawable drawable;
        if ("zt".equals(classify)) {
            drawable = activity.getResources().getDrawable(R.drawable.type_h5);
        } else {
            drawable = activity.getResources().getDrawable(R.drawable.list_img_pic);
        }
        // setCompoundDrawables draws nothing sensible without bounds, so the drawable is first
        // sized to its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
