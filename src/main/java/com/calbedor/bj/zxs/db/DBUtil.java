/*
 * Schema upgrade helpers for a platform SQLiteDatabase: addColumns adds TEXT columns one ALTER
 * TABLE at a time, and containsColumn looks for a column name in the table's stored CREATE
 * statement.
 */
package com.calbedor.bj.zxs.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.regex.Pattern;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class DBUtil {

    /** 添加多个字段 */
    public static void addColumns(SQLiteDatabase db, String tableName, String... columnNames) {
        try {
            int length = columnNames.length;
            for (int i = 0; i < length; i++) {
                // Each column is added as TEXT with no default, so existing rows get NULL in it.
                String sql = "ALTER TABLE " + tableName + " ADD COLUMN "
                        + columnNames[i] + " " + "TEXT";
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL(sql);
                } else {
                    NBSSQLiteInstrumentation.execSQL( ( SQLiteDatabase )db, sql );
                }
            }
        } finally {
            // The database is closed afterwards unless a transaction is open. Outside a
            // transaction, the caller cannot use db after this returns, even after an exception.
            if (db != null && !db.inTransaction()) {
                db.close();
            }
        }
    }

    /** 判断是否有这个字段 */
    public static boolean containsColumn(SQLiteDatabase db, String tableName, String columnName) {
        // sqlite_master keeps the CREATE TABLE text of each table; a missing table gives no row
        // and therefore false.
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
        // The name must appear as a whole column entry in the CREATE text, right after "(" or ",".
        return value != null && Pattern.compile("[(,]\\s*[\"`\\['']?" + Pattern.quote(columnName)
                + "[\"`\\]'']?(\\s|,|\\)|$)", Pattern.CASE_INSENSITIVE).matcher(value).find();
    }
}
