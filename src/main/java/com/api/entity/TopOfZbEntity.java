/*
 * Groups three lists, of TopChannelLiveEntity, ScrollPreLiveEntity and XinWenTopsLunBoBean, each
 * with a getter and a setter, as one Serializable value.
 */
package com.api.entity;

import java.io.Serializable;
import java.util.List;

public class TopOfZbEntity implements Serializable {
    /**
     * All three lists start null until set, and each setter keeps the caller's list itself.
     */
    private List<TopChannelLiveEntity> channels;
    private List<ScrollPreLiveEntity> preLive;
    private List<XinWenTopsLunBoBean> newsTruns;

    public List<TopChannelLiveEntity> getChannels() {
        return channels;
    }

    public void setChannels(List<TopChannelLiveEntity> channels) {
        this.channels = channels;
    }

    public List<ScrollPreLiveEntity> getPreLive() {
        return preLive;
    }

    public void setPreLive(List<ScrollPreLiveEntity> preLive) {
        this.preLive = preLive;
    }

    public List<XinWenTopsLunBoBean> getNewsTruns() {
        return newsTruns;
    }

    public void setNewsTruns(List<XinWenTopsLunBoBean> newsTruns) {
        this.newsTruns = newsTruns;
    }
}
