package com.api.interceptor;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.ChannelEntity;
import com.api.exception.ApiException;
import com.api.service.GetChannelListApi;
import com.api.usercenter.LoginCollectTest;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.utils.SharePreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The tokenStatus answer of the server: a token it never issued is replaced before the request
 * is sent again (the caller already holds the new one when its answer arrives); the guest
 * placeholder is replaced in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenStatusTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** Loads the channel list and returns the token stored when its answer arrived. */
    private static String tokenAtAnswer(Context app) throws InterruptedException {
        AtomicReference<String> seen = new AtomicReference<>();
        new GetChannelListApi(app).loadChannelList(new CallBack<List<ChannelEntity>>() {
            @Override
            public void onSuccess(List<ChannelEntity> list) {
                seen.set(SharePreferences.getDefaultTokenSign(app));
            }

            @Override
            public void onError(ApiException e) {
                seen.set("error " + e.getCode());
            }
        });
        LoginCollectTest.await(() -> seen.get() != null);
        return seen.get();
    }

    @Test
    public void unknownTokensAreReplaced() throws Exception {
        Context app = AppApplication.getInstance();
        SharePreferences.saveTokenSign(app, "tk@stale");
        String renewed = tokenAtAnswer(app);
        assertTrue(renewed, !renewed.isEmpty() && !renewed.startsWith("error"));
        assertNotEquals("tk@stale", renewed);

        String placeholder = "init@GUEST_TOKEN_SIGN_PLACEHOLDER";
        SharePreferences.saveTokenSign(app, placeholder);
        tokenAtAnswer(app);
        LoginCollectTest.await(() -> !placeholder.equals(SharePreferences.getDefaultTokenSign(app)));
        assertTrue(!SharePreferences.getDefaultTokenSign(app).startsWith("init@"));
    }

    @Test
    public void aPhoneWhoseModelNameIsChineseStillLoads() throws Exception {
        ShadowBuild.setModel("红米 Note 12");
        String answer = tokenAtAnswer(AppApplication.getInstance());
        assertTrue(answer, !answer.startsWith("error"));
    }
}
