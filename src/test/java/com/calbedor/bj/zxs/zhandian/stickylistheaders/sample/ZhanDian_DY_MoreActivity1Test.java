package com.calbedor.bj.zxs.zhandian.stickylistheaders.sample;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen for subscribing to more sites. */
@RunWith(RobolectricTestRunner.class)
public class ZhanDian_DY_MoreActivity1Test {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** It opens with the site categories on the left and the site list beside them. */
    @Test
    public void opensWithCategoriesAndSites() {
        ZhanDian_DY_MoreActivity1 screen = Robolectric.buildActivity(ZhanDian_DY_MoreActivity1.class).setup().visible().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("华媒")));
        assertTrue(screen.findViewById(R.id.lv_right).isShown());
    }
}
