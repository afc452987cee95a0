/*
 * Binds two-image special-list items through SpecialTwoImgItemProvider; bindContent only forwards
 * to super with the same arguments, so rows look exactly as the base provider binds them.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbedor.bj.zxs.item.speciallist.SpecialTwoImgItemProvider;

public class ZtNewTwoImgItemProvider extends SpecialTwoImgItemProvider {

    public ZtNewTwoImgItemProvider(Activity activity) {
        super(activity);

    }

    @Override
    public void bindContent(BaseViewHolder helper, NewsSpecialParentListEntity item, int position) {
        super.bindContent(helper, item, position);
    }
}
