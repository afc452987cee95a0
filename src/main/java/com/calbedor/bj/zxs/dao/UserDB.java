/*
 * Reads and writes user rows (id, nickname, phone number, password, head image) in a table whose
 * name the caller passes in. Inserts run inside a transaction, deletes and most updates go through
 * the instrumentation wrapper, and findAll turns every row into a User bean by column name. No
 * method depends on an earlier call, because each opens its own handle.
 */
package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.calbedor.bj.zxs.bean.User;
import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.calbedor.bj.zxs.db.SQLHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for user rows. Each call opens its own SQLHelper and closes the database before
 * returning, and the static fields are overwritten every time. Table names are spliced into the
 * SQL text because identifiers cannot be bound as ? parameters, so they must come from code.
 */
@NBSInstrumented
public class UserDB {
    /**
     * Holds the handle from the latest call; every method closes it at its end.
     */
    public static SQLiteDatabase db;
    public static SQLHelper dbUtil;
    public static Context context;
    /**
     * Replaced by findAll and by each update method, but only findAll fills it and returns it; a
     * list a caller already holds is not affected by later calls.
     */
    public static List<User> beansList;
    public static ArrayList<XinWenChannelItem> channelList;

    /**
     * 批量添加用户
     */
    public static void addChannels(Context context, String tabuleName, List<User> beans) {
        dbUtil = new SQLHelper(context);
        db = dbUtil.getWritableDatabase();
        // One transaction for the whole loop: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of this batch.
        db.beginTransaction();  //开始事务
        try {
            for (User bean : beans) {
                // Five positional values with no column list, so the table must have exactly five
                // columns in the order id, nickname, phonenum, password, headimage.
                db.execSQL("insert into " + tabuleName + " values(?,?,?,?,?)", new Object[]{bean.getId(),
                        bean.getNickname(),
                        bean.getPhonenum(), bean.getPassword(), bean.getHeadimage()});
            }
            db.setTransactionSuccessful();  //设置事务成功完成
        } finally {
            db.endTransaction();    //结束事务
        }
        db.close();
    }

    /**
     * 添加用户
     */
    public static void addChannel(Context context, String tabuleName, User bean) {
        dbUtil = new SQLHelper(context);
        db = dbUtil.getWritableDatabase();
        // Gives a single insert the same commit-or-rollback handling as the batch version.
        db.beginTransaction();  //开始事务
        try {
            {
                db.execSQL("insert into " + tabuleName + " values(?,?,?,?,?)", new Object[]{bean.getId(),
                        bean.getNickname(),
                        bean.getPhonenum(), bean.getPassword(), bean.getHeadimage()});
            }
            db.setTransactionSuccessful();  //设置事务成功完成
        } finally {
            db.endTransaction();    //结束事务
        }
        db.close();
    }

    /**
     * 删除某一条记录
     */
    public static void removeChannel(Context context, String tabuleName, User bean) {
        dbUtil = new SQLHelper(context);
        db = dbUtil.getWritableDatabase();
        // String.valueOf turns a null id into the text "null", which is then matched as a value.
        NBSSQLiteInstrumentation.delete(db, tabuleName, "id=?", new String[]{String.valueOf(bean.getId())});
        db.close();
    }

    /**
     * 根据id删除记录
     */
    public static void removeChannels(Context context, String tabuleName, List<User> beans) {
        dbUtil = new SQLHelper(context);
        db = dbUtil.getWritableDatabase();
        // Each id is deleted by its own statement outside any transaction, so if one throws, the
        // earlier deletes remain; an empty list only opens and closes the database.
        for (int i = 0; i < beans.size(); i++) {
            String id = beans.get(i).getId();
            NBSSQLiteInstrumentation.delete(db, tabuleName, "id=?", new String[]{id});
        }
        db.close();
    }

    /**
     * 查找所有用户
     */
    public static List<User> findAll(Context context, String tabuleName) {
        dbUtil = new SQLHelper(context);
        db = dbUtil.getWritableDatabase();
        beansList = new ArrayList<>();
        // With no ORDER BY, SQL leaves the row order unspecified.
        Cursor cursor = NBSSQLiteInstrumentation.rawQuery(db, "select * from " + tabuleName, null);
        while (cursor.moveToNext()) {
            User bean = new User();
            // Columns are found by name on each row, so their position does not matter, but all
            // five names must exist in the result.
            bean.setId(cursor.getString(cursor.getColumnIndex("id")));
            bean.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
            bean.setPhonenum(cursor.getString(cursor.getColumnIndex("phonenum")));
            bean.setPassword(cursor.getString(cursor.getColumnIndex("password")));
            bean.setHeadimage(cursor.getString(cursor.getColumnIndex("headimage")));
            beansList.add(bean);
        }
        // The returned beans hold plain strings, so the list stays usable after the cursor and
        // database are closed.
        cursor.close();
        db.close();
        return beansList;
    }

    /**
     * 通过手机号修改用户昵称
     */
    public static void update(Context context, String tabuleName, String phoneNum, String nickName) {
        dbUtil = new SQLHelper(context);
        db = dbUtil.getWritableDatabase();
        beansList = new ArrayList<>();
        // Renames every row with this phone number; when no row matches, nothing changes and no
        // error is raised.
        db.execSQL("UPDATE " + tabuleName + " SET nickname=? WHERE phonenum = ?", new Object[]{nickName, phoneNum});
        db.close();
    }

    /**
     * 通过昵称修改用户密码
     */
    public static void updatePsd(Context context, String tabuleName, String nickName, String password) {
        dbUtil = new SQLHelper(context);
        db = dbUtil.getWritableDatabase();
        beansList = new ArrayList<>();
        ContentValues values = new ContentValues();
        values.put("password", password);
        // Matched by nickname, so every row sharing that nickname gets the new password.
        NBSSQLiteInstrumentation.update(db, tabuleName, values, "nickname=?", new String[]{nickName});
        db.close();
    }

    /**
     * 通过昵称修改用户头像
     */
    public static void updateHeadPic(Context context, String tabuleName, String nickName, String headImg) {
        dbUtil = new SQLHelper(context);
        db = dbUtil.getWritableDatabase();
        beansList = new ArrayList<>();
        ContentValues values = new ContentValues();
        values.put("headimage", headImg);
        // Also matched by nickname, so all rows with that nickname get the same head image.
        NBSSQLiteInstrumentation.update(db, tabuleName, values, "nickname=?", new String[]{nickName});
        db.close();
    }

    /**
     * 通过手机号修改用户昵称
     */
    public static void updateName(Context context, String tabuleName, String phoneNum, String nickname) {
        dbUtil = new SQLHelper(context);
        db = dbUtil.getWritableDatabase();
        beansList = new ArrayList<>();
        ContentValues values = new ContentValues();
        values.put("nickname", nickname);
        // Same effect as update, but written through ContentValues and the wrapper's update
        // instead of raw SQL.
        NBSSQLiteInstrumentation.update(db, tabuleName, values, "phonenum=?", new String[]{phoneNum});
        db.close();
    }

}
