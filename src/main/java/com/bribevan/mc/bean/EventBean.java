package com.bribevan.mc.bean;

/** An event (activity) of the event list. */
public class EventBean implements java.io.Serializable {

    private String code = "";
    private String type;
    private String title;
    private String iconUrl;
    private String url;
    private boolean needLogin;
    private String itemType;
    private String itemName;
    private String itemTitle;
    private String itemShareMessage;
    private String itemShareImgUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemShareMessage() {
        return itemShareMessage;
    }

    public void setItemShareMessage(String itemShareMessage) {
        this.itemShareMessage = itemShareMessage;
    }

    public String getItemShareImgUrl() {
        return itemShareImgUrl;
    }

    public void setItemShareImgUrl(String itemShareImgUrl) {
        this.itemShareImgUrl = itemShareImgUrl;
    }
}
