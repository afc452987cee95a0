package com.bribevan.mc.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bribevan.mc.activity.HeldServer;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.xmlparser.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A channel page of the older screens: its update check reloads the channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class CommonUIFragment_newTest {

    /** The page, noting the reloads and refreshing headers its update check asks for. */
    public static class Page extends CommonUIFragment_new {
        volatile int reloads;
        volatile int headers;

        @Override
        public void onRefresh() {
            reloads++;
        }

        @Override
        void showProgressHeader(boolean isShowHeader) {
            headers++;
        }
    }

    private static Page openChannel() {
        Item item = new Item();
        item.setTitle("要闻");
        item.setNewslist("news/list");
        Bundle args = new Bundle();
        args.putInt("layoutId", R.layout.common1);
        args.putInt("viewId", R.id.pull_down_view1);
        args.putSerializable("item", item);
        Page page = new Page();
        page.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void automaticUpdateCheckReloadsTheChannel() throws Exception {
        Page page = openChannel();
        page.onClickRefresh(true);

        assertTrue(HeldServer.waitFor(() -> page.reloads > 0, 30000));
        assertEquals(0, page.headers);
    }
}
