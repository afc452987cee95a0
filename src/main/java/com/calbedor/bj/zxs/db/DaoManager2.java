package com.calbedor.bj.zxs.db;

import com.calbedor.bj.zxs.dao.ConCernEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Static access to the app database's session for the followed media accounts and the paper
 * audio play positions (the same session DaoManager opens).
 */
public class DaoManager2 {

    public static ConCernEntityDao getConcernDao() {
        return DaoManager.getInstance().getSession().getConCernEntityDao();
    }

    public static <T> QueryBuilder<T> queryBuilder(Class<T> entityClass) {
        return DaoManager.getInstance().getSession().queryBuilder(entityClass);
    }
}
