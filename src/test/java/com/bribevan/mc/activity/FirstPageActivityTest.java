package com.bribevan.mc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import com.bribevan.mc.application.MyApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** The older start screen: it fetches the channels and the list ads, then opens the next screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class FirstPageActivityTest {

    private HttpServer server;
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<String, AtomicInteger>();

    /** A news server that has nothing to serve; it counts the requests for each path. */
    @Before
    public void server() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.computeIfAbsent(exchange.getRequestURI().getPath(), k -> new AtomicInteger()).incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MyApp.firstAdUrl = base + "ad/first.xml";
        MyApp.channelUrl = base + "channel.xml";
        MyApp.newsListAdUrl = base + "ad/newslist.xml";
        MyApp.versionUrl = base + "version.xml";
        MyApp.APP_STATISTICS_URL = base + "api/appstatistics.jsp";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private int hits(String path) {
        AtomicInteger n = hits.get(path);
        return n == null ? 0 : n.get();
    }

    @Test
    public void startWithoutAnAdFetchesChannelsAndListAdsOnce() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("cns_app", Context.MODE_PRIVATE)
                .edit().putString("deviceId", "test-device").commit();
        FirstPageActivity activity = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        View adBtn = activity.findViewById(R.id.adBtn);

        // The start screen has found no ad to show.
        assertTrue(HeldServer.waitFor(() -> adBtn.getVisibility() == View.INVISIBLE, 30000));
        // The fetches of this start have had time to reach the server.
        assertTrue(HeldServer.waitFor(() -> hits("/channel.xml") >= 1 && hits("/ad/newslist.xml") >= 1, 30000));
        HeldServer.waitFor(() -> hits("/channel.xml") >= 2 || hits("/ad/newslist.xml") >= 2, 5000);

        assertEquals(1, hits("/channel.xml"));
        assertEquals(1, hits("/ad/newslist.xml"));
    }

    /** The version check waits for the server's answer without holding the screen, then offers the newer version. */
    @Test
    public void updateCheckLeavesTheScreenFreeUntilTheServerOffersAnUpdate() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        server.createContext("/version.xml", exchange -> {
            hits.computeIfAbsent("/version.xml", k -> new AtomicInteger()).incrementAndGet();
            try {
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            answered.set(true);
            byte[] body = "<update><version>99</version><desc>新版本</desc></update>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        RuntimeEnvironment.getApplication().getSharedPreferences("cns_app", Context.MODE_PRIVATE)
                .edit().putString("deviceId", "test-device").commit();
        Robolectric.buildActivity(FirstPageActivity.class).setup();

        assertTrue(HeldServer.waitFor(() -> hits("/version.xml") >= 1, 30000));
        assertFalse(answered.get());
        release.countDown();
        assertTrue(HeldServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
    }

    /** An ad without a picture, then a start that shows the cached ad picture: that start reads the stored duration. */
    @Test
    public void cachedAdPictureShowsAfterAnAdWithoutPicture() throws Exception {
        server.createContext("/ad/first.xml", exchange -> {
            byte[] body = "<ads><item><title>广告</title></item></ads>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Last-Modified", "Mon, 01 Jan 2024 00:00:00 GMT");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("cns_app", Context.MODE_PRIVATE).edit().putString("deviceId", "test-device").commit();
        Robolectric.buildActivity(FirstPageActivity.class).setup();
        // The ad without a picture has been stored.
        assertTrue(HeldServer.waitFor(() -> !"".equals(app.getSharedPreferences("cns_app", Context.MODE_PRIVATE)
                .getString("firstPic_lastModified", "")), 30000));

        File picture = new File(Environment.getExternalStorageDirectory(), "chinanews/cache/images/firstPic");
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            out.write(HeldServer.png());
        }
        FirstPageActivity activity = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        View adBtn = activity.findViewById(R.id.adBtn);

        assertTrue(HeldServer.waitFor(() -> adBtn.getBackground() instanceof BitmapDrawable, 30000));
    }
}
