/*
 * Keeps a newest-first history of chosen cities in greenDAO, matched by cname. Before each save,
 * saveRecord drops the row with the same name and trims the oldest surviving entry, so a history
 * of four stays at four.
 */
package com.calbedor.bj.zxs.db

import com.api.entity.ChangeCityHistoryEntity
import com.calbedor.bj.zxs.dao.ChangeCityHistoryEntityDao
import org.greenrobot.greendao.query.WhereCondition

object ChangeCityRecordManager : BaseDao<ChangeCityHistoryEntity>() {


    /**
     * insertOrReplace returns the row id, and -1 is reported as failure.
     */
    override fun insert(changeCityHistoryEntity: ChangeCityHistoryEntity): Boolean {
        return daoSession.changeCityHistoryEntityDao.insertOrReplace(changeCityHistoryEntity) != -1L
    }

    fun exists(changeCityHistoryEntity: ChangeCityHistoryEntity): Boolean {
        return daoSession.changeCityHistoryEntityDao.queryBuilder().where(ChangeCityHistoryEntityDao.Properties.Cname.eq(changeCityHistoryEntity.cname)).count() > 0
    }

    fun queryAll(): List<ChangeCityHistoryEntity> {
        // Sorted by savetime descending; saveRecord relies on this order to choose which entry to
        // drop.
        return daoSession.changeCityHistoryEntityDao.queryBuilder().orderDesc(ChangeCityHistoryEntityDao.Properties.Savetime).list()
    }


    fun saveRecord(changeCityHistoryEntity: ChangeCityHistoryEntity) {
        if (exists(changeCityHistoryEntity)) {
            // An existing row with the same cname is deleted first, so each city appears only once
            // in the history.
            val query =
                daoSession.changeCityHistoryEntityDao.queryBuilder().where(
                    WhereCondition.PropertyCondition(ChangeCityHistoryEntityDao.Properties.Cname, "=?", changeCityHistoryEntity.cname)
                )

            val unique = query.unique()
            daoSession.changeCityHistoryEntityDao.delete(unique)
        }
        val historyList = queryAll()

        // For rows A, B, C, D (newest first), D is deleted and the new row added, leaving four
        // rows.
        if (historyList.size >= 4) {
            daoSession.changeCityHistoryEntityDao.delete(historyList[3])
        }
        daoSession.changeCityHistoryEntityDao.insert(changeCityHistoryEntity)
    }

}
