package com.cydarex.playsdk.logUtil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The play SDK's event log, which puts each event into the query of the request it sends. */
@RunWith(RobolectricTestRunner.class)
public class LogSendUtilTest {
    /** The app never asks for the phone permission, so the device is named by the id it stores. */
    @Test
    public void initWithoutPhonePermissionUsesTheStoredId() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        LogSendUtil.init(app);
        assertFalse(LogSendUtil.getSysShare(app).isEmpty());
    }

    /** A failed start sends the stream's live id and the error's code and type with the failure. */
    @Test
    public void failedStartSendsItsLiveIdAndError() throws Exception {
        LogSendUtil.getInstance().startFail("http://127.0.0.1/quklive/live123.flv", "123", 404, 2);
        String sent = sentRequest();
        assertNotNull(sent);
        assertTrue(sent, sent.contains("&live_id=123"));
        assertTrue(sent, sent.contains("&error_code=404"));
        assertTrue(sent, sent.contains("&error_type=2"));
    }

    /** The request the sender thread logs before sending it, waited for up to ten seconds. */
    private static String sentRequest() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("qkplayer")) {
                if (item.msg.startsWith("result=")) {
                    return item.msg;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }
}
