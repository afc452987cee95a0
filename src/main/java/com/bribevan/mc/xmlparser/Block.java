package com.bribevan.mc.xmlparser;

/** A block of a special-topic page with its models and the topic slides. */
public class Block implements java.io.Serializable {

    private String code = "";
    private String b_id;
    private String b_type;
    private String b_title;
    private String b_title_color;
    private String b_pubtime;
    private String b_url;
    private java.util.List<Model> models;
    private java.util.List<Item> topicList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getB_id() {
        return b_id;
    }

    public void setB_id(String b_id) {
        this.b_id = b_id;
    }

    public String getB_type() {
        return b_type;
    }

    public void setB_type(String b_type) {
        this.b_type = b_type;
    }

    public String getB_title() {
        return b_title;
    }

    public void setB_title(String b_title) {
        this.b_title = b_title;
    }

    public String getB_title_color() {
        return b_title_color;
    }

    public void setB_title_color(String b_title_color) {
        this.b_title_color = b_title_color;
    }

    public String getB_pubtime() {
        return b_pubtime;
    }

    public void setB_pubtime(String b_pubtime) {
        this.b_pubtime = b_pubtime;
    }

    public String getB_url() {
        return b_url;
    }

    public void setB_url(String b_url) {
        this.b_url = b_url;
    }

    public java.util.List<Model> getModels() {
        return models;
    }

    public void setModels(java.util.List<Model> models) {
        this.models = models;
    }

    public java.util.List<Item> getTopicList() {
        return topicList;
    }

    public void setTopicList(java.util.List<Item> topicList) {
        this.topicList = topicList;
    }
}
