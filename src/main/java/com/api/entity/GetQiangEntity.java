/*
 * Holds two strings, both empty rather than null by default; getQiang and setQiang read and write
 * the field named like.
 */
package com.api.entity;

public class GetQiangEntity {

    private String like = "";
    private String dislike = "";

    public String getDislike() {
        return dislike;
    }

    public String getQiang() {
        return like;
    }

    public void setDislike(String dislike) {
        this.dislike = dislike;
    }

    public void setQiang(String qiang) {
        like = qiang;
    }
}
