/*
 * Pairs a play id with an integer progress value.
 */
package com.api.entity;

public class ZaoWanPaperPlayProgress {
    private String playId;
    private int progress;

    public ZaoWanPaperPlayProgress(String playId, int progress) {
        this.playId = playId;
        this.progress = progress;
    }

    /**
     * Defaults to an empty id and zero progress, so for an instance made this way getPlayId
     * returns "" rather than null unless setPlayId(null) is called.
     */
    public ZaoWanPaperPlayProgress() {
        this.playId = "";
        this.progress = 0;
    }

    public String getPlayId() {
        return playId;
    }

    public int getProgress() {
        return progress;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
