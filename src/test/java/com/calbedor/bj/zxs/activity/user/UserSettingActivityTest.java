package com.calbedor.bj.zxs.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.api.CallBack;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.usercenter.LoginApi;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.Utils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Account settings: the nickname and the password change on the server; logging out ends the session. */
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

    /** After the identification step, UserChangePsdActivity sets a new password (changepwd) that then logs in. */
    @Test
    public void changedPasswordLogsIn() throws Exception {
        UserLoginActivityTest.loggedIn("13800009999");
        Activity change = Robolectric.buildActivity(UserChangePsdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserChangePsdActivity.class)).setup().get();
        ((TextView) change.findViewById(R.id.et_new_psw)).setText("second1");
        ((TextView) change.findViewById(R.id.et_new_psw_2)).setText("second1");
        change.findViewById(R.id.btn_change_psw).performClick();
        UserLoginActivityTest.await(() -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(UserSettingActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        String[] error = {null};
        boolean[] done = {false};
        new LoginApi().loginByAccount("86-13800009999", Utils.encodePassword("second1"), false, new CallBack<LoginEntity.DataBean>() {
            @Override
            public void onSuccess(LoginEntity.DataBean data) {
                done[0] = true;
            }

            @Override
            public void onError(ApiException e) {
                error[0] = e.getDisplayMessage();
                done[0] = true;
            }
        });
        UserLoginActivityTest.await(() -> done[0]);
        assertEquals(null, error[0]);
        assertTrue(done[0]);
    }
}
