/*
 * Maps live-stream list entries to row layouts and supplies the BRVAH item providers that draw
 * them. classifyViewType() turns each LiveListEntity's classify string into one of nine integer
 * type constants, and the adapter hands the row to the registered provider whose view type
 * matches. The optional isCompact flag is read only when CommonLiveItemProvider is built, so both
 * constructors store their state before finishInitialize() triggers registerItemProvider().
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.api.entity.LiveListEntity;
import com.api.service.GetLiveChannelListApi;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.calbedor.bj.zxs.item.livelist.CommonLiveItemProvider;
import com.calbedor.bj.zxs.item.livelist.DlfFooterLiveItemProvider;
import com.calbedor.bj.zxs.item.livelist.DlfHeaderLiveItemProvider;
import com.calbedor.bj.zxs.item.livelist.LiveKindHeadItemProvider;
import com.calbedor.bj.zxs.item.livelist.LiveKindSeriesItemProvider;
import com.calbedor.bj.zxs.item.livelist.LiveReviewItemProvider;
import com.calbedor.bj.zxs.item.livelist.LiveReviewListTitleItemProvider;
import com.calbedor.bj.zxs.item.livelist.LiveZbLargeItemProvider;
import com.calbedor.bj.zxs.item.livelist.RightImgLiveItemProvider;

import java.util.List;

public class NewsLiveListAdapter extends MultipleItemRvAdapter<LiveListEntity, BaseViewHolder> {

    public static final int TYPE_COMMON = 1;
    public static final int TYPE_DLF = 2;//dlf布局
    public static final int TYPE_DLF_HEADER = 3;//dlf Header布局
    public static final int TYPE_DLF_FOOTER = 4;//dlf Footer布局
    public static final int TYPE_REVIEW_TITLE = 5;//回放栏目标题
    public static final int TYPE_CHANNEL_6 = 6;//栏目列表样式6
    public static final int TYPE_CHANNEL_7 = 7;//栏目列表样式7
    public static final int TYPE_CHANNEL_8 = 8;//栏目列表样式8
    public static final int TYPE_CHANNEL_9 = 9;//栏目列表样式9
    /**
     * Stays false when the two-argument constructor is used; providers are built once during
     * construction, so changing it afterwards would not reach CommonLiveItemProvider.
     */
    private boolean isCompact;// 是否是紧凑布局

    @Override
    public int getViewType(LiveListEntity entity) {
        // Dispatch depends only on the classify string, not on any type code stored in the entity.
        return classifyViewType(entity);
    }

    /**
     * 普通样式直播
     *
     * @param context
     * @param data
     */
    public NewsLiveListAdapter(Context context, @Nullable List<LiveListEntity> data) {
        super(data);
        finishInitialize();
    }

    /**
     * 可选择样式直播
     *
     * @param context
     * @param data
     * @param isCompact 是否是紧凑布局
     */
    public NewsLiveListAdapter(Context context, @Nullable List<LiveListEntity> data, boolean isCompact) {
        super(data);
        // Assigned before finishInitialize() so that registerItemProvider() passes the caller's
        // value to CommonLiveItemProvider.
        this.isCompact = isCompact;
        finishInitialize();
    }

    /**
     * Checks run top to bottom and the first match wins: the four literal strings come first, then
     * the four GetLiveChannelListApi constants. Anything matching none of them yields TYPE_COMMON
     * (1). Example: "zbdlfhead" returns TYPE_DLF_HEADER (3), and an unrecognised value such as
     * "zbother" returns 1.
     */
    public int classifyViewType(LiveListEntity entity) {
        String classify = entity.classify;// 直播间的样式分类
        if ("zbdlf".equals(classify)) {
            return TYPE_DLF;
        } else if ("zbdlfhead".equals(classify)) {
            return TYPE_DLF_HEADER;
        } else if ("zbdlffooter".equals(classify)) {
            return TYPE_DLF_FOOTER;
        } else if ("zbreviewtitle".equals(classify)) {
            return TYPE_REVIEW_TITLE;
        }else if (GetLiveChannelListApi.reviewClassify.equals(classify)) {//模板7
            return TYPE_CHANNEL_7;
        }else if (GetLiveChannelListApi.headClassify.equals(classify)) {//模板6
            return TYPE_CHANNEL_6;
        }else if (GetLiveChannelListApi.largeClassify.equals(classify)) {//模板8
            return TYPE_CHANNEL_8;
        }else if (GetLiveChannelListApi.topicClassify.equals(classify)) {//模板9
            return TYPE_CHANNEL_9;
        } else {
            return TYPE_COMMON;
        }
    }


    @Override
    public void registerItemProvider() {
        // Only the common provider takes the compact flag; the other eight are constructed without
        // arguments.
        mProviderDelegate.registerProvider(new CommonLiveItemProvider(isCompact));
        mProviderDelegate.registerProvider(new DlfHeaderLiveItemProvider());
        mProviderDelegate.registerProvider(new DlfFooterLiveItemProvider());
        mProviderDelegate.registerProvider(new RightImgLiveItemProvider());
        mProviderDelegate.registerProvider(new LiveReviewListTitleItemProvider());
        mProviderDelegate.registerProvider(new LiveKindHeadItemProvider());
        mProviderDelegate.registerProvider(new LiveZbLargeItemProvider());
        mProviderDelegate.registerProvider(new LiveReviewItemProvider());
        mProviderDelegate.registerProvider(new LiveKindSeriesItemProvider());//系列直播
    }
}
