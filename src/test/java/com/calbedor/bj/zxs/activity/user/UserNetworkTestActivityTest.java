package com.calbedor.bj.zxs.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.List;

import backend.BackendServer;

/**
 * Network test: the screen pings and traces (ping -t) its two fixed hosts and the server's domain list
 * (loopback names in the replacement's data), then its upload posts the results to network_diagnosis.
 * The fixed hosts must resolve to loopback here (CI maps them in /etc/hosts), so no outside host is pinged.
 */
@RunWith(RobolectricTestRunner.class)
public class UserNetworkTestActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void testRunsOnTheServersNamesAndItsUploadReachesTheServer() throws Exception {
        for (String host : new String[]{"dw.portal.example", "appuser.portal.example"}) {
            boolean loopback;
            try {
                loopback = InetAddress.getByName(host).isLoopbackAddress();
            } catch (java.net.UnknownHostException e) {
                loopback = false;
            }
            // .ci/run maps the screen's two fixed hosts to loopback; no outside host is pinged.
            assertTrue(host + " must resolve to loopback (see .ci/run)", loopback);
        }
        Activity page = Robolectric.buildActivity(UserNetworkTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserNetworkTestActivity.class)).setup().get();
        TextView button = page.findViewById(R.id.statusBtn);
        button.performClick();
        String upload = page.getString(R.string.net_test_finish_btn);
        for (long end = System.currentTimeMillis() + 60000; !upload.contentEquals(button.getText())
                && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(page.getString(R.string.net_test_finish_summary),
                ((TextView) page.findViewById(R.id.tipsTitle)).getText().toString());
        // Its log can be shared (the share button, which a failed upload shows): the system share sheet gets the
        // file through the app's file provider.
        page.findViewById(R.id.shareBtn).performClick();
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(page.getPackageName() + ".fileProvider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        int before = BackendServer.get().reports().size();
        button.performClick();
        UserLoginActivityTest.await(() -> page.getString(R.string.net_upload_finish_btn).equals(button.getText().toString()));
        List<String> reports = BackendServer.get().reports();
        assertEquals(before + 1, reports.size());
        String report = reports.get(before);
        // Both maps carry every name; the trace of localhost ends at its address, 127.0.0.1.
        assertTrue(report, report.startsWith("network_diagnosis") && report.contains("PING localhost (127.0.0.1)")
                && report.contains("PING dw.portal.example") && report.contains("localhost 127.0.0.1")
                && report.contains("\"networkDescription\":\"wifi\""));
    }
}
