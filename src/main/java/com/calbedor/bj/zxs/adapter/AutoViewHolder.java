/*
 * A list view holder that passes each item view to AutoUtils.auto when the holder is created.
 */
package com.calbedor.bj.zxs.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calbedor.bj.zxs.utils.AutoUtils;

public class AutoViewHolder extends BaseViewHolder {
    public AutoViewHolder(View view) {
        super(view);
        AutoUtils.auto(view);
    }
}
