package com.bribevan.mc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.xmlparser.Item;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ClickVideoIntentAnotherActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    private static ClickVideoIntentAnotherActivity open() {
        String base = BackendServer.get().baseUrl();
        Item item = new Item();
        item.setTitle("视频新闻");
        item.setVideoUrl(base + "files/v1.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClickVideoIntentAnotherActivity.class)
                .putExtra("newsItem", item).putExtra("zwUrl", base + "pages/reading.html");
        ClickVideoIntentAnotherActivity screen = Robolectric.buildActivity(ClickVideoIntentAnotherActivity.class, intent)
                .setup().get();
        Screens.waitFor(() -> !screen.getWindow().getDecorView().isLayoutRequested());
        return screen;
    }

    private static String shownCount(ClickVideoIntentAnotherActivity screen, String expected) {
        TextView count = screen.findViewById(R.id.commentBtn1);
        Screens.waitFor(() -> expected.equals(count.getText().toString()));
        return count.getText().toString();
    }

    /** The page's showSource call comes on the web view's bridge thread; the comment count it names is shown. */
    @Test
    public void pageCommentCountFromTheBridgeThreadIsShown() throws Exception {
        ClickVideoIntentAnotherActivity screen = open();
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.webView6)).getJavascriptInterface("local_obj");
        String base = BackendServer.get().baseUrl();
        Bridge.call(bridge, "showSource", base + "v/1.html<>视频新闻<>1<>2<>5<>简介<>" + base + "files/p3.png");
        assertEquals("5", shownCount(screen, "5"));
    }

    /** A page that names no comment count, description or picture keeps the item's count of 0. */
    @Test
    public void pageWithoutCountOrShareDescriptionKeepsTheItemsCount() throws Exception {
        ClickVideoIntentAnotherActivity screen = open();
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.webView6)).getJavascriptInterface("local_obj");
        Bridge.call(bridge, "showSource", BackendServer.get().baseUrl() + "v/1.html<>视频新闻<>1<>2<><><>");
        assertEquals("0", shownCount(screen, "0"));
    }
}
