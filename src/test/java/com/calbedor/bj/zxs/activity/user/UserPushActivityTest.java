package com.calbedor.bj.zxs.activity.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Push settings: turning news push off (after the confirmation) and night no-disturb on go through the push tags and persist. */
@RunWith(RobolectricTestRunner.class)
public class UserPushActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void switchesGoThroughPushTagsAndPersist() throws Exception {
        Activity page = Robolectric.buildActivity(UserPushActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserPushActivity.class)).setup().get();
        page.findViewById(R.id.iv_switch_push_setting_yw).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        page.findViewById(R.id.iv_switch_no_disturb).performClick();
        UserLoginActivityTest.await(() -> UserConfigurationUtils.getBoolean(page, "is_night_no_disturb_mode", false)
                && !UserConfigurationUtils.getBoolean(page, "is_yw_push_mode", true));
        assertFalse(UserConfigurationUtils.getBoolean(page, "is_yw_push_mode", true));
        assertTrue(UserConfigurationUtils.getBoolean(page, "is_night_no_disturb_mode", false));
    }
}
