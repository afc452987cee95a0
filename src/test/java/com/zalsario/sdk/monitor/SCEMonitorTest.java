package com.zalsario.sdk.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albetor.sdk.util.AppPaths;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.SplashActivity;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.db.ChannelManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * A page the H5 channel's monitored WebView loads becomes one record in the monitor's store, and
 * the minute's upload brings it to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SCEMonitorTest {

    @BeforeClass
    public static void backend() {
        com.calbedor.bj.zxs.AppStart.startBackend();
    }

    private static WebView monitoredWebView(View view) {
        if (view instanceof WebView && shadowOf((WebView) view).getWebViewClient() instanceof MonitorWebViewClient) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = monitoredWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void channelPageLoadIsStoredAndUploaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the SDK's config turns the monitor on
        SCEMonitor.getOrCreate(context);
        SCEMonitor.updateConfig(true, "", "");
        Screens.waitFor(SCEMonitor::isEnabled);

        // the app is up (the splash has kept the channel list), then a channel link opens the H5 channel
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.waitFor(() -> !ChannelManager.getInstance().getAll().isEmpty());
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra("shouye", "main").putExtra("channel", "dushu");
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        WebView[] web = new WebView[1];
        Screens.waitFor(() -> (web[0] = monitoredWebView(main.getWindow().getDecorView())) != null);

        // the WebView engine's part: the page starts and finishes
        WebViewClient client = shadowOf(web[0]).getWebViewClient();
        String url = shadowOf(web[0]).getLastLoadedUrl();
        assertTrue(url, url.endsWith("pages/reading.html"));
        client.onPageStarted(web[0], url, null);
        client.onPageFinished(web[0], url);

        File log = new File(AppPaths.getAppDir(context), "web_monitor_data.log");
        Screens.waitFor(() -> log.length() > 0);
        String[] lines = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).split("\n");
        assertEquals(1, lines.length);
        String[] fields = lines[0].split("\t");
        assertEquals(17, fields.length);
        assertEquals("\"" + url + "\"", fields[1]);
        // the page loaded, so its record carries no error code
        assertEquals("0", fields[2]);
        // a load time and a DOM-ready time were measured, neither before the page started
        assertTrue(Long.parseLong(fields[3]) >= 0);
        assertTrue(Long.parseLong(fields[6]) >= 0);

        // a minute on, the pending record is posted to the upload endpoint (the backend by backend.url)
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        Screens.waitFor(() -> BackendServer.get().reports().contains("web_monitor " + lines[0]));
        assertTrue(BackendServer.get().reports().contains("web_monitor " + lines[0]));
    }
}
