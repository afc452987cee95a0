package com.calbedor.bj.zxs.db

import com.api.entity.CommentEntity
import com.calbedor.bj.zxs.dao.CommentEntityDao

object CommentDataManager : BaseDao<CommentEntity>() {
    /**
     * Comments are matched by comment_id only.
     */
    fun exists(commentEntity: CommentEntity): Boolean {
        return daoSession.commentEntityDao.queryBuilder().where(CommentEntityDao.Properties.Comment_id.eq(commentEntity.comment_id)).count() > 0
    }

    fun saveIfNotExists(commentEntity: CommentEntity) {
        if (exists(commentEntity)) {
            return
        }
        daoSession.h(commentEntity)

    }


    /**
     * Returns null when the query fails and an empty list when nothing matches, so callers must
     * handle both.
     */
    fun queryByZwId(zwId: String): List<CommentEntity>? {
        return try {
            daoSession.commentEntityDao.queryBuilder()
                .where(CommentEntityDao.Properties.ZwId.eq(zwId)).list()

        } catch (e: Exception) {
            null
        }
    }

}
