package com.calbedor.bj.zxs.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.LiveActivityTest;
import com.calbedor.bj.zxs.activity.LivePreviewListActivity;
import com.calbedor.bj.zxs.fragment.news.NewsFragmentTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** Booking an upcoming live schedules the reminder; when it fires, its notification opens the live. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlarmReceiverTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void reminder() throws Exception {
        Activity main = LiveActivityTest.liveChannel();
        main.getWindow().getDecorView().findViewById(R.id.previewLl).performClick();
        Activity previews = LiveActivityTest.opened(LivePreviewListActivity.class).get();
        LiveActivityTest.row(previews.getWindow().getDecorView(), "预告：跨年灯光秀").findViewById(R.id.tv_reservation).performClick();
        NewsFragmentTest.idle(300);

        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        app.sendBroadcast(fired);
        NewsFragmentTest.idle(300);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(notifications).getNotification(fired.getIntExtra("alarmId", 0));
        assertNotNull(n);
        // Posted on the reminder's channel, which exists (Android 8+ drops notifications of a missing channel).
        assertNotNull(notifications.getNotificationChannel(n.getChannelId()));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(LiveActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("30002", open.getStringExtra("id"));
    }
}
