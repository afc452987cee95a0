/*
 * Caches the video channel list as a singleton over BaseDao. Saving replaces the whole table, and
 * loading returns every stored row.
 */
package com.calbedor.bj.zxs.db;

import com.api.entity.VideoChannelEntity;

import java.util.List;

public class VideoChannelManager extends BaseDao<VideoChannelEntity> {
    private static class Holder {
        private static VideoChannelManager instance = new VideoChannelManager();
    }

    private VideoChannelManager() {
    }

    public static VideoChannelManager getInstance() {
        return Holder.instance;
    }


    /**
     * Deleting everything first makes the table end up holding only the given list. The delete and
     * the insert are two separate calls.
     */
    public void replaceAll(List<VideoChannelEntity> channelEntities) {
        deleteAll(VideoChannelEntity.class);
        insertInTx(channelEntities);
    }

    public List<VideoChannelEntity> loadChannels() {
        return queryAll(VideoChannelEntity.class);
    }

}
