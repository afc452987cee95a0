package com.calbedor.bj.zxs.db;

import android.util.Log;

import com.api.entity.HistoryReadRedTipEntity;
import com.calbedor.bj.zxs.dao.HistoryReadRedTipEntityDao;

import java.util.List;

/**
 * The days on which something was read, one row per day and language; the reading history
 * screen groups its items by them.
 */
public class HistoryReadRedTipManager extends BaseDao<HistoryReadRedTipEntity> {
    private static final String TAG = "HistoryReadRedTip";

    private static class Holder {
        private static final HistoryReadRedTipManager instance = new HistoryReadRedTipManager();
    }

    public static HistoryReadRedTipManager getInstance() {
        return Holder.instance;
    }

    private HistoryReadRedTipManager() {
    }

    private HistoryReadRedTipEntityDao dao() {
        return session.getHistoryReadRedTipEntityDao();
    }

    /** Records the entity's day and language unless that day is already recorded. */
    public void saveOrUpdate(HistoryReadRedTipEntity entity) {
        if (entity == null || entity.getTime() == null) {
            return;
        }
        try {
            long count = dao().queryBuilder()
                    .where(HistoryReadRedTipEntityDao.Properties.Time.eq(entity.getTime()),
                            entity.getLanguage() == null
                                    ? HistoryReadRedTipEntityDao.Properties.Language.isNull()
                                    : HistoryReadRedTipEntityDao.Properties.Language.eq(entity.getLanguage()))
                    .count();
            if (count == 0) {
                entity.setId(null);
                dao().insert(entity);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public boolean insert(HistoryReadRedTipEntity entity) {
        saveOrUpdate(entity);
        return true;
    }

    public void save(HistoryReadRedTipEntity entity) {
        saveOrUpdate(entity);
    }

    public void saveHistory(HistoryReadRedTipEntity entity) {
        saveOrUpdate(entity);
    }

    /** Every recorded day, newest first. */
    public List<HistoryReadRedTipEntity> getAllHistoryTime() {
        return dao().queryBuilder()
                .orderDesc(HistoryReadRedTipEntityDao.Properties.Time)
                .list();
    }
}
