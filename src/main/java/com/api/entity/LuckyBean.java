package com.api.entity;

import java.io.Serializable;

public class LuckyBean implements Serializable {
    private int msgcode;
    private ResultData data;

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public ResultData getData() {
        return data;
    }

    public void setData(ResultData data) {
        this.data = data;
    }

    public static class ResultData implements Serializable {
        private String url;
        private String title;
        private String isShow;
        /** The draw's page, opened as a special page by the lucky buttons. */
        private String id;
        private String type;
        private String shareTitle;
        private String sharePic;
        private String shareUrl;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getSharePic() {
            return sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }
    }
}
