package com.calbedor.bj.zxs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.LiveActivityTest;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.fragment.news.NewsFragmentTest;
import com.calbedor.bj.zxs.view.ListVideoPlayer;

import cn.jzvd.JZVideoPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

/** The Video tab, opened from the bottom bar after the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoFragmentTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void videoChannels() throws Exception {
        Activity main = AppStart.launch(5);
        LiveActivityTest.tab(main, R.id.indicator_bottom, 1);
        View screen = main.getWindow().getDecorView();
        String texts = LiveActivityTest.texts(screen);
        // video_channel_list's channels, and video_list/sp's videos with the player set up on each.
        assertTrue(texts, texts.contains("推荐|短视频|直播|"));
        assertTrue(texts, texts.contains("航拍：冰雪覆盖的森林") && !texts.contains("深海探测器下潜纪实"));
        cn.jzvd.JZVideoPlayer player = LiveActivityTest.row(screen, "航拍：冰雪覆盖的森林").findViewById(R.id.jc_video);
        assertTrue(Arrays.deepToString(player.dataSourceObjects).contains("/files/v1.mp4"));
        LiveActivityTest.tab(main, R.id.magic_indicator, 1);
        texts = LiveActivityTest.texts(screen);
        assertTrue(texts, texts.contains("深海探测器下潜纪实"));
    }

    @Test
    public void playAndOpenDetail() throws Exception {
        Activity main = AppStart.launch(5);
        LiveActivityTest.tab(main, R.id.indicator_bottom, 1);
        View row = LiveActivityTest.row(main.getWindow().getDecorView(), "航拍：冰雪覆盖的森林");
        ListVideoPlayer player = row.findViewById(R.id.jc_video);
        MediaPlayer media = LiveActivityTest.play(player);
        // The row's video plays inline; once it has started the row shows its share bar.
        assertEquals(DataSource.toDataSource(System.getProperty("backend.url") + "files/v1.mp4"), shadowOf(media).getDataSource());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        assertEquals(View.VISIBLE, row.findViewById(R.id.video_share).getVisibility());

        // A tap on the cover opens the video's detail: its title, player and the other videos (video_set_list).
        player.thumbImageView.performClick();
        Activity detail = LiveActivityTest.opened(NewsZwDetailsActivity.class).get();
        Screens.pageShown(detail);
        NewsFragmentTest.idle(1000);
        String texts = LiveActivityTest.texts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("航拍：冰雪覆盖的森林") && texts.contains("深海探测器下潜纪实"));
        JZVideoPlayer detailPlayer = detail.findViewById(R.id.video_player);
        assertTrue(Arrays.deepToString(detailPlayer.dataSourceObjects).contains("/files/v1.mp4"));
    }
}
