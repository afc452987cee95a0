package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The first-launch privacy notice: its links open the agreements, and accepting it is remembered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityNoticeTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void noticeLinksOpenTheAgreementsAndAcceptingIsRemembered() throws Exception {
        AppStart.launch(4);
        Dialog notice = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.dealContent) != null) {
                notice = shown;
            }
        }
        assertTrue(notice.isShowing());
        TextView deal = notice.findViewById(R.id.dealContent);
        ClickableSpan[] links = ((Spanned) deal.getText()).getSpans(0, deal.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[1].onClick(deal);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsZTWebActivity.class.getName(), page.getComponent().getClassName());
        String title = RuntimeEnvironment.getApplication().getString(R.string.privacy_policy);
        assertEquals(title, page.getStringExtra("title"));
        NewsZTWebActivity web = Robolectric.buildActivity(NewsZTWebActivity.class, page).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(page.getStringExtra("isLinked"), shadowOf(web.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(title, web.<TextView>findViewById(R.id.detail_title).getText().toString());

        notice.findViewById(R.id.known).performClick();
        assertFalse(notice.isShowing());
        // The next start of the main screen shows no notice.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && shown.findViewById(R.id.dealContent) != null);
        }
    }

    /** Back twice on the main screen closes it: the first press shows the hint, the second finishes it, and it is destroyed with its tabs. */
    @Test
    public void backTwiceClosesTheMainScreen() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(4);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.known) != null) {
                shown.findViewById(R.id.known).performClick();
            }
        }
        for (int press = 1; press <= 2; press++) {
            main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            ShadowLooper.idleMainLooper();
            assertEquals(press == 2, main.isFinishing());
        }
        // The system then takes the finished screen down, as it does after finish().
        List<Fragment> tabs = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        assertTrue(main.isDestroyed());
        for (Fragment tab : tabs) {
            assertNull(tab + " still holds the closed screen", tab.getActivity());
        }
    }
}
