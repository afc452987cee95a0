package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.view.ShowFinishWebview;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.net.URI;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PdfDisplayActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** A PDF link in an article downloads the attachment from the server and shows it in the PDF page. */
    @Test
    public void showsAPdfAttachment() throws Exception {
        NewsZwDetailsActivity article = Screens.openItem("10007", "zw", "西部山区通电工程全面完工", null, false);
        assertTrue(Screens.waitFor(() -> Screens.texts(article.getWindow().getDecorView()).contains("阅读")));
        ShowFinishWebview page = article.getWindow().getDecorView().findViewWithTag("content");
        Object bridge = shadowOf(page).getJavascriptInterface("imagelistner");
        ReflectionHelpers.callInstanceMethod(bridge, "hrefto",
                ClassParameter.from(String.class, BackendServer.get().baseUrl() + "files/report.pdf"),
                ClassParameter.from(String.class, "附件：工作报告.pdf"));

        PdfDisplayActivity pdf = Screens.start(Screens.next());
        WebView web = pdf.findViewById(R.id.webView);
        String viewer = "file:///android_asset/pdf.html?";
        assertTrue(Screens.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(viewer)));
        File file = new File(new URI(shadowOf(web).getLastLoadedUrl().substring(viewer.length())));
        assertTrue(file.length() > 0);
    }
}
