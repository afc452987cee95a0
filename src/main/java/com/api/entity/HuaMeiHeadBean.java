/*
 * Plain header bean with four display strings and an isV flag, each with a getter and a setter;
 * the strings start null and the flag starts false.
 */
package com.api.entity;

public class HuaMeiHeadBean {
    private String hmBackUrl;
    private String hmTitle;
    private String hmSummary;
    private String hmHeadUrl;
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

    /**
     * The accessor pair is isV() and setIsV(boolean); there is no setV.
     */
    public boolean isV() {
        return isV;
    }

    public void setIsV(boolean isV) {
        this.isV = isV;
    }

    /**
     * An explicit no-arg constructor that leaves every field at its default.
     */
    public HuaMeiHeadBean() {
    }

    /**
     * Prints all five fields, with the strings in single quotes and the flag unquoted, so a null
     * string shows as 'null'.
     */
    @Override
    public String toString() {
        return "HuaMeiHeadBean{" +
                "hmBackUrl='" + hmBackUrl + '\'' +
                ", hmTitle='" + hmTitle + '\'' +
                ", hmSummary='" + hmSummary + '\'' +
                ", hmHeadUrl='" + hmHeadUrl + '\'' +
                ", isV=" + isV +
                '}';
    }
}
