package com.calbedor.bj.zxs.view.tdialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import com.bribevan.mc.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Dialogs that TDialog's Builder makes. */
@RunWith(RobolectricTestRunner.class)
public class TDialogTest {

    /** The account page's home-page question, open while its screen is made again (a turn of the phone), closes: its layout and answers stay with the screen that opened it. */
    @Test
    public void questionClosesWhenItsScreenIsMadeAgain() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new TDialog.Builder(host.get().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_zhandian_delete_new)
                .setScreenWidthAspect(host.get(), 0.8f)
                .addOnClickListener(R.id.btn_update, R.id.btn_cancel)
                .setOnViewClickListener((holder, view, dialog) -> dialog.dismiss())
                .create()
                .show();
        host.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag("TDialog"));

        host.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("TDialog"));
        host.destroy();
    }
}
