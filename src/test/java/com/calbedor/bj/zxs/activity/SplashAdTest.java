package com.calbedor.bj.zxs.activity;

import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.start;
import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.tap;
import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash ad: fetched on one start, shown on the next with its countdown; a tap opens its target. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @After
    public void close() {
        ZhanDianListFragmentNewTest.closeApp();
    }

    @Test
    public void adFetchedOnOneStartShowsOnTheNextAndOpensItsArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ZhanDianListFragmentNewTest.launch(5);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = start(SplashActivity.class, launcher);
        TextView skip = splash.findViewById(R.id.my_tasks_view);
        waitFor(() -> skip.getText().toString().startsWith("跳过"));
        assertTrue(skip.getText().toString(), skip.getText().toString().startsWith("跳过"));
        tap(splash.findViewById(R.id.ac_image));
        // the shadow hands back the latest first: the article over the main screen
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsZwDetailsActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("10001", ad.getStringExtra("id"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
