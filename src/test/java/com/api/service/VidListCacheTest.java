package com.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.api.CallBack;
import com.api.entity.VidListEntity;
import com.api.exception.ApiException;
import com.api.usercenter.LoginCollectTest;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.db.NetCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A first page fetched with the cache on is kept under its channel and language, and the video tab's
 * cache reader gives it back before any request; a channel/language never fetched reads as "no data" (6).
 */
@RunWith(RobolectricTestRunner.class)
public class VidListCacheTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    private static CallBack<List<VidListEntity>> into(AtomicReference<Object> slot) {
        return new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> list) {
                slot.set(list);
            }

            @Override
            public void onError(ApiException e) {
                slot.set(e);
            }
        };
    }

    private static List<String> ids(Object list) {
        List<String> ids = new ArrayList<>();
        for (Object o : (List<?>) list) {
            ids.add(((VidListEntity) o).getId());
        }
        return ids;
    }

    @Test
    public void fetchedPageIsReadBackFromCache() throws Exception {
        AtomicReference<Object> fetched = new AtomicReference<>();
        GetVidListApi api = new GetVidListApi(AppApplication.getApp());
        api.setCacheEnabled(true);
        api.fetchVidList(1, "dsp", "chs", null, into(fetched));
        LoginCollectTest.await(() -> fetched.get() != null);
        List<String> fetchedIds = ids(fetched.get());
        List<String> sorted = new ArrayList<>(fetchedIds);
        Collections.sort(sorted);
        assertEquals(List.of("10024", "10025", "10026", "10027"), sorted);
        // the cache is written after the callback, off the main thread
        LoginCollectTest.await(() -> NetCacheManager.getInstance().getByKey(api.getCacheKey()).getJson() != null);

        AtomicReference<Object> cached = new AtomicReference<>();
        new GetVidListApi(AppApplication.getApp()).loadCachedVidList("dsp", "chs", into(cached));
        assertEquals(fetchedIds, ids(cached.get()));

        AtomicReference<Object> none = new AtomicReference<>();
        new GetVidListApi(AppApplication.getApp()).loadCachedVidList("dsp", "cht", into(none));
        assertEquals(6, ((ApiException) none.get()).getCode());
    }
}
