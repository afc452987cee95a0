package com.calbedor.bj.zxs.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.utils.SharePreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Deleting an account: the check passes, the confirmation removes the account and returns to MainActivity logged out. */
@RunWith(RobolectricTestRunner.class)
public class UserCancellationAccountActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void cancellationRemovesTheAccount() throws Exception {
        UserLoginActivityTest.loggedIn("13800006666");
        Activity page = Robolectric.buildActivity(UserCancellationAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserCancellationAccountActivity.class)).setup().get();
        TextView agree = page.findViewById(R.id.agreeTv);
        String passed = "账号验证通过，可以注销";
        UserLoginActivityTest.await(() -> passed.equals(agree.getText().toString()));
        assertEquals(passed, agree.getText().toString());

        page.findViewById(R.id.cancellationOk).performClick();
        // The dialog's 取消 (btn_update, its colour set by the screen) reads on the button's fill.
        TextView close = ShadowDialog.getLatestDialog().findViewById(R.id.btn_update);
        assertTrue(UserLoginActivityTest.contrast(close, close) >= 4.5);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        UserLoginActivityTest.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tab_my", next.getStringExtra("change_tab"));
        UserLoginActivityTest.await(() -> !(Boolean) SharePreferences.getExitApp(page, "isLogin", true));
        assertFalse((Boolean) SharePreferences.getExitApp(page, "isLogin", true));
    }
}
