package com.calbedor.bj.zxs.view.indexlib.IndexBar.bean;

/**
 * An indexed row whose letter comes from the pinyin of its target text (or, when it needs no pinyin,
 * is given as it is).
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public boolean isNeedToPinyin() {
        return true;
    }

    /** The text the letter is taken from. */
    public abstract String getTarget();
}
