package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bribevan.mc.activity.HeldServer;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The older topic page, which asks its own server for the topic. */
@RunWith(RobolectricTestRunner.class)
public class XinWenDetailsZhuanTiActivityTest {
    private HeldServer server;

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Before
    public void start() throws Exception {
        server = new HeldServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A single topic, whose answer has no columns, loads and shows its title, not a failure. */
    @Test
    public void showsASingleTopicWithoutColumns() {
        String picture = server.serve("/files/banner.png", HeldServer.png());
        showsTheTitleOf("{\"data\":{\"title\":\"冬季安全出行\",\"topicType\":\"single\",\"bannerDft\":\"" + picture + "\"},\"newsList\":[]}");
    }

    /** A topic whose answer names no banner at all still loads, not as a network failure, with its title shown. */
    @Test
    public void showsATopicWithoutAnyBanner() {
        showsTheTitleOf("{\"data\":{\"title\":\"冬季安全出行\",\"topicType\":\"single\"},\"newsList\":[]}");
    }

    /** Opens a topic, which the news backend does not answer, then tries again with this answer: it loads with its title. */
    private void showsTheTitleOf(String answer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XinWenDetailsZhuanTiActivity.class).putExtra("id", "ft20001");
        XinWenDetailsZhuanTiActivity topic = Robolectric.buildActivity(XinWenDetailsZhuanTiActivity.class, intent).setup().get();
        // the news backend does not answer the older call: the page offers to try again
        View retry = topic.findViewById(R.id.no_data_lay);
        assertTrue(HeldServer.waitFor(retry::isShown));

        ReflectionHelpers.setField(topic, "url", server.serve("/news/getTopic.json", answer));
        retry.performClick();
        View progress = topic.findViewById(R.id.progress);
        assertTrue(HeldServer.waitFor(() -> !progress.isShown()));
        assertFalse(retry.isShown());
        TextView title = topic.findViewById(R.id.title);
        assertEquals("冬季安全出行", title.getText().toString());
    }

    /** Pulling a single topic's list down gives its list view the first page as the server has it now. */
    @Test
    public void refreshShowsTheNewFirstPage() {
        XinWenDetailsZhuanTiActivity topic = singleTopic();
        SmartRefreshLayout refresh = topic.findViewById(R.id.refreshLayout_single);
        server.serve("/news/getTopicMore.json", page("新的一条", "又一条"));
        assertTrue(refresh.autoRefresh());
        ListView list = topic.findViewById(R.id.xw_pull_list);
        // the header and the two articles
        assertTrue(HeldServer.waitFor(() -> list.getCount() == 3));
    }

    /** A load-more that fails on the network closes the footer, so the user can load more again. */
    @Test
    public void failedLoadMoreCanBeTriedAgain() {
        XinWenDetailsZhuanTiActivity topic = singleTopic();
        SmartRefreshLayout refresh = topic.findViewById(R.id.refreshLayout_single);
        ReflectionHelpers.setField(topic, "url_single_list", server.url("/news/none.json"));
        assertTrue(refresh.autoLoadMore());
        assertTrue(HeldServer.waitFor(() -> "网络连接异常,请检查网络设置".equals(ShadowToast.getTextOfLatestToast())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** Opens a single topic whose list holds one article. */
    private XinWenDetailsZhuanTiActivity singleTopic() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XinWenDetailsZhuanTiActivity.class).putExtra("id", "ft20001");
        XinWenDetailsZhuanTiActivity topic = Robolectric.buildActivity(XinWenDetailsZhuanTiActivity.class, intent).setup().get();
        View retry = topic.findViewById(R.id.no_data_lay);
        assertTrue(HeldServer.waitFor(retry::isShown));
        String picture = server.serve("/files/banner.png", HeldServer.png());
        ReflectionHelpers.setField(topic, "url", server.serve("/news/getTopic.json",
                "{\"data\":{\"title\":\"冬季安全出行\",\"topicType\":\"single\",\"bannerDft\":\"" + picture + "\"},\"newsList\":[]}"));
        ReflectionHelpers.setField(topic, "url_single_list", server.serve("/news/getTopicMore.json", page("一条")));
        retry.performClick();
        ListView list = topic.findViewById(R.id.xw_pull_list);
        assertTrue(HeldServer.waitFor(() -> list.getCount() == 2));
        return topic;
    }

    /** A page of the topic's list, an article for each title. */
    private static String page(String... titles) {
        StringBuilder items = new StringBuilder();
        for (String title : titles) {
            items.append(items.length() > 0 ? "," : "").append("{\"title\":\"").append(title).append("\"}");
        }
        return "{\"msgcode\":\"0\",\"data\":[" + items + "]}";
    }
}
