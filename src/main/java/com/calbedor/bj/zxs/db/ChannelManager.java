package com.calbedor.bj.zxs.db;

import com.api.entity.ChannelEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the cached channel list.
 */
public class ChannelManager extends BaseDao<ChannelEntity> {

    private static class Holder {
        private static ChannelManager instance = new ChannelManager();
    }

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        return Holder.instance;
    }

    public void saveChannels(List<ChannelEntity> channelEntities) {
        // New channels are inserted only after the table was emptied. Each insert stands alone, so
        // a failed one is skipped. channelEntities must not be null. Each gets a new key, so the
        // key order getAll reads is this list's order.
        if (clearAll()) {
            for (int i = 0; i < channelEntities.size(); i++) {
                channelEntities.get(i).setId(null);
                insert(channelEntities.get(i));
            }
        }
    }

    public boolean clearAll() {
        return deleteAll(ChannelEntity.class);
    }

    public ArrayList<ChannelEntity> getAll() {
        return (ArrayList<ChannelEntity>) session.getChannelEntityDao().queryBuilder().list();
    }
}
