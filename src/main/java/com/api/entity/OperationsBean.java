package com.api.entity;

import java.io.Serializable;

public class OperationsBean implements Serializable {
    private String operateId;
    private String time;
    private String uid;
    private String ip;
    private String position;
    private String mobile;
    private String contentType;
    private String contentId;
    private String deviceId;
    private String appSource;
    private String coordinates;
    private String indexnum;
    private String title;
    private String pubtime;

    public OperationsBean() {
    }

    public OperationsBean(String operateId, String time, String uid, String ip, String position, String mobile, String contentType, String contentId, String deviceId, String appSource, String coordinates) {
        this.operateId = operateId;
        this.time = time;
        this.uid = uid;
        this.ip = ip;
        this.position = position;
        this.mobile = mobile;
        this.contentType = contentType;
        this.contentId = contentId;
        this.deviceId = deviceId;
        this.appSource = appSource;
        this.coordinates = coordinates;
    }

    public String getOperateId() {
        return operateId;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppSource() {
        return appSource;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getIndexnum() {
        return indexnum;
    }

    public void setIndexnum(String indexnum) {
        this.indexnum = indexnum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    /**
     * A record as OperationUtil queues it: type, time, ip, position, page type, item id,
     * coordinates, and list position (or last page), title and publish time, the fields the
     * upload (GsonUtils.toOperationsJson) writes.
     */
    public OperationsBean(String operateId, String time, String ip, String position, String contentType, String contentId,
                          String coordinates, String indexnum, String title, String pubtime) {
        this.operateId = operateId;
        this.time = time;
        this.ip = ip;
        this.position = position;
        this.contentType = contentType;
        this.contentId = contentId;
        this.coordinates = coordinates;
        this.indexnum = indexnum;
        this.title = title;
        this.pubtime = pubtime;
    }
}
