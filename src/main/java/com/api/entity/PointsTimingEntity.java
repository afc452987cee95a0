package com.api.entity;

import java.io.Serializable;

public class PointsTimingEntity implements Serializable {
    private String type;
    private String date;
    private int time;

    public PointsTimingEntity() {
    }

    public PointsTimingEntity(String type, String date, int time) {
        this.type = type;
        this.date = date;
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
