package com.calbedor.bj.zxs.db;

import com.calbedor.bj.zxs.dao.LiveListEntityDao;
import com.calbedor.bj.zxs.dao.ScrollRecordEntityDao;

/**
 * The DAOs of the app's database session, for the managers that are not BaseDao subclasses.
 */
public class DaoProvider {

    public static LiveListEntityDao getLiveListEntityDao() {
        return DaoManager.getInstance().getSession().getLiveListEntityDao();
    }

    public static ScrollRecordEntityDao getScrollRecordEntityDao() {
        return DaoManager.getInstance().getSession().getScrollRecordEntityDao();
    }
}
