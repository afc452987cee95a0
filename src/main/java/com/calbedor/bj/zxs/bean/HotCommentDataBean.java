package com.calbedor.bj.zxs.bean;

import java.io.Serializable;

/**
 * A hot comment of an article, with its votes.
 */
public class HotCommentDataBean implements Serializable {
    private String nid;
    private String newsId;
    private String content;
    private String nickName;
    private String headPortrait;
    private String howLong;
    private String praiseNum;
    private String treadNum;
    private String praiseType;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getHowLong() {
        return howLong;
    }

    public void setHowLong(String howLong) {
        this.howLong = howLong;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getTreadNum() {
        return treadNum;
    }

    public void setTreadNum(String treadNum) {
        this.treadNum = treadNum;
    }

    public String getPraiseType() {
        return praiseType;
    }

    public void setPraiseType(String praiseType) {
        this.praiseType = praiseType;
    }

    public HotCommentDataBean() {
    }

}
