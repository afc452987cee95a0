package com.calbedor.bj.zxs.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.utils.SharePreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Account settings: the nickname changes on the server; logging out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void changeNicknameThenLogOut() throws Exception {
        UserLoginActivityTest.loggedIn("13800004444");
        Activity settings = Robolectric.buildActivity(UserSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSettingActivity.class)).setup().get();
        settings.findViewById(R.id.rl_nick_name).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((TextView) content.findViewById(R.id.cet_nick_name)).setText("新名字");
        content.findViewById(R.id.tv_yes_button).performClick();
        UserLoginActivityTest.await(() -> "新名字".equals(SharePreferences.getNickName(settings, "")));
        assertEquals("新名字", SharePreferences.getNickName(settings, ""));
        assertEquals("新名字", ((TextView) settings.findViewById(R.id.tv_nick_name)).getText().toString());

        Thread.sleep(1100);
        settings.findViewById(R.id.longinout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        UserLoginActivityTest.await(settings::isFinishing);
        UserLoginActivityTest.await(() -> !(Boolean) SharePreferences.getExitApp(settings, "isLogin", true));
        assertFalse((Boolean) SharePreferences.getExitApp(settings, "isLogin", true));
    }
}
