/*
 * Umeng counterpart of the pass-through handler. onMessage parses the "body" extra as a UMessage
 * and keeps the same "PushedItemId" history in the "cns_app" preferences. It calls
 * showPushNotification only for items under 480 minutes old that appear in neither the history nor
 * the database. showPushNotification builds the tap intent and a broadcast from the message
 * extras, then posts a custom notification keyed by zwid. Any exception in onMessage is logged and
 * ends handling, leaving the history as it was.
 */
package com.bribevan.mc.sqlite;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bribevan.mc.activity.ImgContentActivity;
import com.bribevan.mc.utils.DateUtils;
import com.bribevan.mc.xmlparser.Item;
import com.umeng.common.message.Log;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import io.vov.vitamio.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MyPushIntentService extends UmengBaseIntentService {
    private static final String TAG = MyPushIntentService.class.getName();

    public MyPushIntentService() {
        super();
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);
        try {
            String message = intent.getStringExtra("body");
            // The "body" extra must be a JSON object; a missing or malformed body throws into the
            // catch below.
            UMessage msg = new UMessage(new JSONObject(message));
            // zwid becomes the notification id, so a non-numeric zwid ends handling here before
            // any history is read.
            int notifyId=Integer.parseInt(msg.extra.get("zwid"));
            DBManager_History dba = new DBManager_History(MyPushIntentService.this);
            SharedPreferences preference = getApplicationContext().getSharedPreferences(
                    "cns_app",
                    Context.MODE_MULTI_PROCESS);
            String pushedInfo= preference.getString("PushedItemId", "");
            List<String> pushedItems = new  ArrayList<String>();
            if(pushedInfo.trim().length()>0){
                String[] items = pushedInfo.split(",");
                for(int i=0;i<items.length;i++){
                    // A ParseException on any stored entry propagates to the outer catch, ending
                    // onMessage without writing the history back.
                    Date createdate = DateUtils.parseDate(items[i].split("\\+")[0]);
                    if(DateUtils.getIntervalDays(createdate, new Date())<7){
                        pushedItems.add(items[i]);
                    }
                }
            }

            Date createdate=null;

            if(!TextUtils.isEmpty(msg.extra.get("createdate"))) {
                createdate = DateUtils.parseDate(msg.extra.get("createdate"));
            }
            if (createdate != null){
                // Fixed 480-minute window, so an item created 8 hours or more ago is recorded
                // nowhere and not shown.
                if (DateUtils.getIntervalMinutes(createdate, new Date()) < 480) {
                    ArrayList<Item> newsList = dba.getNews(msg.extra.get("createdate"));
                    //未推送过
                    if (!hasPushed(pushedItems, msg.extra.get("zwid")) && (newsList == null||newsList.size()==0)) {
                        //save it to db
                        pushedItems.add(0,msg.extra.get("createdate") + "+" + msg.extra.get("zwid"));
                        dba.saveNews(msg.extra.get("url"), msg.text, msg.extra.get("zwtype"), null, msg.extra.get("createdate"), "1", null);
                        // A blank title falls back to a fixed heading. The message text is shown
                        // as the content either way.
                        if(msg.title!=null&&msg.title.trim().length()>0){
                            showPushNotification(msg.title, msg.text, msg, notifyId, message);
                        }else{
                            showPushNotification("资讯客户端消息", msg.text, msg, notifyId, message);
                        }
                    }
                }

            }
            //存pushid
            StringBuilder sb = new StringBuilder();
            // Caps the written history at 20 entries, newest first, matching the receiver's limit.
            int length=pushedItems.size()>20?20:pushedItems.size();
            if(pushedItems.size()>0){
                for(int i=0;i<length;i++){
                    sb.append(pushedItems.get(i));
                    sb.append(",");
                }
                // Drops the trailing comma. With no entries, an empty string is written, which
                // clears the stored history.
                sb.deleteCharAt(sb.length()-1);
            }
            preference.edit().putString("PushedItemId", sb.toString()).commit();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Builds the tap target and a "com.bribevan.mc.push" broadcast from the message extras. Both carry
     * the raw JSON body as "umsg".
     */
    private void showPushNotification(String title, String message, UMessage item, int notifyId, String jsonMsg) {
        Intent intent = new Intent();
        if (item != null) {
            String zwUrl = item.extra.get("url");
            if (zwUrl != null && zwUrl.trim().length() > 0) {
                String zwType = item.extra.get("zwtype");
                // Type "zw" opens the article screen by action; other types open
                // ImgContentActivity. The broadcast differs only in "type".
                if ("zw".equals(zwType)) {
                    intent.putExtra("zwUrl", zwUrl);
                    intent.putExtra("isPush", 1);
                    intent.putExtra("umsg", jsonMsg);
                    intent.setAction("com.bribevan.mc.AbsContentActivity");
                    Intent intent2 = new Intent();
                    intent2.setAction("com.bribevan.mc.push");
                    intent2.putExtra("type", "artical");
                    intent2.putExtra("message", message);
                    intent2.putExtra("isPush", 1);
                    intent2.putExtra("zwUrl", zwUrl);
                    intent2.putExtra("umsg", jsonMsg);
                    sendBroadcast(intent2);
                } else {
                    intent.putExtra("zwUrl", zwUrl);
                    intent.putExtra("isPush", 1);
                    intent.putExtra("umsg", jsonMsg);
                    intent.setClass(MyPushIntentService.this, ImgContentActivity.class);
                    Intent intent2 = new Intent();
                    intent2.setAction("com.bribevan.mc.push");
                    intent2.putExtra("type", "image");
                    intent2.putExtra("isPush", 1);
                    intent2.putExtra("message", message);
                    intent2.putExtra("zwUrl", zwUrl);
                    intent2.putExtra("umsg", jsonMsg);
                    sendBroadcast(intent2);
                }
            }
        }

        // A time-based request code keeps each notification's PendingIntent distinct, so
        // FLAG_UPDATE_CURRENT does not overwrite earlier extras.
        int requestID = (int) System.currentTimeMillis();
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        int icon = R.drawable.ic_launcher;
        long when = System.currentTimeMillis();

        Notification n = new Notification(icon, message, when);
        n.icon=R.drawable.ic_launcher;
        n.flags=Notification.FLAG_AUTO_CANCEL;
        RemoteViews contentViews = new RemoteViews(getPackageName(),com.bribevan.mc.activity.R.layout.custom_notification);
        contentViews.setTextViewText(com.bribevan.mc.activity.R.id.title, title);
        contentViews.setTextViewText(com.bribevan.mc.activity.R.id.content, message);
        // The time field shows the raw createdate extra without reformatting.
        contentViews.setTextViewText(com.bribevan.mc.activity.R.id.time, item.extra.get("createdate"));
        n.contentView = contentViews;
        n.contentIntent = contentIntent;
        // Using zwid as the id means a repeat with the same zwid replaces the earlier
        // notification.
        nm.notify(notifyId,n);
    }

    private boolean hasPushed( List<String> pushedSet, String itemId) {
        // Matching on "+" plus the id prevents partial matches. For example, "15" does not match
        // an entry ending "+115".
        for(String item :pushedSet){
            if(item.endsWith("+" + itemId)) return true;
        }
        return false;
    }
}
