/*
 * Holds one item as plain string fields plus a boolean reading flag. Each value goes in through
 * its setter and comes back from its getter unchanged, with no parsing, defaults or checks, so
 * times and counts stay text for the caller to interpret. toString joins the string fields into
 * one line for logging.
 */
package com.calbedor.bj.zxs.bean;

public class DataExtend {
	/**
	 * Every string field stays null until a setter fills it, because the class has only the
	 * implicit no-argument constructor.
	 */
	private String appPic3 ;
	private String  classify ;
	/**
	 * isLink and isLive are text rather than booleans, so any test on them is a string comparison
	 * made by the caller.
	 */
	private  String isLink ;
	private  String appPic2 ;
	private  String appPic1 ;
	/**
	 * picCount and readCount are also strings; converting them to numbers, and handling null or
	 * non-numeric text, falls to the caller.
	 */
	private  String picCount ;
	private  String source ;
	private  String video ;
	private  String title ;
	private  String readCount ;
	private  String picture ;
	private  String isLive ;
	private  String topicColumn ;
	private  String pubtime ;
	private  String showType ;
	private  String topicName ;
	private  String titleStyle ;
	private  String id ;
	/**
	 * A primitive, so it reads false until setIsReading(true) is called; it is the only non-string
	 * field and toString leaves it out.
	 */
	private	boolean     isReading;

	public boolean isReading() {
		return isReading;
	}

	public void setIsReading(boolean isReading) {
		this.isReading = isReading;
	}

	@Override
	public String toString() {
		// Each string value is wrapped in single quotes, and a null field prints as the word null
		// inside them, e.g. title='null'.
		return "DataExtend{" +
				"appPic3='" + appPic3 + '\'' +
				", classify='" + classify + '\'' +
				", isLink='" + isLink + '\'' +
				", appPic2='" + appPic2 + '\'' +
				", appPic1='" + appPic1 + '\'' +
				", picCount='" + picCount + '\'' +
				", source='" + source + '\'' +
				", video='" + video + '\'' +
				", title='" + title + '\'' +
				", readCount='" + readCount + '\'' +
				", picture='" + picture + '\'' +
				", isLive='" + isLive + '\'' +
				", topicColumn='" + topicColumn + '\'' +
				", pubtime='" + pubtime + '\'' +
				", showType='" + showType + '\'' +
				", topicName='" + topicName + '\'' +
				", titleStyle='" + titleStyle + '\'' +
				", id='" + id + '\'' +
				'}';
	}

	public String getAppPic3() {
		return appPic3;
	}

	public void setAppPic3(String appPic3) {
		this.appPic3 = appPic3;
	}

	public String getClassify() {
		return classify;
	}

	public void setClassify(String classify) {
		this.classify = classify;
	}

	public String getIsLink() {
		return isLink;
	}

	public void setIsLink(String isLink) {
		this.isLink = isLink;
	}

	public String getAppPic2() {
		return appPic2;
	}

	public void setAppPic2(String appPic2) {
		this.appPic2 = appPic2;
	}

	public String getAppPic1() {
		return appPic1;
	}

	public void setAppPic1(String appPic1) {
		this.appPic1 = appPic1;
	}

	public String getPicCount() {
		return picCount;
	}

	public void setPicCount(String picCount) {
		this.picCount = picCount;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	/**
	 * Returns the stored reference as is, so an unset title comes back as null rather than an
	 * empty string.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getReadCount() {
		return readCount;
	}

	public void setReadCount(String readCount) {
		this.readCount = readCount;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getIsLive() {
		return isLive;
	}

	public void setIsLive(String isLive) {
		this.isLive = isLive;
	}

	public String getTopicColumn() {
		return topicColumn;
	}

	public void setTopicColumn(String topicColumn) {
		this.topicColumn = topicColumn;
	}

	public String getPubtime() {
		return pubtime;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public String getShowType() {
		return showType;
	}

	public void setShowType(String showType) {
		this.showType = showType;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public String getTitleStyle() {
		return titleStyle;
	}

	public void setTitleStyle(String titleStyle) {
		this.titleStyle = titleStyle;
	}

	public String getId() {
		return id;
	}

	/**
	 * Like every setter in this class, it keeps the argument exactly as passed, null included,
	 * with no trimming or validation.
	 */
	public void setId(String id) {
		this.id = id;
	}
}
