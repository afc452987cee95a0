package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.user.UserLoginActivityTest;
import com.calbedor.bj.zxs.presenter.PointsManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Mine tab's screens that show the server's data: skins, points, help. */
@RunWith(RobolectricTestRunner.class)
public class MineTabScreensTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    private static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    private static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** SkinShopActivity lists skin_list: the default skin, then one group header and its skin. */
    @Test
    public void skinShopListsTheServersSkins() throws Exception {
        SkinShopActivity shop = open(SkinShopActivity.class);
        UserLoginActivityTest.await(() -> rows(shop, R.id.rcvSkin) == 3);
        assertEquals(3, rows(shop, R.id.rcvSkin));
    }

    /** Reading an article earns its points once per article; the points centre shows the credits and tasks, the details page the statistics. */
    @Test
    public void readingEarnsPointsOnceAndThePointsCentreShowsThem() throws Exception {
        UserLoginActivityTest.loggedIn("13800005555");
        PointsManager.reportAction("n1", PointsManager.PointsActionType.READ_ARTICLE, RuntimeEnvironment.getApplication());
        PointsManager.reportAction("n1", PointsManager.PointsActionType.READ_ARTICLE, RuntimeEnvironment.getApplication());
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        PointsCenterActivity center = open(PointsCenterActivity.class);
        TextView credits = center.findViewById(R.id.tvCenterIntegralCurrent);
        UserLoginActivityTest.await(() -> "2".equals(credits.getText().toString()));
        assertEquals("2", credits.getText().toString());
        assertTrue(rows(center, R.id.mCenterRecyclerView) > 1);

        PointsDetailsActivity.start(center, "2");
        PointsDetailsActivity details = Robolectric.buildActivity(PointsDetailsActivity.class,
                org.robolectric.Shadows.shadowOf(center).getNextStartedActivity()).setup().get();
        TextView average = details.findViewById(R.id.tv_average_points);
        UserLoginActivityTest.await(() -> average.getText().toString().startsWith("日均"));
        assertTrue(average.getText().toString().startsWith("日均"));

        // The month tab asks for this month's statistics; the chart's loading cover goes once they arrive.
        details.findViewById(R.id.radiobtn_month).performClick();
        java.util.Calendar now = java.util.Calendar.getInstance();
        assertEquals(now.get(java.util.Calendar.YEAR) + "年" + (now.get(java.util.Calendar.MONTH) + 1) + "月",
                ((TextView) details.findViewById(R.id.tv_period)).getText().toString());
        android.view.View cover = details.findViewById(R.id.rl_loading_chart);
        UserLoginActivityTest.await(() -> cover.getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.GONE, cover.getVisibility());
        assertEquals("日均2分", average.getText().toString());
    }

    /** HelpAndFeebBackActivity lists help_list: two categories with three entries; an entry opens HelpDetailActivity with its text. */
    @Test
    public void helpListsTheServersEntries() throws Exception {
        HelpAndFeebBackActivity help = open(HelpAndFeebBackActivity.class);
        UserLoginActivityTest.await(() -> rows(help, R.id.rv_list) == 5);
        assertEquals(5, rows(help, R.id.rv_list));

        RecyclerView list = help.findViewById(R.id.rv_list);
        UserLoginActivityTest.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class,
                org.robolectric.Shadows.shadowOf(help).getNextStartedActivity()).setup().get();
        String page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) detail.findViewById(R.id.wv_content))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("使用手机号和短信验证码登录即可自动注册。"));
    }
}
