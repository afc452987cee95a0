package com.api.entity;

import java.io.Serializable;

public class LoginEntity extends BaseUserEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String token;
        private String nickName;
        private String headImg;
        private String telephone;
        private String sex;
        private String birthday;
        private String phoneAccount;
        private String qqAccount;
        private String qqName;
        private String wechatAccount;
        private String wechatName;
        private String weiboAccount;
        private String weiboName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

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

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPhoneAccount() {
            return phoneAccount;
        }

        public void setPhoneAccount(String phoneAccount) {
            this.phoneAccount = phoneAccount;
        }

        public String getQqAccount() {
            return qqAccount;
        }

        public void setQqAccount(String qqAccount) {
            this.qqAccount = qqAccount;
        }

        public String getQqName() {
            return qqName;
        }

        public void setQqName(String qqName) {
            this.qqName = qqName;
        }

        public String getWechatAccount() {
            return wechatAccount;
        }

        public void setWechatAccount(String wechatAccount) {
            this.wechatAccount = wechatAccount;
        }

        public String getWechatName() {
            return wechatName;
        }

        public void setWechatName(String wechatName) {
            this.wechatName = wechatName;
        }

        public String getWeiboAccount() {
            return weiboAccount;
        }

        public void setWeiboAccount(String weiboAccount) {
            this.weiboAccount = weiboAccount;
        }

        public String getWeiboName() {
            return weiboName;
        }

        public void setWeiboName(String weiboName) {
            this.weiboName = weiboName;
        }
    }

    /** The same user data, as the calls that return it alone name it. */
    public static class UserInfo extends DataBean {
    }
}
