/*
 * Binds rows of view type 37 with their own layout, and shows none of the entity's data: each bind
 * only hides the tv_status and iv_more views.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.item.speciallist.SpecialBaseNewsItemProvider;

public class ZtNewZbjLineItemMoreProvider extends SpecialBaseNewsItemProvider {

    public ZtNewZbjLineItemMoreProvider(Activity activity) {
        super(activity);
    }

    @Override
    public int viewType() {
        return 37;
    }

    @Override
    public int layout() {
        return R.layout.item_zt_tw_zbj_item_more_new;
    }

    /**
     * There is no super call and no entity field is read here, so every row of this type renders
     * the same, with only what the layout itself holds.
     */
    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity item, int position) {
        helper.setGone(R.id.tv_status, false)
                .setGone(R.id.iv_more, false);
    }
}
