/*
 * Holds push settings and two preference-backed switches. getPushUrl takes the URL from the map's
 * "pushUrl" entry. When that entry is absent or does not start with "http", it falls back to the
 * value stored under the same key in the "cns_app" preferences, then writes the chosen URL back.
 * isPushOpen and setPushOpen share the "push_is_open" flag, which defaults to true; setPushOpen
 * also shows a toast and resumes or stops JPush before saving it.
 */
package com.bribevan.mc.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;

public class PushUtil {
	public static final String PUSH_NOTICE = "示例新闻推送消息";
	public static final String PUSH_TOKEN_KEY = "push_token_key";
	public static final String PUSH_TOKEN_VALUE = "push_token_value";
	public static final String PUSH_IS_OPEN = "push_is_open";
	public static final String PUSH_GET_URL = "http://push.news-app.example/forapp/api/pushUrl.jsp";
	
	public static int PUSH_NOTICE_TIMER = 1000*60*3;//正式3分钟定时器
	public static int TEST_PUSH_NOTICE_TIMER = 1000*30;//测试半分钟定时器
	public static int CLEAR_PUSH_TIMER = 60*60*24*1000;//清除推送定时器 24小时
	public static int PUSH_MAX_SIZE = 20;//最大推送数量
	public static boolean PUSH_TIMER_START = true;//下次进入是否启动定时器
	
	public static long LONG_CHECK_TIME = 8;
	/**
	 * Evaluates in int arithmetic to 604,800,000 ms, which fits below the int limit before
	 * widening to long; the timers above come to 180,000 ms, 30,000 ms and 86,400,000 ms.
	 */
	public static long LONG_TIME_NOT_LAUNCH = 7*24*60*60*1000;//7天未启动应用
	
	
	//获取推送地址
	public static String getPushUrl(Context mContext,HashMap<String,String> mHashMap){
		String url = "http://push.news-app.example/forapp/api/pushUrl.jsp";
		SharedPreferences pushSp = mContext.getSharedPreferences("cns_app", Context.MODE_MULTI_PROCESS);
		
		//判断参数是否存在
		if(mHashMap != null && mHashMap.containsKey("pushUrl")){
			//获取 传递的地址
			url = mHashMap.get("pushUrl");
		}
		
		//如果url传递过来的是空的	
		if(url == null || !url.startsWith("http" )){
			url = pushSp.getString("pushUrl", "http://push.news-app.example/forapp/api/pushUrl.jsp");
		}
		
		//存入到 SharedPreferences
		SharedPreferences.Editor ed = pushSp.edit();
		ed.putString("pushUrl", url) ;
		// The URL is saved even when unchanged, so a value passed once is reused by later calls
		// whose map has no entry.
		ed.commit() ;
		
		return url;
	}
	public static boolean isPushOpen(Context mContext) {
		SharedPreferences compareSp = mContext.getSharedPreferences("com.bribevan.mc.activity_preferences", Context.MODE_PRIVATE);
		return compareSp.getBoolean("push_is_open",true);
	}
	public static void setPushOpen(Context mContext, Boolean pushIsOpen) {
		// Unboxing a null Boolean here throws NullPointerException.
		if(pushIsOpen){
			Toast.makeText(mContext, "新闻推送打开", Toast.LENGTH_SHORT).show();
			JPushInterface.resumePush(mContext.getApplicationContext());
		}else{
			Toast.makeText(mContext, "新闻推送关闭", Toast.LENGTH_SHORT).show();
			JPushInterface.stopPush(mContext.getApplicationContext());
		}
		
		SharedPreferences myPrefs = mContext.getSharedPreferences("com.bribevan.mc.activity_preferences", Context.MODE_PRIVATE);
		//设置保存推送是否开启状态
		SharedPreferences.Editor editPrefs = myPrefs.edit();
		editPrefs.putBoolean("push_is_open", pushIsOpen) ;
		editPrefs.commit() ;
	}
}
