package com.calbedor.bj.zxs.presenter;

import static com.calbedor.bj.zxs.MineJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaPlayer;

import com.api.entity.NewsListEntity;
import com.api.entity.SpeakContentEntity;
import com.calbedor.bj.zxs.AppStart;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextSpeechManagerTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** The player keeps its observers between cases; a service of an earlier case is gone with it. */
    @Before
    public void noObservers() {
        TextSpeechManager.INSTANCE.deleteObservers();
    }

    @Test
    public void readsTheArticleAloudInTheServiceAndGoesOnToTheFetchedList() throws Exception {
        // What the article's speech button hands over: the article it shows.
        NewsListEntity news = new NewsListEntity();
        news.setId("10001");
        news.setClassify("zw");
        news.setTitle("城市更新计划进入第二阶段");
        news.setContent("城市更新计划进入第二阶段。");
        TextSpeechManager.INSTANCE.playDirect(new SpeakContentEntity(news));

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationPlayer.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(NotificationPlayer.class, service).create().startCommand(0, 1);
        assertEquals(TextSpeechManager.STATE_PLAYING, TextSpeechManager.INSTANCE.getPlayState());

        // The speak list comes from the server, and the stand-in engine's completion moves on to it.
        assertTrue(waitFor(() -> TextSpeechManager.INSTANCE.getSpeakList().size() > 1));
        assertTrue(waitFor(() -> !"10001".equals(TextSpeechManager.INSTANCE.getCurrentId())));

        TextSpeechManager.INSTANCE.pause();
        assertTrue(waitFor(() -> TextSpeechManager.STATE_PAUSED.equals(TextSpeechManager.INSTANCE.getPlayState())));

        // The notification's next button stays tappable on the last item: the tap leaves it there.
        int last = TextSpeechManager.INSTANCE.getSpeakList().size() - 1;
        TextSpeechManager.INSTANCE.playAt(last);
        PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
                new Intent("com.bribevan.mc.activity.click_next"), PendingIntent.FLAG_NO_CREATE).send();
        ShadowLooper.idleMainLooper();
        assertEquals(TextSpeechManager.INSTANCE.getSpeakList().get(last).getId(), TextSpeechManager.INSTANCE.getCurrentId());
        TextSpeechManager.INSTANCE.stop();
    }

    /** An audio item as a list hands it over, its stream at the backend. */
    private static SpeakContentEntity audioItem(int preparationDelay) {
        String audio = System.getProperty("backend.url") + "files/a1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, preparationDelay));
        NewsListEntity news = new NewsListEntity();
        news.setId("10099");
        news.setClassify("zw");
        news.setTitle("听新闻：今日要闻");
        news.setAudioUrl(audio);
        return new SpeakContentEntity(news);
    }

    @Test
    public void pauseRightAfterStoppingAnAudioItemKeepsTheAppRunning() {
        // The released player answers as on a phone: a call on it throws.
        ShadowMediaPlayer.setCreateListener((media, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        TextSpeechManager.INSTANCE.playDirect(audioItem(0));
        ShadowLooper.idleMainLooper();

        TextSpeechManager.INSTANCE.stop();
        TextSpeechManager.INSTANCE.pause();
        ShadowLooper.idleMainLooper();
        assertEquals(TextSpeechManager.STATE_STOPPED, TextSpeechManager.INSTANCE.getPlayState());
    }

    @Test
    public void anAudioStreamThatFailsToLoadEndsTheLoading() {
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((media, shadow) -> player[0] = shadow);
        // The stream never gets ready: the player reports a network failure instead.
        TextSpeechManager.INSTANCE.playDirect(audioItem(-1));
        player[0].invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals(TextSpeechManager.STATE_COMPLETED, TextSpeechManager.INSTANCE.getPlayState());
    }
}
