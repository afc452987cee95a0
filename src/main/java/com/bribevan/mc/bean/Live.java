package com.bribevan.mc.bean;

/** A live event of the live list; equal when title and link are. */
public class Live implements java.io.Serializable {

    private String title;
    private String date;
    private String state;
    private String tag;
    private String link;
    private String sp_adr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSp_adr() {
        return sp_adr;
    }

    public void setSp_adr(String sp_adr) {
        this.sp_adr = sp_adr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Live)) {
            return false;
        }
        Live other = (Live) o;
        return java.util.Objects.equals(title, other.title) && java.util.Objects.equals(link, other.link);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(title, link);
    }
}
