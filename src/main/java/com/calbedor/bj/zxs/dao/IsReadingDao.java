package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;
import android.content.Context;

import com.calbedor.bj.zxs.db.SQLHelper;

/**
 * The ids of the items read in the older lists.
 */
public class IsReadingDao extends CacheTableDao implements IsReadingDaoInface {

    public IsReadingDao(Context context) {
        super(context, SQLHelper.IS_READING, SQLHelper.IS_READING_ID);
    }

    @Override
    public boolean addCache(String id) {
        ContentValues values = new ContentValues();
        values.put(SQLHelper.IS_READING_ID, id);
        return insert(values);
    }
}
