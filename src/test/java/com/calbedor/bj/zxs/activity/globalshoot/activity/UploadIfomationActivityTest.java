package com.calbedor.bj.zxs.activity.globalshoot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.globalshoot.UploadEntityInfo;
import com.calbedor.bj.zxs.activity.globalshoot.activity.authen.UserAuthenActivityTest;
import com.calbedor.bj.zxs.activity.globalshoot.entity.SelectMediaData;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/** The details screen of a picture and video submission, opened with the media picked before it. */
@RunWith(RobolectricTestRunner.class)
public class UploadIfomationActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** The picked picture is listed, followed by the button to add more. */
    @Test
    public void pickedMediaAreListed() {
        UserAuthenActivityTest.loggedIn("13800001414");
        Application app = RuntimeEnvironment.getApplication();
        String photo = new File(app.getCacheDir(), "photo.jpg").getPath();
        LocalMedia media = new LocalMedia();
        media.setPath(photo);
        media.setRealPath(photo);
        ArrayList<UploadEntityInfo> picked = new ArrayList<>();
        picked.add(new UploadEntityInfo(media, 0, false, null));
        EventBus.getDefault().postSticky(new SelectMediaData(picked));
        UploadIfomationActivity screen = Screens.start(new Intent(app, UploadIfomationActivity.class));
        assertTrue(Screens.waitFor(() -> screen.getMAdapter().getData().size() == 2));
        assertEquals(photo, screen.getMAdapter().getData().get(0).getMeidia().getRealPath());
        assertEquals(-1, screen.getMAdapter().getData().get(1).getType());
    }
}
