/*
 * Describes one subscribed column and feeds it into an alphabetical index list through the
 * pinyin-bean base class. Identity rests on name alone: equals and hashCode both use it, and
 * equals also accepts a NewsListEntity by comparing against its cname. The three index-tag methods
 * all return the stored initial, and pinyin conversion is switched off, so grouping depends on
 * initial being filled in. The two extra booleans are set separately from both constructors.
 */
package com.api.entity;

import com.calbedor.bj.zxs.view.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * des:订阅的实体类
 */
public class SubscribeEntity extends BaseIndexPinyinBean implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -447857823992576925L;
    /**
     * Boxed so it can be null, which is what the no-arg constructor leaves it as.
     */
    private Long dbId;
    private String fname;// fname: 订阅ID
    private String cpt;//cpt: 订阅类型
    private String name;//name: 栏目英文名称
    private String cname;//cname: 栏目中文名称
    private String logo;//logo: 栏目logo
    private String type;
    private String continent;
    private long savetime;
    private String code;
    private String titleLogo;
    private String shareUrl;
    private String fshareUrl;
    private String showWeather;
    private String initial;

    public SubscribeEntity(Long dbId, String fname, String cpt, String name, String cname, String logo, String type, String continent, long savetime, String code, String titleLogo, String shareUrl, String fshareUrl, String showWeather, String initial) {
        this.dbId = dbId;
        this.fname = fname;
        this.cpt = cpt;
        this.name = name;
        this.cname = cname;
        this.logo = logo;
        this.type = type;
        this.continent = continent;
        this.savetime = savetime;
        this.code = code;
        this.titleLogo = titleLogo;
        this.shareUrl = shareUrl;
        this.fshareUrl = fshareUrl;
        this.showWeather = showWeather;
        this.initial = initial;
    }

    /**
     * Sets most string fields to empty strings rather than null, so their getters return "" and
     * equals works on a default instance; dbId and showWeather are not touched and stay null, and
     * savetime is 0.
     */
    public SubscribeEntity() {
        fname = "";
        cpt = "";
        name = "";
        cname = "";
        logo = "";
        type = "";
        continent = "";
        savetime = 0;
        code = "";
        titleLogo = "";
        shareUrl = "";
        fshareUrl = "";
        initial = "";
    }

    @Override
    public boolean equals(Object obj) {//用来判断订阅的这些对象是否相同
        // Two subscriptions are equal when their names match, regardless of every other field; for
        // example, two entries named "world" with different logos compare equal.
        if (obj instanceof SubscribeEntity) {
            SubscribeEntity other = (SubscribeEntity) obj;
            return name.equals(other.name);
        } else if (obj instanceof NewsListEntity) {
            // Matches a news list entry by its cname, so a subscription named "world" equals a
            // NewsListEntity whose getCname() is "world"; the reverse call goes to
            // NewsListEntity's own equals, so the two directions need not agree.
            NewsListEntity other = (NewsListEntity) obj;
            return name.equals(other.getCname());
        } else {
            // Any other type falls back to the inherited equality.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal subscriptions land in the same hash bucket; a
        // null name hashes to 0.
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String getBaseIndexTag() {
        return initial;
    }

    public String getCname() {
        return cname;
    }

    public String getCode() {
        return code;
    }

    public String getContinent() {
        return continent;
    }

    public String getCpt() {
        return cpt;
    }

    public Long getDbId() {
        return dbId;
    }

    public String getFname() {
        return fname;
    }

    public String getFshareUrl() {
        return fshareUrl;
    }

    public String getInitial() {
        return initial;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public long getSavetime() {
        return savetime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShowWeather() {
        return showWeather;
    }

    @Override
    public String getSuspensionTag() {
        return initial;
    }

    @Override
    public String getTarget() {
        return initial;
    }

    public String getTitleLogo() {
        return titleLogo;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns false so the base class is not asked to convert a target to pinyin; the stored
     * initial is used as it is.
     */
    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public boolean isShowSuspension() {
        // Every item asks for the suspended section header.
        return true;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setCpt(String cpt) {
        this.cpt = cpt;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setFshareUrl(String fshareUrl) {
        this.fshareUrl = fshareUrl;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSavetime(long savetime) {
        this.savetime = savetime;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShowWeather(String showWeather) {
        this.showWeather = showWeather;
    }

    public void setTitleLogo(String titleLogo) {
        this.titleLogo = titleLogo;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Neither constructor sets isDY or isMain; they default to false and change only through
     * setDY() and setMain().
     */
    private boolean isDY;
    private boolean isMain;

    public boolean getIsDY() {
        return isDY;
    }

    public void setDY(boolean DY) {
        isDY = DY;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }
}
