package com.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.api.CallBack;
import com.api.entity.ChannelEntity;
import com.api.exception.ApiException;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.db.ChannelManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The server's channel list merged into the stored one (the splash's channel load): channels the
 * server dropped go, stored ones keep their place and the user's state, new ones come in at their
 * server position, and the stored table holds the merged channels.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelListMergeTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    private static ChannelEntity channel(long id, String cname, String name, boolean clicked) {
        ChannelEntity c = new ChannelEntity();
        c.setId(id);
        c.setCname(cname);
        c.setName(name);
        c.setIsClick(clicked);
        return c;
    }

    private static List<String> cnames(List<ChannelEntity> list) {
        List<String> out = new ArrayList<>();
        for (ChannelEntity c : list) {
            out.add(c.getCname());
        }
        return out;
    }

    @Test
    public void serverListMergesIntoStoredChannels() throws Exception {
        // Stored from an earlier fetch, with the server's ids (home 1, dy 3), in the order the person chose.
        List<ChannelEntity> stored = new ArrayList<>();
        stored.add(channel(3, "dy", "old name", false));
        stored.add(channel(99, "gone", "dropped by the server", true));
        stored.add(channel(1, "home", "要闻", true));
        ChannelManager.getInstance().saveChannels(stored);

        AtomicReference<Object> result = new AtomicReference<>();
        new GetChannelListApi(AppApplication.getApp()).loadChannelList(new CallBack<List<ChannelEntity>>() {
            @Override
            public void onSuccess(List<ChannelEntity> list) {
                result.set(list);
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
        @SuppressWarnings("unchecked")
        List<ChannelEntity> merged = (List<ChannelEntity>) result.get();

        List<String> names = cnames(merged);
        assertFalse(names.contains("gone"));
        // stored order kept: dy before home, although the server lists home first
        assertTrue(names.indexOf("dy") < names.indexOf("home"));
        // the server's second channel is new and goes in at its server position
        assertEquals("tj", names.get(1));
        ChannelEntity dy = merged.get(names.indexOf("dy"));
        assertEquals("订阅", dy.getName());
        assertFalse(dy.getIsClick());
        // the table is replaced by the merged channels, in the merged order
        assertEquals(names, cnames(ChannelManager.getInstance().getAll()));
    }
}
