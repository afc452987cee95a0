package com.calbedor.bj.zxs.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.mc.activity.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.LiveActivityTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsZTActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** A topic shows its columns with their news. */
    @Test
    public void showsATopic() {
        NewsZTActivity topic = Screens.openItem("20001", "zy", "专题：冬季安全出行", null, false);
        View root = topic.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("各地路况")));
        String shown = Screens.texts(root);
        assertTrue(shown, shown.contains("出行提示") && shown.contains("城市更新计划进入第二阶段"));
    }

    /** A topic whose title has two dashes but is no date shows that title as it is. */
    @Test
    public void showsATitleThatIsNoDateAsItIs() {
        JsonObject served = null;
        for (JsonElement t : BackendServer.get().data().getAsJsonArray("topics")) {
            if ("20001".equals(t.getAsJsonObject().get("id").getAsString())) served = t.getAsJsonObject();
        }
        String title = served.get("title").getAsString();
        served.addProperty("title", "2025冬季-安全出行-各地路况");
        try {
            NewsZTActivity topic = Screens.openItem("20001", "zy", "2025冬季-安全出行-各地路况", null, false);
            assertTrue(Screens.waitFor(() -> Screens.texts(topic.getWindow().getDecorView()).contains("出行提示")));
            assertEquals("2025冬季-安全出行-各地路况", ((TextView) topic.findViewById(R.id.zt_title)).getText().toString());
        } finally {
            served.addProperty("title", title);
        }
    }

    /** A column's "more" at its foot opens NewsZTMoreActivity, which lists that column's news. */
    @Test
    public void opensAColumnsMore() {
        NewsZTActivity topic = Screens.openItem("20001", "zy", "专题：冬季安全出行", null, false);
        RecyclerView rows = topic.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> Screens.texts(rows).contains("各地路况")));
        rows.scrollBy(0, 10000);
        rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.more).performClick();
        NewsZTMoreActivity more = Screens.start(Screens.next());
        View shown = more.getWindow().getDecorView();
        // Rows below the screen are not laid out: the list is scrolled to each.
        assertTrue(Screens.waitFor(() -> LiveActivityTest.scrollTo(shown, "多国联合开展海洋科考") != null));
        assertTrue(Screens.texts(shown).startsWith("各地路况"));
        assertNotNull(LiveActivityTest.scrollTo(shown, "西部山区通电工程全面完工"));
    }

    /** A hot-news topic opens the calendar from its title; picking a day lists that day's topics. */
    @Test
    public void picksHotTopicsByDate() {
        NewsZTScrollActivity topic = Screens.openItem("20003", "hotnewszy", "热点：年终经济盘点", null, false);
        assertTrue(Screens.waitFor(() -> Screens.texts(topic.getWindow().getDecorView()).contains("制造业采购经理指数回升")));
        topic.findViewById(R.id.zt_title).performClick();
        Screens.waitFor(() -> topic.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        DialogFragment calendar = (DialogFragment) topic.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        // The dialog's own first load (today's topics) has answered: until then its adapter holds the dialog's empty list.
        List<?> unanswered = ReflectionHelpers.getField(calendar, "newsList");
        RecyclerView list = calendar.getView().findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != unanswered));
        CalendarView month = calendar.getView().findViewById(R.id.calendarView);
        View days = month.getChildAt(1);
        List<Calendar> shownDays = ReflectionHelpers.getField(days, "days");
        int index = 0;
        while (!(shownDays.get(index).getMonth() == 12 && shownDays.get(index).getDay() == 13)) {
            index++;
        }
        int w = ReflectionHelpers.getField(days, "mItemWidth");
        int h = ReflectionHelpers.getField(days, "mItemHeight");
        float x = (index % 7) * w + w / 2f;
        float y = (index / 7) * h + h / 2f;
        long now = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(Screens.waitFor(() -> Screens.texts(calendar.getView()).contains("热点：冬季文旅新玩法")));
    }
}
