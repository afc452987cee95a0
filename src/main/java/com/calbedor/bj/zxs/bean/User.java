package com.calbedor.bj.zxs.bean;

import java.io.Serializable;

/**
 * A signed-in user as UserDB stores it.
 */
public class User implements Serializable {
    private String id;
    private String nickname;
    private String phonenum;
    private String password;
    private String headimage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public User() {
    }

}
