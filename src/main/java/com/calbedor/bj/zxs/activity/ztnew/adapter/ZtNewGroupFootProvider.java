/*
 * Group footer row for special-topic lists; it binds no data and only exposes its more-news area
 * as a clickable child.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.item.speciallist.SpecialBaseNewsItemProvider;

public class ZtNewGroupFootProvider extends SpecialBaseNewsItemProvider {
    public ZtNewGroupFootProvider(Activity activity) {
        super(activity);
    }

    @Override
    public int viewType() {
        return 35;
    }

    @Override
    public int layout() {
        return R.layout.item_zt_tw_zbj_item_more_new;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, NewsSpecialParentListEntity data, int position) {
        // addOnClickListener only registers the child id with the adapter, whose item-child click
        // listener handles the tap, so no navigation happens here.
        baseViewHolder.addOnClickListener(R.id.layout_more_news);
    }
}
