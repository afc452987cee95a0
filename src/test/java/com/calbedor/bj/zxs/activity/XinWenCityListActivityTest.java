package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.event.CityListAddEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The city list of the local channel: the server's cities, each to be added to the person's channels. */
@RunWith(RobolectricTestRunner.class)
public class XinWenCityListActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    public static class Added {
        final List<String> names = new ArrayList<>();

        @Subscribe
        public void on(CityListAddEvent event) {
            names.add(event.getMsg().getName());
        }
    }

    /** Each city shows unchecked, and a tap adds it. */
    @Test
    public void tapAddsCity() {
        Application app = RuntimeEnvironment.getApplication();
        Added added = new Added();
        EventBus.getDefault().register(added);
        try {
            XinWenCityListActivity screen = Screens.start(new Intent(app, XinWenCityListActivity.class));
            ListView list = screen.findViewById(R.id.lv_area_list);
            // data.json's local sites: 北京, 上海, 广东
            assertTrue(Screens.waitFor(() -> list.getCount() == 3 && list.getChildCount() >= 2));
            assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.city_add_or_remove)).isChecked());
            View beijing = list.getChildAt(0).findViewById(R.id.tv_item_city);
            beijing.performClick();
            assertEquals(List.of("北京"), added.names);
        } finally {
            EventBus.getDefault().unregister(added);
        }
    }
}
