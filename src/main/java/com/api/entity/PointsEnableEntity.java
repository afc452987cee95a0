package com.api.entity;

import java.io.Serializable;

public class PointsEnableEntity implements Serializable {
    private String type;
    private boolean enable;
    private long time;

    public PointsEnableEntity() {
    }

    public PointsEnableEntity(String type, boolean enable, long time) {
        this.type = type;
        this.enable = enable;
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
