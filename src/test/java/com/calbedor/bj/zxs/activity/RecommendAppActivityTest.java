package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.bribevan.mc.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recommended apps: the companion apps are listed; a tap on a not-installed one opens its download page. */
@RunWith(RobolectricTestRunner.class)
public class RecommendAppActivityTest {

    @Test
    public void listsCompanionAppsAndOpensTheDownload() {
        RecommendAppActivity page = Robolectric.buildActivity(RecommendAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendAppActivity.class)).setup().get();
        ListView list = page.findViewById(R.id.app_list);
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.app_tuijian_open_and_download).performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(page.getString(R.string.app_tj_qiaobao_url), view.getDataString());
    }
}
