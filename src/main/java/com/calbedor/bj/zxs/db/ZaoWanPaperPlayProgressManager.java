/*
 * Stores one playback position per playId as ZaoWanPaperPlayProgress rows through greenDAO.
 * insertOrUpdateProgress looks up the row by PlayId, inserts a new one if none exists, and updates
 * only when the stored value differs. getProgress reads back through the same lookup and returns 0
 * when nothing is stored.
 */
package com.calbedor.bj.zxs.db;

import com.api.entity.ZaoWanPaperPlayProgress;
import com.calbedor.bj.zxs.dao.ZaoWanPaperPlayProgressDao;
import com.calbedor.bj.zxs.log.CnsLog;

public class ZaoWanPaperPlayProgressManager extends BaseDao<ZaoWanPaperPlayProgress> {

    private static ZaoWanPaperPlayProgressManager instance;

    private ZaoWanPaperPlayProgressManager() {
    }

    /**
     * Creates the instance lazily on the first call.
     */
    public  static ZaoWanPaperPlayProgressManager getInstance() {
        if (instance == null) {
            instance = new ZaoWanPaperPlayProgressManager();
        }
        return instance;
    }

    public void saveProgress(ZaoWanPaperPlayProgress progress){
        // insertOrReplace overwrites any row with the same key, unlike insertProgress, which uses
        // a plain insert.
        getDaoSession().insertOrReplace(progress);
    }

    public void deleteAll(){
        super.deleteAll(ZaoWanPaperPlayProgress.class);
    }

    public int getProgress(String playId){
        ZaoWanPaperPlayProgress progress = DaoManager2.queryBuilder(ZaoWanPaperPlayProgress.class).where(ZaoWanPaperPlayProgressDao.Properties.PlayId.eq(playId)).unique();
        // A missing row reads as 0, the same as a stored position of 0.
        if (progress == null) return 0;
        CnsLog.d("getProgress id="+playId + " progress="+progress.getProgress());
        return progress.getProgress();
    }

    public void insertProgress(ZaoWanPaperPlayProgress progress){
        super.insert(progress);
    }

    public void insertOrUpdateProgress(String playId, int progress) {
        CnsLog.d("insertOrUpdate id="+playId + " progress="+progress);
        ZaoWanPaperPlayProgress entity = DaoManager2.queryBuilder(ZaoWanPaperPlayProgress.class)
                .where(ZaoWanPaperPlayProgressDao.Properties.PlayId.eq(playId)).unique();
        if (entity == null) {
            //插入
            insertProgress(new ZaoWanPaperPlayProgress(playId, progress));
        } else if (entity.getProgress() != progress) {
            entity.setProgress(progress);
            updateProgress(entity);
        }
    }

    public void updateProgress(ZaoWanPaperPlayProgress progress){
        super.update(progress);
    }
}
