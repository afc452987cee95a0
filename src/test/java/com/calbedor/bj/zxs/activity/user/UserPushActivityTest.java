package com.calbedor.bj.zxs.activity.user;

import static com.calbedor.bj.zxs.MineJobs.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.SplashActivity;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Push settings: turning news push off (after the confirmation) and night no-disturb on go through the push tags and
 * persist; the regional row opens the server's push areas.
 */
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

    /** The splash caches the server's push areas (area_allowed_push_list); the regional row lists one switch row each. */
    @Test
    public void regionalPushListsTheServersAreas() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).create();
        UserLoginActivityTest.await(() -> !UserConfigurationUtils.getString(RuntimeEnvironment.getApplication(),
                "areas_push_list", "").isEmpty());
        Activity page = Robolectric.buildActivity(UserPushActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserPushActivity.class)).setup().get();
        page.findViewById(R.id.rl_local_push_setting).performClick();
        Activity areas = Robolectric.buildActivity(UserLocalPushActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().visible().get();
        View list = areas.findViewById(R.id.local_push_recycler);
        UserLoginActivityTest.await(() -> shows(list, "【广东】"));
        assertTrue(shows(list, "【北京】"));
        assertTrue(shows(list, "【上海】"));
        assertTrue(shows(list, "【广东】"));
        // The row's push state and the list's footer read on the row and the page.
        ViewGroup rows = (ViewGroup) list;
        View row = rows.getChildAt(0);
        assertTrue(UserLoginActivityTest.contrast(row.findViewById(R.id.local_push_tip), row) >= 4.5);
        TextView footer = (TextView) ((ViewGroup) rows.getChildAt(rows.getChildCount() - 1)).getChildAt(0);
        assertEquals(areas.getString(R.string.local_push_footer_tip), footer.getText().toString());
        assertTrue(UserLoginActivityTest.contrast(footer, (View) list.getParent()) >= 4.5);
    }
}
