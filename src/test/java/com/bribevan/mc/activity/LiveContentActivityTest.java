package com.bribevan.mc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.widget.VideoView;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.bean.Live;
import com.calbedor.bj.zxs.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** The older live page: its page and picture, the video and its progress bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class LiveContentActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** Live threads of the page's own (the video's progress updates). */
    private static long updaters() {
        String page = LiveContentActivity.class.getName() + "$";
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().startsWith(page)).count();
    }

    /** The page of a live event with its cover, page and video on the backend. */
    private static ActivityController<LiveContentActivity> openLive() {
        String base = BackendServer.get().baseUrl();
        Live live = new Live();
        live.setTitle("直播");
        live.setTag(base + "files/p3.png");
        live.setLink(base + "pages/reading.html");
        live.setSp_adr(base + "files/v1.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveContentActivity.class).putExtra("live", live);
        return Robolectric.buildActivity(LiveContentActivity.class, intent).setup();
    }

    /** Opened with neither an article nor a live event, the page comes up and its share button opens the board. */
    @Test
    public void pageWithoutArticleOrLiveOpensAndShares() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveContentActivity.class);
        LiveContentActivity page = Robolectric.buildActivity(LiveContentActivity.class, intent).setup().get();
        page.findViewById(R.id.live_share).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** However often the video is prepared, its progress updates end when the page is closed. */
    @Test
    public void progressUpdatesEndWhenThePageCloses() {
        ActivityController<LiveContentActivity> controller = openLive();
        LiveContentActivity page = controller.get();
        page.play(); // as each preparation of the video does
        page.play();
        assertEquals(1, updaters());

        controller.destroy();
        assertTrue(HeldServer.waitFor(() -> updaters() == 0));
    }

    /** Paused by its button, the video stays paused when the buffer fills again. */
    @Test
    public void pausedVideoStaysPausedAsTheBufferFills() {
        ActivityController<LiveContentActivity> controller = openLive();
        LiveContentActivity page = controller.get();
        VideoView video = page.findViewById(R.id.live_content_videoview);
        MediaPlayer.OnBufferingUpdateListener[] buffering = new MediaPlayer.OnBufferingUpdateListener[1];
        MediaPlayer player = new MediaPlayer() {
            @Override
            public PlaybackParams getPlaybackParams() {
                return new PlaybackParams();
            }

            @Override
            public void setPlaybackParams(PlaybackParams params) {
            }

            @Override
            public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
                buffering[0] = listener;
            }
        };
        try {
            page.findViewById(R.id.live_content_play).performClick();
            shadowOf(video).getOnPreparedListener().onPrepared(player);
            buffering[0].onBufferingUpdate(player, 80);
            assertTrue(video.isPlaying());

            page.findViewById(R.id.button_play).performClick();
            buffering[0].onBufferingUpdate(player, 90);
            assertFalse(video.isPlaying());
        } finally {
            // the progress updates of the prepared video end, as the other cases count them
            controller.destroy();
            assertTrue(HeldServer.waitFor(() -> updaters() == 0));
        }
    }
}
