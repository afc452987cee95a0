package com.bribevan.mc.xmlparser;

/** The user centre's answer to a message request. */
public class MessageInfo implements java.io.Serializable {

    private String resultCode;
    private String errMsg;
    private java.util.List<Message> msgInfo;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public java.util.List<Message> getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(java.util.List<Message> msgInfo) {
        this.msgInfo = msgInfo;
    }
}
