package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.SpeakContentEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.fragment.news.NewsFragment;
import com.calbedor.bj.zxs.fragment.news.NewsFragmentTest;
import com.calbedor.bj.zxs.presenter.NotificationPlayer;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.view.RangeBar;
import com.calbedor.bj.zxs.view.SpeakPlaySettingDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class SpeakControlActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /**
     * The article's speech button starts the foreground player with its notification; the floating
     * bar opens the control screen, which shows the article, pauses, resumes, goes to the next one and lists them;
     * on the main screen the bar sits above the bottom tabs.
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

        // On the main screen the bar, paused here, floats above the bottom tabs.
        controls.findViewById(R.id.ibPlay).performClick();
        assertTrue(Screens.waitFor(() -> TextSpeechManager.STATE_PAUSED.equals(speech.getPlayState())));
        MainActivity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewGroup bar = main.findViewById(R.id.bottom_container);
        View tabs = main.findViewById(R.id.indicator_bottom);
        assertTrue(Screens.waitFor(() -> bar.getChildCount() > 0 && bar.getHeight() > 0 && tabs.getHeight() > 0));
        int[] barAt = new int[2], tabsAt = new int[2];
        bar.getLocationInWindow(barAt);
        tabs.getLocationInWindow(tabsAt);
        assertTrue(barAt[1] + bar.getHeight() <= tabsAt[1]);
        TextSpeechManager.INSTANCE.stop();
        Screens.close(main);
        Screens.close(controls);
    }

    /**
     * Read aloud from the News tab's 推荐 list: the play list, paused and scrolled to its end, shows the end footer
     * (没有更多了), each item in it once.
     */
    @Test
    public void playListOfTheRecommendedChannelEnds() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        NewsFragment news = (NewsFragment) main.getFragments().get(0);
        MagicIndicator indicator = news.getView().findViewById(R.id.indicator);
        ((View) ((BadgePagerTitleView) ((CommonNavigator) indicator.getNavigator()).getPagerTitleView(1)).getInnerPagerTitleView()).performClick();
        NewsFragmentTest.idle(2500);
        assertTrue(Screens.waitFor(() -> speakIcon(news.getCurrentFragment().getView()) != null));
        speakIcon(news.getCurrentFragment().getView()).performClick();
        TextSpeechManager speech = TextSpeechManager.INSTANCE;
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.fl_header) != null));
        main.findViewById(R.id.fl_header).performClick();
        SpeakControlActivity controls = Screens.start(Screens.next());
        try {
            assertTrue(Screens.waitFor(() -> TextSpeechManager.STATE_PLAYING.equals(speech.getPlayState())));
            controls.findViewById(R.id.ibPlay).performClick();
            assertTrue(Screens.waitFor(() -> TextSpeechManager.STATE_PAUSED.equals(speech.getPlayState())));

            controls.findViewById(R.id.tvPlayList).performClick();
            RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rcvPlayList);
            boolean ended = Screens.waitFor(() -> {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
                return Screens.texts(rows).contains("没有更多了");
            });
            assertTrue(Screens.texts(rows), ended);
            Set<String> ids = new HashSet<>();
            for (SpeakContentEntity item : speech.getSpeakList()) assertTrue(item.getId(), ids.add(item.getId()));
        } finally {
            speech.stop();
            Screens.close(controls);
        }
    }

    /** The first speak icon shown under a view. */
    static View speakIcon(View view) {
        if (view.getId() == R.id.iv_logo_speak && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = speakIcon(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void animationsBack() {
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ClassParameter.from(float.class, 1f));
    }

    /**
     * For an article with an audio link the control screen offers the settings; choosing the male voice and
     * the fastest of the five speeds there is kept in the code's own preference, and the dialog opens with them again.
     */
    @Test
    public void settingsChangeSpeedAndVoiceAndPersist() {
        // The article's speaking mark animates for ever, and each frame moves Robolectric's clock on: as with
        // animations turned off on a phone, it ends at once, so the minute of audio is not played out while idling.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ClassParameter.from(float.class, 0f));
        String audio = System.getProperty("backend.url") + "files/a1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
        NewsZwDetailsActivity article = Screens.openItem("10099", "zw", "听新闻：今日要闻", null, false);
        assertTrue(Screens.waitFor(() -> Screens.texts(article.getWindow().getDecorView()).contains("阅读")));
        article.findViewById(R.id.speech_normal).performClick();
        Robolectric.buildService(NotificationPlayer.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        article.findViewById(R.id.fl_header).performClick();
        SpeakControlActivity controls = Screens.start(Screens.next());
        assertTrue(Screens.waitFor(() -> controls.findViewById(R.id.tvSetting).getVisibility() == View.VISIBLE));

        controls.findViewById(R.id.tvSetting).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.rbMale).performClick();
        RangeBar speed = settings.findViewById(R.id.rangeBar);
        float x = speed.getWidth() - 1, y = speed.getHeight() / 2f;
        // The bar finds its ticks when it is drawn, as on the screen.
        speed.draw(new Canvas(Bitmap.createBitmap(speed.getWidth(), speed.getHeight(), Bitmap.Config.ARGB_8888)));
        speed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        speed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();

        settings.dismiss();
        Dialog again = new SpeakPlaySettingDialog(controls);
        assertEquals(R.id.rbMale, ((RadioGroup) again.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        assertEquals(4, ((RangeBar) again.findViewById(R.id.rangeBar)).getCurrentPosition());
        TextSpeechManager.INSTANCE.stop();
        Screens.close(controls);
    }
}
