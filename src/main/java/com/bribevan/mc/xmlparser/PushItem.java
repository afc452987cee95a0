package com.bribevan.mc.xmlparser;

/** A pushed news item. */
public class PushItem implements java.io.Serializable {

    private String title;
    private String content;
    private String zwid;
    private String zwtype;
    private String channel;
    private String url;
    private String createdate;
    private String activetime;
    private String hashPush;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getZwid() {
        return zwid;
    }

    public void setZwid(String zwid) {
        this.zwid = zwid;
    }

    public String getZwtype() {
        return zwtype;
    }

    public void setZwtype(String zwtype) {
        this.zwtype = zwtype;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getActivetime() {
        return activetime;
    }

    public void setActivetime(String activetime) {
        this.activetime = activetime;
    }

    public String getHashPush() {
        return hashPush;
    }

    public void setHashPush(String hashPush) {
        this.hashPush = hashPush;
    }
}
