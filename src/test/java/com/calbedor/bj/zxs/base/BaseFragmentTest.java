package com.calbedor.bj.zxs.base;

import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.app.AppConstant;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The pop-up ad and the floating activity entrance that the start fetches for the News tab. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @After
    public void close() {
        ZhanDianListFragmentNewTest.closeApp();
    }

    /** The pop-up ad's dialog, while one shows. */
    private static Dialog popup() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.ivChina) != null) return shown;
        }
        return null;
    }

    @Test
    public void startShowsTheOncePopupAndTheEntranceThatOpensItsTopic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a new process: nothing shown or closed yet
        AppConstant.FLAG_AQ = false;
        AppConstant.floatingEntranceClosed = false;
        Activity main = ZhanDianListFragmentNewTest.launch(3);
        // the News tab's pop-up shows the server's picture; a person closes it
        ZhanDianListFragmentNewTest.waitFor(() -> popup() != null);
        Dialog popup = popup();
        assertNotNull(((ImageView) popup.findViewById(R.id.ivChina)).getDrawable());
        popup.findViewById(R.id.btn_cancel).performClick();
        assertFalse(popup.isShowing());

        View entrance = main.findViewById(R.id.ll_lucky);
        ZhanDianListFragmentNewTest.waitFor(() -> entrance.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, entrance.getVisibility());
        tap(main.findViewById(R.id.lucky_draw_btn));
        Intent topic = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsZTActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("20001", topic.getStringExtra("id"));
        assertEquals("12", topic.getStringExtra("from"));

        // "once": the next start of the app shows it no more
        ZhanDianListFragmentNewTest.closeApp();
        AppConstant.FLAG_AQ = false;
        ZhanDianListFragmentNewTest.launch(6);
        assertNull(popup());
    }
}
