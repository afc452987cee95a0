/*
 * Stores a signed-in user's tokens, uid and profile details, plus a login flag that starts false.
 * The profile text and the website are kept in fields named streetAddress and company. Their
 * accessors are named getProfile/setProfile and getWebsite/setWebsite, so callers must use those
 * names.
 */
package com.api.entity;

import java.io.Serializable;

public class XmLoginDataEntity implements Serializable {
    /**
     * Four strings declared on one line; each has its own getter and setter below.
     */
    private String access_token, id_token, refresh_token, uid;
    private String headImg;
//    个人简介
    private String streetAddress;
//    网站链接
    private String company;
    private String nickname;
    private String qbToken;
    /**
     * Primitive, so a new instance reports false until setLogin(true) is called.
     */
    private boolean isLogin;

    public String getAccess_token() {
        return access_token;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId_token() {
        return id_token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile() {
        return streetAddress;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getUid() {
        return uid;
    }

    public String getWebsite() {
        return company;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId_token(String id_token) {
        this.id_token = id_token;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfile(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWebsite(String company) {
        this.company = company;
    }
}
