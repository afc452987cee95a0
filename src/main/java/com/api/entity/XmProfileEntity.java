/*
 * Holds a user's public profile: nickname, picture, external id, gender, a qbNumber, a profile
 * text and a website. The profile text and the website live in fields named streetAddress and
 * company, reached only through getProfile/setProfile and getWebsite/setWebsite.
 */
package com.api.entity;

import java.io.Serializable;

public class XmProfileEntity implements Serializable {
    /**
     * Four strings declared on one line, each with its own getter and setter.
     */
    private String nickname, picture, external_id, gender;
//    个人简介
    private String streetAddress;
//    网站链接
    private String company;

    /**
     * Stored as text, so no numeric parsing happens here.
     */
    private String qbNumber;

    public String getExternal_id() {
        return external_id;
    }

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPicture() {
        return picture;
    }

    public String getProfile() {
        return streetAddress;
    }

    public String getQbNumber() {
        return qbNumber;
    }

    public String getWebsite() {
        return company;
    }

    public void setExternal_id(String external_id) {
        this.external_id = external_id;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProfile(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setQbNumber(String qbNumber) {
        this.qbNumber = qbNumber;
    }

    public void setWebsite(String company) {
        this.company = company;
    }
}
