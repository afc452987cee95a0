package com.calbedor.bj.zxs.activity.globalshoot.activity.authen;

import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;

import com.api.entity.LoginEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.utils.UserCenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photographer authentication screen: a personal and an organization form, filled from the server's options. */
@RunWith(RobolectricTestRunner.class)
public class UserAuthenActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** The global-photo user, as its phone login stores it, on a phone with an Android id (sent with each request). */
    public static void loggedIn(String phone) {
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        LoginEntity.UserInfo user = new LoginEntity.UserInfo();
        user.setId("xm-" + phone);
        user.setNickName("拍客");
        user.setPhoneAccount("86-" + phone);
        UserCenter.INSTANCE.setUserInfo(user);
    }

    /** The personal form offers the devices and abilities of the server's options to tick. */
    @Test
    public void personalFormOffersTheServersChoices() {
        loggedIn("13800001212");
        UserAuthenActivity screen = Robolectric.buildActivity(UserAuthenActivity.class).setup().visible().get();
        View form = screen.findViewById(R.id.fl_container);
        assertTrue(Screens.waitFor(() -> Screens.texts(form).contains("相机")));
        assertTrue(Screens.texts(form), Screens.texts(form).contains("手机\n相机\n") && Screens.texts(form).contains("业余\n专业\n"));
    }
}
