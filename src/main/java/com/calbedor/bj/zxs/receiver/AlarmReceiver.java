/*
 * Handles the broadcast for a live broadcast that starts in five minutes. It reads the stream
 * details from the intent extras into fields, shows a notification that opens LiveActivity with
 * those details, and posts a sticky PushNewsEvent carrying the same data as JSON. The fields hold
 * the values from the current broadcast, so showNotification and createLiveIntent must run after
 * onReceive has filled them.
 */
package com.calbedor.bj.zxs.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.db.ZbPreviewManager;
import com.calbedor.bj.zxs.event.PushNewsEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 本地推送
 */
public class AlarmReceiver extends BroadcastReceiver {

    private String articleId;
    private String pictureUrl;
    private String title;
    private int alarmId;
    private String publishTime;
    private String liveStatus;

    @Override
    public void onReceive(Context context, Intent intent) {
        articleId = intent.getStringExtra("id");
        // alarmId defaults to 0 when the extra is absent. It serves as both the notification id
        // and the PendingIntent request code, so alarms with the same id replace one another's
        // notification.
        alarmId = intent.getIntExtra("alarmId", 0);
        pictureUrl = intent.getStringExtra("picture");
        title = intent.getStringExtra("title");
        publishTime = intent.getStringExtra("pubtime");
        liveStatus = intent.getStringExtra("live_status");

        showNotification(context);
        //发送本地推送事件
        JSONObject json = new JSONObject();
        try {
            json.put("id", articleId);
            json.put("title", "你关注的【" + title + "】5分钟后即将开播，快来围观！");
            json.put("picture", pictureUrl);
            json.put("classify", "zb");
            // The event is sticky, so a subscriber that registers after this broadcast still
            // receives the most recent one.
            EventBus.getDefault().postSticky(new PushNewsEvent(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification is shown only on a channel that exists.
        if (null != manager && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel("localPush", "本地推送", NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "localPush");
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        String content = "你关注的【" + title + "】5分钟后即将开播，快来围观！";
        style.bigText(content);
        style.setBigContentTitle("");
        Intent intent = createLiveIntent(context);
        // FLAG_UPDATE_CURRENT puts the current extras into an existing PendingIntent with the same
        // request code, so a tap opens the newest stream details.
        Notification notification = builder.setGroupSummary(true)
                .setGroup("localNotice")
                .setContentTitle(content)
                .setContentText("")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setStyle(style)
                .setColor(Color.RED)
                .setSmallIcon(R.drawable.icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon))
                .setContentIntent(PendingIntent.getActivity(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        if (null != manager)
            manager.notify(alarmId, notification);
        // The preview record for this article is removed after notifying, whether or not the
        // notification manager was available.
        ZbPreviewManager.getInstance().deleteByKey(articleId);
    }

    public Intent createLiveIntent(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("id", articleId);
        intent.putExtra("picture", pictureUrl);
        intent.putExtra("title", title);
        intent.putExtra("pubtime", publishTime);
        intent.putExtra("live_status", liveStatus);
        return intent;
    }
}
