package com.api.entity;

import java.io.Serializable;

/**
 * A day (time, as the reading history groups it) on which something was read in a language;
 * the history screen marks those days.
 */
public class HistoryReadRedTipEntity implements Serializable {
    private Long id;
    private String language;
    private String time;

    public HistoryReadRedTipEntity() {
    }

    public HistoryReadRedTipEntity(Long id, String language, String time) {
        this.id = id;
        this.language = language;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
