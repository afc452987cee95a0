package com.zalsario.sdk.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebView;

import com.albetor.sdk.util.AppPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A page a monitored WebView loads becomes one record in the monitor's store. */
@RunWith(RobolectricTestRunner.class)
public class SCEMonitorTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void pageLoadIsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SCEMonitor.getOrCreate(context);
        SCEMonitor.updateConfig(true, "", "");
        waitFor(SCEMonitor::isEnabled);
        assertTrue(SCEMonitor.isEnabled());

        WebView webView = new WebView(context);
        MonitorWebViewClient client = new MonitorWebViewClient();
        String url = "http://127.0.0.1/news/1.html";
        client.onPageStarted(webView, url, null);
        new MonitorWebChromeClient().onProgressChanged(webView, 100);
        client.onPageFinished(webView, url);

        File log = new File(AppPaths.getAppDir(context), "web_monitor_data.log");
        waitFor(() -> log.length() > 0);
        String[] lines = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).split("\n");
        assertEquals(1, lines.length);
        String[] fields = lines[0].split("\t");
        assertEquals(17, fields.length);
        assertEquals("\"" + url + "\"", fields[1]);
        assertEquals("\"" + url + "\"", fields[16]);
        // a load time and a DOM-ready time were measured, neither before the page started
        assertTrue(Long.parseLong(fields[3]) >= 0);
        assertTrue(Long.parseLong(fields[6]) >= 0);
    }
}
