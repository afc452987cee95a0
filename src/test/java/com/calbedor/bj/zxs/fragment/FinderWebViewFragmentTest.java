package com.calbedor.bj.zxs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.ConcernRefreshData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Discover's web page: its loading states and the events it follows. */
@RunWith(RobolectricTestRunner.class)
public class FinderWebViewFragmentTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** Collects the failures of event handlers. */
    public static class Failures {
        public final List<Throwable> seen = new ArrayList<>();

        @Subscribe
        public void onFailure(SubscriberExceptionEvent event) {
            seen.add(event.throwable);
        }
    }

    private ActivityController<AppCompatActivity> host;

    private void host(FinderWebViewFragment finder, boolean shown) {
        // a phone has its id, which the page's address carries
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        host = Robolectric.buildActivity(AppCompatActivity.class);
        if (shown) host.setup(); else host.create();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, finder).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void close() {
        host.destroy();
    }

    @Test
    public void failedPageKeepsItsRetryThoughProgressReachesTheEnd() {
        FinderWebViewFragment finder = FinderWebViewFragment.Companion.createInstance();
        host(finder, true);
        WebView web = finder.getMWebHolder().getWebView();
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // the server fails the page; the progress still reaches 100 before the page finishes
        client.onPageStarted(web, url, null);
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        client.onPageFinished(web, url);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        assertNotNull(finder.getView().findViewById(R.id.tvRetry));
        assertEquals(View.INVISIBLE, finder.getView().findViewById(R.id.mWebContainer).getVisibility());
    }

    @Test
    public void fontAndFollowEventsBeforeTheViewFailNothing() {
        FinderWebViewFragment finder = FinderWebViewFragment.Companion.createInstance();
        // the host is created but not started: the page is attached, its view not made yet
        host(finder, false);
        Failures failures = new Failures();
        EventBus.getDefault().register(failures);
        try {
            EventBus.getDefault().post(new ChangeTextFont());
            EventBus.getDefault().post(new ConcernRefreshData());
        } finally {
            EventBus.getDefault().unregister(failures);
        }
        assertEquals(new ArrayList<Throwable>(), failures.seen);
    }
}
