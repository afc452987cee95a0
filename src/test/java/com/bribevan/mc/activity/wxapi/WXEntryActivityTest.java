package com.bribevan.mc.activity.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.SplashActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.sharesdk.wechat.utils.WXMediaMessage;

/** WeChat hands back a message the app shared: WXEntryActivity opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @BeforeClass
    public static void backend() {
        com.calbedor.bj.zxs.AppStart.startBackend();
    }

    /** WeChat's part: it starts the callback activity and shows it the message. */
    private static Intent fromWeChat(String ext) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.messageExt = ext;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onShowMessageFromWXReq(msg);
        return lastStarted();
    }

    private static Intent lastStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent last = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    @Test
    public void sharedArticleOpensInTheRunningApp() {
        Application app = RuntimeEnvironment.getApplication();
        UserConfigurationUtils.putBoolean(app, "is_need_show_notice", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // RouterUtils keeps the Application it first saw; a phone has one, each test here a new one
        ReflectionHelpers.setStaticField(RouterUtils.class, "application", app);
        lastStarted();

        Intent detail = fromWeChat("{\"classify\":\"zw\",\"id\":\"10001\"}");
        assertEquals(NewsZwDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10001", detail.getStringExtra("id"));
    }

    @Test
    public void beforeTheNoticeOrTheAppRunsItStartsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // the privacy notice not yet accepted: only the app opens
        assertEquals(SplashActivity.class.getName(),
                fromWeChat("{\"classify\":\"zw\",\"id\":\"10001\"}").getComponent().getClassName());

        // accepted, but the app's screens are closed: the main screen starts with the message's fields
        UserConfigurationUtils.putBoolean(app, "is_need_show_notice", false);
        AppManager.getInstance().finishAllActivities();
        Intent main = fromWeChat("{\"classify\":\"zw\",\"id\":\"10001\"}");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("10001", main.getStringExtra("wx_jump_id"));
    }
}
