/*
 * Stores and looks up key/value records for scroll boxes through the greenDAO
 * ScrollRecordEntityDao, behind a lazily created singleton.
 */
package com.calbedor.bj.zxs.db;

import androidx.annotation.Nullable;

import com.api.entity.ScrollRecordEntity;
import com.calbedor.bj.zxs.dao.ScrollRecordEntityDao;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * @description：滚动框的键值对管理器
 */


public class ScrollRecordManager extends BaseDao<ScrollRecordEntity> {

    /**
     * The holder class is initialised on the first getInstance call, which gives lazy, thread-safe
     * creation without locking.
     */
    private static class Holder {
        private static ScrollRecordManager instance = new ScrollRecordManager();
    }

    private ScrollRecordManager() {
    }

    public static ScrollRecordManager getInstance() {
        return Holder.instance;
    }

    @Nullable
    public ScrollRecordEntity findByKey(String recordKey) {
        // Matches rows whose id property equals recordKey and returns the first one, or null when
        // there is no match.
        List<ScrollRecordEntity> entities = DaoProvider.getScrollRecordEntityDao().queryBuilder().where(ScrollRecordEntityDao.Properties.id.eq(recordKey)).list();
        if (entities != null && entities.size() > 0) {
            return entities.get(0);
        }
        return null;
    }


    public void saveEntity(ScrollRecordEntity scrollRecordEntity){
        // insertOrReplace overwrites any row that has the same primary key, so saving a key twice
        // keeps only the latest entity.
        DaoProvider.getScrollRecordEntityDao().insertOrReplace(scrollRecordEntity);
    }
}
