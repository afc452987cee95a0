package com.bribevan.mc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bribevan.mc.application.MyApp;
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
}
