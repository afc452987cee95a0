package com.calbedor.bj.zxs.db;

import com.api.entity.MyLoadEntity;
import com.calbedor.bj.zxs.dao.MyLoadEntityDao;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class DownloadManager extends BaseDao<MyLoadEntity> {

    private static class Holder {
        private static DownloadManager instance = new DownloadManager();
    }

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return Holder.instance;
    }

    /**
     * When a row with the same video URL exists, its dbId is copied so the update targets that
     * row; otherwise a new row is written.
     */
    public void saveOrUpdate(MyLoadEntity myLoadEntity) {
        List<MyLoadEntity> list = queryByUrl(myLoadEntity.getVideoUrl());
        if (list != null && list.size() > 0) {
            myLoadEntity.setDbId(list.get(0).getDbId());
            update(myLoadEntity);
        } else {
            session.getMyLoadEntityDao().insert(myLoadEntity);
        }
    }

    /**
     * Unlike BaseDao.update, exceptions here are not caught and reach the caller.
     */
    public void update(MyLoadEntity myLoadEntity) {
        session.getMyLoadEntityDao().update(myLoadEntity);
    }

    public void deleteByUrl(String url) {
        List<MyLoadEntity> list = queryByUrl(url);
        // Only the first row with that URL is removed.
        if (list != null && list.size() > 0) {
            Long dbId = list.get(0).getDbId();
            session.getMyLoadEntityDao().deleteByKey(dbId);
        }
    }


    public List<MyLoadEntity> getAll() {
        return session.getMyLoadEntityDao().queryBuilder().orderDesc(new Property[]{MyLoadEntityDao.Properties.DbId}).g();
    }

    /**
     * 根据连接查询
     */
    public List<MyLoadEntity> queryByUrl(String videoUrl) {
        return session.getMyLoadEntityDao().queryBuilder().where(
                MyLoadEntityDao.Properties.VideoUrl.eq((Object) videoUrl), new WhereCondition[0]
        ).list();
    }

    /**
     * 根据下载状态查询下载记录
     */
    public List<MyLoadEntity> queryByStatus(int downloadStatus) {
        return session.getMyLoadEntityDao().queryBuilder().where(
                MyLoadEntityDao.Properties.DownloadStatus.eq(Integer.valueOf(downloadStatus)), new WhereCondition[0]
        ).list();
    }

    public boolean clearAll() {
        return deleteAll(MyLoadEntity.class);
    }
}
