package com.calbedor.bj.zxs.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.api.entity.ConCernEntity;
import com.api.entity.ZaoWanPaperPlayProgress;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.dao.ConCernEntityDao;
import com.calbedor.bj.zxs.dao.ZaoWanPaperPlayProgressDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The second database (database2.db): the followed media accounts and the play positions of the
 * morning/evening paper audio. Its tables are created when it is first opened.
 */
public class DaoManager2 {
    private static final String DB_NAME = "database2.db";

    private static Session session;

    private static synchronized Session session() {
        if (session == null) {
            SQLiteDatabase sqlite = AppApplication.getInstance().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            Database db = new StandardDatabase(sqlite);
            ConCernEntityDao.createTable(db, true);
            ZaoWanPaperPlayProgressDao.createTable(db, true);
            session = new Session(db);
        }
        return session;
    }

    public static ConCernEntityDao getConcernDao() {
        return session().concernDao;
    }

    public static ZaoWanPaperPlayProgressDao getZaoWanPaperPlayProgressDao() {
        return session().progressDao;
    }

    public static <T> QueryBuilder<T> queryBuilder(Class<T> entityClass) {
        return session().queryBuilder(entityClass);
    }

    private static class Session extends AbstractDaoSession {
        final ConCernEntityDao concernDao;
        final ZaoWanPaperPlayProgressDao progressDao;

        Session(Database db) {
            super(db);
            concernDao = new ConCernEntityDao(config(db, ConCernEntityDao.class));
            progressDao = new ZaoWanPaperPlayProgressDao(config(db, ZaoWanPaperPlayProgressDao.class));
            registerDao(ConCernEntity.class, concernDao);
            registerDao(ZaoWanPaperPlayProgress.class, progressDao);
        }

        private static DaoConfig config(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
            DaoConfig config = new DaoConfig(db, daoClass);
            config.initIdentityScope(IdentityScopeType.Session);
            return config;
        }
    }
}
