package com.bribevan.mc.xmlparser;

/** The user centre's answer to a login or user request. */
public class LoginInfo implements java.io.Serializable {

    private String resultCode;
    private String errMsg;
    private UserInfo userInfo;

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

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
