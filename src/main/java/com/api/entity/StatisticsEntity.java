/*
 * Holds the device, network and session attributes sent with a statistics report. Each is a string
 * except for an integer call type and a cold-start flag. A new instance starts with every string
 * field empty, so the getters return "" rather than null unless a setter passes in null.
 */
package com.api.entity;

/**
 * 上报数据
 */
public class StatisticsEntity {
    private String ua;
//    安卓oaid
    private String oaid;
    private String device_id;
    private String uid;
    private String os;
    private String os_version;
    private String brand;
    private String device_model;
    private String carrier;
    private String access;
    /**
     * Kept as text; no format is checked here.
     */
    private String record_ts;
    private String ip;
    /**
     * Defaults to 0, since the constructor leaves it unset.
     */
    private int call_type;
    /**
     * Package-private, unlike the other fields, so classes in com.api.entity can read or change it
     * without the accessors. It starts false.
     */
    boolean isColdStart = false;

    /**
     * Sets all twelve string fields to "" so that a report built from a fresh instance carries
     * empty values instead of nulls.
     */
    public StatisticsEntity() {
        ua = "";
        oaid = "";
        device_id = "";
        uid = "";
        os = "";
        os_version = "";
        brand = "";
        device_model = "";
        carrier = "";
        access = "";
        record_ts = "";
        ip = "";
    }

    public String getAccess() {
        return access;
    }

    public String getBrand() {
        return brand;
    }

    public int getCall_type() {
        return call_type;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getIp() {
        return ip;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOs() {
        return os;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getRecord_ts() {
        return record_ts;
    }

    public String getUa() {
        return ua;
    }

    public String getUid() {
        return uid;
    }

    public boolean isColdStart() {
        return isColdStart;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setColdStart(boolean coldStart) {
        isColdStart = coldStart;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setRecord_ts(String record_ts) {
        this.record_ts = record_ts;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
