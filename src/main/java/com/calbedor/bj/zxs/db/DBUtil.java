package com.calbedor.bj.zxs.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class DBUtil {

    /** 添加多个字段 */
    public static void addColumns(SQLiteDatabase db, String tableName, String... columnNames) {
        try {
            int length = columnNames.length;
            for (int i = 0; i < length; i++) {
                String sql = "ALTER TABLE " + tableName + " ADD COLUMN "
                        + columnNames[i] + " " + "TEXT";
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL(sql);
                } else {
                    NBSSQLiteInstrumentation.execSQL( ( SQLiteDatabase )db, sql );
                }
            }
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /** 判断是否有这个字段 */
    public static boolean containsColumn(SQLiteDatabase db, String tableName, String columnName) {
        // The query returns the table's stored CREATE statement. A missing table leaves value null
        // and the method returns false.
        String sql = "select sql from sqlite_master where type = 'table' and name = ?";
        String[] args = new String[]{tableName};
        Cursor cursor = null;
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.rawQuery(sql, args);
        } else {
            cursor = NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) db, sql, args);
        }
        String value = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                value = cursor.getString(cursor.getColumnIndex("sql"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // This is a substring test on the whole CREATE text, not a check against parsed column
        // names.
        return value != null && value.contains(columnName);
    }
}
