/*
 * Feeds a RecyclerView for a topic's second-level list, where each NewsSpecialParentListEntity
 * chooses its row layout through the integer from getItemType(). The BRVAH MultipleItemRvAdapter
 * sends each row to the registered provider whose view type equals that integer, and all fifteen
 * providers receive the same Activity. Construction has a fixed order: the Activity is stored
 * first, then finishInitialize() builds the provider delegate and runs registerItemProvider(),
 * which reads that field.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.calbedor.bj.zxs.item.speciallist.SpecialBigLbPicNewsItemProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialFooterItemProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialGrideVideoItemProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialGroupFootProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialHeadProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialLargeImgItemProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialLargePicItemProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialLargeVideoItemProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialLargeZbItemProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialRightImgItemProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialSwipeTopicNewsItemProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialTextItemProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialThreeImgItemProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialTonglanItemProvider;
import com.calbedor.bj.zxs.item.speciallist.SpecialTwoImgItemProvider;

import java.util.List;

/**
 * 专题topic 二级列表
 */
public class NewsListSpecialAdapter extends MultipleItemRvAdapter<NewsSpecialParentListEntity, BaseViewHolder> {

    /**
     * Handed to every provider at registration time; it is only read inside
     * registerItemProvider().
     */
    private Activity activity;

    public NewsListSpecialAdapter(Activity activity, @Nullable List<NewsSpecialParentListEntity> data) {
        super(data);
        this.activity = activity;
        // Must come after the assignment above, because finishInitialize() calls
        // registerItemProvider(), which would otherwise pass a null Activity to every provider.
        finishInitialize();
    }

    @Override
    protected int getViewType(NewsSpecialParentListEntity entity) {
        // No mapping happens here: the entity carries its own type code, and the provider
        // declaring that same code binds the row.
        return entity.getItemType();
    }

    @Override
    public void registerItemProvider() {
        // mProviderDelegate exists only once finishInitialize() has created it, so this method is
        // reached through that call rather than directly from the constructor. One provider
        // instance is registered per layout.
        mProviderDelegate.registerProvider(new SpecialHeadProvider(activity));//topic头部
        mProviderDelegate.registerProvider(new SpecialTextItemProvider(activity));//纯文本布局
        mProviderDelegate.registerProvider(new SpecialRightImgItemProvider(activity));//图在右侧
        mProviderDelegate.registerProvider(new SpecialLargeImgItemProvider(activity));//顶部大图布局
        mProviderDelegate.registerProvider(new SpecialTwoImgItemProvider(activity));//二张图
        mProviderDelegate.registerProvider(new SpecialThreeImgItemProvider(activity));//三张图
        mProviderDelegate.registerProvider(new SpecialLargeVideoItemProvider(activity));//顶部大视频布局
        mProviderDelegate.registerProvider(new SpecialLargePicItemProvider(activity));//组图布局
        mProviderDelegate.registerProvider(new SpecialLargeZbItemProvider(activity));
        mProviderDelegate.registerProvider(new SpecialSwipeTopicNewsItemProvider(activity));//下半张轮播图
        mProviderDelegate.registerProvider(new SpecialTonglanItemProvider(activity));//上半张轮播图
        mProviderDelegate.registerProvider(new SpecialGrideVideoItemProvider(activity));//网格视频专题
        mProviderDelegate.registerProvider(new SpecialFooterItemProvider(activity));
        mProviderDelegate.registerProvider(new SpecialBigLbPicNewsItemProvider(activity));
        mProviderDelegate.registerProvider(new SpecialGroupFootProvider(activity));//分组底部
    }
}
