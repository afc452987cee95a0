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

/** The older full-screen video player with gestures and a cache log. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class VideoPlayer1Test {
    /** Opened without a video to play, the player closes instead of crashing. */
    @Test
    public void openedWithoutAUrlCloses() {
        VideoPlayer1 player = Robolectric.buildActivity(VideoPlayer1.class).setup().get();
        assertTrue(player.isFinishing());
        // Android's VideoView throws on the null path that Robolectric's takes; the player starts none.
        VideoView video = player.findViewById(R.id.bbvideoview);
        assertNotEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
