package com.calbedor.bj.zxs.receiver;

import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.api.entity.LiveListEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest;
import com.calbedor.bj.zxs.activity.EventActivity;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.SplashActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.db.ZbPreviewManager;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** JPush broadcasts, as the push SDK sends them, reaching the manifest's receiver.JPReceiver. */
@RunWith(RobolectricTestRunner.class)
public class JPReceiverTest {
    private Application app;

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Before
    public void noScreens() {
        app = RuntimeEnvironment.getApplication();
        AppManager.getInstance().clearAllActivities();
    }

    private void push(String action, String extra) {
        Intent intent = new Intent(action);
        intent.addCategory(app.getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    private static String opened(String classify, String id, String url) {
        return "{\"classify\":\"" + classify + "\",\"id\":\"" + id + "\",\"title\":\"标题\",\"subtitle\":\"\","
                + "\"newtitle\":\"\",\"isLink\":\"\",\"activityUrl\":\"" + url + "\"}";
    }

    @After
    public void close() {
        ZhanDianListFragmentNewTest.closeApp();
    }

    @Test
    public void openedPushShowsTheArticleBehindTheSplash() {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", opened("zw", "10001", ""));
        // the shadow hands back the latest first
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(NewsZwDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("10001", article.getStringExtra("id"));
    }

    @Test
    public void openedPushWhileTheAppRunsStartsOnlyItsScreen() {
        AppManager.getInstance().pushActivity(Robolectric.buildActivity(android.app.Activity.class).get());
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", opened("zb", "30001", ""));
        Intent live = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());

        push("cn.jpush.android.intent.NOTIFICATION_OPENED", opened("duiba", "", "http://mall/1"));
        Intent event = shadowOf(app).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("http://mall/1", event.getStringExtra("isLinked"));

        // a web push without its link opens nothing
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", opened("zt", "1", ""));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void messageWhileTheAppRunsShowsThePushDialogAndANotification() {
        start(MainActivity.class, new Intent(app, MainActivity.class));
        ShadowLooper.idleMainLooper();
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"tag\":\"\",\"classify\":\"zw\",\"id\":\"10001\","
                + "\"title\":\"城市更新计划进入第二阶段\",\"subtitle\":\"\",\"alert\":\"城市更新\",\"image\":\"\","
                + "\"activityUrl\":\"\",\"isLink\":\"\",\"channel\":\"hotnews\"}");
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.subtitle) != null
                && "城市更新计划进入第二阶段".contentEquals(((TextView) d.findViewById(R.id.subtitle)).getText())));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> "城市更新计划进入第二阶段".equals(n.extras.getString("android.text"))));
    }

    @Test
    public void liveDateTagMovesTheReminder() {
        LiveListEntity live = new LiveListEntity();
        live.setId("30002");
        live.setTitle("预告：跨年灯光秀");
        live.setHashCode("77");
        ZbPreviewManager.getInstance().saveEntity(live);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"tag\":\"live_date\",\"id\":\"30002\",\"date\":\"2030-01-01 20:00:00\"}");
        assertEquals("2030-01-01 20:00:00", ZbPreviewManager.getInstance().findByKey("30002").getPubtime());
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
