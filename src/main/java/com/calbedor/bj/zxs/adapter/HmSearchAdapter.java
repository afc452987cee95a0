/*
 * Fills a horizontal list of NewsListEntity cards in which the last position uses the "more"
 * layout and every earlier one the normal layout. convert hands each item to bindItem. bindItem
 * sizes the card from the screen width, then shows either the picture with a badge chosen by the
 * item's classify value or, with no picture, the summary text. It also wires a click that opens
 * the item through RouterUtils. Items of the "more" type get no binding here, so that layout shows
 * as inflated.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.api.entity.NewsListEntity;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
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

public class HmSearchAdapter extends BaseMultiItemQuickAdapter {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_MORE = 2;
    /**
     * Shared by every image load: shows the placeholder while loading, then center-crops and
     * rounds only the top corners by 5 dp.
     */
    private RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.placehold3_2)
            .transform(new MultiTransformation<>(
                    new CenterCrop(),
                    new RoundedCornersTransformation(DensityUtil.dp2px(5.0F), 0, RoundedCornersTransformation.CornerType.TOP)));
    private Activity activity;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item is cast to NewsListEntity, so the data list must hold only that type.
        bindItem(helper, (NewsListEntity) item);
    }

    /**
     * Registers one layout per view type; the type numbers must match what getItemViewType
     * returns.
     */
    public HmSearchAdapter(@Nullable List<NewsListEntity> data, Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(TYPE_NORMAL, R.layout.item_horizontal_recyclerview);
        addItemType(TYPE_MORE, R.layout.item_horizontal_recyclerview_more);
    }

    //最后一项为“更多”类型
    @Override
    protected int getDefItemViewType(int position) {
        // With n items only index n - 1 is TYPE_MORE; with a single item that item is the "more"
        // card, and an empty list matches no position.
        if (position ==getData().size() - 1) {
            return TYPE_MORE;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors getDefItemViewType so the type RecyclerView inflates matches the type bindItem
        // later checks.
        if (position ==getData().size() - 1) {
            return TYPE_MORE;
        }
        return TYPE_NORMAL;
    }


    protected void bindItem(final BaseViewHolder holder, final NewsListEntity infoBean) {
        // The type is recomputed from the holder's current adapter position rather than read from
        // the holder itself.
        final int itemViewType = getDefItemViewType(holder.getAdapterPosition());
        switch (itemViewType) {
            case TYPE_NORMAL:
                ConstraintLayout itemView = (ConstraintLayout) holder.itemView;
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // The card is 40 percent of the screen width and 1.4 times as tall: a 1080 pixel
                // screen gives 432 by 604, since the int cast truncates 604.8.
                layoutParams.width = (int) (ScreenUtil.getScreenWidth() * 0.4);
                layoutParams.height = (int) (layoutParams.width * 1.4);
                itemView.setLayoutParams(layoutParams);
                ImageView imageViewContent = holder.getView(R.id.iv_content);
                if (!TextUtils.isEmpty(infoBean.getPicture())) {
                    holder.setGone(R.id.iv_content, true)//必须要设置显示，recycleview item复用的问题
                            .setVisible(R.id.tv_title,true)
                            .setGone(R.id.tv_summary, false)
                            .setText(R.id.tv_title, infoBean.getTitle())
                            .setText(R.id.tv_source, infoBean.getSource());
                    GlideHelper.loadImage( activity, infoBean.getPicture(),requestOptions, imageViewContent);

                    // Each classify branch sets all four badge views to visible or gone, so a
                    // recycled view never keeps a badge from its previous item.
                    if ("sp".equals( infoBean.getClassify() ) ) {
                        holder.setGone(R.id.iv_logo_live, false)
                                .setGone(R.id.iv_logo_zt,false)
                                .setGone(R.id.iv_logo_video,true)
                                .setGone(R.id.tv_logo_picCount,false);
                    } else if ("zb".equals( infoBean.getClassify() ) ) {
                        holder.setGone(R.id.iv_logo_live, true)
                                .setGone(R.id.iv_logo_zt,false)
                                .setGone(R.id.iv_logo_video,false)
                                .setGone(R.id.tv_logo_picCount,false);
                    } else if ("pic".equals( infoBean.getClassify() ) ) {
                        //组图显示图片个数
                        if (!StringUtil.isEmpty(infoBean.getPicCount()) && !"0".equals(infoBean.getPicCount())) {
                            int picCount = Integer.parseInt(infoBean.getPicCount());
                            // Single digits get a leading space, so "7" becomes " 7" while "12"
                            // stays as it is.
                            if (picCount >= 10) {
                                holder.setText(R.id.tv_logo_picCount, infoBean.getPicCount());
                            } else {
                                holder.setText(R.id.tv_logo_picCount, " " + infoBean.getPicCount());
                            }
                            holder.setGone(R.id.tv_logo_picCount, true);
                        } else {
                            holder.setGone(R.id.tv_logo_picCount, false);
                        }
                        holder.setGone(R.id.iv_logo_live, false)
                                .setGone(R.id.iv_logo_zt,false)
                                .setGone(R.id.iv_logo_video,false);
                    } else if ("zy".equals( infoBean.getClassify() ) || "hotnewszy".equals( infoBean.getClassify() ) ) {
                        holder.setGone(R.id.iv_logo_live, false)
                                .setGone(R.id.iv_logo_zt,true)
                                .setGone(R.id.iv_logo_video,false)
                                .setGone(R.id.tv_logo_picCount,false);
                    } else {
                        holder.setGone(R.id.iv_logo_live, false)
                                .setGone(R.id.iv_logo_zt,false)
                                .setGone(R.id.iv_logo_video,false)
                                .setGone(R.id.tv_logo_picCount,false);
                    }

                } else {
                    // 如果没有图片，显示summary
                    holder.setGone(R.id.iv_content, false).setGone(R.id.tv_summary, true)
                            .setText(R.id.tv_title, infoBean.getTitle())
                            .setText(R.id.tv_summary, infoBean.getSummary())
                            .setText(R.id.tv_source, infoBean.getSource());
                }
                // Set on every bind so the listener always carries the entity now bound to this
                // reused view.
                itemView.setOnClickListener(view->onItemClick(infoBean, view));
                break;
            default:
                break;
        }
    }



    /**
     * Opens the entity through RouterUtils with the activity given to the constructor.
     */
    private void onItemClick(NewsListEntity infoBean, View view) {
        RouterUtils.openNewsList(activity,infoBean);
    }
}
