package com.calbedor.bj.zxs.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.api.CallBack;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.usercenter.GetUserApi;
import com.api.usercenter.LoginApi;
import com.calbedor.bj.zxs.activity.BindPhoneActivity;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.app.AppConstant;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.Utils;
import com.yalantis.ucrop.UCropActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;


/** Account settings: nickname, sex, birthday, head image and password change on the server; phone and
 * third-party bindings; logging out ends the session. */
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

    /** A password change asks first to verify the bound phone; after that step, UserChangePsdActivity sets a new
     * password (changepwd) that then logs in. */
    @Test
    public void changedPasswordLogsIn() throws Exception {
        UserLoginActivityTest.loggedIn("13800009999");
        Activity settings = Robolectric.buildActivity(UserSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSettingActivity.class)).setup().get();
        settings.findViewById(R.id.tv_psw).performClick();
        assertEquals("修改密码需要验证您绑定的手机号138****9999",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.subTitle)).getText().toString());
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

    private static Activity open() {
        return Robolectric.buildActivity(UserSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSettingActivity.class)).setup().get();
    }

    /** The user as the server now holds it (getuser). */
    private static LoginEntity.DataBean serverUser() throws InterruptedException {
        LoginEntity.DataBean[] user = {null};
        new GetUserApi().fetchUserInfo(AppConstant.ACCOUNT_TOKEN, new CallBack<LoginEntity.DataBean>() {
            @Override
            public void onSuccess(LoginEntity.DataBean data) {
                user[0] = data;
            }

            @Override
            public void onError(ApiException e) {
            }
        });
        UserLoginActivityTest.await(() -> user[0] != null);
        return user[0];
    }

    /** Signs in as a WeChat account has (thirdlogin, as the login's sign-in listener sends it): no phone bound. */
    private static void loggedInWithWechat(String openId) throws InterruptedException {
        new LoginApi().loginThirdParty("wechat", openId, "微信用户", "", new CallBack<LoginEntity.DataBean>() {
            @Override
            public void onSuccess(LoginEntity.DataBean data) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
        UserLoginActivityTest.await(() -> (Boolean) SharePreferences.getExitApp(RuntimeEnvironment.getApplication(), "isLogin", false));
    }

    /** The sex popup and the date picker change sex and birthday on the server. */
    @Test
    public void sexAndBirthdayChangeOnTheServer() throws Exception {
        UserLoginActivityTest.loggedIn("13800006666");
        Activity settings = open();
        settings.findViewById(R.id.rl_sex).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.btn_sex_male).performClick();
        UserLoginActivityTest.await(() -> "1".equals(SharePreferences.getSex(settings, "")));
        assertEquals(settings.getString(R.string.user_sex_male), ((TextView) settings.findViewById(R.id.tv_sex_more)).getText().toString());

        Thread.sleep(1100);
        settings.findViewById(R.id.rl_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserLoginActivityTest.await(() -> "1990-5-20".equals(SharePreferences.getBirthday(settings, "")));
        assertEquals("1990-5-20", ((TextView) settings.findViewById(R.id.tv_birthday_more)).getText().toString());

        LoginEntity.DataBean user = serverUser();
        assertEquals("1", user.getSex());
        assertEquals("1990-5-20", user.getBirthday());
    }

    /** Taps the head image and, in the sheet it opens, the given source; returns what that starts. */
    private static Intent chooseHeadImage(Activity settings, int source) {
        settings.findViewById(R.id.icon_head).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(source).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    /** A picture from the gallery is cropped, uploaded (changeheadimg) and stored; the Mine tab shows the server's image. */
    @Test
    public void headImageUploadsAndTheMineTabShowsIt() throws Exception {
        UserLoginActivityTest.loggedIn("13800007777");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity settings = open();
        Intent pick = chooseHeadImage(settings, R.id.btn_pick_photo);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File photo = new File(settings.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(new int[]{Color.RED, Color.BLUE, Color.GREEN, Color.WHITE}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(settings).getNextStartedActivity();
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();   // the crop screen's OK
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(settings).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        String base = BackendServer.get().baseUrl();
        UserLoginActivityTest.await(() -> SharePreferences.getHeadImg(settings, "").toString().startsWith(base + "files/head_"));
        String url = SharePreferences.getHeadImg(settings, "").toString();
        assertTrue(url, url.startsWith(base + "files/head_"));
        assertEquals(url, serverUser().getHeadImg());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("shouye", "main").putExtra(MainActivity.CHANGE_TAB_EXTRA, MainActivity.TAB_MY);
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        UserLoginActivityTest.await(() -> main.findViewById(R.id.author_head) != null
                && shadowOf(((ImageView) main.findViewById(R.id.author_head)).getDrawable()).getCreatedFromResId() != R.drawable.minehead);
        assertTrue(shadowOf(((ImageView) main.findViewById(R.id.author_head)).getDrawable()).getCreatedFromResId() != R.drawable.minehead);
    }

    /** A photo taken for the head image: the camera gets a place for it, and the photo it returns goes to cropping. */
    @Test
    public void headImageFromTheCameraGoesToCropping() throws Exception {
        UserLoginActivityTest.loggedIn("13800007788");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity settings = open();
        Intent camera = chooseHeadImage(settings, R.id.btn_take_photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertTrue(camera.hasExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(UCropActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user without a phone binds one: BindPhoneActivity sends the SMS code and binds the number (userbinding). */
    @Test
    public void bindsAPhone() throws Exception {
        loggedInWithWechat("wx-open-5001");
        ActivityController<UserSettingActivity> controller = Robolectric.buildActivity(UserSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSettingActivity.class)).setup();
        Activity settings = controller.get();
        TextView phone = settings.findViewById(R.id.tv_bind_phone);
        assertEquals(settings.getString(R.string.user_bind_right_now), phone.getText().toString());
        settings.findViewById(R.id.rl_bind_phone).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());

        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        ((TextView) bind.findViewById(R.id.et_username)).setText("13900001234");
        bind.findViewById(R.id.btn_find_psw).performClick();
        UserLoginActivityTest.await(() -> BackendServer.get().lastCheckCode("86-13900001234") != null);
        ((TextView) bind.findViewById(R.id.et_psw)).setText(BackendServer.get().lastCheckCode("86-13900001234"));
        bind.findViewById(R.id.btn_register).performClick();
        UserLoginActivityTest.await(bind::isFinishing);
        assertTrue(bind.isFinishing());

        controller.pause().resume();
        assertEquals("139****1234", phone.getText().toString());
        assertEquals("13900001234", serverUser().getTelephone());
    }

    /** A bound WeChat account is unbound on the server (userUnbind); binding QQ goes to the sign-in stand-in, which is not available. */
    @Test
    public void unbindsWechatAndQqSignInIsNotAvailable() throws Exception {
        loggedInWithWechat("wx-open-5002");
        Activity settings = open();
        TextView wechat = settings.findViewById(R.id.tv_bind_wechat_more);
        assertEquals("微信用户", wechat.getText().toString());
        settings.findViewById(R.id.rl_bind_wechat).performClick();
        // Both buttons keep the layout's text colours here; each reads on its fill.
        for (int button : new int[]{R.id.btn_update, R.id.btn_cancel}) {
            TextView words = ShadowDialog.getLatestDialog().findViewById(button);
            assertTrue(UserLoginActivityTest.contrast(words, words) >= 4.5);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        UserLoginActivityTest.await(() -> settings.getString(R.string.user_bind_right_now).equals(wechat.getText().toString()));
        assertEquals(settings.getString(R.string.user_bind_right_now), wechat.getText().toString());
        assertEquals("", serverUser().getWechatAccount());

        Thread.sleep(1100);
        settings.findViewById(R.id.rl_bind_QQ).performClick();
        UserLoginActivityTest.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("QQ"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("QQ"));
        assertFalse((Boolean) SharePreferences.getBindQq(settings, false));
    }
}
