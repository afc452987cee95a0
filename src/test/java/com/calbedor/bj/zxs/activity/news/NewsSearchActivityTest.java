package com.calbedor.bj.zxs.activity.news;

import com.calbedor.bj.zxs.fragment.news.NewsFragmentTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.api.entity.NewsListEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.api.entity.HotWordsEntity;
import com.calbedor.bj.zxs.adapter.SearchPageHotSearchItemAdapter;
import com.calbedor.bj.zxs.fragment.news.NewsFragment;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Search from the News tab: hot words, results of the server's matching items, history, the empty-query check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsSearchActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** The adapter of the given type of a list on screen. */
    static <T> T find(View view, Class<T> type) {
        if (view instanceof RecyclerView && type.isInstance(((RecyclerView) view).getAdapter())) return type.cast(((RecyclerView) view).getAdapter());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the search from the News tab's search button, or from its first hot word. */
    private static NewsSearchActivity openFromNewsTab(boolean hotWord) throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        NewsFragment news = (NewsFragment) main.getFragments().get(0);
        View button = hotWord ? ((ViewGroup) news.getView().findViewById(R.id.vf_search)).getChildAt(0)
                : news.getView().findViewById(R.id.xw_search_btn);
        button.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsSearchActivity.class.getName(), intent.getComponent().getClassName());
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class, intent).setup().visible().get();
        NewsFragmentTest.idle(2000);
        return search;
    }

    @Test
    public void searchShowsTheServersMatchesAndKeepsTheWord() throws Exception {
        NewsSearchActivity search = openFromNewsTab(false);
        // The search home shows the server's hot words.
        List<String> shown = new ArrayList<>();
        for (HotWordsEntity w : find(search.getWindow().getDecorView(), SearchPageHotSearchItemAdapter.class).getData()) shown.add(w.getName());
        List<String> served = new ArrayList<>();
        for (JsonElement w : BackendServer.get().data().getAsJsonArray("hotWords")) served.add(w.getAsString());
        assertEquals(served, shown);

        EditText field = search.findViewById(R.id.cet_search);
        field.setText("城市");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        NewsFragmentTest.idle(2500);
        ViewPager tabs = search.findViewById(R.id.viewpager_search);
        View tab = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView();
        List<NewsListEntity> rows = ((BaseQuickAdapter<NewsListEntity, ?>) ((RecyclerView) tab.findViewById(R.id.search_list)).getAdapter()).getData();
        assertFalse(rows.isEmpty());
        for (NewsListEntity row : rows) assertTrue(row.getTitle(), (row.getTitle() + row.getSummary()).contains("城市"));
        assertEquals(List.of("城市"), SharePreferences.getList(search, "history_search"));

        // A word nothing matches shows the no-result state, without an earlier word's rows and site row.
        field.setText("北京");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        NewsFragmentTest.idle(2500);
        field.setText("无此内容");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        NewsFragmentTest.idle(2500);
        assertTrue(Screens.texts(tab).contains(search.getString(R.string.no_search_result)));
        RecyclerView list = tab.findViewById(R.id.search_list);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aHotWordIsSearchedAtOnceAndAnEmptyQueryIsRefused() throws Exception {
        NewsSearchActivity search = openFromNewsTab(true);
        String first = BackendServer.get().data().getAsJsonArray("hotWords").get(0).getAsString();
        EditText field = search.findViewById(R.id.cet_search);
        assertEquals(first, field.getText().toString());
        assertEquals(first, SharePreferences.getList(search, "history_search").get(0));

        field.setText("");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        NewsFragmentTest.idle(300);
        assertEquals(search.getString(R.string.please_enter_keywords), ShadowToast.getTextOfLatestToast());
        assertEquals(first, SharePreferences.getList(search, "history_search").get(0));
    }
}
