package com.calbedor.bj.zxs.base;

import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.start;
import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.utils.ACache;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The pop-up ad and the floating activity entrance that the start fetches for the News tab. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @After
    public void close() {
        ZhanDianListFragmentNewTest.closeApp();
    }

    @Test
    public void startFetchesTheEntranceThatOpensItsTopicAndMarksTheOncePopup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a new process: nothing shown or closed yet
        AppConstant.FLAG_AQ = false;
        AppConstant.floatingEntranceClosed = false;
        Activity main = ZhanDianListFragmentNewTest.launch(6);
        View entrance = main.findViewById(R.id.ll_lucky);
        assertEquals(View.VISIBLE, entrance.getVisibility());
        tap(main.findViewById(R.id.lucky_draw_btn));
        Intent topic = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsZTActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("20001", topic.getStringExtra("id"));
        assertEquals("12", topic.getStringExtra("from"));

        // the "once" pop-up of the News tab is recorded as shown, so no later start shows it again
        String icon = BackendServer.get().baseUrl() + "files/p8.png";
        assertEquals("Y", ACache.get(app, "adData").getAsString(icon));
    }
}
