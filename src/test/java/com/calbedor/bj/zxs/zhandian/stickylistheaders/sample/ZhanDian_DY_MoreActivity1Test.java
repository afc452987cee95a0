package com.calbedor.bj.zxs.zhandian.stickylistheaders.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribevan.mc.activity.HeldServer;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.utils.FileUtilCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screen for subscribing to more sites. */
@RunWith(RobolectricTestRunner.class)
public class ZhanDian_DY_MoreActivity1Test {
    /** The app's server, here only the older site-list calls that this screen makes (the backend replacement has none). */
    @BeforeClass
    public static void backend() throws Exception {
        HeldServer server = new HeldServer();
        System.setProperty("backend.url", server.url("/"));
        server.serve("/news/getAreaChannel.json", "{\"data\":[{\"name\":\"北京\",\"cpt\":\"北京\"}]}");
        server.serve("/news/getHuameiChannel.json", "{\"data\":[{\"name\":\"欧洲时报\"}]}");
        server.serve("/news/getQiaoxiangChannel.json", "{\"data\":[{\"name\":\"青田\"}]}");
    }

    /** It opens with the site categories on the left and the server's sites beside them. */
    @Test
    public void opensWithCategoriesAndSites() {
        ZhanDian_DY_MoreActivity1 screen = Robolectric.buildActivity(ZhanDian_DY_MoreActivity1.class).setup().visible().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("华媒") && Screens.texts(root).contains("北京")));
        assertTrue(screen.findViewById(R.id.lv_right).isShown());
    }

    /** Without a network it shows the sites kept from an earlier visit. */
    @Test
    public void offlineShowsTheKeptSites() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FileUtilCache.writeNewsFile(app, "huamei.txt", "{\"data\":[{\"name\":\"星岛日报\"}]}");
        ZhanDian_DY_MoreActivity1 screen = Robolectric.buildActivity(ZhanDian_DY_MoreActivity1.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(screen.getWindow().getDecorView()).contains("星岛日报")));
    }

    /** A site whose name is part of a subscribed site's name is offered for subscribing, and a tap subscribes it. */
    @Test
    public void subscribesASiteNamedWithinASubscribedOne() {
        Context app = RuntimeEnvironment.getApplication();
        FileUtilCache.writeNewsFile(app, "zhandian_dy_json.txt", "{\"data\":[{\"name\":\"北京青年报\",\"isHuamei\":\"yes\",\"code\":\"huamei\"}]}");
        ZhanDian_DY_MoreActivity1 screen = Robolectric.buildActivity(ZhanDian_DY_MoreActivity1.class).setup().visible().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> subscribeButton(root, "北京") != null));
        assertEquals("订阅", subscribeButton(root, "北京").getText().toString());

        subscribeButton(root, "北京").performClick();
        assertTrue(Screens.waitFor(() -> "取消订阅".equals(subscribeButton(root, "北京").getText().toString())));
        assertTrue(FileUtilCache.readNewsFile(app, "zhandian_dy_json.txt").contains("\"name\":\"北京\""));
    }

    /** The subscribe button in the shown row of the named site, or null while there is none. */
    private static TextView subscribeButton(View view, String site) {
        if (view instanceof TextView && view.getId() == R.id.text && site.equals(((TextView) view).getText().toString())) {
            return ((View) view.getParent()).findViewById(R.id.dingyue);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView button = subscribeButton(((ViewGroup) view).getChildAt(i), site);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
