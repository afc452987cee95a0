package com.bribevan.mc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older picture-set page: its news loads, and the download button saves the picture shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ImgContentActivityTest {
    private HeldServer server;
    private String picture;

    @Before
    public void start() throws Exception {
        server = new HeldServer();
        picture = server.serve("/pics/lake.png", HeldServer.png());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A tap on download leaves the screen free while the picture comes, then saves it and says so. */
    @Test
    public void downloadSavesThePictureWithoutHoldingTheScreen() {
        String news = server.serve("/news/set.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><news><item>"
                + "<title>Lake</title><img>" + picture + "</img><imgnote>Morning</imgnote><bbscount>0</bbscount>"
                + "</item></news>");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgContentActivity.class).putExtra("zwUrl", news);
        ImgContentActivity page = Robolectric.buildActivity(ImgContentActivity.class, intent).create().get();
        assertTrue(HeldServer.waitFor(() -> "1/1".equals(((TextView) page.findViewById(R.id.showPager)).getText().toString())));
        int asked = server.answered();

        server.hold();
        page.findViewById(R.id.downLoadBtn).performClick();
        assertEquals(asked, server.answered());

        server.release();
        assertTrue(HeldServer.waitFor(() -> "保存图片成功...".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(FileUtil.createFile("lake.png", "download", FileUtil.HAS_SD_CARD).isFile());
    }

    /** A news request the server refuses closes the loading dialog and offers a retry. */
    @Test
    public void refusedNewsClosesTheDialogAndOffersRetry() {
        assertRetryOffered(server.url("/news/gone.xml"));
    }

    /** A reply without any news item closes the loading dialog and offers a retry. */
    @Test
    public void emptyNewsClosesTheDialogAndOffersRetry() {
        assertRetryOffered(server.serve("/news/none.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><news></news>"));
    }

    /** A page on screen shows its picture and counter even when no earlier screen set up the picture loader. */
    @Test
    public void shownPageShowsItsPicture() {
        ImgContentActivity page = shownPage();
        assertTrue(HeldServer.waitFor(() -> page.findViewById(R.id.show_topic_imageview) != null
                && "1/1".equals(((TextView) page.findViewById(R.id.showPager)).getText().toString())));
    }

    /** A tap on the picture fades the bars out, and a second tap brings them back. */
    @Test
    public void secondTapShowsTheBarsAgain() {
        ImgContentActivity page = shownPage();
        assertTrue(HeldServer.waitFor(() -> page.findViewById(R.id.show_topic_imageview) != null));
        View bars = page.findViewById(R.id.titleLayout);

        tap(page);
        assertTrue(HeldServer.waitFor(() -> bars.getVisibility() == View.GONE));
        tap(page);
        assertTrue(HeldServer.waitFor(() -> bars.getVisibility() == View.VISIBLE
                && page.findViewById(R.id.noteLayout).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.commentBarLayout).getVisibility() == View.VISIBLE));
    }

    /**
     * The page of a one-picture set, attached to a window as on screen; not resumed, as the analytics
     * agent its onResume calls does not load on this host.
     */
    private ImgContentActivity shownPage() {
        String news = server.serve("/news/set.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><news><item>"
                + "<title>Lake</title><img>" + picture + "</img><imgnote>Morning</imgnote><bbscount>0</bbscount>"
                + "</item></news>");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgContentActivity.class).putExtra("zwUrl", news);
        return Robolectric.buildActivity(ImgContentActivity.class, intent).create().visible().get();
    }

    private static void tap(Activity page) {
        View picture = page.findViewById(R.id.show_topic_imageview);
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void assertRetryOffered(String news) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgContentActivity.class).putExtra("zwUrl", news);
        ImgContentActivity page = Robolectric.buildActivity(ImgContentActivity.class, intent).create().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(HeldServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()
                && page.findViewById(R.id.refreshContentLayout).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.cnsLogo).getVisibility() == View.GONE));
    }
}
