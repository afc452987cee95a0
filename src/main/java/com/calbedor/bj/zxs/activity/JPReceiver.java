package com.calbedor.bj.zxs.activity;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushReceiver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.utils.ExampleUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields hold the most recent push message and are shared by handleCustomMessage, sendNotify
 * and setIntnet. A later broadcast overwrites them.
 */
@NBSInstrumented
public class JPReceiver extends PushReceiver
{
  private String id;
  private String title;
  private String classify;
  private String content;
  private String imgUrl;
  public static String packageName = "com.bribevan.mc.activity";

  /**
   * When JSON parsing fails partway, keys read before the failure hold new values and the rest
   * keep values from an earlier message. If an image URL is present, the notification is posted
   * only from Glide's ready callback, so it is posted only after the bitmap loads.
   */
  public void handleCustomMessage(final Context context, Bundle bundle) {
    if (null != bundle.getString("cn.jpush.android.EXTRA")) {
      try {
        JSONObject json = NBSJSONObjectInstrumentation.init(bundle.getString("cn.jpush.android.EXTRA"));

        this.classify = json.getString("classify");
        this.id = json.getString("id");
        // Custom messages take the title from "subtitle", whereas opened notifications read
        // "title".
        this.title = json.getString("subtitle");
        this.content = json.getString("alert");
        this.imgUrl = json.optString("image", null);
      } catch (JSONException e) {
        Log.e("JPReceiver", "custom message extras incomplete", e);
        return;
      }
      if (TextUtils.isEmpty(this.imgUrl))
        sendNotify(context, null);
      else
        Glide.with(context).asBitmap().load(this.imgUrl).into(new SimpleTarget<Bitmap>()
        {
          public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> glideAnimation)
          {
            JPReceiver.this.sendNotify(context, resource);
          }

          public void onLoadFailed(Drawable errorDrawable)
          {
            JPReceiver.this.sendNotify(context, null);
          } } );
    } else {
      Toast.makeText(context, "获取消息失败", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Falls back to the app icon when no bitmap is given. The notification id is parsed from
   * this.id, so a repeated id replaces the earlier notification, and a non-numeric id throws
   * NumberFormatException.
   */
  public void sendNotify(Context context, Bitmap bitmap)
  {
    NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
    bigTextStyle.bigText(this.content);
    bigTextStyle.setBigContentTitle(this.title);

    // false only builds the target intent. The PendingIntent opens it when the notification is
    // tapped.
    Intent result = setIntnet(context, false);

    Notification notification = mBuilder
      .setContentTitle(this.title)
      .setContentText(this.content)
      .setWhen(System.currentTimeMillis())
      .setAutoCancel(true).setStyle(bigTextStyle)
      .setColor(-65536)
      .setSmallIcon(R.drawable.icon)
      .setLargeIcon(bitmap == null ? NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.icon) : bitmap)
      .setContentIntent(result == null ? null :
      PendingIntent.getActivity(context, Integer.parseInt(this.id), result,
      PendingIntent.FLAG_UPDATE_CURRENT)).build();
    nm.notify(Integer.parseInt(this.id), notification);
  }

  public void onReceive(Context context, Intent intent)
  {
    Bundle bundle = intent.getExtras();
    if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
    {
      String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

      Log.e(" 接收Registration Id ", ": " + regId);
    } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
    {
      Log.e("接收到推送下来的自定义消息: ", "" + bundle.getString("cn.jpush.android.MESSAGE"));

      handleCustomMessage(context, bundle);
    } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
    {
      int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

      Log.e("[MyReceiver]接收到推送下来的通知", notifactionId + "::" + JPushInterface.ACTION_NOTIFICATION_RECEIVED);
    }
    else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
      if (null != bundle.getString("cn.jpush.android.EXTRA")) {
        JSONObject json;
        try
        {
          json = NBSJSONObjectInstrumentation.init(bundle.getString("cn.jpush.android.EXTRA"));
          // Unlike the custom-message path, this starts the target screen at once.
          this.classify = json.getString("classify");

          this.id = json.getString("id");
          this.title = json.getString("title");
        } catch (JSONException e) {
          Log.e("JPReceiver", "opened notification extras incomplete", e);
          return;
        }
        setIntnet(context, true);
      } else {
        Toast.makeText(context, "获取消息失败", Toast.LENGTH_LONG).show();
      }
    } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction()))
    {
      Log.d("NN", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
    } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction()))
    {
      boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);

      Log.w("NN", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
    }
    else
    {
      Log.d("NN", "[MyReceiver] Unhandled intent - " + intent.getAction());
    }
  }

  /**
   * Forwards only while MainActivity is in the foreground. The extras are attached only when they
   * parse to a non-empty JSON object.
   */
  private void processCustomMessage(Context context, Bundle bundle) {
    if (MainActivity.isForeground) {
      String message = bundle.getString("cn.jpush.android.MESSAGE");
      String extras = bundle.getString("cn.jpush.android.EXTRA");
      Intent msgIntent = new Intent("com.calbedor.bj.zxs.activity.MESSAGE_RECEIVED_ACTION");
      msgIntent.putExtra("message", message);
      if (!ExampleUtil.isEmpty(extras))
        try {
          JSONObject extraJson = NBSJSONObjectInstrumentation.init(extras);
          if ((null != extraJson) && (extraJson.length() > 0))
            msgIntent.putExtra("extras", extras);
        } catch (JSONException e) {
        }
      context.sendBroadcast(msgIntent);
    }
  }

  /**
   * True only when the current process is listed under the app's package name.
   */
  public boolean isAppRunning(Context context)
  {
    ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
    String mainProcessName = context.getPackageName();
    boolean isAppRunning = false;
    int myPid = android.os.Process.myPid();
    for (ActivityManager.RunningAppProcessInfo info : processInfos) {
      if ((info.pid == myPid) && (mainProcessName.equals(info.processName))) {
        isAppRunning = true;
        break;
      }
    }
    return isAppRunning;
  }

  /**
   * While the app runs, classify picks the detail screen. "tp" and "hm" only show a toast, and any
   * other unmatched value leaves the intent null. Otherwise SplashActivity is opened, with the
   * message fields under "jp_" keys.
   */
  public Intent setIntnet(Context context, boolean isNotify)
  {
    Intent intent = null;
    if (isAppRunning(context)) {
      if ("pic".equals(this.classify)) {
        intent = new Intent(context, NewsZwDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("id", this.id);
        intent.putExtra("title", this.title);
        intent.putExtra("classify", this.classify);

      }
      else if ("sp".equals(this.classify)) {
        intent = new Intent(context, NewsZwDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("id", this.id);
        intent.putExtra("classify", this.classify);
        intent.putExtra("title", this.title);
      }
      else if ("zb".equals(this.classify)) {
        intent = new Intent(context, LiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("classify", this.classify);
        intent.putExtra("id", this.id);
        intent.putExtra("title", this.title);
      }
      else if ("zt".equals(this.classify)) {
        intent = new Intent(context, XinWenZTDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("id", this.id);
        intent.putExtra("isLinked", "");
        intent.putExtra("classify", this.classify);
        intent.putExtra("type", "zt");
        intent.putExtra("title", this.title);
      }
      else if ("zy".equals(this.classify)) {
        intent = new Intent(context, XinWenDetailsZhuanTiActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("id", this.id);
        intent.putExtra("classify", "zy");
        intent.putExtra("type", "zt");
        intent.putExtra("title", this.title);
      }
      else if ("tp".equals(this.classify)) {
        Toast.makeText(context, "投票新闻", Toast.LENGTH_LONG).show();
      }
      else if ("hm".equals(this.classify)) {
        Toast.makeText(context, "华媒新闻", Toast.LENGTH_LONG).show();
      }
      else if ("zw".equals(this.classify)) {
        intent = new Intent(context, NewsZwDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("id", this.id);
        intent.putExtra("classify", this.classify);
        intent.putExtra("title", this.title);
      }
      else if ("zwsp".equals(this.classify)) {
        intent = new Intent(context, NewsZwDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("id", this.id);
        intent.putExtra("classify", this.classify);
        intent.putExtra("title", this.title);
      }
    } else {
      intent = new Intent(context, SplashActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

      intent.putExtra("jp_id", this.id);
      intent.putExtra("jp_classify", this.classify);
      intent.putExtra("jp_title", this.title);
    }

    // some categories only show a toast and have no target screen
    if (isNotify && intent != null)
      context.startActivity(intent);
    return intent;
  }
}
