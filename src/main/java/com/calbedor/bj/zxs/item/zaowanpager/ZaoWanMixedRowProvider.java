/*
 * Provides pager rows of type 1, whose child items are shown through a
 * ZaoWanSubItemMultipleProvider that createAdapter builds for each list.
 */
package com.calbedor.bj.zxs.item.zaowanpager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.api.entity.NewsSpecialChildLisEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ZaoWanMixedRowProvider extends ZaoWanZtBaseCardStyleItemProvider {

    public ZaoWanMixedRowProvider(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseQuickAdapter<?, BaseViewHolder> createAdapter(@NonNull ArrayList<NewsSpecialChildLisEntity> listData) {

        // The inner adapter gets the base's context and the given child list, and picks each
        // child's layout by its sub-item type.
        return new ZaoWanSubItemMultipleProvider(getMContext(), listData);
    }

    @Override
    public int viewType() {
        return 1;
    }

}
