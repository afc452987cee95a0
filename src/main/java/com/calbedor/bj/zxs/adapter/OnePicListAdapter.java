/*
 * Binds NewsListEntity rows into the item_one_pic_news_list layout of a BaseQuickAdapter list,
 * showing each row's title and its search image.
 */
package com.calbedor.bj.zxs.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;

import java.util.List;

public class OnePicListAdapter extends BaseQuickAdapter<NewsListEntity,BaseViewHolder> {


    public OnePicListAdapter(@Nullable List<NewsListEntity> data) {
        super(R.layout.item_one_pic_news_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListEntity item) {
        helper.setText(R.id.tv_item_title,item.getTitle());
        ImageView iv = helper.getView(R.id.iv_content);
        // Loads the app search image rather than a picture field, with a placeholder drawable
        // shown until the load finishes.
        GlideHelper.loadImageWithPlaceholder(mContext,item.getAppImgSearch(),R.drawable.placehold8_9,iv);
    }
}
