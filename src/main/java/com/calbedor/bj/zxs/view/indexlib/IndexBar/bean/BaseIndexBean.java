package com.calbedor.bj.zxs.view.indexlib.IndexBar.bean;

import com.calbedor.bj.zxs.view.indexlib.suspension.ISuspensionInterface;

/**
 * A row of the indexed list with its index letter (the tag the index bar shows and jumps to).
 */
public abstract class BaseIndexBean implements ISuspensionInterface {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
