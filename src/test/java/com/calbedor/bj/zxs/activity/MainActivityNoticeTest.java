package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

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
}
