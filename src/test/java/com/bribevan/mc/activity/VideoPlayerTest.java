package com.bribevan.mc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import android.widget.VideoView;

import com.bribevan.mc.application.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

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

    /** Left while its video is still on the way, the player updates its status line at most once after. */
    @Test
    public void statusUpdatesStopOnceThePlayerIsLeft() throws Exception {
        HeldServer server = new HeldServer();
        try {
            server.hold();
            String url = server.serve("/v/a.mp4", new byte[4096]);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class).putExtra("url", url);
            ActivityController<VideoPlayer> controller = Robolectric.buildActivity(VideoPlayer.class, intent).setup();
            TextView status = controller.get().findViewById(R.id.tvcache);
            AtomicInteger updates = new AtomicInteger();
            status.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updates.incrementAndGet();
                }
            });
            controller.get().onBackPressed();
            controller.pause().stop().destroy();
            server.release();

            // The download's first status update comes after the player has closed.
            assertTrue(HeldServer.waitFor(() -> updates.get() > 0, 10000));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(1, updates.get());
        } finally {
            server.stop();
        }
    }
}
