package com.calbedor.bj.zxs.db;

import android.util.Log;

import com.calbedor.bj.zxs.dao.DaoSession;

import java.util.List;

/**
 * Shared CRUD helpers. Failures are logged and swallowed, and callers see false, null or nothing
 * changed.
 */
public class BaseDao<T> {
    private static final String TAG = "BaseDao";


    DaoSession session;
    public DaoManager daoManager;

    /**
     * The session is fetched once from the DaoManager singleton, so every manager shares one
     * session.
     */
    BaseDao() {
        daoManager = DaoManager.getInstance();
        session = daoManager.getSession();
    }

    /**
     * 添加一条数据
     */
    public boolean insert(T object) {
        boolean success = false;
        try {
            // True only when the call returns something other than -1 and throws nothing.
            success = session.insert(object) != -1;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return success;
    }

    public boolean insertInTx(final List<T> list) {
        boolean success = false;
        // A null or empty list returns false without touching the database.
        if (list == null || list.isEmpty()) {
            return false;
        }
        try {
            // session.startAsyncSession() yields an AsyncSession, so the loop runs later on its worker thread.
            // Exceptions thrown there are not caught here.
            session.startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T t : list) {
                        session.insert(t);
                    }
                }
            });

            // True means only that the work was queued, not that the rows were written.
            success = true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return success;
    }

    /**
     * 删除一条数据
     */
    public void delete(T object) {
        if (object == null) {
            return;
        }
        try {
            session.delete(object);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 在异步会话中插入多条数据
     */
    public void insertListAsync(List<T> list, Class tClass) {
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            session.startAsyncSession().insertInTx(tClass, list);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 删除表中所有数据
     */
    public boolean deleteAll(Class tClass) {
        boolean isSuccess = false;
        try {
            session.deleteAll(tClass);
            isSuccess = true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return isSuccess;
    }

    /**
     * 修改一条数据
     */
    public void update(T object) {
        try {
            session.update(object);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 修改多条数据,在子线程里执行
     */
    public boolean updateListAsync(List<T> list, Class tClass) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        boolean success = false;
        try {
            // Like insertInTx, this only hands the list off, so true does not confirm the update.
            session.startAsyncSession().updateInTx(tClass, list);
            success = true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return success;
    }


    public String getTableName(Class tClass) {
        return session.getDao(tClass).getTablename();
    }

    /**
     * 查询
     */
    public List<T> queryList(Class tClass, String where, String... params) {
        try {
            if( session.getDao(tClass)==null){
                return null;
            }
            // where is a raw SQL fragment; params fill its ? placeholders in order. Callers must
            // handle a null result.
            return session.getDao(tClass).queryRaw(where, params);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * 查询表格里面的所有内容
     */
    public List<T> queryAll(Class tClass) {
        try {
            return session.getDao(tClass).loadAll();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * This releases the shared DaoManager, which affects every manager using its session.
     */
    public void close() {
        daoManager.release();
    }
}
