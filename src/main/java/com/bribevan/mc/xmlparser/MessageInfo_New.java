package com.bribevan.mc.xmlparser;

/** The user centre's answer to a request of the newer message list. */
public class MessageInfo_New implements java.io.Serializable {

    private String resultCode;
    private String errMsg;
    private java.util.List<Message_New> msgInfo;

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

    public java.util.List<Message_New> getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(java.util.List<Message_New> msgInfo) {
        this.msgInfo = msgInfo;
    }
}
