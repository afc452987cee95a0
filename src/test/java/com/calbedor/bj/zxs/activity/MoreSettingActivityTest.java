package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bilibili.magicasakura.utils.SkinPreference;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.user.UserTextSizeActivity;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** Settings: traditional script, Wi-Fi autoplay and the text size persist; clearing the cache removes the cached files. */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void settingsPersistAndCacheClears() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 << 20]);
        }
        MoreSettingActivity settings = Robolectric.buildActivity(MoreSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreSettingActivity.class)).setup().get();
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertTrue(size.getText().toString().startsWith("3"));

        settings.findViewById(R.id.fan).performClick();
        assertEquals(AppConstant.THEME_FAN, SharePreferences.getUserInfo(settings, "textfont", ""));
        assertEquals("&language=cht", AppConstant.LANGUAGE_PARAM);
        settings.findViewById(R.id.iv_switch_autoplay).performClick();
        assertTrue(UserConfigurationUtils.getBoolean(settings, "wifi_autoplay", false));

        settings.findViewById(R.id.rl_text_size).performClick();
        Intent sizes = shadowOf(settings).getNextStartedActivity();
        Robolectric.buildActivity(UserTextSizeActivity.class, sizes).setup().get().findViewById(R.id.tv_size_large).performClick();
        assertEquals(1.3f, SkinPreference.getInstance().getTextSizeScale(), 0f);

        settings.findViewById(R.id.rl_clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.saveImg).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(cached.exists());
        assertEquals("", size.getText().toString());
    }
}
