/*
 * Singleton that manages cached live-list entries for the replay table through greenDAO's
 * LiveListEntityDao. Entries can be looked up, saved or deleted by their Id, or cleared all at
 * once, and each entry carries a hash code stored as text.
 */
package com.calbedor.bj.zxs.db;

import com.api.entity.LiveListEntity;
import com.calbedor.bj.zxs.dao.LiveListEntityDao;

import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * @description:  微直播回看数据库表的映射管理器
 */

public class ZbPreviewManager extends BaseDao<LiveListEntity> {

    private static class Holder {
        private static ZbPreviewManager instance = new ZbPreviewManager();
    }

    private ZbPreviewManager() {
    }

    public static ZbPreviewManager getInstance() {
        return Holder.instance;
    }

    public void deleteByKey(String key) {
        // Builds a bulk DELETE for rows whose Id equals key and runs it without detaching entity
        // objects already loaded into greenDAO's session cache.
        DaoProvider.getLiveListEntityDao().queryBuilder().where(LiveListEntityDao.Properties.Id.eq(key)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void clearAll() {
        deleteAll(LiveListEntity.class);
    }

    public void saveEntity(LiveListEntity liveListEntity) {
        // A plain insert, unlike the insertOrReplace used by ScrollRecordManager.
        DaoProvider.getLiveListEntityDao().insert(liveListEntity);
    }

    @Nullable
    public LiveListEntity findByKey(String key) {
        List<LiveListEntity> entities = DaoProvider.getLiveListEntityDao().queryBuilder().where(LiveListEntityDao.Properties.Id.eq(key)).list();
        if (entities != null && entities.size() > 0) {
            return entities.get(0);
        }
        return null;
    }

    public int getHashCodeByKey(String key){
        // Returns the first matching row's hash code parsed as an int, so "12345" gives 12345.
        // Returns 0 when no row matches. Integer.parseInt throws NumberFormatException for a null
        // or non-numeric value.
        List<LiveListEntity> entities = DaoProvider.getLiveListEntityDao().queryBuilder().where(LiveListEntityDao.Properties.Id.eq(key)).list();
        if (entities != null && entities.size() > 0) {
            return Integer.parseInt(entities.get(0).getHashCode());
        }
        return 0;
    }
}
