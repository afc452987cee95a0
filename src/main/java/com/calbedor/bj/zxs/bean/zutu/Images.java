package com.calbedor.bj.zxs.bean.zutu;

import java.io.Serializable;

/**
 * A picture of a picture set, with its caption and author.
 */
public class Images implements Serializable {
    private String src;
    private String desc;
    private String auth;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public Images() {
    }

}
