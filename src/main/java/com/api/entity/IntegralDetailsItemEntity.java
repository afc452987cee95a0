package com.api.entity;

import java.io.Serializable;

public class IntegralDetailsItemEntity implements Serializable {
    private String title;
    private String time;
    private String points;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
