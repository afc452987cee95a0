package com.calbedor.bj.zxs.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.utils.SharePreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import com.api.CallBack;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;

import backend.BackendServer;

/** Log in on UserLoginActivity against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(60);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Logs a phone number in through LoginApi with the SMS code the server sent (a new number registers). */
    public static void loggedIn(String phone) throws InterruptedException {
        String account = "86-" + phone;
        new com.api.usercenter.LoginApi().fetchTaskCode(account, null);
        await(() -> BackendServer.get().lastCheckCode(account) != null);
        new com.api.usercenter.LoginApi().loginByAccount(account, BackendServer.get().lastCheckCode(account), true,
                new CallBack<LoginEntity.DataBean>() {
                    @Override
                    public void onSuccess(LoginEntity.DataBean data) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
        await(() -> (Boolean) SharePreferences.getExitApp(RuntimeEnvironment.getApplication(), "isLogin", false));
    }

    /** Contrast of a text's colour against the colour it is drawn on (1 to 21; 4.5 reads). */
    static double contrast(TextView text, View under) {
        return ColorUtils.calculateContrast(text.getCurrentTextColor(), ((ColorDrawable) under.getBackground()).getColor());
    }

    static Activity open(Intent intent) {
        return Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A new number asks for an SMS code, logs in with it (and so registers); the session is stored. */
    @Test
    public void smsCodeLoginRegistersAndStoresTheSession() throws Exception {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class));
        type(login, R.id.et_username, "13800001111");
        login.findViewById(R.id.btn_find_psw).performClick();
        await(() -> BackendServer.get().lastCheckCode("86-13800001111") != null);
        type(login, R.id.et_psw, BackendServer.get().lastCheckCode("86-13800001111"));
        ((CheckBox) login.findViewById(R.id.login_deal)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);

        assertTrue(login.isFinishing());
        assertTrue((Boolean) SharePreferences.getExitApp(login, "isLogin", false));
        assertEquals("用户1111", SharePreferences.getNickName(login, ""));
    }

    /** A wrong password shows the server's message and keeps the screen; unchecked terms are refused first. */
    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class).putExtra("isLoginByMsg", false);
        Activity login = open(intent);
        type(login, R.id.et_username, "13800002222");
        type(login, R.id.et_psw, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.login_deal)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** WeChat sign-in goes to the sign-in stand-in, which reports failure: the screen stays, nobody is logged in. */
    @Test
    public void thirdPartySignInIsNotAvailable() throws Exception {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class));
        login.findViewById(R.id.iv_weixin).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(login.isFinishing());
        assertFalse((Boolean) SharePreferences.getExitApp(login, "isLogin", false));
    }

    /** The area picker lists the server's codes; the chosen one becomes the login's prefix. */
    @Test
    public void areaPickerChangesThePrefix() throws Exception {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class));
        login.findViewById(R.id.ll_login_areacode).performClick();
        Intent pick = shadowOf(login).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(UserAreaChangeActivity.class, pick).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = picker.findViewById(R.id.rv);
        await(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        TextView code = rows.getChildAt(0).findViewById(R.id.tv_code);
        rows.getChildAt(0).findViewById(R.id.content).performClick();
        assertEquals(UserLoginActivity.REQUEST_CODE_AREA, shadowOf(picker).getResultCode());

        shadowOf(login).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String chosen = shadowOf(picker).getResultIntent().getStringExtra("areacode");
        assertEquals("+" + chosen, ((TextView) login.findViewById(R.id.tv_login_areacode)).getText().toString());
        assertTrue(code.getText().toString().contains(chosen));
    }
}
