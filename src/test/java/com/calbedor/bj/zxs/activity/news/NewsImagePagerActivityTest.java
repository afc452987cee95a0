package com.calbedor.bj.zxs.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.view.ShowFinishWebview;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsImagePagerActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** A picture set's page shows its pictures; a tap on the second opens it full screen with its caption and place in the set. */
    @Test
    public void pagesThroughAPictureSet() {
        NewsZwDetailsActivity article = Screens.openItem("10019", "pic", "冬日湖畔", null, false);
        assertTrue(Screens.waitFor(() -> Screens.texts(article.getWindow().getDecorView()).contains("阅读")));
        ShowFinishWebview page = article.getWindow().getDecorView().findViewWithTag("content");
        // the set's page shows its pictures, whose tap the page's script hands to the bridge
        String picture = "<img src=\"" + BackendServer.get().baseUrl() + "files/p2.png\">";
        assertTrue(Screens.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null && shadowOf(page).getLastLoadDataWithBaseURL().data.contains(picture)));
        Object bridge = shadowOf(page).getJavascriptInterface("imagelistner");
        ReflectionHelpers.callInstanceMethod(bridge, "openImage",
                ClassParameter.from(String.class, BackendServer.get().baseUrl() + "files/p2.png"), ClassParameter.from(int.class, 1));

        NewsImagePagerActivity pictures = Screens.start(Screens.next());
        assertEquals("冬日湖畔（2）", ((TextView) pictures.findViewById(R.id.indicator)).getText().toString());
        assertEquals("2/3", ((TextView) pictures.findViewById(R.id.count)).getText().toString());
    }

    /** A live-room picture saved from the full-screen viewer lands in the media store. */
    @Test
    public void savesAPicture() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsImageShowActivity.class);
        String base = BackendServer.get().baseUrl();
        intent.putStringArrayListExtra("infos", new ArrayList<>(Arrays.asList(base + "files/p7.png", base + "files/p8.png")));
        intent.putExtra("pagerPosition", 1);
        NewsImageShowActivity viewer = Screens.start(intent);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.page_number)).getText().toString());

        viewer.findViewById(R.id.download).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()))));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        assertTrue(scan.getData().toString(), scan.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }
}
