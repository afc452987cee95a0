package com.api.entity;

import java.io.Serializable;

public class IntegralDetailsItemEntity implements Serializable {
    private String description;
    private String createDate;
    private String credits;
    /** "add" for points gained; any other value for points spent. */
    private String operate;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getOperate() {
        return operate;
    }
}
