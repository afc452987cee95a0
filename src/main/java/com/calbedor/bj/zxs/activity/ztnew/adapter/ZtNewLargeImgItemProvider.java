/*
 * Large-image row for the special-topic list that reuses the parent large-image provider as it is;
 * the bindLargeImage override only calls super, so binding follows SpecialLargeImgItemProvider.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbedor.bj.zxs.item.speciallist.SpecialLargeImgItemProvider;

public class ZtNewLargeImgItemProvider extends SpecialLargeImgItemProvider {
    public ZtNewLargeImgItemProvider(Activity activity) {
        super(activity);
    }

    @Override
    public void bindLargeImage(BaseViewHolder helper, NewsSpecialParentListEntity newsInfo, int position) {
        super.bindLargeImage(helper,newsInfo,position);
    }
}
