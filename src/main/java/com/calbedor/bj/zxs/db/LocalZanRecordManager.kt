package com.calbedor.bj.zxs.db

import com.api.entity.LocalZanRecordEntity
import com.calbedor.bj.zxs.dao.LocalZanRecordEntityDao

object LocalZanRecordManager : BaseDao<LocalZanRecordEntity>() {
    /**
     * Saves only when the id is absent, so repeated calls never add a second row.
     */
    fun saveIfNotExists(localZanRecordEntity: LocalZanRecordEntity) {
        if (exists(localZanRecordEntity.id))
            return
        save(localZanRecordEntity)
    }
    fun exists(id:String):Boolean{
        // unique() throws if more than one row has this id.
        return daoSession.localZanRecordEntityDao.queryBuilder().where(LocalZanRecordEntityDao.Properties.Id.eq(id)).unique() != null
    }

}
