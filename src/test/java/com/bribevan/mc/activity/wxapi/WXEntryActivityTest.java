package com.bribevan.mc.activity.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbedor.bj.zxs.activity.ConcernDetailActivity;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.SplashActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.google.gson.JsonElement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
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
        Screens.routeFromThisApplication();
        lastStarted();

        Intent detail = fromWeChat("{\"classify\":\"zw\",\"id\":\"10001\"}");
        assertEquals(NewsZwDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10001", detail.getStringExtra("id"));
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void sharedAccountOpensItsPageWithItsNews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserConfigurationUtils.putBoolean(app, "is_need_show_notice", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        lastStarted();

        Intent intent = fromWeChat("{\"cnsMediaUnique\":\"m1001\"}");
        assertEquals(ConcernDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ConcernDetailActivity.class, intent).setup().get();
        String title = "";
        for (JsonElement e : BackendServer.get().data().getAsJsonArray("news")) {
            if (e.getAsJsonObject().get("ch").toString().contains("\"gn\"")) {
                title = e.getAsJsonObject().get("title").getAsString();
                break;
            }
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 50 && shown.indexOf(title) < 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            shown.setLength(0);
            texts(page.getWindow().getDecorView(), shown);
        }
        assertTrue(shown.toString(), shown.indexOf("国内观察") >= 0 && shown.indexOf(title) >= 0);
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
        // the main screen, once started, opens the shared article
        ReflectionHelpers.setStaticField(RouterUtils.class, "application", app);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent detail = lastStarted();
        assertEquals(NewsZwDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10001", detail.getStringExtra("id"));
    }
}
