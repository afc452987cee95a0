package com.api.entity;

import java.io.Serializable;
import java.util.List;

public class SearchListEntity<T> implements Serializable {
    private List<T> list;
    private HmMsgBean hmMsg;
    private List<NewsListEntity> hmList;
    private List<SearchZDEntity> zdList;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public HmMsgBean getHmMsg() {
        return hmMsg;
    }

    public void setHmMsg(HmMsgBean hmMsg) {
        this.hmMsg = hmMsg;
    }

    public List<NewsListEntity> getHmList() {
        return hmList;
    }

    public void setHmList(List<NewsListEntity> hmList) {
        this.hmList = hmList;
    }

    public List<SearchZDEntity> getZdList() {
        return zdList;
    }

    public void setZdList(List<SearchZDEntity> zdList) {
        this.zdList = zdList;
    }

    public static class HmMsgBean implements Serializable {
        private String name;
        private String logo;
        private String cname;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        /** "y" for a verified (V) account. */
        private String isV;

        public String getIsV() {
            return isV;
        }

        public void setIsV(String isV) {
            this.isV = isV;
        }
    }
}
