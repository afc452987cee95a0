/*
 * Holds push-related constants and reads and writes push settings in the shared "cns_app"
 * preferences. getPushUrl takes the map's "pushUrl" when it starts with "http", else the stored
 * value, else the default. It always saves its result. isPushOpen defaults to true when never set.
 * setPushOpen shows a toast and stores the flag.
 */
package com.bribevan.mc.sqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;

public class PushUtil {
	
	/*
	 * 默认的推送URL地址
	 */
	public static final String PUSH_GET_URL = "http://api.newsapp.example/forapp/api/pushUrl.jsp";
	public static final String PUSH_IS_OPEN = "push_is_open";
	public static final String PUSH_NOTICE = "资讯客户端推送消息";
	public static final String PUSH_TOKEN_KEY = "push_token_key";
	public static final String PUSH_TOKEN_VALUE = "push_token_value";
	
	/*
	 * 多长的时间检测一次是否有新的推送消息
	 * 默认三分钟。
	 */
	public static int PUSH_NOTICE_TIMER = 1000 * 60 * 3;
	/**
	 * 30 seconds, a shorter interval than the three-minute PUSH_NOTICE_TIMER.
	 */
	public static int TEST_PUSH_NOTICE_TIMER = 1000 * 30;//30*1000
	/**push 推送信息的清除
	 * 默认一天
	 */
	public static int CLEAR_PUSH_TIMER = 1000 * 60 * 60 * 24;
	/**
	 * 记录 最好保持在20个左右 
	 */
	public static int PUSH_MAX_SIZE = 20;
	
	/*
	 * 一开始的时候，默认定时期是开启的
	 */
	public static boolean PUSH_TIMER_START = true;

	public static long LONG_CHECK_TIME = 8;

	/*
	 *长时间不打开Activity
	 */
	public static long LONG_TIME_NOT_LAUNCH = 7 * 24 * 60 * 60 * 1000;

	/**
	 * 取pushUrl并保存
	 */

	public static String getPushUrl(Context context, HashMap<String, String> mHashMap){
		// A map value overrides the default here, but it is kept only if it passes the "http"
		// check below.
		String pushUrl = PUSH_GET_URL;
		SharedPreferences preference = context.getSharedPreferences(
				"cns_app",
				Context.MODE_MULTI_PROCESS);

		if (mHashMap != null && mHashMap.containsKey("pushUrl")) {
			pushUrl = mHashMap.get("pushUrl");
		}

		if (pushUrl != null && pushUrl.startsWith("http")){
			//可以不做任何处理
		} else { //如果是null或者不是http开头，那么取之前的pushUrl，如果没有，那么直接取PUSH_GET_URL
			pushUrl = preference.getString("pushUrl", PUSH_GET_URL);
		}
		SharedPreferences.Editor edit = preference.edit();
		edit.putString("pushUrl", pushUrl);
		// The chosen URL is saved even when it came from the stored value, so the stored value is
		// rewritten unchanged.
		edit.commit();
		return pushUrl;

	}
	
	public static boolean isPushOpen(Context context){
		SharedPreferences preference = context.getSharedPreferences(
				"cns_app",
				Context.MODE_MULTI_PROCESS);
		// Returns true until setPushOpen has stored a value.
		return preference.getBoolean(PUSH_IS_OPEN, true);
	}
	
	/**
	 * isPushOpen is a boxed Boolean; a null argument throws when unboxed in the if.
	 */
	public static void setPushOpen(Context context,Boolean isPushOpen){
		 String text ="";
		 if(isPushOpen){
			 text = "新闻推送打开";
		 }else{
			 text = "新闻推送关闭";
		 }
		 // The toast is shown before the flag is saved, and it appears regardless of the previous
		 // state.
		 Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		 SharedPreferences preference = context.getSharedPreferences(
					"cns_app",
					Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor edit = preference.edit();
			edit.putBoolean(PUSH_IS_OPEN, isPushOpen);
			edit.commit();
	}

}
