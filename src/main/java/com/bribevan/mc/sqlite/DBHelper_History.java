/*
 * Creates and upgrades the "cnsapphistory" table that DBManager_History reads and writes. The
 * shorter constructors chain into the four-argument one, defaulting the file to "cnsapp.db" and
 * the version to 4. onCreate builds the table with an autoincrement _id and seven varchar columns
 * named by DBManager_History's constants. onUpgrade runs on any version change and adds three
 * columns with ALTER TABLE.
 */
package com.bribevan.mc.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper_History extends SQLiteOpenHelper { 
    private static final String DBNAME = "cnsapp.db"; 
    private static final int DATABASE_VERSION = 4;
    public DBHelper_History(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The factory argument is dropped: null is always passed, so SQLite's default cursor
        // factory is used.
        super(context, name, null, version);
    }
    
    public DBHelper_History(Context context, String name, int version) {
        this(context, name, null, version); 
    }
    
    public DBHelper_History(Context context, String name) {
        this(context, name, DATABASE_VERSION);
    }

    public DBHelper_History(Context context) {
        this(context, DBNAME, DATABASE_VERSION);
    }

    //当数据库首次创建时执行该方法，一般将创建表等初始化操作放在该方法中执行
	@Override
	public void onCreate(SQLiteDatabase db) {
		 //创建表SQL语句  
		String collectionSql = "create table " + "cnsapphistory" + "("  
                                 + "_id" + " integer primary key autoincrement,"   
                                 + DBManager_History.KEY_ROWID + " varchar(20) , "  
                                 + DBManager_History.KEY_NEWS + " varchar(50) , "  
                                 + DBManager_History.KEY_TYPE + " varchar(16),"  
                                 + DBManager_History.KEY_NEWSPIC + " varchar(50),"
                                 + DBManager_History.CREATE_TIME + " varchar(20) ,"
                                 + DBManager_History.IS_PUSH +" VARCHAR(2) ,"
                                 + DBManager_History.IS_FAVORITE +" VARCHAR(2) )";
	    //执行建表SQL语句  
	   db.execSQL(collectionSql);  
	}

	//当打开数据库时传入的版本号与当前的版本号不同时会调用该方法,也就是更新数据库版本时调用
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//新增ispush、isfavorite和newsPicUrl列
		db.execSQL(" ALTER TABLE " + "cnsapphistory" +" ADD "+ DBManager_History.IS_PUSH +" VARCHAR(2) NULL ");
		db.execSQL(" ALTER TABLE " + "cnsapphistory" +" ADD "+ DBManager_History.IS_FAVORITE +" VARCHAR(2) NULL ");
		// Declared TEXT here but varchar(50) in onCreate; SQLite gives both text affinity.
		db.execSQL(" ALTER TABLE " + "cnsapphistory" +" ADD "+ DBManager_History.KEY_NEWSPIC +" TEXT NULL ");
	}
	

}
