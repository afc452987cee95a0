package com.calbedor.bj.zxs.activity.news;

import static com.calbedor.bj.zxs.MineJobs.shows;
import static com.calbedor.bj.zxs.MineJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.MineJobs;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.view.PingLunDialog;
import com.calbedor.bj.zxs.view.RefreshFooterSecond;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsCommentActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** The Intent the article's "more comments" builds. */
    private static NewsCommentActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsCommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", "");
        NewsCommentActivity screen = Robolectric.buildActivity(NewsCommentActivity.class, intent).setup().visible().get();
        assertTrue(waitFor(() -> screen.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE
                || screen.findViewById(R.id.pull_list_comments).getVisibility() == View.VISIBLE));
        return screen;
    }

    /** Taps the comment bar and sends the text from the comment dialog. */
    private static void send(NewsCommentActivity screen, String text) {
        screen.findViewById(R.id.edt_pinglun).performClick();
        EditText input = ((View) PingLunDialog.sendButton.getParent()).findViewById(R.id.et_text);
        input.setText(text);
        PingLunDialog.sendButton.performClick();
    }

    @Test
    public void aLoggedInUserPostsACommentThatThenShowsInTheList() {
        MineJobs.login("13900000021");
        NewsCommentActivity screen = open("10006");
        send(screen, "期待乡村公路早日通到家门口");
        // On success the dialog forgets the draft.
        assertTrue(waitFor(() -> PingLunDialog.draftText.isEmpty()));
        // The first comment of a topic shows after a pull to refresh (the empty list has no adapter yet).
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) screen.findViewById(R.id.refreshLayout_comments)).autoRefresh();
        assertTrue(waitFor(() -> shows(screen.findViewById(R.id.pull_list_comments), "期待乡村公路早日通到家门口")));
        assertTrue(shows(screen.findViewById(R.id.pull_list_comments), SharePreferences.getNickName(screen, "").toString()));
        assertTrue(shows(screen.findViewById(R.id.pull_list_comments), "0分钟前"));
    }

    @Test
    public void theFirstCommentOfATopicShowsWithoutARefresh() {
        MineJobs.login("13900000022");
        NewsCommentActivity screen = open("10012");
        send(screen, "桥修好了出行方便多了");
        assertTrue(waitFor(() -> shows(screen.findViewById(R.id.pull_list_comments), "桥修好了出行方便多了")));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void anEmptyCommentIsRefusedAndALoggedOutUserIsSentToLogin() {
        SharePreferences.saveUserId(RuntimeEnvironment.getApplication(), "");
        NewsCommentActivity screen = open("10008");
        send(screen, "   ");
        assertEquals(screen.getString(R.string.commit_msg_not_null), ShadowToast.getTextOfLatestToast());

        send(screen, "春运车票好抢吗");
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_login).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppConstant.ACCOUNT_NAME);
    }

    /** A pasted text of some thousand characters is cut to the box's limit at once. */
    @Test
    public void aLongPastedCommentIsCutToTheLimit() {
        NewsCommentActivity screen = open("10008");
        screen.findViewById(R.id.edt_pinglun).performClick();
        EditText input = ((View) PingLunDialog.sendButton.getParent()).findViewById(R.id.et_text);
        String pasted = "乡村公路通到了每一个村子。".repeat(400);
        input.setText(pasted);
        assertTrue(input.length() > 0 && input.length() <= 250);
        assertEquals(pasted.substring(0, input.length()), input.getText().toString());
        PingLunDialog.draftText = "";
    }

    @Test
    public void loadingMoreCommentsAddsTheNextPageAndHidesTheSpinner() {
        MineJobs.login("13900000023");
        NewsCommentActivity screen = open("10014");
        for (int i = 1; i <= 11; i++) {
            send(screen, "路灯亮了第" + i + "晚");
            assertTrue(waitFor(() -> PingLunDialog.draftText.isEmpty()));
        }
        // A pull to refresh shows the first page of ten; loading more adds the eleventh.
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout_comments);
        ListView list = screen.findViewById(R.id.pull_list_comments);
        refresh.autoRefresh();
        assertTrue(waitFor(() -> refresh.getState() == RefreshState.None && list.getAdapter().getCount() == 10));
        refresh.autoLoadMore();
        assertTrue(waitFor(() -> refresh.getState() == RefreshState.None && list.getAdapter().getCount() == 11));
        // The footer's progress image (after its title and arrow) is hidden again.
        RefreshFooterSecond footer = null;
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RefreshFooterSecond) footer = (RefreshFooterSecond) refresh.getChildAt(i);
        }
        assertEquals(View.GONE, footer.getChildAt(2).getVisibility());
    }
}
