/*
 * Carries one item as string fields, most of them shared with DataExtend but without video, isLive
 * or a reading flag. Each value is stored by its setter and returned by its getter unchanged, with
 * no conversion or checks. toString builds a one-line text for logs from the fields it names.
 */
package com.calbedor.bj.zxs.bean;

public class DataRlvc {
	private String appPic3 ;
	private String  classify ;
	private  String appPic2 ;
	private  String appPic1 ;
	private  String source ;
	private  String title ;
	private  String readCount ;
	private  String picture ;
	private  String topicColumn ;
	private  String pubtime ;
	private  String showType ;
	private  String topicName ;
	private  String titleStyle ;
	private  String id ;
	/**
	 * isLink and picCount are strings here as well, so a flag test or count arithmetic needs the
	 * caller to interpret the text.
	 */
	private String isLink ;
	private String picCount;

	public String getPicCount() {
		return picCount;
	}

	public void setPicCount(String picCount) {
		this.picCount = picCount;
	}

	public String getIsLink() {
		return isLink;
	}

	public void setIsLink(String isLink) {
		this.isLink = isLink;
	}

	@Override
	public String toString() {
		// Eleven fields appear, in the order written below; each is quoted, and a null value
		// prints as 'null'.
		return "DataRlvc{" +
				"appPic3='" + appPic3 + '\'' +
				", classify='" + classify + '\'' +
				", appPic2='" + appPic2 + '\'' +
				", appPic1='" + appPic1 + '\'' +
				", source='" + source + '\'' +
				", title='" + title + '\'' +
				", readCount='" + readCount + '\'' +
				", picture='" + picture + '\'' +
				", topicColumn='" + topicColumn + '\'' +
				", titleStyle='" + titleStyle + '\'' +
				", id='" + id + '\'' +
				'}';
	}

	/**
	 * pubtime stays a string, so date parsing or ordering by time happens outside this class.
	 */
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

	/**
	 * Returns null if the source was never set; no fallback value is supplied.
	 */
	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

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

	public String getTopicColumn() {
		return topicColumn;
	}

	public void setTopicColumn(String topicColumn) {
		this.topicColumn = topicColumn;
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
	 * As with the other setters, the value is kept exactly as passed, null included.
	 */
	public void setId(String id) {
		this.id = id;
	}
}
