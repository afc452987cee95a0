package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.user.UserFindPasswordTwoActivity;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.activity.user.UserLoginActivityTest;
import com.calbedor.bj.zxs.utils.SharePreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Find password: phone and SMS code, then the new password (forgetpwd), which then logs in. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void newPasswordLogsIn() throws Exception {
        UserLoginActivityTest.loggedIn("13800003333");
        SharePreferences.setExitApp(RuntimeEnvironment.getApplication(), "isLogin", false);
        String account = "86-13800003333";

        Activity login = Robolectric.buildActivity(UserLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserLoginActivity.class).putExtra("isLoginByMsg", false)).setup().get();
        login.findViewById(R.id.btn_find_psw).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), next.getComponent().getClassName());
        Activity find = Robolectric.buildActivity(FindPasswordActivity.class, next).setup().get();
        ((TextView) find.findViewById(R.id.et_username)).setText("13800003333");
        find.findViewById(R.id.btn_find_psw).performClick();
        UserLoginActivityTest.await(() -> BackendServer.get().lastCheckCode(account) != null);
        ((TextView) find.findViewById(R.id.et_psw)).setText(BackendServer.get().lastCheckCode(account));
        find.findViewById(R.id.btn_register).performClick();
        UserLoginActivityTest.await(() -> shadowOf(find).peekNextStartedActivity() != null);

        next = shadowOf(find).getNextStartedActivity();
        Activity two = Robolectric.buildActivity(UserFindPasswordTwoActivity.class, next).setup().get();
        ((TextView) two.findViewById(R.id.cet_forget_new_psw)).setText("newpass1");
        two.findViewById(R.id.btn_change_psw).performClick();
        UserLoginActivityTest.await(() -> two.findViewById(R.id.rl_find_success).isShown());

        login = Robolectric.buildActivity(UserLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserLoginActivity.class).putExtra("isLoginByMsg", false)).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText("13800003333");
        ((TextView) login.findViewById(R.id.et_psw)).setText("newpass1");
        ((CheckBox) login.findViewById(R.id.login_deal)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Activity l = login;
        UserLoginActivityTest.await(l::isFinishing);
        assertTrue(login.isFinishing());
        assertTrue((Boolean) SharePreferences.getExitApp(login, "isLogin", false));
    }
}
