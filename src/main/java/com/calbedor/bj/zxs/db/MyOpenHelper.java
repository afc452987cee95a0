package com.calbedor.bj.zxs.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calbedor.bj.zxs.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens database.db. On a schema upgrade it adds the tables that are missing and keeps the
 * stored rows (reading history, favourites, subscriptions), where DevOpenHelper drops them all.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
