/*
 * Binds three-image special-list items through SpecialThreeImgItemProvider; bindThreeImgItem only
 * forwards to super with the same arguments, so the base class does all the rendering.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbedor.bj.zxs.item.speciallist.SpecialThreeImgItemProvider;

public class ZtNewThreeImgItemProvider extends SpecialThreeImgItemProvider {
    public ZtNewThreeImgItemProvider(Activity activity) {
        super(activity);
    }

    @Override
    public void bindThreeImgItem(BaseViewHolder helper, NewsSpecialParentListEntity item, int position) {
        super.bindThreeImgItem(helper, item, position);
    }
}
