package com.bribevan.mc.xmlparser;

/** A comment, or a comment request result (status, total). */
public class Comment implements java.io.Serializable {

    private String code = "";
    private String cmntid;
    private String newsid;
    private String username;
    private String content;
    private String ip;
    private String posttime;
    private String commenttotal;
    private String newstitle;
    private String status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCmntid() {
        return cmntid;
    }

    public void setCmntid(String cmntid) {
        this.cmntid = cmntid;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPosttime() {
        return posttime;
    }

    public void setPosttime(String posttime) {
        this.posttime = posttime;
    }

    public String getCommenttotal() {
        return commenttotal;
    }

    public void setCommenttotal(String commenttotal) {
        this.commenttotal = commenttotal;
    }

    public String getNewstitle() {
        return newstitle;
    }

    public void setNewstitle(String newstitle) {
        this.newstitle = newstitle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
