package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Recommended apps: the News tab's + menu opens them (the server names the entry); the companion apps are listed; a tap on a not-installed one opens its download page. */
@RunWith(RobolectricTestRunner.class)
public class RecommendAppActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void listsCompanionAppsAndOpensTheDownload() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        main.findViewById(R.id.ivAction).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(((ImageView) menu.findViewById(R.id.ivRecommend)).getDrawable());
        ArrayList<View> entry = new ArrayList<>();
        menu.findViewsWithText(entry, main.getString(R.string.recommend), View.FIND_VIEWS_WITH_TEXT);
        entry.get(0).performClick();
        RecommendAppActivity page = Screens.start(Screens.next());
        ListView list = page.findViewById(R.id.app_list);
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.app_tuijian_open_and_download).performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(page.getString(R.string.app_tj_qiaobao_url), view.getDataString());
    }
}
