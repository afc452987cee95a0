package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calbedor.bj.zxs.db.SQLHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A table of the older screens' cache in SQLHelper's database: rows of text columns, read back
 * as column-to-value maps. The table is created when missing.
 */
abstract class CacheTableDao {
    private final SQLHelper helper;
    private final String table;

    CacheTableDao(Context context, String table, String... columns) {
        this.helper = SQLHelper.getInstance(context);
        this.table = table;
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                .append("(_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : columns) {
            sql.append(", ").append(column).append(" TEXT");
        }
        helper.getWritableDatabase().execSQL(sql.append(")").toString());
    }

    protected boolean insert(ContentValues values) {
        return helper.getWritableDatabase().insert(table, null, values) != -1;
    }

    public boolean deleteCache(String where, String[] whereValue) {
        return helper.getWritableDatabase().delete(table, where, whereValue) > 0;
    }

    public boolean updateCache(ContentValues values, String where, String[] whereValue) {
        return helper.getWritableDatabase().update(table, values, where, whereValue) > 0;
    }

    /** The first matching row, or null. */
    public Map<String, String> viewCache(String selection, String[] selectionArgs) {
        List<Map<String, String>> rows = listCache(selection, selectionArgs);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<Map<String, String>> listCache(String selection, String[] selectionArgs) {
        List<Map<String, String>> rows = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                Map<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.isNull(i) ? "" : cursor.getString(i));
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public void clearFeedTable() {
        helper.getWritableDatabase().delete(table, null, null);
    }
}
