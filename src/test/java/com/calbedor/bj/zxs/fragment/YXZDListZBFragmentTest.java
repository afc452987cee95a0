package com.calbedor.bj.zxs.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.calbedor.bj.zxs.bean.ZBListBean;
import com.calbedor.bj.zxs.dao.NewsManage;
import com.calbedor.bj.zxs.dao.TopNewsManage;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The live lists of a pager: each page shows its own site's lives. */
@RunWith(RobolectricTestRunner.class)
public class YXZDListZBFragmentTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** The lives a list holds, by title. */
    private static boolean holds(ListView list, String title) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof ZBListBean && title.equals(((ZBListBean) row).getTitle())) return true;
        }
        return false;
    }

    private static YXZDListZBFragment page(String cname) {
        Bundle args = new Bundle();
        args.putString("name", "main");
        args.putString("cname", cname);
        args.putString("channel", "zb");
        YXZDListZBFragment page = new YXZDListZBFragment();
        page.setArguments(args);
        return page;
    }

    @Test
    public void firstOfTwoPagesShowsItsOwnLives() throws Exception {
        // Both sites' first pages were saved by an earlier visit.
        NewsManage lists = NewsManage.getManage(AppApplication.getApp().getSQLHelper());
        for (String cname : new String[]{"bj", "sh"}) {
            XinWenNewsSaveBean saved = new XinWenNewsSaveBean();
            saved.setUrl(AppConstant.ZXS_ZB_LIST_URL + "&language=chs&cname=" + cname + "&pageSize=20&pageIndex=1&pvSign=zb");
            saved.setTime("1");
            saved.setJson("{\"data\":[{\"id\":\"" + cname + "1\",\"title\":\"" + cname + "的直播\",\"pubtime\":\"2024-12-15 10:00:00\","
                    + "\"showType\":\"1\",\"picture\":\"\",\"status\":\"zb\"}]}");
            lists.saveNewsToDB(saved);
        }
        XinWenNewsSaveBean top = new XinWenNewsSaveBean();
        top.setUrl(AppConstant.NEWS_TOPLUNBO_URL + "?channel=zb");
        top.setTime("1");
        top.setJson("{\"data\":[]}");
        TopNewsManage.getManage(AppApplication.getApp().getSQLHelper()).saveNewsToDB(top);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        LinearLayout pager = new LinearLayout(activity);
        FrameLayout one = new FrameLayout(activity);
        one.setId(View.generateViewId());
        FrameLayout two = new FrameLayout(activity);
        two.setId(View.generateViewId());
        pager.addView(one, new LinearLayout.LayoutParams(0, 600, 1));
        pager.addView(two, new LinearLayout.LayoutParams(0, 600, 1));
        activity.setContentView(pager);
        YXZDListZBFragment first = page("bj");
        activity.getSupportFragmentManager().beginTransaction().add(one.getId(), first).add(two.getId(), page("sh")).commitNow();

        // The saved lives show two seconds after the pages are built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ListView lives = ((PullToRefreshListView) first.getView().findViewById(R.id.xw_pull_list)).getRefreshableView();
        assertTrue(Screens.waitFor(() -> holds(lives, "bj的直播")));
    }

    /** A first visit, with nothing saved, asks the server; this one has no lives, so the page offers to try again. */
    @Test
    public void firstVisitWithNothingSavedAsksTheServer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        FrameLayout one = new FrameLayout(activity);
        one.setId(View.generateViewId());
        activity.setContentView(one);
        YXZDListZBFragment first = page("gz");
        first.getArguments().putString("channel", "gz");
        activity.getSupportFragmentManager().beginTransaction().add(one.getId(), first).commitNow();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        View retry = first.getView().findViewById(R.id.iv_now_loading);
        assertTrue(Screens.waitFor(retry::hasOnClickListeners));
    }
}
