/*
 * Singleton created on the first getInstance call. It opens database.db through MyOpenHelper,
 * builds the single DaoSession that every manager shares, and turns on SQL and value logging for
 * query builders. release closes the helper and then drops the session; after that getSession
 * returns null, and the singleton is not rebuilt.
 */
package com.calbedor.bj.zxs.db;

import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.dao.DaoMaster;
import com.calbedor.bj.zxs.dao.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {

    private static final String DB_NAME = "database.db";// 数据库文件名

    private DaoSession session;
    private MyOpenHelper helper;


    private static class Holder {
        private static DaoManager instance = new DaoManager();
    }

    public static DaoManager getInstance() {
        return Holder.instance;
    }

    private DaoManager() {
        helper = new MyOpenHelper(AppApplication.getInstance(), DB_NAME, null);
        //创建一个所有表的引用对象#database#。它可以用来操作不同的表。
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        session = daoMaster.newSession();
        configureQueryBuilder();
    }

    public DaoSession getSession() {
        return session;
    }

    private void configureQueryBuilder() {
        // These are static flags, so logging applies to every query builder in the process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    void release() {
        closeHelper();
        closeSession();
    }

    private void closeSession() {
        if (session != null) {
            session.clearAllCaches();
            session = null;
        }
    }

    private void closeHelper() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

}
