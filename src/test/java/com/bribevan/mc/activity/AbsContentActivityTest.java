package com.bribevan.mc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bribevan.mc.application.MyApp;
import com.calbedor.bj.zxs.AppStart;
import com.bribevan.mc.xmlparser.Item;
import com.calbedor.bj.zxs.activity.news.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class AbsContentActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** A page with empty or no share description and share picture fields still gives its comment count. */
    @Test
    public void pageWithoutShareDescriptionShowsItsCommentCount() throws Exception {
        MyApp.isOpen = true; // opened from the running app
        String base = BackendServer.get().baseUrl();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbsContentActivity.class)
                .putExtra("zwUrl", base + "pages/reading.html");
        AbsContentActivity screen = Robolectric.buildActivity(AbsContentActivity.class, intent).setup().get();
        Screens.waitFor(() -> !screen.getWindow().getDecorView().isLayoutRequested());
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.webView)).getJavascriptInterface("local_obj");

        Bridge.call(bridge, "showSource", base + "n/1.html<>新闻<>1<>2<>5<><>");
        TextView count = screen.findViewById(R.id.commentBtn);
        Screens.waitFor(() -> "5".equals(count.getText().toString()));
        assertEquals("5", count.getText().toString());

        Bridge.call(bridge, "showSource", base + "n/2.html<>新闻<>2<>3<>7");
        Screens.waitFor(() -> "7".equals(count.getText().toString()));
        assertEquals("7", count.getText().toString());
    }

    /** The page's related news keep whole titles shorter than the limit, and an empty title still lets the content through. */
    @Test
    public void relatedNewsTitlesPassToThePageWhole() throws Exception {
        MyApp.isOpen = true; // opened from the running app
        String base = BackendServer.get().baseUrl();
        Item news = new Item();
        news.setTitle("新闻");
        news.setAbnlist("相关新闻|1|" + base + "n/3.html;|1|" + base + "n/4.html");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbsContentActivity.class)
                .putExtra("zwUrl", base + "pages/reading.html").putExtra("newsItem", news);
        AbsContentActivity screen = Robolectric.buildActivity(AbsContentActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        Object contact = shadowOf(web).getJavascriptInterface("contact");

        Thread page = new Thread(() -> ReflectionHelpers.callInstanceMethod(contact, "showcontacts"), "JavaBridge");
        page.start();
        page.join(30000);
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()),
                Screens.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:show(")));
        String url = shadowOf(web).getLastLoadedUrl();
        JSONArray related = new JSONObject(url.substring("javascript:show(".length(), url.length() - 2)).getJSONArray("abnlist");
        assertEquals("相关新闻", related.getJSONObject(0).getString("abntitle"));
        assertEquals("", related.getJSONObject(1).getString("abntitle"));
    }
}
