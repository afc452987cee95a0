package com.bribevan.mc.activity;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import com.bribevan.mc.application.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

/** The older full-screen video player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class VideoPlayerTest {
    /** Opened without a video to play, the player closes instead of crashing. */
    @Test
    public void openedWithoutAUrlCloses() {
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class).setup().get();
        assertTrue(player.isFinishing());
        // Android's VideoView throws on the null path that Robolectric's takes; the player starts none.
        VideoView video = player.findViewById(R.id.bbvideoview);
        assertNotEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
