package com.calbedor.bj.zxs.activity;

import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.start;

import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.waitFor;
import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.api.entity.SubscribeEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest;
import com.calbedor.bj.zxs.db.MySubscribeDataManager;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The subscription page opened from "my subscriptions": subscribing a site there keeps it. */
@RunWith(RobolectricTestRunner.class)
public class SubcribeActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @After
    public void noSubscriptions() {
        for (SubscribeEntity s : SubscribeDataManager.getInstance().getSubscribedList()) SubscribeDataManager.getInstance().unsubscribe(s);
    }

    @After
    public void close() {
        ZhanDianListFragmentNewTest.closeApp();
    }

    @Test
    public void subscribingASiteKeepsItAndListsItUnderMine() throws Exception {
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> SubscribeDataManager.getInstance().getDifangList().size() == 3);
        // the intent MySubscribeView builds for its "add" entry
        SubcribeActivity page = start(SubcribeActivity.class, SubcribeActivity.newIntent(RuntimeEnvironment.getApplication(), 1));
        View screen = page.getWindow().getDecorView();
        waitFor(() -> withText(screen, "上海") != null);
        View row = withText(screen, "上海");
        while (row.findViewById(R.id.dingyue) == null) row = (View) row.getParent();
        row.findViewById(R.id.dingyue).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(MySubscribeDataManager.getInstance().getSubscribeList().stream().anyMatch(s -> "sh".equals(s.getCname())));

        page.findViewById(R.id.rbt_mine).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(withText(screen, "上海"));
    }

    /** newIntent with the hometown tab (3) opens on that tab, checked, with its sites. */
    @Test
    public void newIntentOpensTheHometownTab() throws Exception {
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> SubscribeDataManager.getInstance().getQiaoxiangList().size() == 1);
        SubcribeActivity page = start(SubcribeActivity.class, SubcribeActivity.newIntent(RuntimeEnvironment.getApplication(), 3));
        View screen = page.getWindow().getDecorView();
        waitFor(() -> withText(screen, "侨乡福建") != null);
        assertNotNull(withText(screen, "侨乡福建"));
        assertEquals(R.id.rbt_qx, ((RadioGroup) page.findViewById(R.id.radiogroup_dy)).getCheckedRadioButtonId());
    }
}
