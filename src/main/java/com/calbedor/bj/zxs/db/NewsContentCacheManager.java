package com.calbedor.bj.zxs.db;

import android.util.Log;

import com.api.entity.NewsContentCacheEntity;
import com.calbedor.bj.zxs.dao.NewsContentCacheEntityDao;

import java.util.List;

/**
 * Keeps the JSON of article pages by their cache key. A page is served from the cache only
 * while its fresh time (and, when given, its ad times) match what the list says now.
 */
public class NewsContentCacheManager extends BaseDao<NewsContentCacheEntity> {
    private static final String TAG = "NewsContentCache";

    private static class Holder {
        private static final NewsContentCacheManager instance = new NewsContentCacheManager();
    }

    public static NewsContentCacheManager getInstance() {
        return Holder.instance;
    }

    private NewsContentCacheManager() {
    }

    private NewsContentCacheEntityDao dao() {
        return session.getNewsContentCacheEntityDao();
    }

    private NewsContentCacheEntity find(String cacheKey) {
        List<NewsContentCacheEntity> list = dao().queryBuilder()
                .where(NewsContentCacheEntityDao.Properties.CacheKey.eq(cacheKey))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Stores the page's JSON under cacheKey, replacing the older copy. */
    public void saveData(String cacheKey, String freshTime, String topAdTime, String bottomAdTime, String json) {
        if (cacheKey == null || json == null) {
            return;
        }
        try {
            NewsContentCacheEntity entity = find(cacheKey);
            if (entity == null) {
                entity = new NewsContentCacheEntity();
                entity.setCacheKey(cacheKey);
            }
            entity.setContentJson(json);
            entity.setFreshTime(freshTime);
            entity.setTopAdTime(topAdTime);
            entity.setBottomAdTime(bottomAdTime);
            dao().insertOrReplace(entity);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void saveCache(String cacheKey, String freshTime, String json) {
        saveData(cacheKey, freshTime, null, null, json);
    }

    public void putCache(String cacheKey, String freshTime, String json) {
        saveData(cacheKey, freshTime, null, null, json);
    }

    /** The JSON kept under cacheKey if it was saved with this fresh time, else null. */
    public String getCacheData(String cacheKey, String freshTime) {
        try {
            NewsContentCacheEntity entity = cacheKey == null ? null : find(cacheKey);
            if (entity != null && equal(freshTime, entity.getFreshTime())) {
                return entity.getContentJson();
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /** As above, and the page's ads must be the ones it was saved with. */
    public String getCacheData(String cacheKey, String freshTime, String topAdTime, String bottomAdTime) {
        try {
            NewsContentCacheEntity entity = cacheKey == null ? null : find(cacheKey);
            if (entity != null && equal(freshTime, entity.getFreshTime())
                    && equal(topAdTime, entity.getTopAdTime()) && equal(bottomAdTime, entity.getBottomAdTime())) {
                return entity.getContentJson();
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    public String getCache(String cacheKey, String freshTime) {
        return getCacheData(cacheKey, freshTime);
    }

    private static boolean equal(String a, String b) {
        return (a == null || a.isEmpty()) ? (b == null || b.isEmpty()) : a.equals(b);
    }
}
