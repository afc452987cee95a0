package com.calbedor.bj.zxs.activity.ecns;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.MineJobs;
import com.calbedor.bj.zxs.activity.LiveActivityTest;
import com.calbedor.bj.zxs.activity.news.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EcnsNewsZtActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** An English topic item opens the English topic screen with its description and news. */
    @Test
    public void showsAnEnglishTopic() {
        EcnsNewsZtActivity topic = Screens.openItem("20002", "zy", "English topic: Spring travel", null, true);
        View root = topic.getWindow().getDecorView();
        // Rows below the screen are not laid out: the list is scrolled to each.
        assertTrue(Screens.waitFor(() -> LiveActivityTest.scrollTo(root, "New museum displays ancient bronzes") != null));
        assertNotNull(LiveActivityTest.scrollTo(root, "Winter festival opens in the north"));
        // The header: the topic's banner and its description.
        assertNotNull(LiveActivityTest.scrollTo(root, "Spring travel news."));
    }

    /** A topic the server cannot give (gone from it) shows the load-failed view, not a blank page. */
    @Test
    public void aTopicThatFailsToLoadShowsTheErrorView() {
        EcnsNewsZtActivity topic = Screens.openItem("29999", "zy", "English topic: withdrawn", null, true);
        View root = topic.getWindow().getDecorView();
        String failed = topic.getString(R.string.load_failed);
        assertTrue(Screens.waitFor(() -> MineJobs.shows(root, failed)));
    }
}
