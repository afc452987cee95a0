package com.calbedor.bj.zxs.activity.globalshoot.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bribevan.mc.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The full-screen sample picture of the authentication form. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewDialogFragmentTest {

    /** Shown as the organization form shows it, the picture is still there when the screen is made again (a turn of the phone). */
    @Test
    public void pictureStaysWhenTheScreenIsMadeAgain() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new ImagePreviewDialogFragment(R.drawable.icon_gh).show(host.get().getSupportFragmentManager(), "ImagePreviewDialogFragment");
        host.get().getSupportFragmentManager().executePendingTransactions();

        host.recreate();
        ShadowLooper.idleMainLooper();
        ImagePreviewDialogFragment shown = (ImagePreviewDialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("ImagePreviewDialogFragment");
        assertEquals(R.drawable.icon_gh, shadowOf(((ImageView) shown.getView()).getDrawable()).getCreatedFromResId());
        host.destroy();
    }
}
