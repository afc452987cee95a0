package com.calbedor.bj.zxs.activity;

import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.start;
import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.tap;
import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.waitFor;
import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.NewsSearchActivity;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.dao.WeatherEntityDao;
import com.calbedor.bj.zxs.db.DaoManager;
import com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Browsing a site opened from the Site tab: its sub-channels and news lists from the server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityZDTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** Opens a site as a person does: the main screen, the Site tab, the kind, the site's name. */
    static View open(int kind, String name) throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View tabs = main.getWindow().getDecorView();
        waitFor(() -> SubscribeDataManager.getInstance().getEcnsproductList().size() > 0
                && SubscribeDataManager.getInstance().getHuameiList().size() > 0);
        tap(withText(tabs, "站点"));
        tabs.findViewById(kind).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = tabs.findViewById(R.id.rv_right);
        for (int i = 0; withText(tabs, name) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
        }
        tap(withText(tabs, name));
        Intent site = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return start(MainActivityZD.class, site).getWindow().getDecorView();
    }

    /** The list a row is in, scrolled to its end: it shows the end footer (没有更多了), each of its rows once. */
    static void endsWithoutRepeats(View row) throws Exception {
        while (!(row instanceof RecyclerView && ((BaseQuickAdapter<?, ?>) ((RecyclerView) row).getAdapter()).isLoadMoreEnable())) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> Screens.texts(list).contains("没有更多了"));
        assertTrue(Screens.texts(list), Screens.texts(list).contains("没有更多了"));
        Set<String> rows = new HashSet<>();
        for (Object item : adapter.getData()) assertTrue(rows.add(new Gson().toJson(item)));
    }

    @After
    public void close() {
        ZhanDianListFragmentNewTest.closeApp();
    }

    @Test
    public void localSiteListsItsNews() throws Exception {
        View screen = open(R.id.rbt_df, "上海");
        waitFor(() -> withText(screen, "上海：滨江步道全线贯通") != null);
        assertNotNull(withText(screen, "上海：滨江步道全线贯通"));
        // its visuals tab lists the site's videos
        tap(withText(screen.findViewById(R.id.indicator_bottom), "图片"));
        waitFor(() -> withText(screen, "深海探测器下潜纪实") != null);
        assertNotNull(withText(screen, "深海探测器下潜纪实"));
        assertNotNull(withText(screen, "图片"));
    }

    @Test
    public void localSiteVideosAndLivesEnd() throws Exception {
        View screen = open(R.id.rbt_df, "北京");
        tap(withText(screen.findViewById(R.id.indicator_bottom), "图片"));
        waitFor(() -> withText(screen, "非遗手艺人的一天") != null);
        endsWithoutRepeats(withText(screen, "非遗手艺人的一天"));
        tap(withText(screen, "直播"));
        waitFor(() -> withText(screen, "直播：新年音乐会") != null);
        endsWithoutRepeats(withText(screen, "直播：新年音乐会"));
    }

    @Test
    public void localSiteShowsTheWeatherOfItsCity() throws Exception {
        View screen = open(R.id.rbt_df, "北京");
        waitFor(() -> withText(screen, "3/-6°C") != null);
        assertEquals("晴", ((TextView) screen.findViewById(R.id.tv_day_weather)).getText().toString());
        assertEquals("北京", ((TextView) screen.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals(1, DaoManager.getInstance().getSession().getWeatherEntityDao().queryBuilder()
                .where(WeatherEntityDao.Properties.adcode.eq("110100")).count());
        close();

        // the weather service knows no forecast for Guangzhou: the call fails and the header stays blank
        View other = open(R.id.rbt_df, "广东");
        waitFor(() -> withText(other, "广东：湾区跨海通道通车") != null);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNotNull(other.findViewById(R.id.tv_city_name));
        assertEquals("", ((TextView) other.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals(0, DaoManager.getInstance().getSession().getWeatherEntityDao().queryBuilder()
                .where(WeatherEntityDao.Properties.adcode.eq("440100")).count());
    }

    @Test
    public void weeklyListsItsPastIssues() throws Exception {
        View screen = open(R.id.rbt_cns, "中国新闻周刊");
        tap(withText(screen.findViewById(R.id.indicator_bottom), "往期"));
        // the newest issue is the cover, the older ones fill the grid
        waitFor(() -> withText(screen, "第48期：冬日出行") != null);
        assertEquals("第50期：年度人物", ((TextView) screen.findViewById(R.id.tv_title_past_week)).getText().toString());
        assertNotNull(withText(screen, "第49期：城市更新"));
        assertNotNull(withText(screen, "第48期：冬日出行"));
        endsWithoutRepeats(withText(screen, "第48期：冬日出行"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void weeklyStyleBarsReadUnderTheirTitles() throws Exception {
        View screen = open(R.id.rbt_cns, "新闻周报");
        // the home bar's dark site title, then the white and pink titles of the visuals tab, on the weekly bar
        assertTrue(readsOn(screen.findViewById(R.id.iv_title_bg), withText(screen.findViewById(R.id.shouye_name), "新闻周报")));
        tap(withText(screen.findViewById(R.id.indicator_bottom), "图片"));
        View bar = screen.findViewById(R.id.yingxiang_indicator);
        waitFor(() -> withText(bar, "直播") != null);
        for (String title : new String[] {"视频", "直播", "图片"}) {
            assertTrue(title, readsOn(screen.findViewById(R.id.mTopBg), withText(bar, title)));
        }
    }

    /** Whether a text reads (3:1 or more) on the middle of the image a bar shows under it. */
    static boolean readsOn(ImageView barBg, View text) {
        Bitmap image = ((BitmapDrawable) barBg.getDrawable()).getBitmap();
        int under = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        return ColorUtils.calculateContrast(((TextView) text).getCurrentTextColor(), under) >= 3;
    }

    @Test
    public void englishSiteListsEcnsNews() throws Exception {
        View screen = open(R.id.rbt_ecns, "ECNS");
        waitFor(() -> withText(screen, "New museum displays ancient bronzes") != null);
        assertNotNull(withText(screen, "New museum displays ancient bronzes"));
        // its topics channel lists the English topics
        tap(withText(screen, "Special"));
        waitFor(() -> withText(screen, "English topic: Spring travel") != null);
        assertNotNull(withText(screen, "English topic: Spring travel"));
        tap(withText(screen.findViewById(R.id.indicator_bottom), "Visuals"));
        waitFor(() -> withText(screen, "Video: Lanterns light up the old town") != null);
        assertNotNull(withText(screen, "Video: Lanterns light up the old town"));
        endsWithoutRepeats(withText(screen, "Video: Lanterns light up the old town"));
        // both tab titles stand on the bar's background, which reads under them
        View bar = withText(screen, "Photo");
        while (!(bar instanceof MagicIndicator)) bar = (View) bar.getParent();
        ImageView barBg = ((View) bar.getParent()).findViewById(R.id.mTopBg);
        assertTrue(barBg.getBottom() >= bar.getBottom());
        for (String title : new String[] {"Video", "Photo"}) {
            int words = ((TextView) withText(bar, title)).getCurrentTextColor();
            assertTrue(title, ColorUtils.calculateContrast(words, ((ColorDrawable) barBg.getDrawable()).getColor()) >= 4.5);
        }
        tap(withText(screen, "Photo"));
        waitFor(() -> withText(screen, "Photos: Snow scenery in the northeast") != null);
        assertNotNull(withText(screen, "Photos: Snow scenery in the northeast"));
    }

    @Test
    public void englishPhotosOpenSearchFromTheirList() throws Exception {
        View screen = open(R.id.rbt_ecns, "ECNS");
        tap(withText(screen.findViewById(R.id.indicator_bottom), "Visuals"));
        waitFor(() -> withText(screen, "Photo") != null);
        tap(withText(screen, "Photo"));
        waitFor(() -> withText(screen, "Photos: Snow scenery in the northeast") != null);
        View list = withText(screen, "Photos: Snow scenery in the northeast");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        // the photo list starts with the search entry, which opens the search screen
        View search = withText(list, "搜索");
        assertNotNull(search);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        tap(search);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void overseasMediaListsItsNews() throws Exception {
        View screen = open(R.id.rbt_hm, "海外华媒");
        waitFor(() -> withText(screen, "海外媒体：华人社区迎新春") != null);
        assertNotNull(withText(screen, "海外媒体：华人社区迎新春"));
    }
}
