package com.calbedor.bj.zxs.activity.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** About: the version row shows the installed version; five taps on the logo toggle developer mode, which persists. */
@RunWith(RobolectricTestRunner.class)
public class UserAboutActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void versionAndDeveloperMode() throws Exception {
        UserAboutActivity about = Robolectric.buildActivity(UserAboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAboutActivity.class)).setup().get();
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        assertTrue(shows(about.findViewById(R.id.item_current_version), "Version " + version));

        for (int i = 0; i < 5; i++) {
            about.findViewById(R.id.iv_about_logo).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(UserConfigurationUtils.getBoolean(about, "is_develop_mode", false));
        for (int i = 0; i < 5; i++) {
            about.findViewById(R.id.iv_about_logo).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertFalse(UserConfigurationUtils.getBoolean(about, "is_develop_mode", false));
    }
}
