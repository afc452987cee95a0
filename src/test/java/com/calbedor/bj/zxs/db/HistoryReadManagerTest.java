package com.calbedor.bj.zxs.db;

import static org.junit.Assert.assertEquals;

import com.api.entity.HistoryReadEntity;
import com.calbedor.bj.zxs.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Reading history in the greenDAO table: one row per article a day, newest first, no row without an id. */
@RunWith(RobolectricTestRunner.class)
public class HistoryReadManagerTest {

    private static HistoryReadEntity read(String newsId, String title, long time) {
        HistoryReadEntity e = new HistoryReadEntity();
        e.setNewsId(newsId);
        e.setTitle(title);
        e.setClassfy("zw");
        e.setClickTimeYMD(TimeUtil.formatDate(time));
        e.setClickTime(time);
        return e;
    }

    @Test
    public void oneRowPerArticleADayNewestFirst() {
        HistoryReadManager history = HistoryReadManager.getInstance();
        history.clearAll();
        long now = System.currentTimeMillis();
        history.saveOrUpdate(read("10001", "first reading", now - 3000));
        history.saveOrUpdate(read("10002", "other article", now - 2000));
        history.saveOrUpdate(read("10001", "read again", now - 1000));
        history.saveOrUpdate(read("", "no id", now));

        List<HistoryReadEntity> page = history.queryHistoryPage(1);
        assertEquals(2, page.size());
        assertEquals("10001", page.get(0).getNewsId());
        assertEquals("read again", page.get(0).getTitle());
        assertEquals("10002", page.get(1).getNewsId());
        List<HistoryReadEntity> today = history.queryHistoryBefore(TimeUtil.formatDate(now), now + 1);
        assertEquals(2, today.size());
        assertEquals(page.get(0).getDbId(), today.get(0).getDbId());
        assertEquals(0, history.queryHistoryPage(2).size());
    }
}
