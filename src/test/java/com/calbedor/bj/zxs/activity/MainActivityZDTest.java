package com.calbedor.bj.zxs.activity;

import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.start;
import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.tap;
import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.waitFor;
import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.withText;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Browsing a site opened from the Site tab: its sub-channels and news lists from the server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityZDTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** Opens a site as a person does: the main screen, the Site tab, the kind, the site's name. */
    static View open(int kind, String name) throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View tabs = main.getWindow().getDecorView();
        waitFor(() -> SubscribeDataManager.getInstance().getEcnsproductList().size() > 0
                && SubscribeDataManager.getInstance().getHuameiList().size() > 0);
        tap(withText(tabs, "站点"));
        tabs.findViewById(kind).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = tabs.findViewById(R.id.rv_right);
        for (int i = 0; withText(tabs, name) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
        }
        tap(withText(tabs, name));
        Intent site = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return start(MainActivityZD.class, site).getWindow().getDecorView();
    }

    @After
    public void close() {
        ZhanDianListFragmentNewTest.closeApp();
    }

    @Test
    public void localSiteListsItsNews() throws Exception {
        View screen = open(R.id.rbt_df, "上海");
        waitFor(() -> withText(screen, "上海：滨江步道全线贯通") != null);
        assertNotNull(withText(screen, "上海：滨江步道全线贯通"));
        // its visuals tab lists the site's videos
        tap(withText(screen.findViewById(R.id.indicator_bottom), "图片"));
        waitFor(() -> withText(screen, "深海探测器下潜纪实") != null);
        assertNotNull(withText(screen, "深海探测器下潜纪实"));
        assertNotNull(withText(screen, "图片"));
    }

    @Test
    public void englishSiteListsEcnsNews() throws Exception {
        View screen = open(R.id.rbt_ecns, "ECNS");
        waitFor(() -> withText(screen, "New museum displays ancient bronzes") != null);
        assertNotNull(withText(screen, "New museum displays ancient bronzes"));
        tap(withText(screen.findViewById(R.id.indicator_bottom), "Visuals"));
        waitFor(() -> withText(screen, "Video: Lanterns light up the old town") != null);
        assertNotNull(withText(screen, "Video: Lanterns light up the old town"));
    }

    @Test
    public void overseasMediaListsItsNews() throws Exception {
        View screen = open(R.id.rbt_hm, "海外华媒");
        waitFor(() -> withText(screen, "海外媒体：华人社区迎新春") != null);
        assertNotNull(withText(screen, "海外媒体：华人社区迎新春"));
    }
}
