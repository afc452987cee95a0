package com.calbedor.bj.zxs.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.api.entity.NewsListEntity;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;

/** Usage reports: an article's click goes out at once; the queued records when the app comes back. */
@RunWith(RobolectricTestRunner.class)
public class OperationUtilTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @After
    public void close() {
        ZhanDianListFragmentNewTest.closeApp();
    }

    private static List<String> reports(String kind) {
        return BackendServer.get().reports().stream().filter(r -> r.startsWith(kind)).collect(Collectors.toList());
    }

    @Test
    public void articleClickAndQueuedRecordsReachTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device's id (DeviceInfoUtil reads it through Settings.System, which a phone answers
        // from Settings.Secure)
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Activity main = ZhanDianListFragmentNewTest.launch(5);
        // the launch is reported as a cold start, with the splash's start record
        assertTrue(reports("user_action ").stream().anyMatch(r -> r.contains("\"call_type\":1") && r.contains("\"isColdStart\":true")));
        assertTrue(reports("user_action ").stream().anyMatch(r -> r.contains("\"operateId\":\"11\"")));

        // RouterUtils keeps the Application it first saw; a phone has one, each test here a new one
        ReflectionHelpers.setStaticField(RouterUtils.class, "application", app);
        NewsListEntity item = new NewsListEntity();
        item.setClassify("zw");
        item.setId("10001");
        RouterUtils.openNewsList(main, item);
        ZhanDianListFragmentNewTest.start(NewsZwDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        ZhanDianListFragmentNewTest.waitFor(() -> !reports("behavior click").isEmpty());
        assertTrue(reports("behavior click").get(0).contains("unq_id=[10001]"));

        // the page's records wait in the queue; the app leaves and comes back: they go to user_action
        assertTrue(reports("user_action ").stream().noneMatch(r -> r.contains("\"contentId\":\"10001\"")));
        ZhanDianListFragmentNewTest.closeApp();
        ZhanDianListFragmentNewTest.start(MainActivity.class, new Intent(app, MainActivity.class));
        ZhanDianListFragmentNewTest.waitFor(() -> reports("user_action ").stream().anyMatch(r -> r.contains("\"contentId\":\"10001\"")));
        String batch = reports("user_action ").stream().filter(r -> r.contains("\"contentId\":\"10001\"")).findFirst().get();
        // the article's page was entered (3) and left (4)
        assertTrue(batch, batch.contains("\"operateId\":\"3\"") && batch.contains("\"operateId\":\"4\""));
    }

    @Test
    public void recordMadeWhileAnUploadIsOnTheWayIsSentNext() throws Exception {
        OperationUtil.clear();
        OperationUtil.recordType7("7", "20001");
        OperationUtil.uploadPendingOperations();
        // made before the server answers the upload
        OperationUtil.recordType7("7", "20002");
        List<?> queue = ReflectionHelpers.getStaticField(OperationUtil.class, "operationsList");
        ZhanDianListFragmentNewTest.waitFor(() -> queue.size() < 2);
        OperationUtil.uploadPendingOperations();
        ZhanDianListFragmentNewTest.waitFor(() -> reports("user_action ").stream().anyMatch(r -> r.contains("\"contentId\":\"20002\"")));
        assertTrue(reports("user_action ").stream().anyMatch(r -> r.contains("\"contentId\":\"20002\"")));
    }
}
