package com.bribevan.mc.xmlparser;

/** A user-centre message. */
public class Message implements java.io.Serializable {

    private String msgId;
    private String loginId;
    private String code;
    private String msg;
    private String createTime;
    private String biNum;
    private String prizeName;
    private String prizeId;
    private String actId;
    private String iInitNum;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBiNum() {
        return biNum;
    }

    public void setBiNum(String biNum) {
        this.biNum = biNum;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getiInitNum() {
        return iInitNum;
    }

    public void setiInitNum(String iInitNum) {
        this.iInitNum = iInitNum;
    }
}
