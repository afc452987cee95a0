package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.fragment.MineFragment;
import com.calbedor.bj.zxs.fragment.VideoFragment;
import com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNew;
import com.calbedor.bj.zxs.fragment.news.NewsFragment;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** The start: launcher, splash, MainActivity with the server's channels and news, its notice and tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        AppStart.collectTexts(view, out);
        return out.toString();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Class<?> shownTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getClass().getName().startsWith("com.calbedor")) {
                return fragment.getClass();
            }
        }
        return null;
    }

    @Test
    public void launcherOpensMainWithServerNewsNoticeAndTabs() throws Exception {
        Activity top = AppStart.launch(9);
        assertTrue(top instanceof MainActivity);
        String screen = texts(top.getWindow().getDecorView());
        assertTrue(screen, screen.contains("要闻"));
        assertTrue(screen, screen.contains("城市更新计划进入第二阶段"));

        Dialog notice = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.known) != null) {
                notice = shown;
            }
        }
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.known).performClick();
        assertFalse(notice.isShowing());
        assertFalse(UserConfigurationUtils.getBoolean(top, "is_need_show_notice", true));

        View tabs = top.findViewById(R.id.indicator_bottom);
        String[] titles = {"视频", "站点", "我的", "新闻"};
        Class<?>[] shown = {VideoFragment.class, ZhanDianListFragmentNew.class, MineFragment.class, NewsFragment.class};
        for (int i = 0; i < titles.length; i++) {
            View tab = find(tabs, titles[i]);
            while (!tab.hasOnClickListeners()) {
                tab = (View) tab.getParent();
            }
            tab.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(titles[i], shown[i], shownTab((MainActivity) top));
        }
    }

    @Test
    public void newerServerVersionOpensUpdateDialog() throws Exception {
        BackendServer.get().data().getAsJsonObject("version").addProperty("androidVersion", "2");
        // The close event may carry a link of its own; the update button does not follow it.
        BackendServer.get().data().getAsJsonObject("updateBox").addProperty("androidUrl1", BackendServer.get().baseUrl() + "pages/site.html");
        try {
            Activity dialog = AppStart.launch(9);
            assertTrue(dialog instanceof UpdateDialogActivity);
            // Its action button is the update event's: it reads "立即更新" and opens the download page.
            TextView update = dialog.findViewById(R.id.btn_update);
            assertEquals("立即更新", update.getText().toString());
            update.performClick();
            assertEquals(BackendServer.get().baseUrl() + "pages/download.html",
                    shadowOf(dialog).getNextStartedActivity().getDataString());
        } finally {
            BackendServer.get().data().getAsJsonObject("version").addProperty("androidVersion", "1");
            BackendServer.get().data().getAsJsonObject("updateBox").addProperty("androidUrl1", "");
        }
    }
}
