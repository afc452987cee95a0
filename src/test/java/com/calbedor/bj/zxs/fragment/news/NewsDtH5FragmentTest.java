package com.calbedor.bj.zxs.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.news.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsDtH5FragmentTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** The H5 channel shows the server's page under the tabs; its in-app links switch channel, switch to the Video tab and open an article. */
    @Test
    public void h5ChannelFollowsInAppLinks() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        NewsFragment news = (NewsFragment) main.getFragments().get(0);
        int page = 0;
        while (!"dushu".equals(news.getCurrentChannelCname())) {
            news.viewPager.setCurrentItem(++page, false);
        }
        NewsFragmentTest.idle(1000);
        View channel = news.getCurrentFragment().getView();
        WebView web = channel.findViewById(R.id.webview);
        assertEquals(BackendServer.get().baseUrl() + "pages/reading.html", shadowOf(web).getLastLoadedUrl());
        // The page fills the refresh layout under the tabs (Robolectric's WebView keeps no frame: its measured size).
        assertTrue(Screens.waitFor(() -> channel.getHeight() > 0 && web.getMeasuredHeight() == channel.getHeight()));

        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "com.chinanewszxsapp://classify=zw&id=10001"));
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsZwDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("10001", article.getStringExtra("id"));

        client.shouldOverrideUrlLoading(web, "com.chinanewszxsapp://channel=sp&type=sp");
        assertEquals(main.getFragments().get(1), main.getCurrentFragment());

        main.selectTab(0);
        client.shouldOverrideUrlLoading(web, "com.chinanewszxsapp://channel=gj&type=news");
        assertEquals("gj", news.getCurrentChannelCname());
    }
}
