/*
 * Holds the result of a login call: three tokens, a nested XmProfileEntity and a qbToken string,
 * each with a plain getter and setter.
 */
package com.api.entity;

public class XmLoginResponseEntity {
    private String access_token, id_token, refresh_token;

    /**
     * getProfile returns this nested object itself, so edits made through it also change this
     * response.
     */
    private XmProfileEntity profile;

    private String qbToken;

    public String getAccess_token() {
        return access_token;
    }

    public String getId_token() {
        return id_token;
    }

    public XmProfileEntity getProfile() {
        return profile;
    }

    public String getQbToken() {
        return qbToken;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setId_token(String id_token) {
        this.id_token = id_token;
    }

    public void setProfile(XmProfileEntity profile) {
        this.profile = profile;
    }

    public void setQbToken(String qbToken) {
        this.qbToken = qbToken;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
