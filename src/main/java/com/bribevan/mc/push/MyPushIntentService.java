/*
 * Handles Umeng push messages. onMessage parses the "body" extra into a UMessage and reads zwid,
 * createdate, url and zwtype from its extras. It removes duplicates using the same
 * "cns_app"/"PushedItemId" key list and history database check as MyMessageReceiver, with a fixed
 * 8-hour window. A new item is saved, and showPushNotification then broadcasts
 * "com.bribevan.mc.push" and posts the notification. Any exception is logged and ends processing
 * before the preferences are rewritten.
 */
package com.bribevan.mc.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bribevan.mc.activity.ImgContentActivity;
import com.bribevan.mc.sqlite.DBManager_History;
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

    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);

        try {
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            // A missing or non-numeric zwid throws into the outer catch, so nothing is shown or
            // saved.
            int notifyId=Integer.parseInt(msg.extra.get("zwid"));

            DBManager_History dba=new DBManager_History(this);

            SharedPreferences preference = this.getApplicationContext().getSharedPreferences("cns_app", Context.MODE_MULTI_PROCESS);

            String pushedInfo=preference.getString("PushedItemId", "");
            List <String> pushedItems=new ArrayList <String>();

            if(pushedInfo.trim().length()>0){
                String[] items=pushedInfo.split(",");
                for(int i=0;i<items.length;i++){
                    // Unlike the receiver, an unparseable stored date here aborts the whole
                    // message through the outer catch.
                    Date createdate=DateUtils.parseDate(items[i].split("\\+")[0]);
                    if(DateUtils.getIntervalDays(createdate, new Date())<7){
                        pushedItems.add(items[i]);
                    }
                }
            }

            Date createdate=null;
            // A missing createdate skips the duplicate check and the notification, but the pruned
            // key list is still written back.
            if(!TextUtils.isEmpty(msg.extra.get("createdate"))){
                createdate=DateUtils.parseDate(msg.extra.get("createdate"));
            }
            // 60*8 is 480 minutes; an item created 300 minutes ago qualifies.
            if(createdate!=null&&DateUtils.getIntervalMinutes(createdate, new Date())<60*8){
                ArrayList<Item> newsList = dba.getNews(msg.extra.get("url"));

                // The item counts as new only if neither the key list nor the history database has
                // it.
                if(!hasPushed(pushedItems, msg.extra.get("zwid")) &&(newsList==null||newsList.size()==0)) {
                    pushedItems.add(0,(msg.extra.get("createdate")+"+"+msg.extra.get("zwid")));
                    dba.saveNews(msg.extra.get("url"),msg.text,msg.extra.get("zwtype"),null,msg.extra.get("createdate"),"1",null);
                    // A blank title falls back to the fixed label.
                    if(msg.title!=null&&msg.title.trim().length()>0){
                        showPushNotification(msg.title, msg.text,msg,notifyId,message);
                    }else{
                        showPushNotification("中新网消息", msg.text,msg,notifyId,message);
                    }
                }
            }

            StringBuilder sb=new StringBuilder();

            int length=pushedItems.size()>20?20:pushedItems.size();

            // Unlike the receiver, an empty list writes an empty string.
            if(pushedItems.size()>0){
                for(int i=0;i<length;i++){
                    sb.append(pushedItems.get(i));
                    sb.append(",");
                }
                sb.deleteCharAt(sb.length()-1);
            }

            preference.edit().putString("PushedItemId", sb.toString()).commit();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    /**
     * title fills the title slot, and message is both the ticker text and the content. jsonMsg is
     * attached as "umsg" to the launch intent and to the broadcast. item must be non-null, as the
     * only call in this class ensures.
     */
    private void showPushNotification(String title,String message,UMessage item,int notifyId,String jsonMsg) {
        Intent intent =new Intent();

        if(item !=null){
            String zwUrl = item.extra.get("url");
            // With an empty URL, the notification launches a bare Intent and no broadcast is sent.
            if(zwUrl!=null&&zwUrl.trim().length() > 0 ){
                String zwType=item.extra.get("zwtype");
                if("zw".equals(zwType)){
                    intent.putExtra("zwUrl", zwUrl);
                    intent.putExtra("isPush", 1);//1 - 是推送， 0 - 不是推送。
                    intent.putExtra("umsg", jsonMsg);
                    intent.setAction("com.bribevan.mc.AbsContentActivity");

                    Intent intent2 =new Intent();
                    intent2.setAction("com.bribevan.mc.push");
                    intent2.putExtra("type", "artical");
                    intent2.putExtra("message", message);
                    intent2.putExtra("isPush", 1);
                    intent2.putExtra("zwUrl", zwUrl);
                    intent2.putExtra("umsg", jsonMsg);
                    this.sendBroadcast(intent2);
                }else{
                    intent.putExtra("zwUrl", zwUrl);
                    intent.putExtra("isPush", 1);
                    intent.putExtra("umsg", jsonMsg);
                    intent.setClass(this , ImgContentActivity.class);

                    Intent intent2 =new Intent();
                    intent2.setAction("com.bribevan.mc.push");
                    intent2.putExtra("type", "image");
                    intent2.putExtra("isPush", 1);
                    intent2.putExtra("message", message);
                    intent2.putExtra("zwUrl", zwUrl);
                    intent2.putExtra("umsg", jsonMsg);
                    this.sendBroadcast(intent2);
                }
            }
        }

        // The current time cut to an int gives each PendingIntent a distinct request code, so
        // earlier notifications keep their own extras.
        int requestID = (int) System.currentTimeMillis();
        PendingIntent contentIntent=PendingIntent.getActivity(
                this, requestID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager nm = (NotificationManager)getSystemService(android.content.Context.NOTIFICATION_SERVICE);

        int icon = R.drawable.ic_launcher;//通知图标
        long when = System.currentTimeMillis(); //通知产生的时间，会在通知信息里显示

        Notification n = new Notification(icon, message, when);
        n.icon=R.drawable.ic_launcher;
        n.flags=Notification.FLAG_AUTO_CANCEL;

        RemoteViews contentViews=new RemoteViews(getPackageName(),com.bribevan.mc.activity.R.layout.custom_notification);
        contentViews.setTextViewText(com.bribevan.mc.activity.R.id.title,title);
        contentViews.setTextViewText(com.bribevan.mc.activity.R.id.content,message);
        contentViews.setTextViewText(com.bribevan.mc.activity.R.id.time, item.extra.get("createdate"));
        n.contentView=contentViews;
        //指定内容意图，点击后，启动另外的一个Activity
        n.contentIntent=contentIntent ;

        // notifyId comes from zwid, so a repeat zwid replaces the earlier notification.
        nm.notify(notifyId,n);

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
