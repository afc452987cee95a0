/*
 * Holds one city entry with a code, country, initials and a suspension tag, and fits it to
 * BaseIndexPinyinBean through three overrides.
 */
package com.api.entity;

import com.calbedor.bj.zxs.view.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class CityEntity extends BaseIndexPinyinBean {

    private String code;
    private String country;
    private String initials;
    private String suspensionTag;

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getInitials() {
        return initials;
    }

    /**
     * Returns only what setSuspensionTag stored; the value is not derived from initials and stays
     * null until set.
     */
    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    /**
     * Hands back initials, not country or code, so a null initials gives a null target.
     */
    @Override
    public String getTarget() {
        return initials;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
    }
}
