package com.api.stringservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.api.entity.NewsContentEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.app.AppApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The article parser of the detail screen on the server's answer: the story and its related rows;
 * a story the server lacks is "no data" (6); an answer kept under its cache address and fresh time
 * is given again without the network.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsContentCacheTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    private static Object load(String id, String freshTime) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        new GetNewsContentApi(AppApplication.getApp()).getNewsContent(1, id, "", "zw", "newsContent/id=10001",
                freshTime, "", "", new GetNewsContentApi.getNewsContentCallBack() {
                    @Override
                    public void onSuccess(List<NewsListEntity> all, List<NewsListEntity> list, NewsContentEntity entity, String extendId) {
                        result.set(new Object[]{entity, all});
                    }

                    @Override
                    public void onError(ApiException e) {
                        result.set(e);
                    }
                });
        for (int i = 0; i < 100 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return result.get();
    }

    @Test
    public void storyIsParsedAndKeptUnderItsCacheAddress() throws Exception {
        Object[] fetched = (Object[]) load("10001", "2026-12-15 09:07:00");
        assertEquals("城市更新计划进入第二阶段", ((NewsContentEntity) fetched[0]).getTitle());
        List<?> rows = (List<?>) fetched[1];
        assertEquals("related_news", ((NewsListEntity) rows.get(0)).getClassify());
        assertTrue(rows.size() > 1);

        assertEquals(6, ((ApiException) load("99999", "2026-12-15 10:00:00")).getCode());

        // same cache address and fresh time: the kept answer, though the server has no story 99999
        Object[] cached = (Object[]) load("99999", "2026-12-15 09:07:00");
        assertEquals("城市更新计划进入第二阶段", ((NewsContentEntity) cached[0]).getTitle());
    }
}
