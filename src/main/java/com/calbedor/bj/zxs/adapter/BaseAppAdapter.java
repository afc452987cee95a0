package com.calbedor.bj.zxs.adapter;

import android.app.Activity;

import java.util.List;

/**
 * AppBaseAdapter for the adapters that are given their Activity as {@code context}.
 */
public abstract class BaseAppAdapter<T> extends AppBaseAdapter<T> {

    protected Activity context;

    public BaseAppAdapter(List<T> list, Activity context) {
        super(list, context);
        this.context = context;
    }
}
