package com.calbedor.bj.zxs.fragment;

import static com.calbedor.bj.zxs.MineJobs.shows;
import static com.calbedor.bj.zxs.MineJobs.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.api.entity.Collect4Show;
import com.api.entity.Collect4Upload;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.MineJobs;
import com.calbedor.bj.zxs.activity.CollectionAndHistoryActivity;
import com.calbedor.bj.zxs.db.CollectDataManager;
import com.calbedor.bj.zxs.presenter.CollectPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollectionFragmentTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** The Intent MineFragment.openCollectionHistory builds. */
    private static CollectionAndHistoryActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionAndHistoryActivity.class);
        intent.putExtra("pageIndex", 0);
        return Robolectric.buildActivity(CollectionAndHistoryActivity.class, intent).setup().visible().get();
    }

    @Test
    public void listsTheUsersFavouritesAndRemovesTheSelected() {
        MineJobs.login("13900000019");
        boolean[] snow = {false}, library = {false};
        CollectPresenter.collect(snow, "10002", "zw", null, null, false, null);
        CollectPresenter.collect(library, "10004", "zw", null, null, false, null);
        assertTrue(waitFor(() -> snow[0] && library[0]));

        CollectionAndHistoryActivity screen = open();
        ViewGroup list = screen.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> shows(list, "多地迎来今冬首场降雪") && shows(list, "全国图书馆夜读活动启幕")));

        // A selected row, deleted, leaves the server and the screen; the other stays.
        screen.findViewById(R.id.tv_collection_right_text).performClick();
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), "全国图书馆夜读活动启幕")) list.getChildAt(i).performClick();
        screen.findViewById(R.id.btn_collection_del).performClick();
        assertTrue(waitFor(() -> !shows(list, "全国图书馆夜读活动启幕")));
        assertTrue(shows(list, "多地迎来今冬首场降雪"));

        // Select all and delete: the server's list comes back empty, which hides the edit button and shows the empty view.
        screen.findViewById(R.id.tv_collection_right_text).performClick();
        screen.findViewById(R.id.tvLeftSetting).performClick();
        screen.findViewById(R.id.btn_collection_del).performClick();
        assertTrue(waitFor(() -> screen.findViewById(R.id.tv_collection_right_text).getVisibility() == View.GONE));
        assertFalse(shows(list, "多地迎来今冬首场降雪"));
        assertTrue(shows(screen.findViewById(R.id.ll_empty_view), "暂无数据"));
    }

    @Test
    public void aLoggedOutUserSeesTheLocalFavouritesAndLoginUploadsThem() {
        saveLocalFavourite();

        View list = open().findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> shows(list, "新一代高速列车完成测试运行")));

        // Logged in, the screen lists the server's favourites: the login uploaded the local one.
        MineJobs.login("13900000020");
        View served = open().findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> shows(served, "新一代高速列车完成测试运行")));
    }

    @Test
    public void aRefreshThatFindsFavouritesHidesTheEmptyView() {
        CollectionAndHistoryActivity screen = open();
        View empty = screen.findViewById(R.id.ll_empty_view);
        assertTrue(waitFor(() -> empty.getVisibility() == View.VISIBLE));

        saveLocalFavourite();

        // A pull to refresh lists it: the empty view goes and the edit button comes back.
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        View list = screen.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> shows(list, "新一代高速列车完成测试运行")));
        assertTrue(waitFor(() -> empty.getVisibility() == View.GONE));
        assertTrue(screen.findViewById(R.id.tv_collection_right_text).getVisibility() == View.VISIBLE);
    }

    /** A logged-out user's favourite, kept on the phone: 10003 新一代高速列车完成测试运行. */
    private static void saveLocalFavourite() {
        Collect4Show show = new Collect4Show();
        show.setId("10003");
        show.setClassify("zw");
        show.setTitle("新一代高速列车完成测试运行");
        show.setLanguage(com.calbedor.bj.zxs.app.AppApplication.textFont);
        Collect4Upload upload = new Collect4Upload();
        upload.setId("10003");
        upload.setClassify("zw");
        upload.setCurtime(String.valueOf(System.currentTimeMillis()));
        CollectDataManager.getInstance().save(show, upload);
    }
}
