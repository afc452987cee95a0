/*
 * Holds the detail of one picture item: a list of PicList entries plus string fields for
 * publishing, sharing and collecting. Each field is stored and returned as given by paired setters
 * and getters, with no checks. It implements Serializable but declares no serialVersionUID, so the
 * runtime derives one from the class shape and adding or removing fields changes it. Serializing a
 * non-empty listPic succeeds only if its PicList elements are themselves serializable.
 */
package com.calbedor.bj.zxs.bean;

import java.io.Serializable;
import java.util.List;

public class PicDetailBean  implements Serializable{
	private  String topicId;
	private  String topicName;
	/**
	 * Prints only listPic, pubtime, isCollect, source, title and readCount. listPic is rendered by
	 * the list's own toString, so each PicList appears in whatever form its toString gives, and a
	 * null list prints as null.
	 */
	@Override
	public String toString() {
		return "PicDetailBean{" +
				"listPic=" + listPic +
				", pubtime='" + pubtime + '\'' +
				", isCollect='" + isCollect + '\'' +
				", source='" + source + '\'' +
				", title='" + title + '\'' +
				", readCount='" + readCount + '\'' +
				'}';
	}

	/**
	 * The collecting and sharing strings are kept verbatim; nothing here builds, joins or checks
	 * the URLs.
	 */
	private String collectTtl;
	private String collectPic;
	private String isaq;
	private String qiang;
	private String exid;
	private String expicture;
	private String exclassify;
	private String cmtp;
	private String cmid;
	private String content;
	private String keyword;
	private String picture;
	private String shareUrl;
	private String sharePicUrl;
	private String shareFrdUrl;
	private String shareFrdlogo;

	/**
	 * Null until setListPic is called. The setter keeps the caller's list reference, so later
	 * changes to that list show through getListPic.
	 */
	private List<PicList> listPic;
	private String	pubtime;
	/**
	 * A string flag, so any check on it compares text rather than testing a boolean.
	 */
	private String	isCollect;
	private String	source;
	private String	title;
	private String	readCount;

	public String getTopicId() {
		return topicId;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public String getCollectTtl() {
		return collectTtl;
	}

	public void setCollectTtl(String collectTtl) {
		this.collectTtl = collectTtl;
	}

	public String getCollectPic() {
		return collectPic;
	}

	public void setCollectPic(String collectPic) {
		this.collectPic = collectPic;
	}

	public String getIsaq() {
		return isaq;
	}

	public void setIsaq(String isaq) {
		this.isaq = isaq;
	}

	public String getQiang() {
		return qiang;
	}

	public void setQiang(String qiang) {
		this.qiang = qiang;
	}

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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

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

	public String getShareFrdlogo() {
		return shareFrdlogo;
	}

	public void setShareFrdlogo(String shareFrdlogo) {
		this.shareFrdlogo = shareFrdlogo;
	}

	/**
	 * Returns the stored reference itself, possibly null, so code that iterates it has to handle
	 * null first.
	 */
	public List<PicList> getListPic() {
        return listPic;
    }

    public void setListPic(List<PicList> listPic) {
        this.listPic = listPic;
    }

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

    /**
     * readCount is text; any number shown or compared has to be parsed by the caller.
     */
    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

}
