/*
 * Binds each sub-channel entry into a fixed-width card. The item view is sized and given side
 * margins by its position, then a rounded background picture, a circle-cropped icon and a name
 * chosen by the app language are loaded into it. Both Glide option sets are built once per adapter
 * and reused for every row.
 */
package com.calbedor.bj.zxs.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.NewsSubChannelEntity;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.UIUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

public class SingleSubChannelAdapter extends BaseQuickAdapter<NewsSubChannelEntity, BaseViewHolder> {

    /**
     * Background picture options: all four corners rounded with radius 10, and the same
     * placeholder shown while loading and on error.
     */
    private RequestOptions roundedOptions = new RequestOptions()
            .placeholder(R.drawable.placehold3_2)
            .transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))
            .error(R.drawable.placehold3_2);

    /**
     * Icon options crop the picture to a circle and use a separate placeholder for loading and
     * error.
     */
    private RequestOptions circleOptions = new RequestOptions()
            .transform(new CircleCrop())
            .placeholder(R.drawable.placehold8_9)
            .error(R.drawable.placehold8_9);

    public SingleSubChannelAdapter(@Nullable List<NewsSubChannelEntity> data) {
        super(R.layout.item_single_subchannel_list, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, NewsSubChannelEntity item) {

        // Each card is 30% of the screen width, e.g. a 1080 px screen gives 324 px, and its height
        // wraps the content.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        params.width = (int) (ScreenUtil.getScreenWidth() * 0.3);//控制宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final int mL = UIUtils.dip2px(mContext, 15);
        final int mR = UIUtils.dip2px(mContext, 15);
        final int mC = UIUtils.dip2px(mContext, 5);
        // The first row gets 15dp on its left, the last gets 5dp left and 15dp right, and the
        // others get 5dp left only, so the outer edges get 15dp and neighbours sit 5dp apart; with
        // a single item the first branch wins, so it gets no right margin.
        if (helper.getAdapterPosition() == 0) {
            params.setMargins(mL, 0, 0, 0);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            params.setMargins(mC, 0, mR, 0);
        } else {
            params.setMargins(mC, 0, 0, 0);
        }

        // Setting the params back applies the new size and margins, including on recycled views.
        helper.itemView.setLayoutParams(params);
        GlideHelper.loadImage(mContext,item.getBgPicture(),roundedOptions, (ImageView) helper.getView(R.id.iv_content));
        GlideHelper.loadImage(mContext,item.getIcon(),circleOptions, (ImageView) helper.getView(R.id.iv_content_icon));
        // With the simplified-language setting the row shows getName, with any other language
        // getFname.
        helper.setText(R.id.tv_channel_name, AppConstant.LANGUAGE_SIMPLIFIED
                .equals(AppApplication.language) ? item.getName() : item.getFname());
    }
}
