/*
 * Schedules and cancels one-shot broadcast alarms that carry the fields of a live-list entry to
 * AlarmReceiver. Each alarm is identified by pageId, which serves as the PendingIntent request
 * code. cancelAlarm rebuilds an intent with the same receiver and request code, so it matches and
 * cancels the alarm that scheduleAlarm set. Trigger times are based on elapsed realtime, so the
 * delay counts from now and ignores wall-clock changes; the wakeup type wakes the device when it
 * fires. The four-argument setAlarm adds a guard in front of scheduling.
 */
package com.calbedor.bj.zxs.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.api.entity.LiveListEntity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.receiver.AlarmReceiver;

public class AlarmUtil {
    /**
     * 设置单个闹钟，到时向AlarmReceiver发送广播
     * @param pageId 闹钟id，同时作为PendingIntent的requestCode
     * @param timeInMillis 距现在的触发延时（毫秒）
     */
    public static void scheduleAlarm(LiveListEntity entity, int pageId, long timeInMillis){
        AlarmManager alarmMgr = (AlarmManager) AppApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(AppApplication.getInstance(), AlarmReceiver.class);
        intent.putExtra("id",entity.id);
        intent.putExtra("alarmId",pageId);

        intent.putExtra("picture",entity.picture);
        intent.putExtra("title",entity.title);
        intent.putExtra("pubtime",entity.pubtime);
        intent.putExtra("live_status",entity.status);
        intent.putExtra("classify",entity.classify);

        //获取某闹钟的唯一pi对象
        PendingIntent alarmIntent = PendingIntent.getBroadcast(AppApplication.getInstance(), pageId
                , intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // API 23 and later can fire while the device is idle; API 19 to 22 need setExact because
        // set is inexact from KitKat on. Example: timeInMillis 60000 fires one minute after this
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+timeInMillis, alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmMgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+timeInMillis, alarmIntent);
        } else {
            alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+timeInMillis, alarmIntent);
        }
    }

    public static void cancelAlarm(LiveListEntity entity, int pageId){
        //取消某闹钟唯一的pi对象
        AlarmManager mgr = (AlarmManager) AppApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(AppApplication.getInstance(), AlarmReceiver.class);
        intent.putExtra("id",entity.id);
        intent.putExtra("alarmId",pageId);

        intent.putExtra("picture",entity.picture);
        intent.putExtra("title",entity.title);
        intent.putExtra("pubtime",entity.pubtime);
        intent.putExtra("live_status",entity.status);
        intent.putExtra("classify",entity.classify);

        // PendingIntent matching ignores extras, so the receiver class and pageId decide which
        // alarm is cancelled.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(AppApplication.getInstance(), pageId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mgr.cancel(alarmIntent);
    }

    /**
     * Schedules with no checks, unlike the overload below; a null entity fails as soon as its
     * fields are read.
     */
    public static void setAlarm(LiveListEntity entity, int pageId, long timeInMillis) {
        scheduleAlarm(entity, pageId, timeInMillis);
    }

    /** Schedules the reminder when its delay is still ahead; true when it was scheduled. */
    public static boolean setAlarm(Context context, LiveListEntity entity, int pageId, long timeInMillis) {
        // Returns false without scheduling when the entity is null or the delay is zero or less,
        // for example when the start time has already passed.
        if (entity == null || timeInMillis <= 0) {
            return false;
        }
        scheduleAlarm(entity, pageId, timeInMillis);
        return true;
    }
}
