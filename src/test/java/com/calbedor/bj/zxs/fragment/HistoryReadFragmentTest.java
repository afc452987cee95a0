package com.calbedor.bj.zxs.fragment;

import static com.calbedor.bj.zxs.MineJobs.shows;
import static com.calbedor.bj.zxs.MineJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.HistoryReadEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.HistoryPushActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.db.HistoryReadManager;
import com.calbedor.bj.zxs.utils.TimeUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HistoryReadFragmentTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** A read article, recorded as the article screen records it. */
    private static void read(String id, String title, long time) {
        HistoryReadEntity entity = new HistoryReadEntity();
        entity.setClassfy("zw");
        entity.setNewsId(id);
        entity.setTitle(title);
        entity.setClickTimeYMD(TimeUtil.formatDate(time));
        entity.setClickTime(time);
        HistoryReadManager.getInstance().saveOrUpdate(entity);
    }

    /** The Intent MineFragment builds for tv_history. */
    private static HistoryPushActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryPushActivity.class);
        return Robolectric.buildActivity(HistoryPushActivity.class, intent).setup().visible().get();
    }

    private static View row(HistoryPushActivity screen, int page, int position) {
        ViewGroup pager = screen.findViewById(R.id.vp_content);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_list);
            if (list != null && list.getAdapter() instanceof com.calbedor.bj.zxs.adapter.HistoryReadAdapter == (page == 0)) {
                return list.getChildAt(position);
            }
        }
        return null;
    }

    @Test
    public void showsTheReadArticlesNewestFirstOpensAndClearsThem() {
        long now = System.currentTimeMillis();
        read("10004", "全国图书馆夜读活动启幕", now - 60_000);
        read("10005", "沿海港口吞吐量创新高", now);
        HistoryPushActivity screen = open();
        assertTrue(waitFor(() -> shows(row(screen, 0, 0), "沿海港口吞吐量创新高")));
        assertTrue(shows(row(screen, 0, 1), "全国图书馆夜读活动启幕"));

        row(screen, 0, 0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsZwDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10005", next.getStringExtra("id"));

        screen.findViewById(R.id.tv_clear_history_read).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.getWindow().findViewById(R.id.btn_cancel).performClick();
        assertTrue(waitFor(() -> HistoryReadManager.getInstance().queryHistoryPage(1).isEmpty()));
        assertEquals(null, row(screen, 0, 0));
        assertTrue(shows(screen.findViewById(R.id.ll_empty_view), "暂无数据"));
    }

    @Test
    public void showsThePictureOfAReadArticle() {
        long now = System.currentTimeMillis();
        HistoryReadEntity entity = new HistoryReadEntity();
        entity.setClassfy("zw");
        entity.setNewsId("10004");
        entity.setTitle("全国图书馆夜读活动启幕");
        entity.setPicture(System.getProperty("backend.url") + "files/p5.png");
        entity.setClickTimeYMD(TimeUtil.formatDate(now));
        entity.setClickTime(now);
        HistoryReadManager.getInstance().saveOrUpdate(entity);
        HistoryPushActivity screen = open();
        assertTrue(waitFor(() -> shows(row(screen, 0, 0), "全国图书馆夜读活动启幕")));
        assertEquals(View.VISIBLE, row(screen, 0, 0).findViewById(R.id.right_image).getVisibility());
    }

    @Test
    public void showsTheServersPushHistoryAndOpensAnItem() {
        HistoryPushActivity screen = open();
        screen.findViewById(R.id.tv_history_push_title).performClick();
        assertTrue(waitFor(() -> shows(row(screen, 1, 1), "城市更新计划进入第二阶段")));

        row(screen, 1, 1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsZwDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", next.getStringExtra("id"));
    }
}
