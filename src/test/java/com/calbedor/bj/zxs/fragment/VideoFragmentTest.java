package com.calbedor.bj.zxs.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.LiveActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
}
