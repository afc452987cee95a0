/*
 * Holds one picture-list item as string fields plus a reading flag, each set and read through
 * plain accessors with no checks. It is Serializable without a declared serialVersionUID, so the
 * runtime derives one from the class and changing its fields changes that value.
 */
package com.calbedor.bj.zxs.bean;

import java.io.Serializable;

public class XinWenImgListBean implements Serializable{

	private String freshTime;
	private String id;
	private String shareUrl;
	/**
	 * A primitive, so false until setIsReading(true) is called; toString leaves it out.
	 */
	private  boolean     isReading;
	public String getFreshTime() {
		return freshTime;
	}

	public void setFreshTime(String freshTime) {
		this.freshTime = freshTime;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public boolean isReading() {
		return isReading;
	}

	public void setIsReading(boolean isReading) {
		this.isReading = isReading;
	}

	@Override
	public String toString() {
		// Prints picCount, pubtime, id, source, title, readCount and picture. freshTime and
		// shareUrl are left out, and null values print as 'null'.
		return "XinWenImgListBean{" +
				"picCount='" + picCount + '\'' +
				", pubtime='" + pubtime + '\'' +
				", id='" + id + '\'' +
				", source='" + source + '\'' +
				", title='" + title + '\'' +
				", readCount='" + readCount + '\'' +
				", picture='" + picture + '\'' +
				'}';
	}

	/**
	 * picCount and readCount are text, so counting or comparing them needs the caller to parse
	 * them first.
	 */
	private String picCount;
    private String pubtime;
    private String source;
    private String title;
    private String readCount;
    private String picture;

    public String getPicCount() {
		return picCount;
	}

	public void setPicCount(String picCount) {
		this.picCount = picCount;
	}
	
	public String getPubtime() {
		return pubtime;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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

	/**
	 * Stores the value as given, null included, like every setter here.
	 */
	public void setPicture(String picture) {
		this.picture = picture;
	}





}
