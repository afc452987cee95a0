/*
 * Binds each NewsSubChannelEntity to a fixed-width card in a horizontal list, with a
 * circle-cropped icon, a name and a summary chosen by the current language, and a follow button.
 * On every bind, convert builds a ConCernEntity from the item and reads its follow state from
 * MyConcernDataManager's local store. updateFollowButton then styles the button from that state
 * and the night-mode flag. A click hands the same entity to onFollowClick, which asks the manager
 * to toggle it.
 */
package com.calbedor.bj.zxs.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.api.HttpCallback;
import com.api.entity.ConCernEntity;
import com.api.entity.NewsSubChannelEntity;
import com.api.exception.ApiException;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.db.MyConcernDataManager;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.log.CnsLog;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.UIUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

public class SingleSubChannelAdapterWithFollow extends BaseQuickAdapter<NewsSubChannelEntity, BaseViewHolder> {


    /**
     * Circle crop with the same drawable as placeholder and error; passed to GlideHelper for each
     * icon.
     */
    private RequestOptions circleOptions;
    private RequestOptions roundedOptions;


    public SingleSubChannelAdapterWithFollow(@Nullable List<NewsSubChannelEntity> data) {
        super(R.layout.item_single_subchannel_list_with_follow, data);
        roundedOptions = new RequestOptions()
                .placeholder(R.drawable.placehold3_2)
                .transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))
                .error(R.drawable.placehold3_2);
        circleOptions = new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.placehold8_9).error(R.drawable.placehold8_9);

    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, NewsSubChannelEntity item) {
        // The cast assumes the item view sits directly in a RecyclerView, whose layout params
        // carry the margins set below.
        RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Width is a fixed 30% of ScreenUtil.getScreenWidth(), truncated to int: 1080 gives 324. The height
        // follows the content.
        linearParams.width = (int) (ScreenUtil.getScreenWidth() * 0.3);
        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int l15 = UIUtils.dip2px(mContext, 15);
        int l5 = UIUtils.dip2px(mContext, 5);
        // The first card gets a 15dp left margin and each later card a 5dp gap before it; only the
        // last adds 15dp on the right. With one item, position 0 matches the first branch, so no
        // right margin is added.
        if (helper.getAdapterPosition() == 0) {
            linearParams.setMargins(l15,0, 0, 0);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            linearParams.setMargins(l5, 0, l15, 0);
        } else {
            linearParams.setMargins(l5, 0, 0, 0);
        }
        // Setting the params again makes the view apply the changed width and margins.
        helper.itemView.setLayoutParams(linearParams);
        GlideHelper.loadImage(mContext, item.getIcon(), circleOptions, helper.getView(R.id.ivImage));
        // The equals call is made on the constant, so a null currentLanguage falls through to the
        // fname value.
        helper.setText(R.id.tv1, AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.currentLanguage) ? item.getName() : item.getFname());
        TextView tvAttention = (TextView) helper.getView(R.id.tvAttention);
        // A fresh entity is built on each bind, keyed by the item's content, so the lookup and the
        // click act on this row's item and not on a recycled one.
        ConCernEntity concern = new ConCernEntity();
        concern.setCnsMediaUnique(item.getContent());
        concern.setCnsMediaName(item.getName());
        concern.setCnsMediaFname(item.getFname());
        concern.setIsAlreadyConcerned(MyConcernDataManager.getInstance().isConcernedLocally(concern));
        // Visibility is set on every bind, so a reused view always shows the button.
        tvAttention.setVisibility(View.VISIBLE);
        updateFollowButton(concern, tvAttention);
        TextView tvContent = (TextView) helper.getView(R.id.tv2);
        String tvContentStr = AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.currentLanguage) ? item.getCnsMediaSummary() : item.getCnsMediaFsummary();
        tvContent.setText(tvContentStr);
        // The listener is replaced on each bind, so the lambda holds only the entity built in this
        // call.
        tvAttention.setOnClickListener(v -> onFollowClick(concern, v));
    }

    /**
     * Logs the adapter's hash and passes the entity to MyConcernDataManager.getInstance().toggleConcern.
     */
    private void onFollowClick(ConCernEntity item, View v) {
        CnsLog.d(this.hashCode() + ": click");
        // Both callbacks are empty, so the button is not restyled here after the toggle returns.
        MyConcernDataManager.getInstance().toggleConcern(item, new HttpCallback<ConCernEntity>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ConCernEntity conCernEntity) {


            }
        });
    }
    /**
     * 更新关注按钮
     */
    private void updateFollowButton(ConCernEntity concernEntity, TextView view) {
        // Unfollowed buttons look the same in both modes: white text on the red background. Only
        // the followed style changes: grey #878787 text on the 333 background at night, white text
        // on the grey background by day.
        boolean isAlreadyConcerned = concernEntity.getIsAlreadyConcerned();
        if (SkinCompatManager.getInstance().isInNightMode()) {
            if (!isAlreadyConcerned) {
                view.setText(R.string.concern);
                view.setTextColor(Color.WHITE);
                view.setBackgroundResource(R.drawable.bg_corner_90dp_red);
            } else {
                view.setText(R.string.concern_already);
                view.setTextColor(Color.parseColor("#878787"));
                view.setBackgroundResource(R.drawable.bg_corner_90dp_333);
            }
        } else {
            if (!isAlreadyConcerned) {
                view.setText(R.string.concern);
                view.setTextColor(Color.WHITE);
                view.setBackgroundResource(R.drawable.bg_corner_90dp_red);
            } else {
                view.setText(R.string.concern_already);
                view.setTextColor(Color.WHITE);
                view.setBackgroundResource(R.drawable.bg_corner_90dp_grey);
            }
        }
    }

}
