package com.calbedor.bj.zxs.db;

import android.util.Log;

import com.api.entity.NetCacheEntity;
import com.calbedor.bj.zxs.dao.NetCacheEntityDao;

/**
 * Keeps the last JSON answer of a request under its cache key, so lists show at once and
 * without network.
 */
public class NetCacheManager extends BaseDao<NetCacheEntity> {
    private static final String TAG = "NetCacheManager";

    private static class Holder {
        private static final NetCacheManager instance = new NetCacheManager();
    }

    public static NetCacheManager getInstance() {
        return Holder.instance;
    }

    private NetCacheManager() {
    }

    private NetCacheEntityDao dao() {
        return session.getNetCacheEntityDao();
    }

    /** Stores the entry, replacing what was kept under the same key. */
    public void saveCache(NetCacheEntity entity) {
        if (entity == null || entity.getKey() == null) {
            return;
        }
        try {
            dao().insertOrReplace(entity);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void save(NetCacheEntity entity) {
        saveCache(entity);
    }

    public void saveNewsToDB(NetCacheEntity entity) {
        saveCache(entity);
    }

    /**
     * The entry kept under key; when there is none, an entry with that key and no JSON, so
     * callers can read getJson() and test it for empty.
     */
    public NetCacheEntity getCache(String key) {
        NetCacheEntity entity = null;
        if (key != null) {
            try {
                entity = dao().load(key);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
        return entity != null ? entity : new NetCacheEntity(key, 0L, null);
    }

    public NetCacheEntity get(String key) {
        return getCache(key);
    }

    public NetCacheEntity getByKey(String key) {
        return getCache(key);
    }

    public NetCacheEntity getNewsFromDB(String key) {
        return getCache(key);
    }

    public void deleteCache(String key) {
        if (key == null) {
            return;
        }
        try {
            dao().deleteByKey(key);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
