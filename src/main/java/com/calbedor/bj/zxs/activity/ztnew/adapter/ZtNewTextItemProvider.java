/*
 * Binds text-only special-list items through SpecialTextItemProvider; the bindTextItem override
 * only calls super with the same arguments, so rows appear exactly as the base provider draws
 * them.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbedor.bj.zxs.item.speciallist.SpecialTextItemProvider;

public class ZtNewTextItemProvider extends SpecialTextItemProvider {

    public ZtNewTextItemProvider(Activity activity) {
        super(activity);
    }

    @Override
    public void bindTextItem(BaseViewHolder helper, NewsSpecialParentListEntity item, int position) {
        super.bindTextItem(helper, item, position);
    }

}
