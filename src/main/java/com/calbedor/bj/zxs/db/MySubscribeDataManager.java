package com.calbedor.bj.zxs.db;

import android.util.Log;

import com.api.entity.SubscribeEntity;
import com.calbedor.bj.zxs.dao.SubscribeEntityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's subscribed sites, newest first. The site kind (difang, huamei, qiaox, cnsproduct,
 * ecnsproduct) is the entity's code.
 */
public class MySubscribeDataManager extends BaseDao<SubscribeEntity> {
    private static final String TAG = "MySubscribeData";

    private static class Holder {
        private static final MySubscribeDataManager instance = new MySubscribeDataManager();
    }

    public static MySubscribeDataManager getInstance() {
        return Holder.instance;
    }

    private MySubscribeDataManager() {
    }

    private SubscribeEntityDao dao() {
        return session.getSubscribeEntityDao();
    }

    public List<SubscribeEntity> getSubscribeList() {
        try {
            return dao().queryBuilder()
                    .orderDesc(SubscribeEntityDao.Properties.Savetime, SubscribeEntityDao.Properties.DbId)
                    .list();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return new ArrayList<>();
        }
    }

    /** The subscribed sites of one kind (the entity's code), newest first. */
    public List<SubscribeEntity> queryByType(String code) {
        try {
            return dao().queryBuilder()
                    .where(SubscribeEntityDao.Properties.Code.eq(code))
                    .orderDesc(SubscribeEntityDao.Properties.Savetime, SubscribeEntityDao.Properties.DbId)
                    .list();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return new ArrayList<>();
        }
    }

    public List<SubscribeEntity> getByCode(String code) {
        return queryByType(code);
    }

    /** Subscribes to the site (by cname), moving an existing subscription to the front. */
    public void addSubscribe(SubscribeEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            deleteSubscribe(entity.getCname());
            entity.setDbId(null);
            entity.setSavetime(System.currentTimeMillis());
            dao().insert(entity);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void deleteSubscribe(String cname) {
        try {
            dao().queryBuilder()
                    .where(cname == null ? SubscribeEntityDao.Properties.Cname.isNull()
                            : SubscribeEntityDao.Properties.Cname.eq(cname))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            dao().detachAll();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /** Replaces the stored subscriptions with the list, keeping its order (first is newest). */
    public void saveSubscribeList(List<SubscribeEntity> list) {
        try {
            dao().deleteAll();
            if (list == null) {
                return;
            }
            long now = System.currentTimeMillis();
            List<SubscribeEntity> rows = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SubscribeEntity entity = list.get(i);
                entity.setDbId(null);
                entity.setSavetime(now - i);
                rows.add(entity);
            }
            dao().insertInTx(rows);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
