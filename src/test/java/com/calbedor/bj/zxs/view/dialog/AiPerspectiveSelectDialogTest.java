package com.calbedor.bj.zxs.view.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import com.api.entity.AiPerspectiveEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The AI perspective picker. */
@RunWith(RobolectricTestRunner.class)
public class AiPerspectiveSelectDialogTest {

    /** The picker open while its screen is made again (a turn of the phone) closes, as its choices and answer stay with the screen that opened it. */
    @Test
    public void pickerClosesWhenItsScreenIsMadeAgain() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        List<AiPerspectiveEntity> perspectives = new ArrayList<>();
        perspectives.add(new AiPerspectiveEntity("经济", "economy", "", new ArrayList<>(), false));
        new AiPerspectiveSelectDialog(perspectives, "AI").show(host.get().getSupportFragmentManager(), "perspective");
        host.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag("perspective"));

        host.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("perspective"));
        host.destroy();
    }
}
