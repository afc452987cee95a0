/*
 * Four LiveListEntity lists under separate keys, each null until filled; the class has only
 * getters, so none of its own methods set them.
 */
package com.api.entity;

import java.util.List;

public class LiveChannelListEntity {
    private List<LiveListEntity> review;
    private List<LiveListEntity> livetopic;
    private List<LiveListEntity> wonderfulreview;
    private List<LiveListEntity> live;

    public List<LiveListEntity> getReview() {
        return review;
    }

    public List<LiveListEntity> getLivetopic() {
        return livetopic;
    }

    public List<LiveListEntity> getWonderfulreview() {
        return wonderfulreview;
    }

    public List<LiveListEntity> getLive() {
        return live;
    }
}
