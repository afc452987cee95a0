package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.ChatRoomListEntity;
import com.api.stringservice.GetUpBoxMsgApi;
import com.bribevan.mc.activity.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.MineJobs;
import com.calbedor.bj.zxs.activity.live.VerticalLiveActivity;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.fragment.ChatRoomFragment;
import com.calbedor.bj.zxs.fragment.news.NewsFragmentTest;
import com.calbedor.bj.zxs.view.PingLunDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZVideoPlayer;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The live room and the live lists, reached from the Video tab's live channel as a person does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** The on-screen texts of a view tree. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The list row (a RecyclerView child) that shows the text. */
    public static View row(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = row(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Scrolls the list on screen from its top until a row shows the text (rows off the screen are not laid out); returns that row. */
    public static View scrollTo(View root, String text) {
        RecyclerView list = list(root);
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 20 && row(root, text) == null && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return row(root, text);
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && view.isShown() && view.getGlobalVisibleRect(new Rect())) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void tab(Activity activity, int indicator, int index) throws Exception {
        MagicIndicator tabs = activity.findViewById(indicator);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(index)).performClick();
        NewsFragmentTest.idle(2000);
    }

    /** The app from its start, on the Video tab's live channel ("直播"). */
    public static Activity liveChannel() throws Exception {
        Activity main = AppStart.launch(5);
        tab(main, R.id.indicator_bottom, 1);
        tab(main, R.id.magic_indicator, 2);
        return main;
    }

    /** Opens the activity that the last click started, as the system does. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> opened(Class<?> expected) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) expected, next).setup().visible();
        NewsFragmentTest.idle(2500);
        return c;
    }

    static String get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("backend.url") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static int likes() throws Exception {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"qiang\":\"(\\d+)\"").matcher(get("cns/app/v1/live/30001"));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void watchLive() throws Exception {
        Activity main = liveChannel();
        row(main.getWindow().getDecorView(), "直播：新年音乐会").performClick();
        ActivityController<Activity> c = opened(LiveActivity.class);
        Activity room = c.get();
        String screen = texts(room.getWindow().getDecorView());
        // The tabs of a live with comments and related lives, and the room's posts from live_room/30001.
        assertTrue(screen, screen.contains("直播间|聊天室|相关新闻"));
        assertTrue(screen, screen.contains("音乐会即将开始") && screen.contains("指挥登台。"));
        cn.jzvd.JZVideoPlayer player = room.findViewById(R.id.video);
        assertTrue(Arrays.deepToString(player.dataSourceObjects).contains("/files/v1.mp4"));
        tab(room, R.id.indicator, 2);
        assertTrue(texts(room.getWindow().getDecorView()).contains("回顾：秋季音乐节"));
        // Likes go to the server in one batch when the screen pauses.
        int likes = likes();
        room.findViewById(R.id.zan).performClick();
        room.findViewById(R.id.zan).performClick();
        c.pause();
        NewsFragmentTest.idle(1500);
        assertEquals(likes + 2, likes());
    }

    @Test
    public void liveLists() throws Exception {
        Activity main = liveChannel();
        View root = main.getWindow().getDecorView();
        String screen = texts(root);
        // live_top's preview banner and channel grid over live_list's first section; its other sections further down.
        assertTrue(screen, screen.contains("1场直播") && screen.contains("直播：新年音乐会"));
        assertNotNull(scrollTo(root, "音乐季系列直播"));
        assertNotNull(scrollTo(root, "回顾：秋季音乐节"));
        scrollTo(root, "直播：新年音乐会");
        GridView grid = root.findViewById(R.id.zb_top_channel);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity channel = opened(LiveChannelListActivity.class).get();
        assertTrue(texts(channel.getWindow().getDecorView()).contains("直播：新年音乐会"));

        root.findViewById(R.id.previewLl).performClick();
        Activity previews = opened(LivePreviewListActivity.class).get();
        assertTrue(texts(previews.getWindow().getDecorView()).contains("预告：跨年灯光秀"));

        scrollTo(root, "直播系列").findViewById(R.id.ll_right_more).performClick();
        Activity series = opened(LiveSeriesListActivity.class).get();
        View seriesRow = row(series.getWindow().getDecorView(), "音乐季系列直播");
        seriesRow.performClick();
        Activity topic = opened(LiveChannelListActivity.class).get();
        screen = texts(topic.getWindow().getDecorView());
        // The series' lives (sub_live_list by zbtopic), without the preview that is in no series.
        assertTrue(screen, screen.contains("回顾：秋季音乐节") && !screen.contains("预告：跨年灯光秀"));
        row(topic.getWindow().getDecorView(), "回顾：秋季音乐节").performClick();
        assertEquals("30003", opened(LiveActivity.class).get().getIntent().getStringExtra("id"));
    }

    /**
     * A tap on the player's start button, the person allowing play off Wi-Fi; then the device's part, which
     * Robolectric lacks: the video surface becomes available, and the media (Robolectric's MediaPlayer) prepares
     * and shows its first frame. Returns the media player the program handed the video to.
     */
    public static MediaPlayer play(JZVideoPlayer player) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 10);
            info.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        });
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        player.startButton.performClick();
        NewsFragmentTest.idle(300);
        // The host is on Wi-Fi: the video starts with no mobile-data tip (no dialog) before it.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        JZMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        NewsFragmentTest.idle(1000);
        return ((JZMediaSystem) JZMediaManager.instance().jzMediaInterface).mediaPlayer;
    }

    @Test
    public void playStream() throws Exception {
        Activity main = liveChannel();
        row(main.getWindow().getDecorView(), "直播：新年音乐会").performClick();
        Activity room = opened(LiveActivity.class).get();
        JZVideoPlayer player = room.findViewById(R.id.video);
        MediaPlayer media = play(player);
        // The first stream of live/30001 plays.
        assertEquals(DataSource.toDataSource(System.getProperty("backend.url") + "files/v1.mp4"), shadowOf(media).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(media).getState());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
    }

    @Test
    public void collectAndChat() throws Exception {
        Activity main = liveChannel();
        // The person logs in while the app runs; the room reads the account when it opens.
        String user = MineJobs.login("13900000171");
        row(main.getWindow().getDecorView(), "直播：新年音乐会").performClick();
        Activity room = opened(LiveActivity.class).get();
        // Collect: the live is in the user's favourites on the server.
        room.findViewById(R.id.collect).performClick();
        NewsFragmentTest.idle(1000);
        assertTrue(get("cns/app/v1/collect_list/" + user).contains("\"30001\""));
        // Chat: a comment sent from the room's comment bar shows in the chat room after a refresh.
        room.findViewById(R.id.write_comment).performClick();
        EditText input = ((View) PingLunDialog.sendButton.getParent()).findViewById(R.id.et_text);
        input.setText("乐团演奏得真好");
        PingLunDialog.sendButton.performClick();
        NewsFragmentTest.idle(1000);
        tab(room, R.id.indicator, 1);
        View chat = null;
        for (Fragment f : ((FragmentActivity) room).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatRoomFragment) chat = f.getView();
        }
        ((SmartRefreshLayout) chat.findViewById(R.id.refreshLayout)).autoRefresh();
        NewsFragmentTest.idle(2000);
        String screen = texts(chat);
        assertTrue(screen, screen.contains("乐团演奏得真好"));
    }

    /**
     * The update box has come in at the start; a logged-in person collects a vertical live from its share
     * sheet: the live is in their favourites on the server.
     */
    @Test
    public void collectAVerticalLive() throws Exception {
        new GetUpBoxMsgApi(RuntimeEnvironment.getApplication()).fetchUpdateBox();
        String user = MineJobs.login("13900000172");
        assertTrue(MineJobs.waitFor(() -> "立即更新".equals(AppConstant.USER_EXTRA_4)));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VerticalLiveActivity.class).putExtra("id", "30001");
        Activity room = Robolectric.buildActivity(VerticalLiveActivity.class, open).setup().visible().get();
        Dialog before = ShadowDialog.getLatestDialog();
        // The share button does nothing until the live's detail is in.
        assertTrue(MineJobs.waitFor(() -> {
            if (ShadowDialog.getLatestDialog() == before) room.findViewById(R.id.ivShare).performClick();
            return ShadowDialog.getLatestDialog() != before;
        }));
        View extra = ShadowDialog.getLatestDialog().findViewById(R.id.id_horizontalScrollView2);
        View collect = extra.findViewById(R.id.id_index_gallery_item_image);
        while (!collect.hasOnClickListeners()) collect = (View) collect.getParent();
        assertTrue(MineJobs.shows(collect, "收藏"));
        collect.performClick();
        assertTrue(MineJobs.waitFor(() -> {
            try {
                return get("cns/app/v1/collect_list/" + user).contains("\"30001\"");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** A tap on the comment bar's text opens the comment box, as a tap on the rest of the bar does. */
    @Test
    public void tapOnTheCommentTextOpensTheCommentBox() throws Exception {
        Activity main = liveChannel();
        row(main.getWindow().getDecorView(), "直播：新年音乐会").performClick();
        Activity room = opened(LiveActivity.class).get();
        View text = room.findViewById(R.id.write_comment).findViewById(R.id.comment);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        float x = at[0] + text.getWidth() / 2f;
        float y = at[1] + text.getHeight() / 2f;
        Dialog before = ShadowDialog.getLatestDialog();
        long now = SystemClock.uptimeMillis();
        room.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        room.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(MineJobs.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        // The comment box, with its input.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_text));
    }

    /** Likes sent when the room pauses stay in the shown total after it resumes and is liked again. */
    @Test
    public void likesAfterResumeKeepTheTotal() throws Exception {
        Activity main = liveChannel();
        row(main.getWindow().getDecorView(), "直播：新年音乐会").performClick();
        ActivityController<Activity> c = opened(LiveActivity.class);
        Activity room = c.get();
        int likes = likes();
        TextView count = room.findViewById(R.id.zanCount);
        assertTrue(MineJobs.waitFor(() -> likes == 0 || String.valueOf(likes).contentEquals(count.getText())));
        room.findViewById(R.id.zan).performClick();
        room.findViewById(R.id.zan).performClick();
        c.pause();
        c.resume();
        room.findViewById(R.id.zan).performClick();
        assertEquals(String.valueOf(likes + 3), count.getText().toString());
    }

    /** A chat room with more comments than its first page lists them all as the person scrolls down. */
    @Test
    public void chatRoomScrolledToTheEndListsEveryComment() throws Exception {
        Activity main = liveChannel();
        // 35 comments in the room's topic (the live's cmid, 30001), posted by a viewer.
        CyanSdk cyan = CyanSdk.getInstance(RuntimeEnvironment.getApplication());
        long[] topic = {0};
        cyan.loadTopic("30001", "", "", null, 20, 0, null, null, 0, 0, new CyanRequestListener<TopicLoadResp>() {
            @Override
            public void onRequestSucceeded(TopicLoadResp resp) {
                topic[0] = resp.topic_id;
            }

            @Override
            public void onRequestFailed(CyanException e) {
            }
        });
        assertTrue(MineJobs.waitFor(() -> topic[0] != 0));
        AccountInfo account = new AccountInfo();
        account.isv_refer_id = "viewer";
        account.nickname = "观众";
        cyan.setAccountInfo(account, new com.sohu.cyan.android.sdk.api.CallBack() {
            @Override
            public void success() {
            }

            @Override
            public void error(CyanException e) {
            }
        });
        for (int i = 1; i <= 35; i++) {
            cyan.submitComment(topic[0], "第" + i + "条评论", 0, "", 0, 0, "", new CyanRequestListener<SubmitResp>() {
                @Override
                public void onRequestSucceeded(SubmitResp resp) {
                }

                @Override
                public void onRequestFailed(CyanException e) {
                }
            });
        }
        row(main.getWindow().getDecorView(), "直播：新年音乐会").performClick();
        Activity room = opened(LiveActivity.class).get();
        tab(room, R.id.indicator, 1);
        RecyclerView list = null;
        for (Fragment f : ((FragmentActivity) room).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatRoomFragment) list = f.getView().findViewById(R.id.recycle_comment);
        }
        RecyclerView comments = list;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) comments.getAdapter();
        assertTrue(MineJobs.waitFor(() -> adapter.getData().size() > 0));
        // Scrolled to its end, the list asks for the next page, until it holds all 35.
        assertTrue(MineJobs.waitFor(() -> {
            comments.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= 35;
        }));
        StringBuilder shown = new StringBuilder("|");
        for (Object comment : adapter.getData()) {
            shown.append(((ChatRoomListEntity) comment).getContent()).append('|');
        }
        for (int i = 1; i <= 35; i++) assertTrue(shown.toString(), shown.indexOf("|第" + i + "条评论|") >= 0);
    }
}
