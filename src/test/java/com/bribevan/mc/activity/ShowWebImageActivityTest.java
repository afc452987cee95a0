package com.bribevan.mc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bribevan.mc.utils.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The web picture viewer of the older article page: pages of pictures, the download button and the save menu. */
@RunWith(RobolectricTestRunner.class)
public class ShowWebImageActivityTest {
    private HeldServer server;
    private String first, second;

    @Before
    public void start() throws Exception {
        server = new HeldServer();
        first = server.serve("/pics/first.png", HeldServer.png());
        second = server.serve("/pics/second.png", HeldServer.png());
    }

    @After
    public void stop() {
        server.stop();
    }

    private ShowWebImageActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowWebImageActivity.class)
                .putExtra("image", first).putExtra("title", "Lake").putExtra("images", new String[] {first, second});
        return Robolectric.buildActivity(ShowWebImageActivity.class, intent).setup().get();
    }

    private static ImageView shown(ShowWebImageActivity viewer) {
        return (ImageView) viewer.findViewById(R.id.show_webimage_imageview);
    }

    /** The viewer comes up while its pictures are still on their way, and shows them when they come. */
    @Test
    public void picturesLoadWithoutHoldingTheScreen() {
        server.hold();
        ShowWebImageActivity viewer = open();
        ShadowLooper.idleMainLooper();
        assertEquals("1/2", ((android.widget.TextView) viewer.findViewById(R.id.showPager)).getText().toString());
        assertEquals(0, server.answered());

        server.release();
        assertTrue(HeldServer.waitFor(() -> server.answered() == 2 && shown(viewer) != null && shown(viewer).getDrawable() != null));
    }

    /** A tap on download leaves the screen free while the picture comes, then saves it and says so. */
    @Test
    public void downloadSavesThePictureWithoutHoldingTheScreen() {
        ShowWebImageActivity viewer = open();
        assertTrue(HeldServer.waitFor(() -> server.answered() == 2));
        server.hold();
        viewer.findViewById(R.id.downLoadBtn).performClick();
        assertEquals(2, server.answered());

        server.release();
        assertTrue(HeldServer.waitFor(() -> "保存图片成功...".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(FileUtil.createFile("first.png", "download", FileUtil.HAS_SD_CARD).isFile());
    }

    /** Save in the long-press menu leaves the screen free while the picture comes, then stores it in the gallery. */
    @Test
    public void menuSavesThePictureWithoutHoldingTheScreen() {
        ShowWebImageActivity viewer = open();
        assertTrue(HeldServer.waitFor(() -> server.answered() == 2));
        viewer.showMenu();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        server.hold();
        menu.getContentView().findViewById(R.id.save_pic).performClick();
        assertEquals(2, server.answered());

        server.release();
        assertTrue(HeldServer.waitFor(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast())));
    }
}
