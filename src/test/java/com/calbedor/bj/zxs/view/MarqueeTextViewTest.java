package com.calbedor.bj.zxs.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The speech bar's title: a title wider than its view scrolls as one loop of the text and a gap. */
@RunWith(RobolectricTestRunner.class)
public class MarqueeTextViewTest {
    @Test
    public void titleSetRightAfterTheViewIsBuiltScrollsOnce() {
        String shown = scrollingTitle().getText().toString();
        assertEquals(shown, 2, shown.split(TEXT, -1).length - 1);
        assertEquals(TEXT, shown.substring(0, TEXT.length()));
    }

    /** A scrolling title taken off its screen leaves nothing queued that would scroll it again. */
    @Test
    public void detachedTitleStopsScrolling() {
        MarqueeTextView title = scrollingTitle();
        ((FrameLayout) title.getParent()).removeView(title);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    private static final String TEXT = "中国新闻网客户端正在朗读这条很长很长的新闻标题";

    /** A title 20 px wide on a shown screen, set right after it is built and left to scroll for a while. */
    private static MarqueeTextView scrollingTitle() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        FrameLayout root = new FrameLayout(activity);
        MarqueeTextView title = new MarqueeTextView(activity);
        root.addView(title, new FrameLayout.LayoutParams(20, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        title.setTextMarquee(TEXT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        return title;
    }
}
