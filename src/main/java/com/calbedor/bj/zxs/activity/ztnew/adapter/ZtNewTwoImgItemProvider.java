package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;

import com.api.entity.NewsSpecialChildLisEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbedor.bj.zxs.item.speciallist.SpecialTwoImgItemProvider;

public class ZtNewTwoImgItemProvider extends SpecialTwoImgItemProvider {

    public ZtNewTwoImgItemProvider(Activity activity) {
        super(activity);

    }

    @Override
    protected void bindChild(BaseViewHolder helper, NewsSpecialChildLisEntity item, int position) {
        bindChildDefault(helper, item, position);
    }
}
