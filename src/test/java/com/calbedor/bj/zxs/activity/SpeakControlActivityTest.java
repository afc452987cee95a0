package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.presenter.NotificationPlayer;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SpeakControlActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /**
     * The article's speech button starts the foreground player with its notification; the floating
     * bar opens the control screen, which shows the article, pauses, resumes, goes to the next one and lists them.
     */
    @Test
    public void controlsTheArticleReadAloud() {
        NewsZwDetailsActivity article = Screens.openItem("10001", "zw", "城市更新计划进入第二阶段", null, false);
        assertTrue(Screens.waitFor(() -> Screens.texts(article.getWindow().getDecorView()).contains("阅读")));
        article.findViewById(R.id.speech_normal).performClick();

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationPlayer.class.getName(), service.getComponent().getClassName());
        NotificationPlayer player = Robolectric.buildService(NotificationPlayer.class, service).create().startCommand(0, 1).get();
        Notification shown = shadowOf(player).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals(SpeakControlActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        article.findViewById(R.id.fl_header).performClick();
        SpeakControlActivity controls = Screens.start(Screens.next());
        TextView title = controls.findViewById(R.id.tvTitle);
        TextSpeechManager speech = TextSpeechManager.INSTANCE;

        assertTrue(Screens.waitFor(() -> TextSpeechManager.STATE_PLAYING.equals(speech.getPlayState())));
        controls.findViewById(R.id.ibPlay).performClick();
        assertTrue(Screens.waitFor(() -> TextSpeechManager.STATE_PAUSED.equals(speech.getPlayState())));
        assertEquals(speech.getCurrentEntity().getTitle(), title.getText().toString());
        controls.findViewById(R.id.ibPlay).performClick();
        assertTrue(Screens.waitFor(() -> TextSpeechManager.STATE_PLAYING.equals(speech.getPlayState())));

        // The rest of the list comes from the server; next reads the following item and the screen follows.
        assertTrue(Screens.waitFor(() -> controls.findViewById(R.id.ibNext).isEnabled()));
        String before = speech.getCurrentId();
        controls.findViewById(R.id.ibNext).performClick();
        assertNotEquals(before, speech.getCurrentId());
        ShadowLooper.idleMainLooper();
        assertEquals(speech.getCurrentEntity().getTitle(), title.getText().toString());

        // The play list shows the article and the items fetched after it.
        controls.findViewById(R.id.tvPlayList).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        String next = speech.getSpeakList().get(1).getTitle();
        assertTrue(Screens.waitFor(() -> Screens.texts(list.getWindow().getDecorView()).contains("城市更新计划进入第二阶段")
                && Screens.texts(list.getWindow().getDecorView()).contains(next)));
        TextSpeechManager.INSTANCE.stop();
    }
}
