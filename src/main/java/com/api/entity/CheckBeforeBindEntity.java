package com.api.entity;

import java.io.Serializable;

public class CheckBeforeBindEntity implements Serializable {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String nickName;
        private String headImg;
        private String phoneAccount;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getPhoneAccount() {
            return phoneAccount;
        }

        public void setPhoneAccount(String phoneAccount) {
            this.phoneAccount = phoneAccount;
        }
    }
}
