package com.bribevan.mc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.xmlparser.Item;
import com.calbedor.bj.zxs.AppStart;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;

/** The older article pager: swiping between articles and commenting on them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ContentActivity_40Test {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    private static Item article(String url, String bbsId) {
        Item item = new Item();
        item.setTitle("新闻" + bbsId);
        item.setUrl(url);
        item.setBbsid(bbsId);
        return item;
    }

    /** A comment written after swiping to the next article goes to that article's thread. */
    @Test
    public void commentAfterSwipeGoesToTheShownArticle() throws Exception {
        List<String> posted = new CopyOnWriteArrayList<>();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        http.start();
        String commentUrl = MyApp.commentUrl;
        MyApp.commentUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/comment.jsp";
        try {
            String base = BackendServer.get().baseUrl();
            ArrayList<Item> list = new ArrayList<>();
            list.add(article(base + "pages/reading.html", "11"));
            list.add(article(base + "pages/reading.html?2", "22"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity_40.class)
                    .putExtra("index", 0).putExtra("newslist", (Serializable) list);
            // created only: the analytics SDK that onResume calls does not load on the host
            ContentActivity_40 page = Robolectric.buildActivity(ContentActivity_40.class, intent).create().get();
            EditText content = page.findViewById(R.id.commentContent);

            content.setText("first");
            page.findViewById(R.id.submitBtn).performClick();
            assertTrue(HeldServer.waitFor(() -> posted.size() == 1));
            ((ViewPager) page.findViewById(R.id.contentViewPager)).setCurrentItem(1);
            content.setText("second");
            page.findViewById(R.id.submitBtn).performClick();
            assertTrue(HeldServer.waitFor(() -> posted.size() == 2));
            assertTrue(posted.get(1), posted.get(1).contains("newsid=22"));
        } finally {
            MyApp.commentUrl = commentUrl;
            http.stop(0);
        }
    }

    /** Opens the pager on the given articles and resumes it, so it lays out and loads the first one. */
    private static ContentActivity_40 open(ArrayList<Item> list) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity_40.class)
                .putExtra("index", 0).putExtra("newslist", (Serializable) list);
        return Robolectric.buildActivity(ContentActivity_40.class, intent).setup().get();
    }

    /** The page reaches each call of the "contact" bridge: a web view gives a page only the methods marked for it. */
    @Test
    @Config(shadows = NoAnalytics.class)
    public void pageReachesTheContactBridge() {
        ArrayList<Item> list = new ArrayList<>();
        list.add(article(BackendServer.get().baseUrl() + "pages/reading.html", "11"));
        ContentActivity_40 page = open(list);
        ViewPager pager = page.findViewById(R.id.contentViewPager);
        assertTrue(HeldServer.waitFor(() -> pager.getChildCount() > 0
                && shadowOf((WebView) pager.findViewById(R.id.webView)).getJavascriptInterface("contact") != null));
        Object bridge = shadowOf((WebView) pager.findViewById(R.id.webView)).getJavascriptInterface("contact");
        for (String call : new String[] {"showcontacts", "openImage", "showabsnews", "openVideo"}) {
            boolean marked = false;
            for (Method method : bridge.getClass().getMethods()) {
                marked |= method.getName().equals(call) && method.isAnnotationPresent(JavascriptInterface.class);
            }
            assertTrue(call, marked);
        }
    }

    /** An article whose content comes back without a news item offers a retry, not another article's page. */
    @Test
    @Config(shadows = NoAnalytics.class)
    public void articleWithoutContentOffersRetry() throws Exception {
        HeldServer server = new HeldServer();
        try {
            ArrayList<Item> list = new ArrayList<>();
            list.add(article(server.serve("/news/33.xml", "<news></news>"), "33"));
            ContentActivity_40 page = open(list);
            // the load is answered, and its reply handled (which closes the loading dialog)
            assertTrue(HeldServer.waitFor(() -> server.answered() > 0 && BaseActivity.progressDialog == null));
            View retry = page.findViewById(R.id.contentViewPager).findViewById(R.id.refreshContentLayout);
            assertEquals(View.VISIBLE, retry.getVisibility());
        } finally {
            server.stop();
        }
    }
}
