package com.albetor.sdk.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calbedor.bj.zxs.activity.news.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A value kept for the time its caller gives, checked at the caller's interval. */
@RunWith(RobolectricTestRunner.class)
public class ExpiringCacheTest {

    @Test
    public void aValueExpiresAfterItsOwnTime() {
        List<String> heard = new CopyOnWriteArrayList<>();
        ExpiringCache<String> cache = new ExpiringCache<>();
        cache.setListener(new ExpiringCache.Listener<String>() {
            @Override
            public void onFailed(String key) {
                heard.add("expired " + key);
            }

            @Override
            public void onLoaded(String value, String key) {
                heard.add("checked " + key);
            }
        });
        cache.put("k", "v", 600, 200);
        assertTrue(heard.toString(), Screens.waitFor(() -> heard.contains("expired k")));
        assertEquals("[checked k, checked k, expired k]", heard.toString());
    }
}
