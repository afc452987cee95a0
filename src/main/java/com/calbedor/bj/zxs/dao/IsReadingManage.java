/*
 * Keeps ids in the is_reading_id column through one shared IsReadingDao, so callers can store an
 * id, test whether it is present, and remove one or all. getNewsFromDB works as a membership test:
 * it returns the argument when a matching row holds a non-empty id, and null otherwise.
 */
package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;
import android.database.SQLException;

import com.calbedor.bj.zxs.db.SQLHelper;

import java.util.Map;

public class IsReadingManage {

    public static IsReadingManage isReadingManage;
    private IsReadingDao isReadingDao;

    private IsReadingManage(SQLHelper dbHelper) throws SQLException {
        if (isReadingDao == null)
            isReadingDao = new IsReadingDao(dbHelper.getContext());
    }

    /**
     * Only the first call's dbHelper is used; after that the stored instance is returned as is.
     */
    public static IsReadingManage getManage(SQLHelper dbHelper) throws SQLException {
        if (isReadingManage == null)
            isReadingManage = new IsReadingManage(dbHelper);
        return isReadingManage;
    }

    /**
     * 删除指定id的记录
     */
    public boolean deleteTableData(String url) {
        // The parameter holds an id, matched exactly against is_reading_id.
        return isReadingDao.deleteCache("is_reading_id= ?", new String[]{url});
    }

    /**
     * 获取：记录存在时返回传入的id，否则返回null
     */
    public String getNewsFromDB(String stringUrl) {
        Map<String, String> map = isReadingDao.viewCache("is_reading_id= ?", new String[]{stringUrl});
        if (map != null) {
            String id = map.get("is_reading_id");
            // An empty string in the column is treated the same as a missing key, so both count as
            // absent.
            if (id == null || "".equals(id))
                return null;
            // Returns the argument rather than the stored value; the two are equal because the row
            // was matched on it.
            return stringUrl;
        }
        return null;
    }

    /**
     * 清空所有
     */
    public void clearAllData() {
        isReadingDao.clearFeedTable();
    }

    /**
     * 更新
     */
    public boolean updateNewsData(String stringUrl) {
        // The column is set to the same value it is matched on, so a matching row ends up
        // unchanged; the boolean is the DAO's result.
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_reading_id", stringUrl);
        return isReadingDao.updateCache(contentValues, "is_reading_id= ?", new String[]{stringUrl});
    }

    /**
     * 保存
     */
    public void saveNewsToDB(String stringUrl) {
        // The DAO's boolean is discarded.
        isReadingDao.addCache(stringUrl);
    }
}
