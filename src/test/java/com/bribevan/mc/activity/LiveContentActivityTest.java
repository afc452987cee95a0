package com.bribevan.mc.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bribevan.mc.application.MyApp;
import com.calbedor.bj.zxs.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The older live page: its page and picture, the video and its progress bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class LiveContentActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** Opened with neither an article nor a live event, the page comes up and its share button opens the board. */
    @Test
    public void pageWithoutArticleOrLiveOpensAndShares() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveContentActivity.class);
        LiveContentActivity page = Robolectric.buildActivity(LiveContentActivity.class, intent).setup().get();
        page.findViewById(R.id.live_share).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
