/*
 * Multi-type adapter over special-list entities. Each entity's getZaoWanPagerItemType value
 * selects which of the five registered providers binds its row.
 */
package com.calbedor.bj.zxs.item.zaowanpager;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class NewsListZaoWanPagerAdapter extends MultipleItemRvAdapter<NewsSpecialParentListEntity, BaseViewHolder> {

    /**
     * Type ids 1 to 5 for the five providers below; ZaoWanMixedRowProvider uses 1.
     */
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_5 = 5;
    private Activity activity;

    public NewsListZaoWanPagerAdapter(Activity activity, @Nullable List<NewsSpecialParentListEntity> data) {
        super(data);
        this.activity = activity;
        // Must come after activity is set: finishInitialize builds the provider delegate and calls
        // registerItemProvider, which passes activity to every provider.
        finishInitialize();
    }

    @Override
    protected int getViewType(NewsSpecialParentListEntity entity) {
        // The type is read straight from the entity, so the data decides which layout each row
        // gets.
        return entity.getZaoWanPagerItemType();
    }

    @Override
    public void registerItemProvider() {
        //普通图文类型
        mProviderDelegate.registerProvider(new ZaoWanMixedRowProvider(activity));
        //轮播的类型
        mProviderDelegate.registerProvider(new ZaoWanSwiperProvider(activity));
        //日历时间轴类型
        mProviderDelegate.registerProvider(new ZaoWanLivesCalendarItemProvider(activity));
        //海报图片类型
        mProviderDelegate.registerProvider(new ZaoWanPosterProvider(activity));
        //视频+图的类型
        mProviderDelegate.registerProvider(new ZaoWanVideoTwoPicProvider(activity));
    }

}
