/*
 * Parses JSON server responses into login, message, push and weather beans. Most methods first
 * fetch the response themselves via the HTTP helpers, adding the shared MyApp.desKey to the
 * request parameters. The helpers report failures as the strings "500" or "501" (or an empty
 * result). The parsers turn those into a result object carrying that code and the Utils.checkCode
 * text instead of parsed data. Successful login and image-upload responses are also cached raw in
 * the "cns_app" preferences under "loginJson". getJsonResultMyApp ties these together: it reacts
 * to a response code by refetching the user, renewing desKey or clearing the login.
 */
package com.bribevan.mc.jsonparser;

import android.content.Context;
import android.content.SharedPreferences;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.bean.Weather;
import com.bribevan.mc.http.RequestByHttpFilePost;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.JsonUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.LoginInfo;
import com.bribevan.mc.xmlparser.Message;
import com.bribevan.mc.xmlparser.MessageInfo;
import com.bribevan.mc.xmlparser.MessageInfo_New;
import com.bribevan.mc.xmlparser.Message_New;
import com.bribevan.mc.xmlparser.PushItem;
import com.bribevan.mc.xmlparser.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJSONService {

	/**
	 * Shared static preference handles, reassigned on every save, so concurrent saves share these
	 * fields.
	 */
	private static SharedPreferences sp = null;
	private static SharedPreferences.Editor editor = null;
	// 登录成功之后，保存的JSON字符串
	private static String LOGIN_JSON = "loginJson";

	/**
	 * Reads "resultcode" from an already fetched response and updates myApp in place. "0" with
	 * updateUser refetches the login info, "2" renews desKey, and "ERROR.LOGIN.0001" drops the
	 * login. The same myApp instance is returned.
	 */
	public static MyApp getJsonResultMyApp(String result, MyApp myApp,
			boolean updateUser) {
		// Cleared first so the caller can tell whether this particular call replaced loginInfo; it
		// only becomes true after a refetch that itself returns "0".
		myApp.updatedLoginInfo = false;
		if (result != null && result.trim().length() > 0) {
			try {
				JSONObject json = new JSONObject(result);
				// When the code is "0" but updateUser is false, the else-if branches are still
				// checked, but neither can match "0", so nothing changes.
				if ("0".equals(json.getString("resultcode")) && updateUser) {
					HashMap<String, String> para = Utils.getCommonParam(myApp);
					LoginInfo info = getLoginJsonResult(
							myApp.getApplicationContext(), MyApp.getUserUrl,
							para, myApp);
					if (info != null && "0".equals(info.getResultCode())) {
						myApp.loginInfo = info;
						myApp.updatedLoginInfo = true;
					}
				} else if ("2".equals(json.getString("resultcode"))) {
					// Code "2" fetches a fresh key; later requests pick it up because every
					// fetching method here puts MyApp.desKey into its params.
					MyApp.desKey = RequestByHttpGet
							.doGet2(MyApp.findkeyUrl);
				} else if ("ERROR.LOGIN.0001".equals(json
						.getString("resultcode"))) {
					myApp.loginInfo = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return myApp;
	}

	/**
	 * Same as the full overload with saving enabled.
	 */
	public static LoginInfo getLoginJsonResult(Context context,
			String requestUrl, HashMap<String, String> params, MyApp myApp) {

		return getLoginJsonResult(context, requestUrl, params, myApp, true);
	}

	/**
	 * Puts desKey into the caller's params map (so the map is changed), performs the GET, caches
	 * the raw JSON when isSave is true and the code is "0", and always parses the result through
	 * getUserInfo, even when it was not saved.
	 */
	public static LoginInfo getLoginJsonResult(Context context,
			String requestUrl, HashMap<String, String> params, MyApp myApp,
			boolean isSave) {

		params.put("desKey", MyApp.desKey);
		String result = RequestByHttpGet.doJSONGet(requestUrl, params, myApp);
		// Empty results and the helper's "500"/"501" failure strings are never cached; getUserInfo
		// still turns them into an error LoginInfo.
		if (result != null && !"".equals(result) && !"500".equals(result)
				&& !"501".equals(result) && isSave) {

			try {
				JSONObject json = new JSONObject(result);
				if (json != null && "0".equals(json.getString("resultcode"))) {
					sp = context.getSharedPreferences("cns_app",
							Context.MODE_MULTI_PROCESS);
					editor = sp.edit();
					editor.putString(LOGIN_JSON, result);
					// commit writes synchronously, so the cached JSON is stored before this method
					// returns.
					editor.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return getUserInfo(result);
	}

	/**
	 * Like getLoginJsonResult but sends imgPath through the file POST helper; a response with code
	 * "0" always overwrites the cached login JSON, since there is no isSave switch here.
	 */
	public static LoginInfo getUploadImgJsonResult(Context context,
			String requestUrl, HashMap<String, String> params, MyApp myApp,
			String imgPath) {
		params.put("desKey", MyApp.desKey);
		String result = RequestByHttpFilePost.doUploadImgPost(requestUrl,
				params, myApp, imgPath);
		if (result != null && !"".equals(result) && !"500".equals(result)
				&& !"501".equals(result)) {
			try {
				JSONObject json = new JSONObject(result);
				if (json != null && "0".equals(json.getString("resultcode"))) {
					sp = context.getSharedPreferences("cns_app",
							Context.MODE_MULTI_PROCESS);
					editor = sp.edit();
					editor.putString(LOGIN_JSON, result);
					editor.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return getUserInfo(result);
	}

	/**
	 * Never returns null: null or blank input becomes "500". Each "500"/"501" string yields a
	 * LoginInfo with that code, the checkCode text and no user. Otherwise resultcode and message
	 * are copied and a UserInfo is built from "resultinfo" when present.
	 */
	public static LoginInfo getUserInfo(String result) {
		if (result == null || result.trim().length() == 0) {
			result = "500";
		}
		LoginInfo info = new LoginInfo();
		if ("500".equals(result) || "501".equals(result)) {
			info.setResultCode(result);
			info.setErrMsg(Utils.checkCode(result));
			info.setUserInfo(null);
			return info;
		}

		try {
			JSONObject json = new JSONObject(result);
			String resultCode = json.getString("resultcode");

			String message = "";
			if (!json.isNull("message")) {
				message = json.getString("message");
			}
			// A failure code with no server message gets the generic "500" text, so callers can
			// show errMsg without checking it for emptiness.
			if (!"0".equals(resultCode) && message.trim().length() == 0) {
				message = Utils.checkCode("500");
			}
			info.setResultCode(resultCode);
			info.setErrMsg(message);
			// If "resultinfo" is not a JSON object, getJSONObject throws; the catch below then
			// returns info with its code and message set but no user.
			if (!json.isNull("resultinfo")
					&& !"".equals(json.getString("resultinfo"))) {
				JSONObject js = json.getJSONObject("resultinfo");
				UserInfo u = new UserInfo();

				u.setLoginId(JsonUtil.getString(js, "loginid"));
				u.setLoginType(JsonUtil.getString(js, "logintype"));
				u.setSoleCode(JsonUtil.getString(js, "solecode"));
				u.setLoginPhone(JsonUtil.getString(js, "loginphone"));
				u.setLoginPhoneType(JsonUtil.getString(js, "loginphonetype"));
				u.setLoginMail(JsonUtil.getString(js, "loginmail"));
				u.setLoginMailType(JsonUtil.getString(js, "loginmailtype"));
				u.setLoginTdKey(JsonUtil.getString(js, "logintdkey"));
				u.setUserName(JsonUtil.getString(js, "username"));
				u.setTrueName(JsonUtil.getString(js, "truename"));
				u.setSex(JsonUtil.getString(js, "sex"));
				u.setPhoneNum(JsonUtil.getString(js, "phonenum"));
				u.setPhoneNumType(JsonUtil.getString(js, "phonenumtype"));
				u.setMailAddress(JsonUtil.getString(js, "mailaddress"));
				u.setMailAddressType(JsonUtil.getString(js, "mailaddresstype"));
				u.setCountry(JsonUtil.getString(js, "country"));
				u.setProvince(JsonUtil.getString(js, "province"));
				u.setAddress(JsonUtil.getString(js, "address"));
				u.setHeadImg(JsonUtil.getString(js, "headimg"));
				u.setAccessToken(JsonUtil.getString(js, "access_token"));
				u.setTokenTimeOut(JsonUtil.getString(js, "token_timeout"));
				u.setScore(JsonUtil.getString(js, "score"));
				u.setAggregateScore(JsonUtil.getString(js, "aggregate_score"));
				u.setReferrer(JsonUtil.getString(js, "referrer"));
				u.setAppName(JsonUtil.getString(js, "appname"));
				u.setDriveId(JsonUtil.getString(js, "driveid"));
				u.setSessionId(JsonUtil.getString(js, "sessionid"));
				u.setCreateTime(JsonUtil.getString(js, "createtime"));
				u.setLoginTime(JsonUtil.getString(js, "logintime"));
				u.setChangeTime(JsonUtil.getString(js, "changeTime"));

				u.setiInitNum(JsonUtil.getString(js, "i_init_num"));
				u.setQrcodeimg(JsonUtil.getString(js, "qrcodeimg"));

				u.setBirthday(JsonUtil.getString(js, "birthday"));
				info.setUserInfo(u);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return info;
	}

	/**
	 * Same fetch and error handling as getLoginJsonResult, without caching. Here "resultinfo" is
	 * an array, and each element becomes a Message in the list stored on the MessageInfo.
	 */
	public static MessageInfo getMsgJsonResult(String requestUrl,
			HashMap<String, String> params, MyApp myApp) {

		params.put("desKey", MyApp.desKey);

		String result = RequestByHttpGet.doJSONGet(requestUrl, params, myApp);
		if (result == null || result.trim().length() == 0) {
			result = "500";
		}
		MessageInfo info = new MessageInfo();
		if ("500".equals(result) || "501".equals(result)) {
			info.setResultCode(result);
			info.setErrMsg(Utils.checkCode(result));
			info.setMsgInfo(null);
			return info;
		}

		try {
			JSONObject json = new JSONObject(result);
			String resultCode = json.getString("resultcode");
			String message = "";
			if (!json.isNull("message")) {
				message = json.getString("message");
			}
			if (!"0".equals(resultCode) && message.trim().length() == 0) {
				message = Utils.checkCode("500");
			}
			info.setResultCode(resultCode);
			info.setErrMsg(message);
			if (!json.isNull("resultinfo")
					&& !"".equals(json.getString("resultinfo"))) {
				JSONArray jsonArray = json.getJSONArray("resultinfo");
				List<Message> msgs = new ArrayList<Message>();
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each array element is expected to be a JSON object; the cast is outside what
					// the JSONException catch covers.
					JSONObject js = (JSONObject) jsonArray.opt(i);
					Message msg = new Message();
					msg.setMsgId(JsonUtil.getString(js, "msgid"));
					msg.setLoginId(JsonUtil.getString(js, "loginid"));
					msg.setCode(JsonUtil.getString(js, "code"));
					msg.setMsg(JsonUtil.getString(js, "msg"));
					msg.setCreateTime(JsonUtil.getString(js, "createTime"));
					msg.setBiNum(JsonUtil.getString(js, "binum"));
					msg.setPrizeName(JsonUtil.getString(js, "prizename"));
					msg.setPrizeId(JsonUtil.getString(js, "prizeid"));
					msg.setActId(JsonUtil.getString(js, "actid"));
					msg.setiInitNum(JsonUtil.getString(js, "i_init_num"));
					msgs.add(msg);
				}
				// The list is attached only after the loop completes, so a JSONException raised
				// before this point leaves msgInfo unset while the code and message remain.
				info.setMsgInfo(msgs);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Same flow as getMsgJsonResult, building Message_New items that also carry title, icon and
	 * friendloginid.
	 */
	public static MessageInfo_New getMsgNewJsonResult(String requestUrl,
			HashMap<String, String> params, MyApp myApp) {

		params.put("desKey", MyApp.desKey);

		String result = RequestByHttpGet.doJSONGet(requestUrl, params, myApp);
		if (result == null || result.trim().length() == 0) {
			result = "500";
		}
		MessageInfo_New info = new MessageInfo_New();
		if ("500".equals(result) || "501".equals(result)) {
			info.setResultCode(result);
			info.setErrMsg(Utils.checkCode(result));
			info.setMsgInfo(null);
			return info;
		}

		try {
			JSONObject json = new JSONObject(result);
			String resultCode = json.getString("resultcode");
			String message = "";
			if (!json.isNull("message")) {
				message = json.getString("message");
			}
			if (!"0".equals(resultCode) && message.trim().length() == 0) {
				message = Utils.checkCode("500");
			}
			info.setResultCode(resultCode);
			info.setErrMsg(message);
			if (!json.isNull("resultinfo")
					&& !"".equals(json.getString("resultinfo"))) {
				JSONArray jsonArray = json.getJSONArray("resultinfo");
				List<Message_New> msgs = new ArrayList<Message_New>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject js = (JSONObject) jsonArray.opt(i);
					Message_New msg = new Message_New();
					msg.setMsgId(JsonUtil.getString(js, "msgid"));
					msg.setLogind(JsonUtil.getString(js, "loginid"));
					msg.setCode(JsonUtil.getString(js, "code"));
					msg.setMsg(JsonUtil.getString(js, "msg"));
					msg.setCreateTime(JsonUtil.getString(js, "createTime"));
					msg.setBiNum(JsonUtil.getString(js, "binum"));
					msg.setPrizeName(JsonUtil.getString(js, "prizename"));
					msg.setPrizeId(JsonUtil.getString(js, "prizeid"));
					msg.setActId(JsonUtil.getString(js, "actid"));
					msg.setiInitNum(JsonUtil.getString(js, "i_init_num"));
					msg.setTitle(JsonUtil.getString(js, "title"));
					msg.setIcon(JsonUtil.getString(js, "icon"));
					msg.setFriendloginid(JsonUtil.getString(js, "friendloginid"));
					msgs.add(msg);
				}
				info.setMsgInfo(msgs);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Parses an already fetched string without any request. It returns null when "pushlist" is
	 * missing, null or an empty string, or when parsing fails before the list is created. An empty
	 * array gives an empty list.
	 */
	public static List<PushItem> ParsePushJsonResult(String result) {

		List<PushItem> list = null;
		try {
			JSONObject json = new JSONObject(result);
			if (!json.isNull("pushlist")
					&& !"".equals(json.getString("pushlist"))) {

				JSONArray jsonArray = json.getJSONArray("pushlist");

				list = new ArrayList<PushItem>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject js = (JSONObject) jsonArray.opt(i);

					PushItem item = new PushItem();
					item.setTitle(JsonUtil.getString(js, "title"));
					item.setContent(JsonUtil.getString(js, "content"));
					item.setZwid(JsonUtil.getString(js, "zwid"));
					item.setZwtype(JsonUtil.getString(js, "zwtype"));
					item.setChannel(JsonUtil.getString(js, "channel"));
					item.setUrl(JsonUtil.getString(js, "url"));
					// A non-blank "toUrl" replaces the "url" value set just above.
					if (JsonUtil.getString(js, "toUrl") != null
							&& JsonUtil.getString(js, "toUrl").trim().length() > 0) {
						item.setUrl(JsonUtil.getString(js, "toUrl"));
					}
					item.setCreatedate(JsonUtil.getString(js, "createdate"));
					item.setActivetime(JsonUtil.getString(js, "activetime"));

					list.add(item);

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// After a JSONException inside the loop, the items added before the failure are returned.
		return list;
	}

	/**
	 * Unlike the other fetchers it sends no params or desKey, and it maps a blank response to
	 * "502" rather than "500". A missing "errmsg" is filled with the generic text unless the code
	 * is "1".
	 */
	public static Weather ParseWeatherJsonResult(String requestUrl) {
		String result = RequestByHttpGet.doGet2(requestUrl);
		if (result == null || result.trim().length() == 0) {
			result = "502";
		}
		Weather weatherInfo = new Weather();
		if ("502".equals(result) || "501".equals(result)) {
			weatherInfo.setResultcode(result);
			weatherInfo.setErrmsg(Utils.checkCode(result));
			weatherInfo.setResultinfo(null);
			return weatherInfo;
		}

		try {
			JSONObject json = new JSONObject(result);
			String resultCode = json.getString("resultcode");

			String message = "";
			if (!json.isNull("errmsg")) {
				message = json.getString("errmsg");
			}
			if (!"1".equals(resultCode) && message.trim().length() == 0) {
				message = Utils.checkCode("500");
			}
			weatherInfo.setResultcode(resultCode);
			weatherInfo.setErrmsg(message);
			if (!json.isNull("resultinfo")
					&& !"".equals(json.getString("resultinfo"))) {
				JSONObject jsonObj = json.getJSONObject("resultinfo");

				// These reads use getString directly, so a missing field throws; fields set before
				// it stay on the returned object and the rest stay unset.
				weatherInfo.setCurrentCity(jsonObj.getString("currentCity"));
				weatherInfo.setDate(jsonObj.getString("date"));
				weatherInfo.setDayPictureUrl(jsonObj.getString("dayPictureUrl"));
				weatherInfo.setNightPictureUrl(jsonObj
						.getString("nightPictureUrl"));
				weatherInfo.setWeather(jsonObj.getString("weather"));
				weatherInfo.setWind(jsonObj.getString("wind"));
				weatherInfo.setTemperature(jsonObj.getString("temperature"));
				weatherInfo.setDes(jsonObj.getString("des"));
				weatherInfo.setDes2(jsonObj.getString("des2"));

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return weatherInfo;
	}
}
