/*
 * Multi-type adapter for the child items of a pager row. Each child's getSubItemType value selects
 * one of six registered providers, for image-text, large image, picture, video, live and
 * live-preview layouts. Each provider is given the context and this adapter itself.
 */
package com.calbedor.bj.zxs.item.zaowanpager;

import android.content.Context;

import androidx.annotation.Nullable;

import com.api.entity.NewsSpecialChildLisEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.calbedor.bj.zxs.item.zaowanpager.subitem.ZaoWanImgTextItemProvider;
import com.calbedor.bj.zxs.item.zaowanpager.subitem.ZaoWanLargeImgItemProvider;
import com.calbedor.bj.zxs.item.zaowanpager.subitem.ZaoWanPictureItemProvider;
import com.calbedor.bj.zxs.item.zaowanpager.subitem.ZaoWanVideoItemProvider;
import com.calbedor.bj.zxs.item.zaowanpager.subitem.ZaoWanZBItemProvider;
import com.calbedor.bj.zxs.item.zaowanpager.subitem.ZaoWanZBPreviewItemProvider;

import java.util.List;

public class ZaoWanSubItemMultipleProvider extends MultipleItemRvAdapter<NewsSpecialChildLisEntity, BaseViewHolder> {

    /**
     * Type ids 1 to 6 for the six providers registered below.
     */
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_5 = 5;
    public static final int ITEM_TYPE_6 = 6;
    private Context context;

    public ZaoWanSubItemMultipleProvider(Context context, @Nullable List<NewsSpecialChildLisEntity> data) {
        super(data);
        this.context = context;
        // Context is assigned first because finishInitialize calls registerItemProvider, which
        // hands context to every provider.
        finishInitialize();
    }

    @Override
    protected int getViewType(NewsSpecialChildLisEntity entity) {
        // The child's own value chooses its provider, so the data decides each item's layout.
        return entity.getSubItemType();
    }

    @Override
    public void registerItemProvider() {
        //图文类型
        mProviderDelegate.registerProvider(new ZaoWanImgTextItemProvider(context, this));
        //大图类型
        mProviderDelegate.registerProvider(new ZaoWanLargeImgItemProvider(context, this));
        //图片类型
        mProviderDelegate.registerProvider(new ZaoWanPictureItemProvider(context, this));
        //视频类型
        mProviderDelegate.registerProvider(new ZaoWanVideoItemProvider(context, this));
        //直播类型
        mProviderDelegate.registerProvider(new ZaoWanZBItemProvider(context, this));
        //直播预告类型
        mProviderDelegate.registerProvider(new ZaoWanZBPreviewItemProvider(context, this));
    }

}
