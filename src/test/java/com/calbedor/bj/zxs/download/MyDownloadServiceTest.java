package com.calbedor.bj.zxs.download;

import static com.calbedor.bj.zxs.MineJobs.shows;
import static com.calbedor.bj.zxs.MineJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.MyLoadEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.MyDownloadActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.db.DownloadManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyDownloadServiceTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void downloadsTheVideoListsOpensAndDeletesIt() {
        // The system creates the manifest's providers as the app starts; Robolectric only on demand.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class,
                "com.bribevan.mc.activity.com.liulishuo.okdownload");
        // The phone has room for the video.
        org.robolectric.shadows.ShadowStatFs.registerStats(FileUtil.getZxsDir(), 1000, 1000, 1000);
        // The Intent the video detail's download button builds.
        String url = BackendServer.get().baseUrl() + "files/v1.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("newsId", "10023");
        intent.putExtra("title", "航拍：冰雪覆盖的森林");
        intent.putExtra("pubtime", "2026-12-12 11:41:00");
        intent.putExtra("isEcns", false);
        intent.putExtra("mId", "10023");
        Robolectric.buildService(MyDownloadService.class, intent).create().startCommand(0, 1);

        File video = new File(new File(FileUtil.getZxsDir(), "videoDownload"), "10023");
        assertTrue(waitFor(() -> {
            List<MyLoadEntity> rows = DownloadManager.getInstance().queryByUrl(url);
            return rows.size() == 1 && rows.get(0).getDownloadStatus() == MyDownloadService.STATUS_COMPLETED;
        }));
        assertTrue(video.length() > 0);

        MyDownloadActivity screen = Robolectric.buildActivity(MyDownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDownloadActivity.class)).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.downloadRv);
        assertTrue(waitFor(() -> shows(list, "航拍：冰雪覆盖的森林")));

        list.getChildAt(0).performClick();
        assertTrue(waitFor(() -> cn.jzvd.JZVideoPlayerManager.getFirstFloor() != null));
        cn.jzvd.JZVideoPlayer.backPress();

        list.getChildAt(0).findViewById(R.id.downloadToDetail).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsZwDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10023", next.getStringExtra("id"));

        // Edit mode rebinds the rows with their check boxes; the row's own box selects it for deleting.
        screen.findViewById(R.id.tvMore).performClick();
        assertTrue(waitFor(() -> list.getChildAt(0).findViewById(R.id.downloadCl).getScrollX() < 0));
        // The row's 看原文 stays wholly on screen beside the shifted row.
        View detail = list.getChildAt(0).findViewById(R.id.downloadToDetail);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(detail.getGlobalVisibleRect(shown) && shown.width() == detail.getWidth());
        list.getChildAt(0).findViewById(R.id.downloadSelect).performClick();
        screen.findViewById(R.id.downloadDel).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutAnomaly).getVisibility());
        assertTrue(DownloadManager.getInstance().queryByUrl(url).isEmpty());
        assertFalse(video.exists());
    }

    /** The system restarts the sticky service after its process was killed and starts it with no Intent. */
    @Test
    public void restartWithoutAnIntentStopsTheService() {
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class,
                "com.bribevan.mc.activity.com.liulishuo.okdownload");
        MyDownloadService service = Robolectric.buildService(MyDownloadService.class).create().get();
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** A row checked and then left by cancelling edit mode is not deleted by a later delete with nothing checked. */
    @Test
    public void cancelledSelectionIsNotDeleted() {
        String url = BackendServer.get().baseUrl() + "files/v2.mp4";
        DownloadManager.getInstance().saveOrUpdate(new MyLoadEntity(null, "10024", "城市夜景延时摄影", "", "2026-12-12 11:41:00",
                "", url, MyDownloadService.STATUS_COMPLETED, false));
        MyDownloadActivity screen = Robolectric.buildActivity(MyDownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDownloadActivity.class)).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.downloadRv);
        assertTrue(waitFor(() -> shows(list, "城市夜景延时摄影")));
        View more = screen.findViewById(R.id.tvMore);
        more.performClick();
        assertTrue(waitFor(() -> list.getChildAt(0).findViewById(R.id.downloadCl).getScrollX() < 0));
        list.getChildAt(0).findViewById(R.id.downloadSelect).performClick();
        // 取消, then 编辑 again and 删除 with no row checked.
        more.performClick();
        assertTrue(waitFor(() -> list.getChildAt(0).findViewById(R.id.downloadCl).getScrollX() == 0));
        more.performClick();
        assertTrue(waitFor(() -> list.getChildAt(0).findViewById(R.id.downloadCl).getScrollX() < 0));
        screen.findViewById(R.id.downloadDel).performClick();
        assertEquals(1, DownloadManager.getInstance().queryByUrl(url).size());
        DownloadManager.getInstance().deleteByUrl(url);
    }
}
