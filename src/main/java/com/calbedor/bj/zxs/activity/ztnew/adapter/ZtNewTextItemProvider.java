package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;

import com.api.entity.NewsSpecialChildLisEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbedor.bj.zxs.item.speciallist.SpecialTextItemProvider;

public class ZtNewTextItemProvider extends SpecialTextItemProvider {

    public ZtNewTextItemProvider(Activity activity) {
        super(activity);
    }

    /**
     * Uses the base class's default child binding unchanged, with no extra view changes for this
     * layout.
     */
    @Override
    protected void bindChild(BaseViewHolder helper, NewsSpecialChildLisEntity item, int position) {
        bindChildDefault(helper, item, position);
    }

}
