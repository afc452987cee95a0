/*
 * Turns a server response string into a list of EventBean entries, one per element of the
 * "resultinfo" array, and only when "resultCode" is "0". Each event gets its code, type, title,
 * icon and login flag from the element itself. When the element has a "params" object, its item
 * fields and share texts are copied onto the event. Its keys and values are also appended to the
 * element's url as a query string. Any other response, or a parse failure, yields an empty or
 * partly filled list rather than an exception.
 */
package com.bribevan.mc.jsonparser;

import android.util.Log;

import com.bribevan.mc.bean.EventBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventJSONParseService {
	public static List<EventBean> getEventList(String result) {
		List<EventBean> eventList = new ArrayList<EventBean>();
		// Blank or very short input (five characters or fewer after trimming) returns the empty
		// list without trying to parse it.
		if (result == null || result.trim().length() <= 5)
			return eventList;
		System.out.println(result);
		HashMap<String, String> map = new HashMap<String, String>();
		try {
			JSONObject json = new JSONObject(result);
			String resultCode = json.getString("resultCode");
			Log.d("fullcircle", json.getString("resultCode"));
			if ("0".equals(resultCode)) {
				JSONArray jArray = json.getJSONArray("resultinfo");
				Log.d("fullcircle", jArray.length() + "");
				for (int i = 0; i < jArray.length(); i++) {
					EventBean event = new EventBean();
					JSONObject js = (JSONObject) jArray.opt(i);
					event.setCode(js.getString("code"));
					event.setType(js.getString("type"));
					event.setTitle(js.getString("title"));
					event.setIconUrl(js.getString("icon"));
					// Only "Y" in any letter case sets the flag; any other value means no login is
					// needed.
					if ("Y".equalsIgnoreCase(js.getString("needlogin"))) {
						event.setNeedLogin(true);
					} else {
						event.setNeedLogin(false);
					}
					if (js.has("params")) {
						JSONObject jo = js.getJSONObject("params");
						Log.d("fullcircle", jo.toString());
						// Turn the quoted keys and values of params into a
						// "?key=value&key=value&" query string
						String[] param = jo.toString().split("\"");
						StringBuilder urlParam = new StringBuilder("?");
						// Example: params {"type":"a","name":"b"} splits into {, type, :, a, ",",
						// name, :, b, }; odd indices are the keys and values, and the separators
						// at indices 2 and 6 (index/2 odd) add "=", while those at 4 and 8 add
						// "&", giving "?type=a&name=b&". The alternation relies on every value
						// being a quoted string.
						for (int j = 1; j < param.length; j++) {
							if (j % 2 == 1) {
								urlParam.append(param[j]);
							} else {
								if (j / 2 % 2 == 1) {
									urlParam.append("=");
								}
								if (j / 2 % 2 == 0) {
									urlParam.append("&");
								}
							}
						}
						Log.d("fullcircle", urlParam.toString());
						event.setItemType(jo.getString("type"));
						event.setItemName(jo.getString("name"));
						event.setItemTitle(jo.getString("title"));
						String shareMessage = "";
						if (jo.has("shareMessage")) {
							shareMessage = jo.getString("shareMessage");
							event.setItemShareMessage(shareMessage);
						}
						// The WeChat-specific text is preferred when present; otherwise the
						// general share message (or "") is stored.
						String shareMessageWeixin = shareMessage;
						if (jo.toString().contains("shareMessageWeixin")) {
							shareMessageWeixin = jo
									.getString("shareMessageWeixin");
						}
						event.setItemShareMessage(shareMessageWeixin);

						if (jo.toString().contains("shareImgUrl")) {
							String shareImgUrl = jo.getString("shareImgUrl");
							event.setItemShareImgUrl(shareImgUrl);
						}
						// The trailing "&" is removed before appending to the url. With an empty
						// params object the builder stays "?", so no url is set on the event at
						// all.
						if (urlParam.length() > 1) {
							event.setUrl(js.getString("url")
									+ urlParam.deleteCharAt(
											urlParam.length() - 1).toString());
						}
					} else {
						event.setUrl(js.getString("url"));
					}
					eventList.add(event);
					Log.d("fullcircle", "eventurl:" + event.getUrl());
				}

				return eventList;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached for any non-"0" result code, or after a JSONException, in which case the events
		// parsed before the failure are still returned.
		return eventList;
	}
}
