package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;

import com.api.entity.NewsSpecialChildLisEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbedor.bj.zxs.item.speciallist.SpecialLargeImgItemProvider;

public class ZtNewLargeImgItemProvider extends SpecialLargeImgItemProvider {
    public ZtNewLargeImgItemProvider(Activity activity) {
        super(activity);
    }

    /**
     * Binds through the shared large-image binding, passing the row position unchanged.
     */
    @Override
    protected void convertImage(BaseViewHolder helper, NewsSpecialChildLisEntity newsInfo, int position) {
        bindLargeImage(helper,newsInfo,position);
    }
}
