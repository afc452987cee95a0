package com.calbedor.bj.zxs.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsZTWebActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** A web item loads its page; the page's bridge saves an image; a "jump:" link opens outside the app. */
    @Test
    public void showsAWebPageWithItsBridge() {
        String page = BackendServer.get().baseUrl() + "pages/reading.html";
        NewsZTWebActivity screen = Screens.openItem("50001", "zt", "读书月活动", page, false);
        WebView web = screen.findViewById(R.id.webView);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Object bridge = shadowOf(web).getJavascriptInterface("CnsBridge");
        ReflectionHelpers.callInstanceMethod(bridge, "saveImage",
                ClassParameter.from(String.class, BackendServer.get().baseUrl() + "files/p3.png"));
        File saved = new File(screen.getFilesDir(), "zxs_news");
        assertTrue(Screens.waitFor(() -> saved.list() != null && saved.list().length == 1 && saved.listFiles()[0].length() > 0));

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jump://www.example.org/a"));
        Intent outside = Screens.next();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://www.example.org/a", outside.getDataString());
    }

    /** The page's share call (cnsShare) reaches the app, which opens its share sheet. */
    @Test
    public void pageOpensTheShareSheet() {
        String base = BackendServer.get().baseUrl();
        NewsZTWebActivity screen = Screens.openItem("50001", "zt", "读书月活动", base + "pages/reading.html", false);
        WebView web = screen.findViewById(R.id.webView);
        Object bridge = shadowOf(web).getJavascriptInterface("CnsBridge");
        ReflectionHelpers.callInstanceMethod(bridge, "cnsShare", ClassParameter.from(String.class, base + "share/50001.html"),
                ClassParameter.from(String.class, base + "files/p5.png"), ClassParameter.from(String.class, "读书月活动"));
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.id_horizontalScrollView) != null);
    }

    /** A page whose share data names only its address (no picture, no title) sets the share address. */
    @Test
    public void shareDataWithOnlyAnAddressIsTaken() {
        String base = BackendServer.get().baseUrl();
        NewsZTWebActivity screen = Screens.openItem("50001", "zt", "读书月活动", base + "pages/reading.html", false);
        WebView web = screen.findViewById(R.id.webView);
        Object bridge = shadowOf(web).getJavascriptInterface("CnsBridge");
        ReflectionHelpers.callInstanceMethod(bridge, "getShareData", ClassParameter.from(String.class, base + "share/50001.html"));
        assertTrue(Screens.waitFor(() -> (base + "share/50001.html").equals(ReflectionHelpers.getField(screen, "shareUrl"))));
    }
}
