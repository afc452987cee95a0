package com.bribevan.mc.xmlparser;

/** A news item of the older lists: the fields of the XML and JSON feeds; equal when id, url and title are. */
public class Item implements java.io.Serializable {

    private String code = "";
    private String id;
    private String title;
    private String url;
    private String wapurl;
    private String topic;
    private String newslist;
    private String istopic;
    private String type;
    private String content;
    private String bbscount;
    private String bbsid;
    private String imgnote;
    private String source;
    private String pubtime;
    private String pv;
    private String abnlist;
    private String duration;
    private String spaddress;
    private String shareDes;
    private String shareUrl;
    private String img;
    private String smimg;
    private String lImg;
    private String nImg;
    private String imgs;
    private String hotImagesUrl;
    private String imgCount;
    private String videoUrl;
    private String videoImg;
    private String s_icon;
    private String status;
    private String toUrl;
    private String m_type;
    private String mType;
    private String t_icon;
    private String ticon;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWapurl() {
        return wapurl;
    }

    public void setWapurl(String wapurl) {
        this.wapurl = wapurl;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getNewslist() {
        return newslist;
    }

    public void setNewslist(String newslist) {
        this.newslist = newslist;
    }

    public String getIstopic() {
        return istopic;
    }

    public void setIstopic(String istopic) {
        this.istopic = istopic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBbscount() {
        return bbscount;
    }

    public void setBbscount(String bbscount) {
        this.bbscount = bbscount;
    }

    public String getBbsid() {
        return bbsid;
    }

    public void setBbsid(String bbsid) {
        this.bbsid = bbsid;
    }

    public String getImgnote() {
        return imgnote;
    }

    public void setImgnote(String imgnote) {
        this.imgnote = imgnote;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getAbnlist() {
        return abnlist;
    }

    public void setAbnlist(String abnlist) {
        this.abnlist = abnlist;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSpaddress() {
        return spaddress;
    }

    public void setSpaddress(String spaddress) {
        this.spaddress = spaddress;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSmimg() {
        return smimg;
    }

    public void setSmimg(String smimg) {
        this.smimg = smimg;
    }

    public String getlImg() {
        return lImg;
    }

    public void setlImg(String lImg) {
        this.lImg = lImg;
    }

    public String getnImg() {
        return nImg;
    }

    public void setnImg(String nImg) {
        this.nImg = nImg;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getHotImagesUrl() {
        return hotImagesUrl;
    }

    public void setHotImagesUrl(String hotImagesUrl) {
        this.hotImagesUrl = hotImagesUrl;
    }

    public String getImgCount() {
        return imgCount;
    }

    public void setImgCount(String imgCount) {
        this.imgCount = imgCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getS_icon() {
        return s_icon;
    }

    public void setS_icon(String s_icon) {
        this.s_icon = s_icon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getM_type() {
        return m_type;
    }

    public void setM_type(String m_type) {
        this.m_type = m_type;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getT_icon() {
        return t_icon;
    }

    public void setT_icon(String t_icon) {
        this.t_icon = t_icon;
    }

    public String getTIcon() {
        return ticon;
    }

    public void setTicon(String ticon) {
        this.ticon = ticon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Item)) {
            return false;
        }
        Item other = (Item) o;
        return java.util.Objects.equals(id, other.id) && java.util.Objects.equals(url, other.url) && java.util.Objects.equals(title, other.title);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, url, title);
    }
}
