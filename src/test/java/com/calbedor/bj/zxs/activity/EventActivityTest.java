package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.event.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** A logged-in user's event item loads the mall through its auto-login address. */
    @Test
    public void opensTheMallLoggedIn() {
        Screens.login("86-13800000017");
        String mall = BackendServer.get().baseUrl() + "pages/mall.html";
        EventActivity event = Screens.openItem("60002", "duiba", "积分商城", mall, false);
        WebView web = event.findViewById(R.id.webView);
        assertTrue(Screens.texts(event.getWindow().getDecorView()) + shadowOf(web).getLastLoadedUrl(),
                Screens.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(mall + "?uid=")));
    }

    /**
     * From the start (which stores the server's access token as the token), a guest's event item loads
     * the mall's page for a guest, not the no-network layout; logging in on it reloads it for the user.
     */
    @Test
    public void opensTheMallLoggedOut() throws Exception {
        AppStart.launch(4);
        String mall = BackendServer.get().baseUrl() + "pages/mall.html";
        EventActivity event = Screens.openItem("60002", "duiba", "积分商城", mall, false);
        WebView web = event.findViewById(R.id.webView);
        assertTrue(Screens.texts(event.getWindow().getDecorView()) + shadowOf(web).getLastLoadedUrl(),
                Screens.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(mall + "?uid=not_login")));
        assertEquals(View.GONE, event.findViewById(R.id.detail_no_network).getVisibility());

        Screens.login("86-13800000018");
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        assertTrue(Screens.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:window.location.replace(")));
    }
}
