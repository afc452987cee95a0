/*
 * Recycler adapter for a list of NewsSpecialChildLisEntity rows. It hands each row's layout and
 * binding to an item provider chosen by that row's item type. The constructor gives the list to
 * the base adapter, keeps the activity, then calls finishInitialize, which in this adapter library
 * sets up the provider delegate and invokes registerItemProvider. getViewType forwards to
 * resolveViewType, so each entity's getItemType value must equal the viewType of a registered
 * provider; the shown providers answer 1, 4, 5, 7 and 22.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import androidx.annotation.Nullable;

import com.api.entity.NewsSpecialChildLisEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.calbedor.bj.zxs.item.specialsinglelist.SpecialSingleLargeImgItemProvider;
import com.calbedor.bj.zxs.item.specialsinglelist.SpecialSingleLargePicItemProvider;
import com.calbedor.bj.zxs.item.specialsinglelist.SpecialSingleLargeVideoItemProvider;
import com.calbedor.bj.zxs.item.specialsinglelist.SpecialSingleLargeZbItemProvider;
import com.calbedor.bj.zxs.item.specialsinglelist.SpecialSingleRightImgItemProvider;
import com.calbedor.bj.zxs.item.specialsinglelist.SpecialSingleTextItemProvider;
import com.calbedor.bj.zxs.item.specialsinglelist.SpecialSingleThreeImgItemProvider;
import com.calbedor.bj.zxs.item.specialsinglelist.SpecialSingleTwoImgItemProvider;

import java.util.List;

/**
 * 专题小稿列表的adapter
 */

public class NewsListSpecialSingleAdapter extends MultipleItemRvAdapter<NewsSpecialChildLisEntity,BaseViewHolder> {
    private Activity activity;

    @Override
    protected int getViewType(NewsSpecialChildLisEntity t){
        return resolveViewType(t);
    }


    public NewsListSpecialSingleAdapter(Activity activity, @Nullable List<NewsSpecialChildLisEntity> data){
        super(data);
        // Must run before finishInitialize, because registerItemProvider passes this activity into
        // every provider it builds.
        this.activity = activity;
        finishInitialize();
    }

    /**
     * Kept separate and protected so a subclass can change the mapping; getViewType always
     * delegates here.
     */
    protected int resolveViewType(NewsSpecialChildLisEntity data){
        return data.getItemType();
    }



    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new SpecialSingleTextItemProvider(activity));
        mProviderDelegate.registerProvider(new SpecialSingleRightImgItemProvider(activity));
        mProviderDelegate.registerProvider(new SpecialSingleLargeImgItemProvider(activity));
        mProviderDelegate.registerProvider(new SpecialSingleTwoImgItemProvider(activity));
        mProviderDelegate.registerProvider(new SpecialSingleThreeImgItemProvider(activity));
        mProviderDelegate.registerProvider(new SpecialSingleLargeVideoItemProvider(activity));
        mProviderDelegate.registerProvider(new SpecialSingleLargePicItemProvider(activity));
        mProviderDelegate.registerProvider(new SpecialSingleLargeZbItemProvider(activity));
    }

}
