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
import com.calbedor.bj.zxs.utils.SharePreferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** A logged-in user's event item loads the mall through its auto-login address; a new login reloads it. */
    @Test
    public void opensTheMallLoggedIn() {
        Screens.login("86-13800000017");
        String mall = BackendServer.get().baseUrl() + "pages/mall.html";
        EventActivity event = Screens.openItem("60002", "duiba", "积分商城", mall, false);
        WebView web = event.findViewById(R.id.webView);
        assertTrue(Screens.texts(event.getWindow().getDecorView()) + shadowOf(web).getLastLoadedUrl(),
                Screens.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(mall + "?uid=")));

        EventBus.getDefault().post(new LoginSuccessEvent(true));
        assertTrue(Screens.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:window.location.replace(")));
    }

    /** A guest's event item loads the mall's page for a guest, not the no-network layout. */
    @Test
    public void opensTheMallLoggedOut() {
        SharePreferences.saveToken(RuntimeEnvironment.getApplication(), "");
        String mall = BackendServer.get().baseUrl() + "pages/mall.html";
        EventActivity event = Screens.openItem("60002", "duiba", "积分商城", mall, false);
        WebView web = event.findViewById(R.id.webView);
        assertTrue(Screens.texts(event.getWindow().getDecorView()) + shadowOf(web).getLastLoadedUrl(),
                Screens.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(mall + "?")));
        assertEquals(View.GONE, event.findViewById(R.id.detail_no_network).getVisibility());
    }
}
