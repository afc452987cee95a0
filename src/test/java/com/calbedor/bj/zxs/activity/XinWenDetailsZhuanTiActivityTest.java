package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bribevan.mc.activity.HeldServer;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XinWenDetailsZhuanTiActivity.class).putExtra("id", "ft20001");
        XinWenDetailsZhuanTiActivity topic = Robolectric.buildActivity(XinWenDetailsZhuanTiActivity.class, intent).setup().get();
        // the news backend does not answer the older call: the page offers to try again
        View retry = topic.findViewById(R.id.no_data_lay);
        assertTrue(HeldServer.waitFor(retry::isShown));

        String picture = server.serve("/files/banner.png", HeldServer.png());
        ReflectionHelpers.setField(topic, "url", server.serve("/news/getTopic.json",
                "{\"data\":{\"title\":\"冬季安全出行\",\"topicType\":\"single\",\"bannerDft\":\"" + picture + "\"},\"newsList\":[]}"));
        retry.performClick();
        View progress = topic.findViewById(R.id.progress);
        assertTrue(HeldServer.waitFor(() -> !progress.isShown()));
        assertFalse(retry.isShown());
        TextView title = topic.findViewById(R.id.title);
        assertEquals("冬季安全出行", title.getText().toString());
    }
}
