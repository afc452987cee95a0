/*
 * Describes one submitted document of pictures and videos. It holds an id, status, category,
 * title, description, topic, location, submit time and file count, plus lists for images, image
 * file sizes, video URLs, original video names and URLs, transcode job ids and video file sizes.
 * Every member is a plain field with a getter and setter, so nothing here checks one value against
 * another or derives one from another.
 */
package com.api.entity;

import java.util.List;

public class XmPhotoDoc {

    /**
     * Set independently of the lists below; nothing here keeps it equal to their total length.
     */
    private int fileNum;

    /**
     * Each list setter stores the reference it receives and each getter returns that reference. A
     * caller that changes a list therefore changes this document, and a list that was never set
     * stays null.
     */
    private List<String> imgArr;

    /**
     * File sizes are strings, like the entries of the other lists.
     */
    private List<String> imgFileSizeArr;

    /**
     * A status string; no allowed values are checked here.
     */
    private String docStatus;

    private String id;

    private String category;

    private String desc;

    private String location;

    /**
     * Kept as text; its format is not checked here.
     */
    private String submitTime;

    private String title;

    private String topic;

    /**
     * The five video lists are independent fields; nothing here keeps their lengths equal or their
     * entries aligned by index.
     */
    private List<String> videoUrlArr;

    private List<String> originalVideoNameArr;

    private List<String> originalVideoUrlArr;

    private List<String> transcodeJobIdArr;

    private List<String> videoFileSizeArr;

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public String getDocStatus() {
        return docStatus;
    }

    public int getFileNum() {
        return fileNum;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgArr() {
        return imgArr;
    }

    public List<String> getImgFileSizeArr() {
        return imgFileSizeArr;
    }

    public String getLocation() {
        return location;
    }

    public List<String> getOriginalVideoNameArr() {
        return originalVideoNameArr;
    }

    public List<String> getOriginalVideoUrlArr() {
        return originalVideoUrlArr;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public List<String> getTranscodeJobIdArr() {
        return transcodeJobIdArr;
    }

    public List<String> getVideoFileSizeArr() {
        return videoFileSizeArr;
    }

    public List<String> getVideoUrlArr() {
        return videoUrlArr;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgArr(List<String> imgArr) {
        this.imgArr = imgArr;
    }

    public void setImgFileSizeArr(List<String> imgFileSizeArr) {
        this.imgFileSizeArr = imgFileSizeArr;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOriginalVideoNameArr(List<String> originalVideoNameArr) {
        this.originalVideoNameArr = originalVideoNameArr;
    }

    public void setOriginalVideoUrlArr(List<String> originalVideoUrlArr) {
        this.originalVideoUrlArr = originalVideoUrlArr;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTranscodeJobIdArr(List<String> transcodeJobIdArr) {
        this.transcodeJobIdArr = transcodeJobIdArr;
    }

    public void setVideoFileSizeArr(List<String> videoFileSizeArr) {
        this.videoFileSizeArr = videoFileSizeArr;
    }

    public void setVideoUrlArr(List<String> videoUrlArr) {
        this.videoUrlArr = videoUrlArr;
    }
}
