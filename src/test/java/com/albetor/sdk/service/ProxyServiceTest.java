package com.albetor.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.albetor.ndk.NetDiagnosisConfig;
import com.albetor.sdk.aidl.StartConfig;
import com.albetor.sdk.diagnosis.DiagnosisManager;
import com.albetor.sdk.proxy.ProxyConfig;
import com.api.CallBack;
import com.api.entity.HotWordsEntity;
import com.api.exception.ApiException;
import com.api.service.GetHotWordsApi;
import com.calbedor.bj.zxs.activity.news.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The proxy SDK with its native server not running: the service and the app's clients go direct. */
@RunWith(RobolectricTestRunner.class)
public class ProxyServiceTest {

    @BeforeClass
    public static void backend() {
        com.calbedor.bj.zxs.AppStart.startBackend();
    }

    @Test
    public void appRequestsReachTheBackendDirect() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProxyService service = new ProxyService(app, false);
        assertNotEquals(0, service.start(new StartConfig()));
        assertNull(service.getProxyAddress());
        assertNull(ProxyConfig.getInstance().getAddress());

        // the search page's hot words, through RetrofitHelper's instrumented OkHttp builder
        List<List<HotWordsEntity>> answers = new ArrayList<>();
        new GetHotWordsApi(app).loadHotWords("", new CallBack<List<HotWordsEntity>>() {
            @Override
            public void onSuccess(List<HotWordsEntity> words) {
                answers.add(words);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
        Screens.waitFor(() -> !answers.isEmpty());
        assertEquals(BackendServer.get().data().getAsJsonArray("hotWords").get(0).getAsString(),
                answers.get(0).get(0).getName());
    }

    @Test
    public void diagnosisWithoutTheProxyCompletes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProxyService service = new ProxyService(app, false);
        service.start(new StartConfig());
        NetDiagnosisConfig targets = new NetDiagnosisConfig();
        targets.domains.add(BackendServer.get().baseUrl() + "cns/app/v1/hot_words");
        targets.accessPoints.add("127.0.0.1");
        String[] task = new String[1];
        long start = System.currentTimeMillis();
        DiagnosisManager.startDiagnosis(app, result -> task[0] = result, targets, service);
        Screens.waitFor(() -> task[0] != null);
        // the probes can't go through the proxy: each one ends at once instead of waiting for its access log
        assertTrue(task[0].startsWith("diag"));
        assertTrue(System.currentTimeMillis() - start < 5000);
    }
}
