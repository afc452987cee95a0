package com.calbedor.bj.zxs.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.api.CallBack;
import com.api.entity.GetQiangEntity;
import com.api.entity.HistoryReadEntity;
import com.api.exception.ApiException;
import com.api.service.GetQiangApi;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.LiveActivityTest;
import com.calbedor.bj.zxs.activity.MoreSettingActivity;
import com.calbedor.bj.zxs.activity.user.UserTextSizeActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.db.HistoryReadManager;
import com.calbedor.bj.zxs.presenter.CollectPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsZwDetailsActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    private static String serverLikes(String id) {
        final String[] likes = new String[1];
        new GetQiangApi(AppApplication.getInstance()).getQiang(id, "zw", new CallBack<GetQiangEntity>() {
            @Override
            public void onSuccess(GetQiangEntity response) {
                likes[0] = response.getQiang();
            }

            @Override
            public void onError(ApiException e) {
            }
        });
        Screens.waitFor(() -> likes[0] != null);
        return likes[0];
    }

    private static Boolean serverCollected(String id) {
        final Boolean[] state = new Boolean[1];
        CollectPresenter.getCollectStatus(id, "zw", null, false, new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean collected) {
                state[0] = collected;
            }

            @Override
            public void onError(ApiException e) {
            }
        });
        Screens.waitFor(() -> state[0] != null);
        return state[0];
    }

    /** A feed article shows the server's title, source, read count and recommended news; a like and a favourite reach the server; it is kept in the reading history. */
    @Test
    public void readsAnArticle() {
        Screens.login("86-13800000016");
        NewsZwDetailsActivity screen = Screens.openItem("10005", "zw", "沿海港口吞吐量创新高", null, false);
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("阅读")));
        String shown = Screens.texts(root);
        assertTrue(shown, shown.contains("沿海港口吞吐量创新高") && shown.contains("本站"));
        Screens.pageShown(screen);

        assertTrue(Screens.waitFor(() -> "15".contentEquals(((TextView) root.findViewById(R.id.tv_zan_count)).getText())));
        // the server's recommended news of the article's channel
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("新一代高速列车完成测试运行")));
        root.findViewById(R.id.tv_zan_count).performClick();
        screen.findViewById(R.id.collect).performClick();
        assertTrue(Screens.waitFor(() -> Boolean.TRUE.equals(serverCollected("10005"))));
        screen.findViewById(R.id.collect).performClick();
        assertTrue(Screens.waitFor(() -> Boolean.FALSE.equals(serverCollected("10005"))));

        Screens.close(screen);
        assertTrue(Screens.waitFor(() -> "16".equals(serverLikes("10005"))));
        List<HistoryReadEntity> history = HistoryReadManager.getInstance().queryHistoryPage(0);
        assertEquals("10005", history.get(0).getNewsId());
    }

    /** An article of an event shows the event's modules after its text, a timeline with its steps' titles. */
    @Test
    public void showsTheArticlesEvent() {
        NewsZwDetailsActivity screen = Screens.openItem("10001", "zw", "城市更新计划进入第二阶段", null, false);
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("阅读")));
        Screens.pageShown(screen);
        assertTrue(Screens.waitFor(() -> LiveActivityTest.scrollTo(root, "进展") != null));
        // its timeline shows each step's title
        View timeline = LiveActivityTest.scrollTo(root, "进展").findViewById(R.id.events);
        assertTrue(Screens.waitFor(() -> Screens.texts(timeline).contains("多地迎来今冬首场降雪") && Screens.texts(timeline).contains("新一代高速列车完成测试运行")));
        // the event is still in status update, and its module says so
        TextView updating = LiveActivityTest.scrollTo(root, "进展").findViewById(R.id.updating);
        assertTrue(updating.isShown() && "持续更新中".contentEquals(updating.getText()));
    }

    /** Only the article of an hm account (the 号 site's channel) ends with the note that such an account published it. */
    @Test
    public void onlyAnHmAccountsArticleEndsWithTheAccountNote() {
        NewsZwDetailsActivity plain = Screens.openItem("10005", "zw", "沿海港口吞吐量创新高", null, false);
        assertTrue(Screens.waitFor(() -> Screens.texts(plain.getWindow().getDecorView()).contains("阅读")));
        Screens.pageShown(plain);
        assertNull(plain.getWindow().getDecorView().findViewWithTag("hmSummary"));
        Screens.close(plain);

        NewsZwDetailsActivity hm = Screens.openItem("10041", "zw", "海外媒体：华人社区迎新春", null, false);
        assertTrue(Screens.waitFor(() -> Screens.texts(hm.getWindow().getDecorView()).contains("阅读")));
        Screens.pageShown(hm);
        TextView note = hm.getWindow().getDecorView().findViewWithTag("hmSummary");
        assertTrue(String.valueOf(note == null ? null : note.getText()), note != null && note.getText().toString().contains("媒体号发布"));
    }

    /** The text size picked in the settings is the one the article's page is shown in. */
    @Test
    public void articleFollowsTheTextSizeSetting() {
        MoreSettingActivity settings = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MoreSettingActivity.class));
        settings.findViewById(R.id.rl_text_size).performClick();
        Screens.<UserTextSizeActivity>start(Screens.next()).findViewById(R.id.tv_size_large).performClick();

        NewsZwDetailsActivity screen = Screens.openItem("10005", "zw", "沿海港口吞吐量创新高", null, false);
        assertTrue(Screens.waitFor(() -> Screens.texts(screen.getWindow().getDecorView()).contains("阅读")));
        WebView page = screen.getWindow().getDecorView().findViewWithTag("content");
        assertEquals(90, page.getSettings().getTextZoom());
    }

    /** The ad at the head of an article opens the page it links to. */
    @Test
    public void theTopAdOpensItsPage() {
        NewsZwDetailsActivity screen = Screens.openItem("10005", "zw", "沿海港口吞吐量创新高", null, false);
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("阅读")));
        Screens.pageShown(screen);
        View ad = root.findViewById(R.id.iv_adTop);
        assertTrue(Screens.waitFor(ad::isShown));
        ad.performClick();
        assertEquals(BackendServer.get().baseUrl() + "pages/reading.html", Screens.next().getStringExtra("isLinked"));
    }
}
