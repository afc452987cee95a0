/*
 * Reads and writes news rows in the "cnsapphistory" table, keyed by news URL and flagged as push
 * or favourite by the text values "1" and "0". The list, flag and save methods each call open() to
 * load a writable database into the db field and close the helper when done. They swallow
 * exceptions and return an empty list or -1. The methods from insertNew on use db directly, so the
 * caller must call open() first, close any returned cursor, then call close(). Unflagging leaves
 * rows in place; only deleteTitle and the deleteAll methods remove them.
 */
package com.bribevan.mc.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;

import java.util.ArrayList;

public class DBManager_History {
	// 定义对数据如何操作
	private DBHelper_History helper; // 定义SQLiteOpenHelper

	private final Context context;

	/**
	 * Set by open() and still pointing at the closed database after close(); the methods that use
	 * it directly need open() to have run first.
	 */
	private SQLiteDatabase db; // 定义SQLiteDatabase

	/**
	 * Despite the constant's name, this column holds the news URL and is the key used for lookups,
	 * not the autoincrement _id.
	 */
	public static final String KEY_ROWID = "newsurl"; // 每个表SQL语句中与指定参数对应的属性值
	public static final String KEY_NEWS = "newstitle";
	public static final String KEY_TYPE = "newstype";
	public static final String KEY_NEWSPIC = "newsPicUrl";
	public static final String CREATE_TIME = "createtime";
	public static final String IS_PUSH = "ispush";
	public static final String IS_FAVORITE = "isfavorite";

	private static final String DATABASE_TABLE = "cnsapphistory";

	public DBManager_History(Context context) { // 构造方法
		this.context = context;
		helper = new DBHelper_History(this.context); // 创建一个SQLiteOpenHelper对象
	}

	// 打开数据库连接
	public DBManager_History open() throws SQLException {
		db = helper.getWritableDatabase();
		return this;
	}

	// 关闭数据库连接
	public void close() {
		helper.close();
	}
	
	public ArrayList<Item> getNews(String newsurl) {
		String selections = KEY_ROWID + " == ?";
		// String.valueOf on a null String yields the text "null", so a null URL matches only rows
		// stored with that literal.
		return queryNewsList(selections, new String[] { String.valueOf(newsurl) });
    }
	public ArrayList<Item> getPushNewsList() {
		// Rows whose ispush is NULL, such as those inserted by insertNew, do not match '1'.
		String selections = IS_PUSH + " == '1'";
		return queryNewsList(selections);
    }
	
	public boolean isPushNews(String newsurl) {
		String selections = IS_PUSH + " == '1' AND "+KEY_ROWID + " == ?";
		ArrayList<Item> tmpList = queryNewsList(selections, new String[] { String.valueOf(newsurl) });
	    // True only for exactly one match; two flagged rows with the same URL give false.
	    // queryNewsList returns an empty list rather than null, even on error.
	    if(tmpList != null && tmpList.size() == 1)
	        return true;
	    else
	        return false;
    }
	
	public ArrayList<Item> getFavoriteNewsList() {
		String selections = IS_FAVORITE + " == '1'";
		return queryNewsList(selections);
    }
	
	public boolean isFavoriteNews(String newsurl) {
		String selections = IS_FAVORITE + " == '1' AND "+KEY_ROWID + " == ?";
		ArrayList<Item> tmpList = queryNewsList(selections, new String[] { String.valueOf(newsurl) });
	    if(tmpList != null && tmpList.size() == 1)
	        return true;
	    else
	        return false;
    }
	
	/**
	 * Stores integer 0, which the varchar column's text affinity keeps as '0', matching the text
	 * flags. A null, empty or blank URL, for example "  ", trims to length 0 and clears the flag
	 * on every favourite. Returns the number of rows changed, or -1 if anything throws.
	 */
	public long deleteFavoriteNews(String newsurl){
		long result = -1;
        try {
            open();
            ContentValues initialValues = new ContentValues();

            initialValues.put(IS_FAVORITE, 0);
            
            String whereClause = null;
            String[] whereArgs = null;
            if(newsurl != null && newsurl.trim().length() > 0) {
                whereClause = DBManager_History.KEY_ROWID+"=?";
                whereArgs = new String[] { String.valueOf(newsurl) };
            }
            else {
                whereClause = DBManager_History.IS_FAVORITE+"=?";
                whereArgs = new String[] { "1" };
            }
            
            result = db.update(DATABASE_TABLE, initialValues, whereClause, whereArgs);
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
	}
	
	/**
	 * Same as deleteFavoriteNews but for the push flag; a blank URL clears it on every pushed row.
	 */
	public long deletePushNews(String newsurl){
		long result = -1;
        try {
            open();
            ContentValues initialValues = new ContentValues();

            initialValues.put(IS_PUSH, 0);
            
            String whereClause = null;
            String[] whereArgs = null;
            if(newsurl != null && newsurl.trim().length() > 0) {
                whereClause = DBManager_History.KEY_ROWID+"=?";
                whereArgs = new String[] { String.valueOf(newsurl) };
            }
            else {
                whereClause = DBManager_History.IS_PUSH+"=?";
                whereArgs = new String[] { "1" };
            }
            
            result = db.update(DATABASE_TABLE, initialValues, whereClause, whereArgs);
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
	}
	
	/**
	 * Upserts by URL. Null arguments are left out of the values, so an update keeps those columns
	 * as they were, while an insert fills defaults. pubTime is kept only when longer than 10
	 * characters; a 10-character or null value is replaced by Utils.getNowDate(), and that time
	 * also overwrites createtime on update. Returns the new row id on insert, the count of changed
	 * rows on update, or -1 on error.
	 */
	public long saveNews(String newsurl, String newstitle, String newstype,String newsPicUrl,String pubTime,String _isPush,String _isFavorite) {
		long result = -1;
	    
	    ContentValues initialValues = new ContentValues();
	    initialValues.put(KEY_ROWID, newsurl);
	    if(newstitle != null)
            initialValues.put(KEY_NEWS, newstitle);
	    if(newstype != null)
	        initialValues.put(KEY_TYPE, newstype);
	    if(newsPicUrl != null)
	        initialValues.put(KEY_NEWSPIC, newsPicUrl);
	    if(_isPush != null)
	        initialValues.put(IS_PUSH, _isPush);
	    if(_isFavorite != null)
	        initialValues.put(IS_FAVORITE, _isFavorite);
	    
	    if(pubTime != null && pubTime.length() > 10)
	        initialValues.put(CREATE_TIME, pubTime);
	    else
	        initialValues.put(CREATE_TIME, Utils.getNowDate());
	    
	    try {
	        // getNews opens and closes the helper itself, so the lookup must finish before open()
	        // is called below.
	        ArrayList<Item> tmpList = getNews(newsurl);
	        if(tmpList.size() == 0) {
	            open();
	            // New rows get "" and "0" instead of NULL, so the flag columns always hold text
	            // that the '1' comparisons can test.
	            if(newsPicUrl == null)
	                initialValues.put(KEY_NEWSPIC, "");
	            if(_isPush == null)
	                initialValues.put(IS_PUSH, "0");
	            if(_isFavorite == null)
	                initialValues.put(IS_FAVORITE, "0");
	            if(newstype != null)
	                initialValues.put(KEY_TYPE, newstype);
	            result = db.insert(DATABASE_TABLE, null, initialValues);
	            
	            close();
	        }
	        else {
	            String[] whereArgs = { String.valueOf(newsurl) };
	            open();
	            // The URL is the match key, so it is dropped from the values; every row with that
	            // URL is updated.
	            initialValues.remove(KEY_ROWID);
	            result = db.update(DATABASE_TABLE, initialValues, DBManager_History.KEY_ROWID+"=?", whereArgs);
	            close();
	        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
	}
	
	/**
	 * Takes a raw selection with no bound arguments, so any value must already be written into the
	 * string.
	 */
	public ArrayList<Item> queryNewsList(String query) {
		return queryNewsList(query, null);
	}
	
	// 按条件查询新闻列表，条件中的值通过参数绑定
	private ArrayList<Item> queryNewsList(String query, String[] selectionArgs) {
	    ArrayList<Item> newsList = new ArrayList<Item>();
        try {
            open();
            // Column order matters: cursor2NewsList reads positions 0 to 4 and ignores ispush and
            // isfavorite. createtime is text, so the descending order follows string comparison.
            Cursor cur = db.query(DATABASE_TABLE, new String[] { KEY_ROWID,
                    KEY_NEWS, KEY_TYPE, KEY_NEWSPIC, CREATE_TIME, IS_PUSH, IS_FAVORITE },
                    query, selectionArgs, null, null, " createtime desc");
            
            newsList = cursor2NewsList(cur);
             
            cur.close();
            close();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return newsList;
	}
	
	/**
	 * Reads the first five columns by position into Item objects and leaves the cursor open for
	 * the caller. A null or empty cursor yields an empty list; an exception mid-read returns the
	 * rows read so far.
	 */
	public ArrayList<Item> cursor2NewsList(Cursor cur){
		ArrayList<Item> newsList = new ArrayList<Item>();
		try{
            if(cur != null && cur.moveToFirst()) {
                do {
                    Item tmpNews = new Item();
                    tmpNews.setUrl(cur.getString(0));
                    tmpNews.setTitle(cur.getString(1));
                    tmpNews.setType(cur.getString(2));
                    tmpNews.setImg(cur.getString(3));
                    tmpNews.setPubtime(cur.getString(4));

                    newsList.add(tmpNews);
                }while(cur.moveToNext());
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
		return newsList;
	}

	public long insertNew(String newsurl, String newstitle, String newstype,
			String newsPicUrl) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_ROWID, newsurl);
		initialValues.put(KEY_NEWS, newstitle);
		initialValues.put(KEY_TYPE, newstype);
		initialValues.put(KEY_NEWSPIC, newsPicUrl);
		initialValues.put(CREATE_TIME, Utils.getNowDate());
		// Needs open() first; the flag columns are left NULL, so these rows match neither '1' nor
		// '0'.
		return db.insert(DATABASE_TABLE, null, initialValues);
	}

	public long insertPush(String newsurl, String newstitle, String newstype,
			String create_time) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_ROWID, newsurl);
		initialValues.put(KEY_NEWS, newstitle);
		initialValues.put(KEY_TYPE, newstype);
		// Writes "no" into the picture column and leaves ispush unset; the push type comes only
		// from the newstype argument.
		initialValues.put(KEY_NEWSPIC, "no");
		initialValues.put(CREATE_TIME, create_time);
		return db.insert(DATABASE_TABLE, null, initialValues);
	}

	public boolean deleteTitle(String rowId) {
		// Removes every row with that URL; true when at least one was deleted.
		return db.delete(DATABASE_TABLE, KEY_ROWID + "=?", new String[] { String.valueOf(rowId) }) > 0;
	}

	public boolean deleteAllNews() {
		// A row whose newstype is NULL is kept, since NULL <> 'push' is not true in SQL.
		return db.delete(DATABASE_TABLE, KEY_TYPE + "<>'push'", null) > 0;
	}

	public boolean deleteAllPush() {
		return db.delete(DATABASE_TABLE, KEY_TYPE + "='push'", null) > 0;
	}

	public Cursor getAllTitles() {
		Cursor cur = null;
		try { 
			cur = db.query(DATABASE_TABLE, new String[] { KEY_ROWID,
					KEY_NEWS, KEY_TYPE, KEY_NEWSPIC, CREATE_TIME }, null, null,
					null, null, " createtime desc");
		} catch (Exception e) {

		}
		// Returns null if the query throws; otherwise the caller owns the cursor and must close
		// it.
		return cur;
	}

	/**
	 * Like getAllTitles but without 'push' rows; rows with a NULL type are also left out.
	 */
	public Cursor getAllNewSTitles() {
		Cursor cur = null;
		try {
			cur = db.query(DATABASE_TABLE, new String[] { KEY_ROWID,
					KEY_NEWS, KEY_TYPE, KEY_NEWSPIC, CREATE_TIME },
					KEY_TYPE + "<>'push'", null, null, null, " createtime desc");

		} catch (Exception e) {

		}
		return cur;
	}

	/**
	 * Only four columns are returned here, so createtime sits at position 3, where getAllTitles
	 * puts the picture URL.
	 */
	public Cursor getAllPicsTitles() {
		Cursor cur = null;
		try {
			cur = db.query(DATABASE_TABLE, new String[] { KEY_ROWID,
					KEY_NEWS, KEY_TYPE, CREATE_TIME }, KEY_TYPE + "='pic'", null,
					null, null, " createtime desc");
		} catch (Exception e) {

		}
		return cur;
	}

	public Cursor getAllPushTitles() {
		Cursor cur = null;
		try {
			cur = db.query(DATABASE_TABLE, new String[] { KEY_ROWID,
					KEY_NEWS, KEY_TYPE, CREATE_TIME }, KEY_TYPE + "='push'", null,
					null, null, " createtime desc");
		} catch (Exception e) {

		}
		return cur;
	}

	public Cursor getAllVideosTitles() {
		Cursor cur = null;
		try {
			cur = db.query(DATABASE_TABLE, new String[] { KEY_ROWID,
					KEY_NEWS, KEY_TYPE, CREATE_TIME }, KEY_TYPE + "='sp'", null,
					null, null, " createtime desc");
		} catch (Exception e) {

		}
		return cur;
	}

	/**
	 * A distinct query moved to its first row, or past the end when no row matches; the caller
	 * closes it.
	 */
	public Cursor getNew(String rowId) throws SQLException {
		Cursor mCursor = db.query(true, DATABASE_TABLE, new String[] {
				KEY_ROWID, KEY_NEWS, KEY_TYPE, CREATE_TIME }, KEY_ROWID + "=?",
				new String[] { String.valueOf(rowId) }, null, null, " createtime desc", null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	public boolean hadNew(String rowId) throws SQLException{
		boolean result = true;
		Cursor mCursor = db.query(true, DATABASE_TABLE, new String[] {
				KEY_ROWID, KEY_NEWS, KEY_TYPE, CREATE_TIME }, KEY_ROWID + "=?",
				new String[] { String.valueOf(rowId) }, null, null, null, null);
		// Closes the cursor on both paths; the result is true when any row has the URL.
		if (mCursor != null && mCursor.getCount() != 0) {
			mCursor.close();
		}else{
			mCursor.close();
			result = false;
		}
		return result;
	}
	
	

	public boolean updateNew(String id, String newsxml, String newstype) {
		ContentValues args = new ContentValues();
		// The newsxml argument is written into the title column, and createtime is reset to now on
		// every matching row.
		args.put(KEY_NEWS, newsxml);
		args.put(KEY_TYPE, newstype);
		args.put(CREATE_TIME, Utils.getNowDate());
		return db.update(DATABASE_TABLE, args, KEY_ROWID + "=?",
				new String[] { String.valueOf(id) }) > 0;
	}

}
