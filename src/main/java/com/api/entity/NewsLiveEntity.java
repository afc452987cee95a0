package com.api.entity;

import java.io.Serializable;
import java.util.List;

public class NewsLiveEntity implements Serializable {
    private String title;
    private String summary;
    private String picture;
    private String pubtime;
    private String shareUrl;
    private String shareTitle;
    private String shrPic;
    private String collectPic;
    private String cmid;
    private String cmtp;
    private String qiangImg;
    private String status;
    private String showTitle;
    private String showBarrage;
    private String readCount;
    private String posterPicture;
    private String verticalLiveCover;
    private String isHideSharePoster;
    private List<DataLivsEntity> dataLivs;
    private List<RelatedLivesEntity> relatedLives;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShrPic() {
        return shrPic;
    }

    public void setShrPic(String shrPic) {
        this.shrPic = shrPic;
    }

    public String getCollectPic() {
        return collectPic;
    }

    public void setCollectPic(String collectPic) {
        this.collectPic = collectPic;
    }

    public String getCmid() {
        return cmid;
    }

    public void setCmid(String cmid) {
        this.cmid = cmid;
    }

    public String getCmtp() {
        return cmtp;
    }

    public void setCmtp(String cmtp) {
        this.cmtp = cmtp;
    }

    public String getQiangImg() {
        return qiangImg;
    }

    public void setQiangImg(String qiangImg) {
        this.qiangImg = qiangImg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getShowBarrage() {
        return showBarrage;
    }

    public void setShowBarrage(String showBarrage) {
        this.showBarrage = showBarrage;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getPosterPicture() {
        return posterPicture;
    }

    public String getVerticalLiveCover() {
        return verticalLiveCover;
    }

    public String getIsHideSharePoster() {
        return isHideSharePoster;
    }

    public List<DataLivsEntity> getDataLivs() {
        return dataLivs;
    }

    public void setDataLivs(List<DataLivsEntity> dataLivs) {
        this.dataLivs = dataLivs;
    }

    public List<RelatedLivesEntity> getRelatedLives() {
        return relatedLives;
    }

    public void setRelatedLives(List<RelatedLivesEntity> relatedLives) {
        this.relatedLives = relatedLives;
    }

    public static class DataLivsEntity implements Serializable {
        private String id;
        private String title;
        private String adds;
        private String pic;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdds() {
            return adds;
        }

        public void setAdds(String adds) {
            this.adds = adds;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /** Whether the stream is the one chosen in the live's stream list; set by the list, not sent. */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class RelatedLivesEntity implements Serializable {
        private String id;
        private String title;
        private String picture;
        private String classify;
        private String pubtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getPubtime() {
            return pubtime;
        }

        public void setPubtime(String pubtime) {
            this.pubtime = pubtime;
        }

        private String collectPic;
        private String status;

        public String getCollectPic() {
            return collectPic;
        }

        public String getStatus() {
            return status;
        }
    }
}
