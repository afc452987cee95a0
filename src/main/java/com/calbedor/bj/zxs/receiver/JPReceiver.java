/*
 * Turns push broadcasts, identified by their cn.jpush.android action strings, into notifications,
 * reminders and screen launches. onReceive dispatches by action: custom messages go to
 * showNotification, received notifications are only checked, and opened notifications go to
 * openTargetActivity, which picks a screen from the "classify" field. Before anything else, both
 * the message and received-notification paths pass the payload to handleLiveDateAlarm, which
 * consumes "live_date" payloads by rescheduling a stored live-preview reminder. Other payloads are
 * posted as a sticky PushNewsEvent when the app is alive. When a notification carries an image,
 * Glide loads it first and the notification is posted from the load callback.
 */
package com.calbedor.bj.zxs.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.api.entity.LiveListEntity;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calbedor.bj.zxs.activity.EventActivity;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.SplashActivity;
import com.calbedor.bj.zxs.activity.WebToAppActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.db.ZbPreviewManager;
import com.calbedor.bj.zxs.event.PushNewsEvent;
import com.calbedor.bj.zxs.glide.GlideApp;
import com.calbedor.bj.zxs.utils.AlarmUtil;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPReceiver extends BroadcastReceiver {
    /**
     * 显示通知
     */
    public void showNotification(final Context context, Bundle bundle) {
        // The JSON payload travels as a string under this extra; without it nothing can be built,
        // and a toast reports the failure.
        if(bundle.getString("cn.jpush.android.EXTRA") != null){
            try {
                // JSONObject.getString throws JSONException when a key is absent, so every field
                // read below must be present or the whole notification is dropped in the catch.
                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                // 处理直播预约时间提醒
                if(handleLiveDateAlarm(json)){
                    // A "live_date" payload only reschedules a reminder; no notification is shown
                    // and no event is posted.
                    return;
                }
                // Posted sticky so that a subscriber registering after this moment still receives
                // the latest push.
                if (Utils.isAppAlive()) EventBus.getDefault().postSticky(new PushNewsEvent(json));
                String classify = json.getString("classify");
                final String newsId = json.getString("id");
                final String newsNewsTitle = json.getString("title");
                String newsOneTitle = json.getString("subtitle");
                String shortTitle = json.getString("alert");
                String newsImg = json.getString("image");
                String url = json.getString("activityUrl");
                String isLink = json.getString("isLink");
                String groupId = json.getString("channel");

                final Intent news;
                // Taps on this locally built notification always open WebToAppActivity, whatever
                // the classify value, unlike the routing in openTargetActivity.
                news = new Intent(context, WebToAppActivity.class);
                news.putExtra("id", newsId);
                news.putExtra("classify", classify);
                // The subtitle is preferred; the plain title is used only when the subtitle is
                // empty.
                news.putExtra("title", !StringUtil.isEmpty(newsOneTitle)? newsOneTitle : newsNewsTitle);
                news.putExtra("activityUrl", url);
                news.putExtra("isLink", isLink);
                String newZwId = "";
                // Unlike the fields above, "newstitle" is optional and defaults to an empty
                // string.
                if(json.has("newstitle"))
                    newZwId = json.getString("newstitle");
                news.putExtra("newstitle", newZwId);
                
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(shortTitle);
                style.setBigContentTitle(newsOneTitle);
                
                // The channel field doubles as the notification channel ID and group key; an empty
                // value or "default" becomes "JPush", and that channel is never put into a group.
                if(TextUtils.isEmpty(groupId) 
                        || "default".equals(groupId))
                    groupId = "JPush";
                
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, groupId);
                // 加入通知组
                if(!"JPush".equals(groupId))
                    builder.setGroup(groupId);
                // The subtitle is shown as the title and the title as the body text, matching the
                // bigText style set above.
                builder.setContentTitle(newsOneTitle) //标题
                        .setContentText(newsNewsTitle) //内容
                        .setWhen(System.currentTimeMillis()) //时间
                        .setAutoCancel(true) //点击后取消
                        .setStyle(style)
                        .setColor(0xffff0000)
                        .setSmallIcon(com.bribevan.mc.activity.R.drawable.icon) //小图标
                        .setContentIntent(PendingIntent.getActivity(context, news.hashCode(), news, PendingIntent.FLAG_UPDATE_CURRENT)); //设置intent
    
                // Without an image the notification is posted at once; otherwise posting waits for
                // the bitmap.
                if(TextUtils.isEmpty(newsImg)){
                    Notification notification = builder.build();
                    if(notificationManager != null){
                        notificationManager.notify(news.hashCode(), notification);
                        postGroupSummary(notificationManager, context, groupId);
                    }
                }else{
                    // groupId is reassigned above, so it cannot be captured by the anonymous
                    // class; this final copy is captured instead.
                    final String finalGroupId = groupId;
                    GlideApp.with(context)
                            .asBitmap()
                            .load(newsImg)
                            .into(new SimpleTarget<Bitmap>() {
                                // The notification is posted only from this callback, that is,
                                // after the bitmap has finished loading.
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Notification notification = builder
                                            .setLargeIcon(resource) //设置大图标
                                            .build();
                                    if(notificationManager != null){
                                        notificationManager.notify(news.hashCode(), notification);
                                        // 加入通知组
                                        postGroupSummary(notificationManager, context, finalGroupId);
                                    }
                                }
                            });
                }
            } catch (JSONException e) {
                // A missing field or malformed JSON is only logged; no notification appears.
                Log.e("[MyReceiver]", "showNotification", e);
            }
        }else{
            Toast.makeText(context, "获取消息失败", Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * 发送通知组摘要，用于折叠通知
     */
    private void postGroupSummary(NotificationManager notificationManager,
                                  Context context,
                                  String groupId){
        // 摘要横幅
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Summaries are built only on Android N and later. They share the group key of the
            // child notifications so that the system can collapse those children under them.
            Notification summary = new NotificationCompat.Builder(context, groupId)
                    .setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(com.bribevan.mc.activity.R.drawable.icon)
                    .setGroup(groupId)
                    .setAutoCancel(true)
                    .setGroupSummary(true)
                    .build();
            // 按通知组使用不同id发送摘要横幅
            if("hotnews".equals(groupId)){
                // Each known group gets a fixed ID from 0 to 3, so a new summary replaces the
                // previous one for that group. Any other group, including "JPush", gets no
                // summary.
                notificationManager.notify(0, summary);
            }else if("livetv".equals(groupId)){
                notificationManager.notify(1, summary);
            }else if("supervideo".equals(groupId)){
                notificationManager.notify(2, summary);
            }else if("localnews".equals(groupId)){
                notificationManager.notify(3, summary);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Every branch below reads extras, so a broadcast without extras is logged and ignored.
        if(bundle == null){
            Log.e("[MyReceiver]接收到推送下来的通知", "bundle为");
            return;
        }
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The registration ID is only logged, not stored.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.e(" 接收Registration Id ", ": " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e("接收到推送下来的自定义消息: ",  "" + bundle.getString("cn.jpush.android.MESSAGE"));
            // Custom messages carry no visible notification of their own, so one is built locally.
            showNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e("[MyReceiver]接收到推送下来的通知",
                    bundle.getInt("cn.jpush.android.NOTIFICATION_ID") +
                    "::" + "cn.jpush.android.intent.NOTIFICATION_RECEIVED");
            // No notification is built on this path; the payload is only checked for a live
            // reminder and forwarded as an event.
            if (bundle.getString("cn.jpush.android.EXTRA") != null) {
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // 处理直播预约时间提醒
                    if(handleLiveDateAlarm(json))
                        return;
                    if (Utils.isAppAlive()) EventBus.getDefault().postSticky(new PushNewsEvent(json));
                } catch (JSONException e) {

                }
            }else{
                Toast.makeText(context, "获取消息失败", Toast.LENGTH_LONG).show();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            if(bundle.getString("cn.jpush.android.EXTRA") != null){
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // A missing field makes openTargetActivity throw, and the catch below then
                    // shows the failure toast instead of opening a screen.
                    openTargetActivity(context, json);
                } catch (JSONException e) {
                    Log.e("[MyReceiver]", "openTargetActivity", e);
                    Toast.makeText(context, "获取消息失败", Toast.LENGTH_LONG).show();

                }
            }else{
                Toast.makeText(context, "获取消息失败", Toast.LENGTH_LONG).show();
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d("NN", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w("NN", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d("NN", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Every field is read with getString, so all of them, including "newtitle", must be present. A
     * non-empty subtitle replaces the title passed to the screen. For example, classify "zt" with
     * an empty isLink returns without starting any activity.
     */
    private void openTargetActivity(Context context, JSONObject json) throws JSONException {
        Intent i;
        String classify = json.getString("classify");
        String resId = json.getString("id");
        String title = json.getString("title");
        String subTitle = json.getString("subtitle");
        String newsId = json.getString("newtitle");
        if(!StringUtil.isEmpty(subTitle))
            title = subTitle;
        final String isLink = json.getString("isLink");
        String url = json.getString("activityUrl");
        
        // Determines below whether a splash screen must be launched in front of the target.
        boolean isRunning = DeviceInfoUtil.isAppRunning(context);
        //打开自定义的Activity
        if("zb".equals(classify)){
            // Live-stream pushes open LiveActivity with the same extras as the default case.
            i = new Intent(context, LiveActivity.class);
            i.putExtra("classify", classify);
            i.putExtra("id", resId);
            i.putExtra("title", title);
            i.putExtra("newtitle", newsId);
        }else if("zt".equals(classify)){
            // A topic page needs the link flag, so without it nothing is opened.
            if(TextUtils.isEmpty(isLink)) return;
            i = new Intent(context, NewsZTWebActivity.class);
            i.putExtra("id", resId);
            i.putExtra("isLinked", isLink);
            i.putExtra("title", title);
        }else if("zy".equals(classify)){
            i = new Intent(context, NewsZTActivity.class);
            i.putExtra("id", resId);
            i.putExtra("title", title);
            i.putExtra("newtitle", newsId);
        }else if("hotnewszy".equals(classify)){
            i = new Intent(context, NewsZTScrollActivity.class);
            i.putExtra("id", resId);
            i.putExtra("title", title);
            i.putExtra("newtitle", newsId);
        }else if("duiba".equals(classify)){
            i = new Intent(context, EventActivity.class);
            // The "duiba" page receives the activity URL under the "isLinked" key, not the flag
            // used by "zt".
            i.putExtra("isLinked", url);
        }else{
            // Any other classify value falls through to the news details screen.
            i = new Intent(context, NewsZwDetailsActivity.class);
            i.putExtra("id", resId);
            i.putExtra("classify", classify);
            i.putExtra("title", title);
            i.putExtra("newtitle", newsId);
        }
        // 新建任务栈
        if(!isRunning || AppManager.getInstance().getActivities().empty()){
            // When the process is not running or no activity is tracked, the splash screen goes
            // first on the stack and the target on top, so Back from the target leads to the
            // splash. The first intent carries NEW_TASK because a receiver context is not an
            // activity.
            Intent splashI = new Intent(context, SplashActivity.class);
            splashI.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivities(new Intent[]{splashI, i});
        }else{
            // NEW_TASK is required to start an activity from a receiver context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
    
    /**
     * 处理直播预约时间提醒
     */
    private boolean handleLiveDateAlarm(JSONObject json) throws JSONException {
        // "tag" is read with getString, so a payload without it throws and the caller abandons it
        // before any event is posted.
        String tag = json.getString("tag");
        // 直播预约时间提醒
        if("live_date".equals(tag)){
            String id = json.getString("id");
            String pubtime = json.getString("date");
            ZbPreviewManager manager = ZbPreviewManager.getInstance();
            final LiveListEntity entity = manager.findByKey(id);
            // If no stored preview matches the ID, nothing is rescheduled, but the payload still
            // counts as handled.
            if(entity != null){
                // 取消原先的定时提醒
                AlarmUtil.cancelAlarm(entity, Integer.parseInt(entity.hashCode));
                // 重新设定直播预约时间
                entity.setPubtime(pubtime);
                // Stores the new start time before the alarm is rescheduled from it.
                manager.update(entity);
                // l is the time in milliseconds until the new start. For a pubtime one hour away,
                // l is 3,600,000, and 3,300,000 is passed to scheduleAlarm.
                long l = TimeUtil.parseDateTimeMillis(pubtime) - System.currentTimeMillis();
                // 开播提前5分钟提醒
                AlarmUtil.scheduleAlarm(entity, Integer.parseInt(entity.hashCode), l - 300000L);
            }
            // Returns true for every "live_date" payload, whether or not a stored preview was
            // found.
            return true;
        }
        return false;
    }
}
