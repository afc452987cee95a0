package com.calbedor.bj.zxs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.MineJobs;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.activity.user.UserLoginActivityTest;
import com.calbedor.bj.zxs.event.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Mine tab: a logged-out tap on the head goes to login (@CheckLogin); after a login it shows the nickname.
 * The night switch turns its rows dark and back.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    private static Activity mineTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("shouye", "main").putExtra(MainActivity.CHANGE_TAB_EXTRA, MainActivity.TAB_MY);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void guardedHeadTapLogsInThenShowsTheNickname() throws Exception {
        Activity main = mineTab();
        UserLoginActivityTest.await(() -> main.findViewById(R.id.author_head) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.author_head).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        UserLoginActivityTest.loggedIn("13800008888");
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        assertEquals("用户8888", ((TextView) main.findViewById(R.id.author_name)).getText().toString());
    }

    @Test
    public void nightSwitchTurnsTheRowsDarkAndBack() throws Exception {
        Activity main = mineTab();
        UserLoginActivityTest.await(() -> main.findViewById(R.id.item_nightmode) != null);
        View row = main.findViewById(R.id.item_nightmode);
        int day = ContextCompat.getColor(main, R.color.mainbackground_skin);
        int night = ContextCompat.getColor(main, R.color.mainbackground_skin_night);
        assertEquals(day, ((ColorDrawable) row.getBackground()).getColor());

        main.findViewById(R.id.iv_switch2).performClick();
        assertTrue(MineJobs.waitFor(() -> ((ColorDrawable) row.getBackground()).getColor() == night));
        main.findViewById(R.id.iv_switch2).performClick();
        assertTrue(MineJobs.waitFor(() -> ((ColorDrawable) row.getBackground()).getColor() == day));
    }
}
