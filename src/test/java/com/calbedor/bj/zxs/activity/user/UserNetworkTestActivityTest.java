package com.calbedor.bj.zxs.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.api.CallBack;
import com.api.exception.ApiException;
import com.api.stringservice.PostNetworkDiagnosisApi;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.utils.GsonUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * Network test. This machine has no `ping`, so every ping and traceroute hop of the screen fails to
 * start and the screen ends in its own error state; the upload it offers after a complete run is
 * shown through the same API call with the results it collects (host -> command output).
 */
@RunWith(RobolectricTestRunner.class)
public class UserNetworkTestActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void failedCommandsEndInTheErrorStateAndATapStartsOver() throws Exception {
        Activity page = Robolectric.buildActivity(UserNetworkTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserNetworkTestActivity.class)).setup().get();
        TextView button = page.findViewById(R.id.statusBtn);
        TextView title = page.findViewById(R.id.tipsTitle);
        button.performClick();
        UserLoginActivityTest.await(() -> page.getString(R.string.finish).equals(button.getText().toString()));
        assertEquals(page.getString(R.string.net_test_test_error_summary), title.getText().toString());
        button.performClick();
        assertEquals(page.getString(R.string.net_test_start_btn), button.getText().toString());
    }

    @Test
    public void diagnosisReachesTheServer() throws Exception {
        // The phone is on Wi-Fi: the device part of the report carries its DHCP lease's DNS servers.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setDhcpInfo(new DhcpInfo());
        Map<String, String> ping = new LinkedHashMap<>();
        ping.put("127.0.0.1", "PING 127.0.0.1 (127.0.0.1) 56(84) bytes of data. \n");
        Map<String, String> trace = new LinkedHashMap<>();
        trace.put("127.0.0.1", "localhost 127.0.0.1 0.5ms \n");
        String[] answer = new String[1];
        new PostNetworkDiagnosisApi(RuntimeEnvironment.getApplication()).networkDiagnosis(
                GsonUtils.getNetworkTestJson(ping), GsonUtils.getNetworkTestJson(trace), new CallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        answer[0] = "ok";
                    }

                    @Override
                    public void onError(ApiException e) {
                        answer[0] = "error " + e;
                    }
                });
        UserLoginActivityTest.await(() -> answer[0] != null);
        assertEquals("ok", answer[0]);
        List<String> reports = BackendServer.get().reports();
        String last = reports.get(reports.size() - 1);
        assertTrue(last, last.startsWith("network_diagnosis") && last.contains("localhost 127.0.0.1 0.5ms"));
    }
}
