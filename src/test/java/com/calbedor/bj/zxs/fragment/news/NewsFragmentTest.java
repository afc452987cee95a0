package com.calbedor.bj.zxs.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.NewsListEntity;
import com.api.entity.SubscribeEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.activity.MoreNewsListActivity;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.adapter.XinWenViewPagerAdapter;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.base.BaseListFragment;
import com.calbedor.bj.zxs.db.ChannelManager;
import com.calbedor.bj.zxs.event.ChangeChannelEvent;
import com.calbedor.bj.zxs.fragment.MySubscribeFragment;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** The News tab's channels: each routes to its list, and a channel's list shows the server's items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsFragmentTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    public static void idle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Titles of the server's items in a channel, as data.json holds them. */
    static List<String> serverTitles(String cname) {
        List<String> titles = new ArrayList<>();
        for (JsonElement e : BackendServer.get().data().getAsJsonArray("news")) {
            JsonObject o = e.getAsJsonObject();
            if (o.getAsJsonArray("ch").toString().contains("\"" + cname + "\"")) titles.add(o.get("title").getAsString());
        }
        titles.sort(null);
        return titles;
    }

    static List<String> titles(List<NewsListEntity> rows) {
        List<String> titles = new ArrayList<>();
        // the refresh's divider row ("data_divider") is no item
        for (NewsListEntity row : rows) if (!"data_divider".equals(row.getClassify())) titles.add(row.getTitle());
        titles.sort(null);
        return titles;
    }

    @Test
    public void channelsRouteToTheirListsAndATabShowsItsChannelsItems() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        NewsFragment news = (NewsFragment) main.getFragments().get(0);
        Map<String, Class<?>> lists = new HashMap<>();
        lists.put("home", NewsHeadlineFragment.class);
        lists.put("tj", NewsTJListFragment.class);
        lists.put("dy", MySubscribeFragment.class);
        lists.put("sp", NewsVideoListFragment.class);
        lists.put("zb", NewsLiveListFragment.class);
        lists.put("tp", NewsImgListFragment.class);
        lists.put("chuangyi", CreativeFragment.class);
        lists.put("dtzt", NewsDtZtFragment.class);
        lists.put("dushu", NewsDtH5Fragment.class);
        XinWenViewPagerAdapter pages = (XinWenViewPagerAdapter) news.viewPager.getAdapter();
        int shown = 0;
        for (com.api.entity.ChannelEntity channel : ChannelManager.getInstance().getAll()) {
            if (!"Y".equals(channel.isShow)) continue;
            Class<?> expected = lists.getOrDefault(channel.getCname(), NewsOtherListFragment.class);
            assertEquals(channel.getCname(), expected, pages.getItem(shown++).getClass());
        }
        assertEquals(shown, pages.getCount());

        // A tap on the 推荐 tab shows that channel's items from the server.
        MagicIndicator indicator = news.getView().findViewById(R.id.indicator);
        BadgePagerTitleView tab = (BadgePagerTitleView) ((CommonNavigator) indicator.getNavigator()).getPagerTitleView(1);
        ((View) tab.getInnerPagerTitleView()).performClick();
        idle(2500);
        BaseFragment tj = news.getCurrentFragment();
        RecyclerView list = tj.getView().findViewById(R.id.recyclerView);
        NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();
        assertEquals(serverTitles("tj"), titles(adapter.getData()));

        // Loading more asks again and adds only what is not shown yet.
        ((SmartRefreshLayout) tj.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        idle(1500);
        assertEquals(serverTitles("tj"), titles(adapter.getData()));
    }

    /** A channel event still pending when the News tab is built shows the hidden channel it names after the others' pages. */
    @Test
    public void aPendingEventForAHiddenChannelAddsItsPageAfterTheOthers() throws Exception {
        AppStart.launch(6);
        EventBus.getDefault().postSticky(new ChangeChannelEvent("gj"));
        try {
            // the user has hidden 国际
            List<com.api.entity.ChannelEntity> channels = ChannelManager.getInstance().getAll();
            for (com.api.entity.ChannelEntity channel : channels) if ("gj".equals(channel.getCname())) channel.setIsShow("N");
            ChannelManager.getInstance().saveChannels(channels);
            NewsFragment news = (NewsFragment) Robolectric.buildActivity(MainActivity.class).setup().get().getFragments().get(0);
            XinWenViewPagerAdapter pages = (XinWenViewPagerAdapter) news.viewPager.getAdapter();
            assertEquals(channels.size(), pages.getCount());
            assertEquals("home", pages.getItem(0).getArguments().getString("cname"));
            assertEquals("gj", news.getCurrentFragment().getArguments().getString("cname"));
        } finally {
            EventBus.getDefault().removeStickyEvent(ChangeChannelEvent.class);
        }
    }

    /** The first list on screen under a view, and its number of rows. */
    static RecyclerView.Adapter<?> firstList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) return ((RecyclerView) view).getAdapter();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView.Adapter<?> found = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void everyListChannelShowsTheServersItems() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        NewsFragment news = (NewsFragment) main.getFragments().get(0);
        for (int i = 1; i < news.viewPager.getAdapter().getCount(); i++) {
            news.viewPager.setCurrentItem(i, false);
            idle(2500);
            BaseFragment page = news.getCurrentFragment();
            if (page instanceof MySubscribeFragment || page instanceof NewsDtH5Fragment) continue;
            RecyclerView.Adapter<?> list = firstList(page.getView());
            assertTrue(page.getClass().getSimpleName(), list != null && list.getItemCount() > 0);
            if (page instanceof BaseListFragment) {
                // Scrolled to its end, the channel shows the end footer and asks no more.
                RecyclerView rows = page.getView().findViewById(R.id.recyclerView);
                rows.scrollToPosition(list.getItemCount() - 1);
                assertTrue(page.getClass().getSimpleName(), Screens.waitFor(() -> Screens.texts(rows).contains("没有更多了")));
            }
        }
        // A tap on 国内's first sub-channel opens its list.
        news.viewPager.setCurrentItem(6, false);
        ((RecyclerView) news.getCurrentFragment().getView().findViewById(R.id.recyclerView)).scrollToPosition(0);
        assertTrue(Screens.waitFor(() -> news.getCurrentFragment().getView().findViewById(R.id.rv_item) != null));
        RecyclerView subChannels = news.getCurrentFragment().getView().findViewById(R.id.rv_item);
        assertTrue(Screens.waitFor(() -> subChannels.findViewHolderForAdapterPosition(0) != null));
        subChannels.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent list = Screens.next();
        assertEquals(MoreNewsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("shehui", list.getStringExtra("content"));

        // With no subscription the subscribe channel shows its empty state, and a tap on a recommended site opens it.
        news.viewPager.setCurrentItem(2, false);
        idle(1000);
        assertEquals(View.VISIBLE, news.getCurrentFragment().getView().findViewById(R.id.no_dingyue).getVisibility());
        RecyclerView sites = news.getCurrentFragment().getView().findViewById(R.id.subscribeV).findViewById(R.id.horizontal_recyclerView);
        assertTrue(Screens.waitFor(() -> sites.findViewHolderForAdapterPosition(0) != null));
        sites.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] site = new Intent[1];
        assertTrue(Screens.waitFor(() -> (site[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(MainActivityZD.class.getName(), site[0].getComponent().getClassName());
        assertEquals("bj", site[0].getStringExtra("shouye_cname"));
    }

    /** With the province known, the subscribe channel's subscribe button subscribes that province's site. */
    @Test
    public void subscribeButtonSubscribesTheSiteOfTheProvince() throws Exception {
        SharePreferences.saveLocationInfo(RuntimeEnvironment.getApplication(), "中国|北京市|北京市|东城区,长安街");
        MainActivity main = (MainActivity) AppStart.launch(6);
        NewsFragment news = (NewsFragment) main.getFragments().get(0);
        assertTrue(Screens.waitFor(() -> SubscribeDataManager.getInstance().getDifangList().size() > 0));
        news.viewPager.setCurrentItem(2, false);
        idle(1000);
        View subscribe = news.getCurrentFragment().getView().findViewById(R.id.dingyue);
        assertTrue(Screens.waitFor(subscribe::isShown));
        subscribe.performClick();
        try {
            assertTrue(SubscribeDataManager.getInstance().isSubscribedCname("bj"));
        } finally {
            // the site manager outlives the test: the others start with no subscription
            for (SubscribeEntity s : SubscribeDataManager.getInstance().getSubscribedList()) SubscribeDataManager.getInstance().unsubscribe(s);
        }
    }

    /** A rotating row refreshed with a new time and fewer entries shows its first entry, also when bound again. */
    @Test
    public void aRotatingRowRefreshedWithFewerEntriesBindsAgain() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        NewsFragment news = (NewsFragment) main.getFragments().get(0);
        RecyclerView list = news.getCurrentFragment().getView().findViewById(R.id.recyclerView);
        NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();
        // Before the refresh the row showed the fifth entry of its list.
        main.getSharedPreferences("level_0_news_cache-900", Context.MODE_PRIVATE).edit()
                .putString("last_fresh_time", "2024-12-01 10:00").putInt("last_local_index", 4).commit();
        NewsListEntity row = new NewsListEntity();
        row.setId("900");
        row.setClassify("rddlf");
        row.setDlfType("topdoclb");
        row.setFreshTime("2024-12-01 11:00");
        List<NewsListEntity> entries = new ArrayList<>();
        for (String title : new String[]{"要闻一", "要闻二", "要闻三"}) {
            NewsListEntity entry = new NewsListEntity();
            entry.setId(title);
            entry.setTitle(title);
            entries.add(entry);
        }
        row.setDlfList(entries);
        adapter.shouldRotateLevel0 = false;
        adapter.setListData(new ArrayList<>(Collections.singletonList(row)));
        assertTrue(Screens.waitFor(() -> Screens.texts(list).contains("要闻一")));
        adapter.notifyItemChanged(0);
        assertTrue(Screens.waitFor(() -> !list.isLayoutRequested() && Screens.texts(list).contains("要闻一")));
    }

    /** A group header whose title picture comes without its ratio shows the picture. */
    @Test
    public void aGroupHeaderWithAPictureButNoRatioShows() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        NewsFragment news = (NewsFragment) main.getFragments().get(0);
        RecyclerView list = news.getCurrentFragment().getView().findViewById(R.id.recyclerView);
        NewsListEntity row = new NewsListEntity();
        row.setClassify("dlfheader");
        row.setDlfTitle("两会特别报道");
        row.setDlfTitleImg("http://img.example/header.jpg");
        ((NewsListAdapter) list.getAdapter()).setListData(new ArrayList<>(Collections.singletonList(row)));
        assertTrue(Screens.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleImg).getVisibility() == View.VISIBLE));
    }
}
