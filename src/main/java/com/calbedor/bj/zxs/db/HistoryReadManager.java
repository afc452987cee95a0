/*
 * Keeps reading history per news id and day: saveOrUpdate looks up today's record for the news id
 * and updates it in place, otherwise it inserts a new one. History is read in two ways: per day
 * with a time cut-off, or as plain offset pages over all records.
 */
package com.calbedor.bj.zxs.db;

import com.api.entity.HistoryReadEntity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.dao.HistoryReadEntityDao;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;
import org.jetbrains.annotations.NotNull;

public class HistoryReadManager extends BaseDao<HistoryReadEntity> {


    private static class Holder {
        private static HistoryReadManager instance = new HistoryReadManager();
    }

    private HistoryReadManager() {

    }

    public static HistoryReadManager getInstance() {
        return Holder.instance;
    }

    public void saveOrUpdate(HistoryReadEntity historyReadEntity) {
        if (StringUtil.isEmpty(historyReadEntity.getNewsId())) {
            // A record with an empty news id is dropped without notice.
            return;
        }
        List<HistoryReadEntity> list = queryToday(historyReadEntity.getNewsId());
        if (list != null && list.size() > 0) {
            // Reusing the first match's dbId makes update overwrite that row, so reading the same
            // item twice in one day refreshes the record instead of adding one.
            historyReadEntity.setDbId(list.get(0).getDbId());
            update(historyReadEntity);
        } else {
            session.getHistoryReadEntityDao().insert(historyReadEntity);
        }
    }

    public void update(HistoryReadEntity historyReadEntity) {
        session.getHistoryReadEntityDao().update(historyReadEntity);
    }

    /**
     * 按天分页读取历史记录
     */
    public List<HistoryReadEntity> queryHistory(String date, int page) {
        // Page 1 uses the current time as the cut-off. Later pages use no offset; they use the
        // time stored under "long_time", default 0.
        return queryHistoryBefore(date, page > 1 ? UserConfigurationUtils.getLong(AppApplication.getInstance(), "long_time", 0L) : System.currentTimeMillis());
    }

    public List<HistoryReadEntity> queryHistoryBefore(String date, long time) {
        // Rows whose clickTimeYMD equals date and whose clickTime is strictly below the cut-off,
        // newest first, 20 at most.
        return session.getHistoryReadEntityDao().queryBuilder().where(
                HistoryReadEntityDao.Properties.clickTimeYMD.eq(date),
                new WhereCondition[]{HistoryReadEntityDao.Properties.clickTime.lt(time)}
        ).orderDesc(HistoryReadEntityDao.Properties.clickTime).limit(20).list();
    }

    public List<HistoryReadEntity> queryHistoryPage(int page) {
        // 1-based pages of 15: page 2 skips 15 rows and returns rows 16 to 30, newest clickTime
        // first.
        return session.getHistoryReadEntityDao().queryBuilder()
                .orderDesc(HistoryReadEntityDao.Properties.clickTime)
                .limit(15)
                .offset((page - 1) * 15)
                .list();
    }

    public List<HistoryReadEntity> queryToday(@NotNull String newsId) {
        // Today's date is formatted at call time, so a record from an earlier day does not match,
        // and saveOrUpdate inserts a new one.
        return session.getHistoryReadEntityDao().queryBuilder().where(
                HistoryReadEntityDao.Properties.newsId.eq(newsId),
                new WhereCondition[]{HistoryReadEntityDao.Properties.clickTimeYMD.eq(TimeUtil.formatDate(System.currentTimeMillis()))}
        ).list();
    }


    public boolean clearAll() {
        return deleteAll(HistoryReadEntity.class);
    }
}
