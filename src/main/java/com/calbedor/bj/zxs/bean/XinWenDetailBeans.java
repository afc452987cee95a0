/*
 * Wraps one response: msgcode and message as text, a ContentData body, and lists of DataRlvc and
 * DataExtend items. All of them pass through plain getters and setters unchanged.
 */
package com.calbedor.bj.zxs.bean;

import java.util.List;

public class XinWenDetailBeans {
	@Override
	public String toString() {
		// Prints dataRlvc, msgcode, message and data, each list and body rendered by its own
		// toString; dataExtends is not included.
		return "XinWenDetailBeans{" +
				"dataRlvc=" + dataRlvc +
				", msgcode='" + msgcode + '\'' +
				", message='" + message + '\'' +
				", data=" + data +
				'}';
	}

	/**
	 * Both lists start null and keep whatever reference their setter was given, with no copying.
	 */
	private List<DataExtend>dataExtends;

	public List<DataExtend> getDataExtends() {
		return dataExtends;
	}

	public void setDataExtends(List<DataExtend> dataExtends) {
		this.dataExtends = dataExtends;
	}
private List<DataRlvc>dataRlvc;
	public List<DataRlvc> getDataRlvc() {
		return dataRlvc;
	}

	public void setDataRlvc(List<DataRlvc> dataRlvc) {
		this.dataRlvc = dataRlvc;
	}

	public String getMsgcode() {
		return msgcode;
	}

	public void setMsgcode(String msgcode) {
		this.msgcode = msgcode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ContentData getData() {
		return data;
	}

	public void setData(ContentData data) {
		this.data = data;
	}

	private String msgcode;
	private String message;
	private ContentData data;

}
