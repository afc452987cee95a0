/*
 * Handles MiPush SDK callbacks, mainly pass-through messages, which are parsed from JSON into push
 * items and shown as a custom notification plus a "com.bribevan.mc.push" broadcast when the item
 * is new. Newness is judged two ways: against the "PushedItemId" history string in the "cns_app"
 * preferences, and against the news history database. The history string holds comma-separated
 * "createdate+zwid" entries, newest first. Each pass drops entries seven or more days old,
 * prepends the new entry and writes back at most 20. The other callbacks only copy registration
 * id, alias, topic or accept-time values into fields.
 */
package com.bribevan.mc.sqlite;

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
     * Set from the first command argument when a register command reports result code 0; null
     * until then.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    /**
     * mStartTime and mEndTime take the first and second arguments of a successful accept-time
     * command.
     */
    private String mStartTime;
    private String mEndTime;



    /**
     * The item must pass four checks before anything is shown: it parses, its createdate parses,
     * it is younger than its activetime, and it appears in neither the preference history nor the
     * database. Only a fully new item sets push, and only push leads to a notification.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        PushItem item = null;
        if (!TextUtils.isEmpty(mMessage)) {
           // Only the first parsed item is used. A null or empty list leaves item null, and the
           // callback then does nothing beyond storing the content.
           List<PushItem> pushlist =  ParseJSONService.ParsePushJsonResult(mMessage);
            if(pushlist!=null&&pushlist.size()>0){
                item =pushlist.get(0);
            }
        }

        if(item!=null){
            boolean push=false;

            // MODE_MULTI_PROCESS with the same file name and key as MyPushIntentService, so both
            // push paths read and write one shared history.
            SharedPreferences preference = context.getSharedPreferences(
                    "cns_app",
                    Context.MODE_MULTI_PROCESS);
            String pushedInfo= preference.getString("PushedItemId", "");
            Log.d("fragment", "cached Push"+pushedInfo);
            DBManager_History dba = new DBManager_History(context);
            //-------只保留7天内推送过的记录---------------------------------------
            List<String> pushed_Items = new  ArrayList<String>();
            // Keeps only entries whose date part, the text before '+', is under 7 days old. An
            // entry whose date fails to parse is dropped too, because the catch skips the add.
            if(pushedInfo.trim().length()>0){
                String[] items = pushedInfo.split(",");
                for(int i=0;i<items.length;i++){
                    try {
                        Date createdate = DateUtils.parseDate(items[i].split("\\+")[0]);
                        if (DateUtils.getIntervalDays(createdate, new Date()) < 7) {
                            pushed_Items.add(items[i]);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            // notifyId is the numeric zwid. A non-numeric zwid makes parseInt throw here, which is
            // not caught, so nothing is stored or shown.
            int notifyId=Integer.parseInt(item.getZwid());

            // If createdate fails to parse it stays null, which skips both the freshness check and
            // the history write below.
            Date createdate = null;
            try {
                createdate = DateUtils.parseDate(item.getCreatedate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // activetime is compared with the minutes since createdate. For example, activetime 60
            // passes an item created 45 minutes ago but not one created 90 minutes ago. A value of
            // 0 or less skips the whole block.
            Long activetime = Long.parseLong(item.getActivetime());
            if( createdate != null && activetime > 0) {
                if(DateUtils.getIntervalMinutes(createdate, new Date()) < activetime){
                    // Any stored row for this URL counts as already pushed, even when the
                    // preference history has lost the entry.
                    ArrayList<Item> newsList = dba.getNews(item.getUrl());
                    // 如果没有推送过
                    if(!hasPushed(pushed_Items, item.getZwid()) && (newsList==null||newsList.size()==0)){
                        //save it to db
                        item.setHashPush("Y");
                        // Prepended so the newest entry survives the 20-entry cut when the history
                        // is written back.
                        pushed_Items.add(0, item.getCreatedate()+"+"+item.getZwid());
                        // Saving the URL here makes the getNews check block later deliveries of
                        // the same URL.
                        dba.saveNews(item.getUrl(), item.getTitle(), item.getZwtype(), null, item.getCreatedate(), "1", null);

                        try{
                            notifyId=Integer.parseInt(item.getZwid());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        push=true;
                    }
                }
                //save to the sp
                StringBuilder sb = new StringBuilder();
                // Caps the written history at 20 entries. For example, 23 kept entries write only
                // the first 20, dropping the three oldest.
                int length=pushed_Items.size()>20?20:pushed_Items.size();
                if(pushed_Items.size()>0){
                    for(int i=0;i<length;i++){
                        sb.append(pushed_Items.get(i));
                        sb.append(",");
                    }
                    // Removes the trailing comma left by the loop.
                    sb.deleteCharAt(sb.length()-1);
                }else{
                    // Reached only when nothing was kept and nothing was pushed, so the current
                    // item's entry is stored on its own.
                    sb.append(item.getCreatedate()+"+"+item.getZwid());
                }
                // commit writes synchronously, so the history is on disk before the notification
                // is built.
                preference.edit().putString("PushedItemId", sb.toString()).commit();
            }

            // A topic takes precedence; the alias is recorded only when the topic is empty.
            if(!TextUtils.isEmpty(message.getTopic())) {
                mTopic = message.getTopic();
            } else if(!TextUtils.isEmpty(message.getAlias())) {
                mAlias = message.getAlias();
            }
            Intent intent = new Intent();

            if(push){
                if (item != null) {
                    String zwTitle = item.getTitle();
                    String zwUrl = item.getUrl();
                    // With an empty URL the intent gets no extras, action or class, yet the
                    // notification below is still posted.
                    if (zwUrl != null && zwUrl.trim().length() > 0) {
                        String zwType = item.getZwtype();
                        // Type "zw" opens the article screen through an implicit action; any other
                        // type opens ImgContentActivity explicitly. Both paths send the same
                        // broadcast, differing only in "type".
                        if ("zw".equals(zwType)) {
                            intent.putExtra("zwUrl", zwUrl);
                            intent.putExtra("isPush", 1);
                            intent.setAction("com.bribevan.mc.AbsContentActivity");
                            Intent intent2 = new Intent();
                            intent2.setAction("com.bribevan.mc.push");
                            intent2.putExtra("type", "artical");
                            intent2.putExtra("message", zwTitle);
                            intent2.putExtra("isPush", 1);
                            intent2.putExtra("zwUrl", zwUrl);
                            Log.d("fragment", "发广播文章");
                            context.sendBroadcast(intent2);

                        } else {
                            intent.putExtra("zwUrl", zwUrl);
                            intent.setClass(context, ImgContentActivity.class);
                            Intent intent2 = new Intent();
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

                // A time-based request code gives each notification its own PendingIntent, so
                // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
                int requestID = (int) System.currentTimeMillis();
                PendingIntent contentIntent = PendingIntent.getActivity(context,requestID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                int icon = R.drawable.ic_launcher;
                long when = System.currentTimeMillis();

                Notification n = new Notification(icon, item.getTitle(), when);
                n.icon=R.drawable.ic_launcher;
                n.flags=Notification.FLAG_AUTO_CANCEL;
                // The custom layout shows a fixed heading, the item title, and the raw createdate
                // string as the time.
                RemoteViews contentViews = new RemoteViews(context.getPackageName(),com.bribevan.mc.activity.R.layout.custom_notification);
                contentViews.setTextViewText(com.bribevan.mc.activity.R.id.title, "资讯客户端消息");
                contentViews.setTextViewText(com.bribevan.mc.activity.R.id.content, item.getTitle());
                SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
                contentViews.setTextViewText(com.bribevan.mc.activity.R.id.time, item.getCreatedate());
                n.contentView = contentViews;
                n.contentIntent = contentIntent;
                // Reusing zwid as the id means a second notification with the same zwid replaces
                // the first in the tray.
                nm.notify(notifyId,n);
            }
        }

    }

    /**
     * Records the content and either the topic or the alias. Nothing is opened or shown here.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if(!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if(!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    /**
     * Same bookkeeping as the click callback: content plus topic or alias.
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if(!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if(!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    /**
     * Dispatches on the command name and stores its arguments only when the result code is 0. A
     * missing argument becomes null rather than throwing.
     */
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

    /**
     * Repeats the register branch of onCommandResult: a successful register stores the first
     * argument as the registration id.
     */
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
     * An entry matches when it ends with "+" followed by itemId, since every entry ends with "+zwid".
     */
    private boolean hasPushed( List<String> pushedSet, String itemId) {
        // Including '+' in the match prevents a partial id match. For example, itemId "15" does
        // not match an entry ending "+115".
        for(String item :pushedSet){
            if(item.endsWith("+" + itemId)) return true;
        }
        return false;
    }
}
