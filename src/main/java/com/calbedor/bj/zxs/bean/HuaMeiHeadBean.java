/*
 * Holds header data as four strings and one boolean flag. Each is written and read through a plain
 * setter and getter with no checks, and toString prints all five for logging.
 */
package com.calbedor.bj.zxs.bean;

public class HuaMeiHeadBean {
    private String hmBackUrl;
    private String hmTitle;
    private String hmSummary;
    private String hmHeadUrl;
    /**
     * A primitive, so it is false until setIsV(true) is called; the getter isV() shares the
     * field's name.
     */
    private boolean isV;

    public String getHmBackUrl() {
        return hmBackUrl;
    }

    public void setHmBackUrl(String hmBackUrl) {
        this.hmBackUrl = hmBackUrl;
    }

    public String getHmTitle() {
        return hmTitle;
    }

    public void setHmTitle(String hmTitle) {
        this.hmTitle = hmTitle;
    }

    public String getHmSummary() {
        return hmSummary;
    }

    public void setHmSummary(String hmSummary) {
        this.hmSummary = hmSummary;
    }

    public String getHmHeadUrl() {
        return hmHeadUrl;
    }

    public void setHmHeadUrl(String hmHeadUrl) {
        this.hmHeadUrl = hmHeadUrl;
    }

    public boolean isV() {
        return isV;
    }

    public void setIsV(boolean isV) {
        this.isV = isV;
    }

    @Override
    public String toString() {
        // Unlike the quoted string fields, isV prints bare, e.g. isV=false.
        return "HuaMeiHeadBean{" +
                "hmBackUrl='" + hmBackUrl + '\'' +
                ", hmTitle='" + hmTitle + '\'' +
                ", hmSummary='" + hmSummary + '\'' +
                ", hmHeadUrl='" + hmHeadUrl + '\'' +
                ", isV=" + isV +
                '}';
    }
}
