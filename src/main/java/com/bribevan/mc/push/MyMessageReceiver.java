/*
 * Handles Xiaomi push callbacks. A pass-through message is parsed, and only its first PushItem is
 * used. That item is checked against a comma-separated list of "createdate+zwid" keys kept under
 * "PushedItemId" in the "cns_app" preferences, and against the history database. A new item inside
 * its activetime window is saved, broadcast as "com.bribevan.mc.push" and shown as a custom
 * notification. The other callbacks only record the topic, alias, registration id or accept times
 * in instance fields.
 */
package com.bribevan.mc.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.bribevan.mc.activity.ImgContentActivity;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.sqlite.DBManager_History;
import com.bribevan.mc.utils.DateUtils;
import com.bribevan.mc.xmlparser.Item;
import com.bribevan.mc.xmlparser.PushItem;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import io.vov.vitamio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyMessageReceiver extends PushMessageReceiver {

	/**
	 * These fields hold the latest values reported by the callbacks below.
	 */
	private String mRegId;
	private long mResultCode = -1;
	private String mReason;
	private String mCommand;
	private String mMessage;
	private String mTopic;
	private String mAlias;
	private String mStartTime;
	private String mEndTime;

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		PushItem item = null;
		mMessage = message.getContent();
		// Empty content or an empty parse result leaves item null, and then nothing further
		// happens.
		if (!TextUtils.isEmpty(mMessage)) {
			List<PushItem> pushlist = ParseJSONService.ParsePushJsonResult(mMessage);
			if(pushlist!=null&&pushlist.size()>0){
				item=pushlist.get(0);
			}
		}

		if(item!=null){
			boolean push=false;

			// MODE_MULTI_PROCESS makes the preference file reload, so keys written by another
			// process are seen.
			SharedPreferences preference = context.getSharedPreferences("cns_app",Context.MODE_MULTI_PROCESS);
			String pushedInfo=preference.getString("PushedItemId", "");
			Log.d("fragment", "cached Push"+pushedInfo);


			// 1.从数据库检查当前的文章是否是历史已推送消息，若存在则证明已经消费过			
			DBManager_History dba=new DBManager_History(context);
			List <String> pushed_Items=new ArrayList <String>();
			// 2.获取缓存的历史已推送消息队列
			if(pushedInfo.trim().length()>0){
				// Each key has the form "<createdate>+<zwid>". Keys whose date is 7 or more days
				// old are dropped, and keys whose date cannot be parsed are logged and dropped.
				String[] items=pushedInfo.split(",");
				for(int i=0;i<items.length;i++){			
					try {
						// "\\+" escapes the regex plus; the date is the text before the first '+'.
						Date createdate=DateUtils.parseDate(items[i].split("\\+")[0]);
						if(DateUtils.getIntervalDays(createdate, new Date())<7){
							pushed_Items.add(items[i]);
						}
					} catch (ParseException e) {	
						e.printStackTrace();
					}
				}		
			}

			// zwid must be numeric, or parseInt throws and the message is abandoned. It also
			// serves as the notification id, so a second push with the same zwid replaces the
			// earlier notification.
			int notifyId=Integer.parseInt(item.getZwid());
			Date createdate=null;
			try {
				createdate = DateUtils.parseDate(item.getCreatedate());
			} catch (ParseException e) {			
				e.printStackTrace();
			}

			// If createdate cannot be parsed or activetime is not positive, the duplicate check,
			// the database write and the preference rewrite are all skipped.
			Long activetime=Long.parseLong(item.getActivetime());

			if(createdate!=null&&activetime>0){
				// activetime is in minutes. An item created 30 minutes ago with activetime 60
				// passes (30 < 60); at 90 minutes it fails, but the pruned key list is still
				// written back.
				if(DateUtils.getIntervalMinutes(createdate, new Date())<activetime){
					// A match in the history database by URL counts as already pushed, even after
					// its key has aged out of the preference list.
					ArrayList<Item> newsList = dba.getNews(item.getUrl());
					// 3.分析判断是否已经推送			
					if (hasPushed(pushed_Items,item.getZwid())||(newsList!=null&&newsList.size()>0)) {
						//已经推送，不弹窗
						push=false;
					}else{
						// 4.认为未推送
						item.setHashPush("Y");
						// 5.修改推送状态至已推送
						pushed_Items.add(0,( item.getCreatedate()+"+"+item.getZwid()));
						// Recording the URL here lets the getNews check catch a repeat of the same
						// article later.
						dba.saveNews(item.getUrl(), item.getTitle(), item.getZwtype(), null, item.getCreatedate(),
								"1",null);
						try {
							notifyId= Integer.parseInt(item.getZwid());
						} catch (Exception e) {
							e.printStackTrace();
						}
						push=true;					
					}	
				}
				// 6.更新历史消息队列
				StringBuilder sb=new StringBuilder();

				// Only the 20 newest keys are kept. The new key is inserted at index 0, so it
				// survives the cap; with 25 keys, the first 20 are written.
				int length=pushed_Items.size()>20?20:pushed_Items.size();				

				if(pushed_Items.size()>0){
					for(int i=0;i<length;i++){
						sb.append(pushed_Items.get(i));
						sb.append(",");
					}
					// Drops the trailing comma left by the loop.
					sb.deleteCharAt(sb.length()-1);
				}else{
					// When the list is empty, this item's own key is stored, so the preference is
					// never written empty here.
					sb.append(item.getCreatedate()+"+"+item.getZwid());
				}
				preference.edit().putString("PushedItemId", sb.toString()).commit();				
			}

			// A topic takes precedence over an alias; either value is only recorded.
			if (!TextUtils.isEmpty(message.getTopic())) {
				mTopic = message.getTopic();
			} else if (!TextUtils.isEmpty(message.getAlias())) {
				mAlias = message.getAlias();
			}
			Intent intent =new Intent();
			// "zw" items open through the AbsContentActivity action, and other types open
			// ImgContentActivity. Both also broadcast "com.bribevan.mc.push" for in-app listeners. With
			// an empty URL, the notification carries a bare Intent.
			if(push){
				if(item !=null){
					String zwTitle = item.getTitle();
					String zwUrl = item.getUrl();
					if(zwUrl!=null&&zwUrl.trim().length() > 0 ){
						String zwType=item.getZwtype();
						if("zw".equals(zwType)){
							intent.putExtra("zwUrl", zwUrl);
							intent.putExtra("isPush", 1);//1 - 是推送， 0 - 不是推送。
							intent.setAction("com.bribevan.mc.AbsContentActivity");

							Intent intent2 =new Intent();
							intent2.setAction("com.bribevan.mc.push");
							intent2.putExtra("type", "artical");
							intent2.putExtra("message", zwTitle);
							intent2.putExtra("isPush", 1);
							intent2.putExtra("zwUrl", zwUrl);
							Log.d("fragment", "发广播文章");
							context.sendBroadcast(intent2);
						}else{					
							intent.putExtra("zwUrl", zwUrl);						
							intent.setClass(context , ImgContentActivity.class);	

							Intent intent2 =new Intent();
							intent2.setAction("com.bribevan.mc.push");
							intent2.putExtra("type", "image");
							intent2.putExtra("isPush", 1);
							intent2.putExtra("message", zwTitle);
							intent2.putExtra("zwUrl", zwUrl);
							Log.d("fragment", "发广播图片");
							context.sendBroadcast(intent2);
						}
					}
				}

				// The current time cut to an int gives each PendingIntent its own request code, so
				// FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification.
				int requestID = (int) System.currentTimeMillis();
				PendingIntent contentIntent=PendingIntent.getActivity(context, requestID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				NotificationManager nm = (NotificationManager)context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

				int icon = R.drawable.ic_launcher;//通知图标
				long when = System.currentTimeMillis(); //通知产生的时间，会在通知信息里显示

				Notification n = new Notification(icon, item.getTitle(), when);
				n.icon=R.drawable.ic_launcher;
				n.flags=Notification.FLAG_AUTO_CANCEL;			
				// The title slot holds a fixed label, the content slot holds the item title, and
				// the time slot holds the raw createdate string.
				RemoteViews contentViews=new RemoteViews(context.getPackageName(),com.bribevan.mc.activity.R.layout.custom_notification);
				contentViews.setTextViewText(com.bribevan.mc.activity.R.id.title,"中新网消息");
				contentViews.setTextViewText(com.bribevan.mc.activity.R.id.content,item.getTitle());
				SimpleDateFormat sdf=new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);				

				contentViews.setTextViewText(com.bribevan.mc.activity.R.id.time, item.getCreatedate());
				n.contentView=contentViews;			
				//指定内容意图，点击后，启动另外的一个Activity
				n.contentIntent=contentIntent ;

				nm.notify(notifyId,n);
			}
		}
	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		mMessage = message.getContent();
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		mMessage = message.getContent();
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		if ("register".equals(command)) {
			if (message.getResultCode() == 0L) {
				mRegId = cmdArg1;
			}
		} else if ("set-alias".equals(command)) {
			if (message.getResultCode() == 0L) {
				mAlias = cmdArg1;
			}
		} else if ("unset-alias".equals(command)) {
			if (message.getResultCode() == 0L) {
				mAlias = cmdArg1;
			}
		} else if ("subscribe-topic".equals(command)) {
			if (message.getResultCode() == 0L) {
				mTopic = cmdArg1;
			}
		} else if ("unsubscibe-topic".equals(command)) {
			if (message.getResultCode() == 0L) {
				mTopic = cmdArg1;
			}
		} else if ("accept-time".equals(command)) {
			if (message.getResultCode() == 0L) {
				mStartTime = cmdArg1;
				mEndTime = cmdArg2;
			}
		}
	}

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		if ("register".equals(command)) {
			if (message.getResultCode() == 0L) {
				mRegId = cmdArg1;
			}
		}
	}
	/**
	 * 查找是否已经推送过
	 */
	private boolean hasPushed(List <String> pushedSet,String newsId){		
		for(String key:pushedSet){
			if(key.endsWith("+"+newsId)){
				return true;
			}
		}		
		return false;
	}
}
