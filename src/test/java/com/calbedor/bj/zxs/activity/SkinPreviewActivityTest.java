package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bilibili.magicasakura.utils.SkinPreference;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.user.UserLoginActivityTest;
import com.calbedor.bj.zxs.view.SkinDownLoadButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Skins: a skin from the shop is downloaded from the server, unpacked and applied, its colours reaching the rows of
 * a screen; the default skin's row brings the app's own colours back.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinPreviewActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws Exception {
        UserLoginActivityTest.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void downloadedSkinIsAppliedAndTheDefaultComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int own = ContextCompat.getColor(app, R.color.mainbackground_skin);
        SkinShopActivity shop = Robolectric.buildActivity(SkinShopActivity.class, new Intent(app, SkinShopActivity.class)).setup().get();
        RecyclerView skins = shop.findViewById(R.id.rcvSkin);
        UserLoginActivityTest.await(() -> skins.getAdapter().getItemCount() == 3);

        row(skins, 2).itemView.performClick();
        SkinPreviewActivity preview = Robolectric.buildActivity(SkinPreviewActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        SkinDownLoadButton button = preview.findViewById(R.id.btn_skin_state);
        assertEquals(SkinDownLoadButton.STATE_DOWNLOAD, button.getState());
        button.performClick();
        UserLoginActivityTest.await(() -> button.getState() == SkinDownLoadButton.STATE_DOWNLOADED);
        button.performClick();
        UserLoginActivityTest.await(() -> button.getState() == SkinDownLoadButton.STATE_USING);
        assertEquals(SkinDownLoadButton.STATE_USING, button.getState());
        assertEquals(Color.parseColor("#e3f2fd"), SkinCompatResources.getColor(app, R.color.mainbackground_skin));
        assertEquals("snow", SkinPreference.getInstance().getSkinName());
        View userInfo = Robolectric.buildActivity(MoreSettingActivity.class, new Intent(app, MoreSettingActivity.class))
                .setup().get().findViewById(R.id.rl_user_info);
        assertEquals(Color.parseColor("#e3f2fd"), ((ColorDrawable) userInfo.getBackground()).getColor());

        row(skins, 0).itemView.findViewById(R.id.bt_default_use).performClick();
        UserLoginActivityTest.await(() -> "default".equals(SkinCompatManager.getInstance().getCurSkinName()));
        assertEquals("default", SkinPreference.getInstance().getSkinName());
        assertEquals(own, SkinCompatResources.getColor(app, R.color.mainbackground_skin));
        assertEquals(own, ((ColorDrawable) userInfo.getBackground()).getColor());
    }
}
