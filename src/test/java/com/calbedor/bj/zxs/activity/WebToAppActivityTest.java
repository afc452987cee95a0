package com.calbedor.bj.zxs.activity;

import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.start;

import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest;
import com.calbedor.bj.zxs.activity.news.NewsCommentActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.app.AppManager;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Links from web pages and vendor pushes, opened through WebToAppActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebToAppActivityTest {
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

    /** Opens the link as the browser does and returns the screens it starts, once the token has come. */
    private List<Intent> open(Intent link) throws Exception {
        WebToAppActivity activity = start(WebToAppActivity.class, link);
        waitFor(activity::isFinishing);
        List<Intent> started = new ArrayList<>();
        // the shadow hands back the latest first
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, next);
        return started;
    }

    @After
    public void close() {
        ZhanDianListFragmentNewTest.closeApp();
    }

    @Test
    public void articleLinkOpensTheArticleBehindTheSplash() throws Exception {
        List<Intent> started = open(new Intent(Intent.ACTION_VIEW, Uri.parse("cnsapp://classify=zw&id=10001&c=1")));
        assertEquals(SplashActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(NewsZwDetailsActivity.class.getName(), started.get(1).getComponent().getClassName());
        assertEquals("10001", started.get(1).getStringExtra("id"));
    }

    @Test
    public void commentLinksMediaLinksAndVendorPushes() throws Exception {
        Intent comments = open(new Intent(Intent.ACTION_VIEW, Uri.parse("cnsapp://classify=zw&id=10001&c=0"))).get(1);
        assertEquals(NewsCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("10001", comments.getStringExtra("id"));

        Intent media = open(new Intent(Intent.ACTION_VIEW, Uri.parse("cnsapp://hmname=海外华媒&hmcname=hmtv"))).get(1);
        assertEquals(HMActivity.class.getName(), media.getComponent().getClassName());
        assertEquals("hmtv", media.getStringExtra("cname"));

        // a vendor push hands its JPush content over in JMessageExtra
        Intent vendor = new Intent(app, WebToAppActivity.class);
        vendor.putExtra("JMessageExtra", "{\"rom_type\":1,\"n_extras\":{\"classify\":\"zb\",\"id\":\"30001\",\"title\":\"直播\","
                + "\"subtitle\":\"\",\"activityUrl\":\"\",\"isLink\":\"\"}}");
        Intent live = open(vendor).get(1);
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("30001", live.getStringExtra("id"));

        // a link to nothing known opens the main screen
        assertEquals(MainActivity.class.getName(),
                open(new Intent(Intent.ACTION_VIEW, Uri.parse("cnsapp://h5lottery2017"))).get(0).getComponent().getClassName());
    }
}
