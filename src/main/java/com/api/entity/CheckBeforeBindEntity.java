package com.api.entity;

import java.io.Serializable;

public class CheckBeforeBindEntity extends BaseUserEntity implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
        /** The signed-in account and the account the number is bound to, offered as a choice when they differ. */
        private UserSearchBean userLogin;
        private UserSearchBean userSearch;

        public UserSearchBean getUserLogin() {
            return userLogin;
        }

        public void setUserLogin(UserSearchBean userLogin) {
            this.userLogin = userLogin;
        }

        public UserSearchBean getUserSearch() {
            return userSearch;
        }

        public void setUserSearch(UserSearchBean userSearch) {
            this.userSearch = userSearch;
        }

        public static class UserSearchBean implements Serializable {
            private String account;
            private String nickName;
            private String headImg;
            private String credits;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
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

            public String getCredits() {
                return credits;
            }

            public void setCredits(String credits) {
                this.credits = credits;
            }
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

        public String getPhoneAccount() {
            return phoneAccount;
        }

        public void setPhoneAccount(String phoneAccount) {
            this.phoneAccount = phoneAccount;
        }
    }
}
