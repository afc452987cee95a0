/*
 * Holds the data of a news detail page: id, title, body, picture links, share links, publish time,
 * collect flag and more, all as strings except the list of DataPics. It has only fields with plain
 * getters and setters, and toString reports just four of them.
 */
package com.calbedor.bj.zxs.bean;

import com.api.entity.DataPics;

import java.util.List;

/**
 * 新闻详情内容页里的data
 */

public class ContentData {
	/**
	 *内容的id
	 */
	private  String	exid;
	/**
	 *内容的图片
	 */
	private String	expicture;
	/**
	 *内容的分类
	 */
	private  String exclassify;
	/**
	 *内容的标题
	 */
	private  String	title;

	/**
	 * No Javadoc here; the name is used as it stands.
	 */
	private  String	keyword;

	private String content;

	private  String	cmtp;

	public String getCollectTtl() {
		return collectTtl;
	}

	public void setCollectTtl(String collectTtl) {
		this.collectTtl = collectTtl;
	}

	private  String	cmid;

	public String getCollectPic() {
		return collectPic;
	}

	public void setCollectPic(String collectPic) {
		this.collectPic = collectPic;
	}

	/**
	 * Declared after the accessors above that use them, which Java allows for fields.
	 */
	private  String	collectTtl;
	private String	collectPic;
	private  String	picture;


	private String topicId;
	private String  topicName;

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public String getIsaq() {
		return isaq;
	}

	public void setIsaq(String isaq) {
		this.isaq = isaq;
	}

	/**
	 * Like qiang, isQiang and isLink, this is kept as a plain string, so its meaning and format
	 * are set by whoever fills it.
	 */
	private  String	isaq;

	public String getQiang() {
		return qiang;
	}

	public void setQiang(String qiang) {
		this.qiang = qiang;
	}

	public String getIsQiang() {
		return isQiang;
	}

	public void setIsQiang(String isQiang) {
		this.isQiang = isQiang;
	}

	private  String	qiang;
	private  String	isQiang;

	/**分享的链接*/
	private  String	shareUrl;
	/**分享图片的链接*/
	private  String	sharePicUrl;
	/**分享朋友圈*/
	private  String	shareFrdUrl;
	private  String	shareFrdLogo;



	public String getExid() {
		return exid;
	}

	public void setExid(String exid) {
		this.exid = exid;
	}

	public String getExpicture() {
		return expicture;
	}

	public void setExpicture(String expicture) {
		this.expicture = expicture;
	}

	public String getExclassify() {
		return exclassify;
	}

	public void setExclassify(String exclassify) {
		this.exclassify = exclassify;
	}

	public String getCmtp() {
		return cmtp;
	}

	public void setCmtp(String cmtp) {
		this.cmtp = cmtp;
	}

	public String getCmid() {
		return cmid;
	}

	public void setCmid(String cmid) {
		this.cmid = cmid;
	}

	public String getIsLink() {
		return isLink;
	}

	public void setIsLink(String isLink) {
		this.isLink = isLink;
	}

	private  String	isLink;

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getSharePicUrl() {
		return sharePicUrl;
	}

	public void setSharePicUrl(String sharePicUrl) {
		this.sharePicUrl = sharePicUrl;
	}

	public String getShareFrdUrl() {
		return shareFrdUrl;
	}

	public void setShareFrdUrl(String shareFrdUrl) {
		this.shareFrdUrl = shareFrdUrl;
	}

	public String getShareFrdLogo() {
		return shareFrdLogo;
	}

	public void setShareFrdLogo(String shareFrdLogo) {
		this.shareFrdLogo = shareFrdLogo;
	}

	@Override
	public String toString() {
		// Covers only exid, expicture, exclassify and title, so logs made with it leave out the
		// body, links and flags.
		return "ContentData{" +
				"exid='" + exid + '\'' +
				", expicture='" + expicture + '\'' +
				", exclassify='" + exclassify + '\'' +
				", title='" + title + '\'' +
				'}';
	}

	public List<DataPics> getDarapics() {
		return darapics;
	}

	public void setDarapics(List<DataPics> darapics) {
		this.darapics = darapics;
	}

	/**
	 * Set and read only through getDarapics and setDarapics, and null until set.
	 */
	private List<DataPics> darapics;

	public String getPubtime() {
		return pubtime;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public String getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	/*发布时间*/
	private  String	pubtime;
	/*内容是否收藏*/
	private  String	isCollect;

	/*内容的来源*/
	private String source;
	/*内容的视频资源*/
	private String video;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
