package com.calbedor.bj.zxs.zhandian.stickylistheaders.sample;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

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
}
