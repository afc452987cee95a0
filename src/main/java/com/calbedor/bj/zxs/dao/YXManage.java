/*
 * Caches JSON by url in one table through a single shared YXDao, using the yingxiang_list_url,
 * yingxiang_list_time and yingxiang_list_json columns. getManage gives the instance; callers then
 * save a bean, fetch it by url, replace json and time, delete a url, or clear the table. Url
 * values are bound as ? arguments.
 */
package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;
import android.database.SQLException;

import com.calbedor.bj.zxs.bean.YXSaveBean;
import com.calbedor.bj.zxs.db.SQLHelper;

import java.util.Map;

public class YXManage {

    public static YXManage yxManage;
    private YXDao yxDao;

    private YXManage(SQLHelper dbHelper) throws SQLException {
        if (yxDao == null)
            yxDao = new YXDao(dbHelper.getContext());
    }

    /**
     * Only the first call's dbHelper is used to build the DAO; later calls get back the stored
     * instance.
     */
    public static YXManage getManage(SQLHelper dbHelper) throws SQLException {
        if (yxManage == null)
            yxManage = new YXManage(dbHelper);
        return yxManage;
    }

    /**
     * 删除指定url的记录
     */
    public boolean deleteTableData(String url) {
        // Deletes rows whose url equals the argument; the result is the DAO's.
        return yxDao.deleteCache("yingxiang_list_url= ?", new String[]{url});
    }

    /**
     * 获取
     */
    public YXSaveBean getNewsFromDB(String stringUrl) {
        // When no row matches, the map is null and this method returns null, not an empty bean, so
        // callers must check for null.
        Map<String, String> map = yxDao.viewCache("yingxiang_list_url= ?", new String[]{stringUrl});
        YXSaveBean bean = null;
        if (map != null) {
            bean = new YXSaveBean();
            bean.setUrl(map.get("yingxiang_type"));
            bean.setUrl(map.get("yingxiang_list_url"));
            bean.setTime(map.get("yingxiang_list_time"));
            bean.setJson(map.get("yingxiang_list_json"));
            return bean;
        }
        return bean;
    }

    /**
     * 清空所有
     */
    public void clearAllData() {
        yxDao.clearFeedTable();
    }

    /**
     * 更新
     */
    public boolean updateNewsData(String json,String time, String url) {
        ContentValues contentValues = new ContentValues();
        // The url stays the match key while json and time are replaced, so an unknown url updates
        // nothing.
        contentValues.put("yingxiang_list_json", json);
        contentValues.put("yingxiang_list_time", time);
        return yxDao.updateCache(contentValues, "yingxiang_list_url= ?", new String[]{url});
    }

    /**
     * 保存
     */
    public void saveNewsToDB(YXSaveBean bean) {
        // The DAO's return value is not passed back to the caller.
        yxDao.addCache(bean);
    }
}
