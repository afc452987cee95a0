/*
 * Caches news JSON by url in one table through a single shared ImgTopNewsDao, reading and writing
 * the img_news_Top_url, img_news_Top_time and img_news_Top_json columns. getManage hands out the
 * instance, and its methods save a bean, fetch it by url, overwrite its json and time, delete it,
 * or empty the table. Every url travels as a bound ? argument.
 */
package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;
import android.database.SQLException;

import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.calbedor.bj.zxs.db.SQLHelper;

import java.util.Map;

public class ImgTopNewsManage {

    /**
     * Created on first use by getManage and shared after that; the field is public and non-final,
     * so other code can also replace it.
     */
    public static ImgTopNewsManage newsManage;
    private ImgTopNewsDao newsDao;

    private ImgTopNewsManage(SQLHelper dbHelper) throws SQLException {
        if (newsDao == null)
            newsDao = new ImgTopNewsDao(dbHelper.getContext());
    }

    /**
     * The dbHelper argument is used only when the instance is first built; later calls return that
     * instance unchanged.
     */
    public static ImgTopNewsManage getManage(SQLHelper dbHelper) throws SQLException {
        if (newsManage == null)
            newsManage = new ImgTopNewsManage(dbHelper);
        return newsManage;
    }

    /**
     * 删除指定url的记录
     */
    public boolean deleteTableData(String url) {
        // Deletes by exact url match; the result is the DAO's.
        return newsDao.deleteCache("img_news_Top_url= ?", new String[]{url});
    }

    /**
     * 获取
     */
    public XinWenNewsSaveBean getNewsFromDB(String stringUrl) {
        // A null map means no cached row for this url, so a bean with every field null is
        // returned. Keys missing from the map leave that field null.
        Map<String, String> map = newsDao.viewCache("img_news_Top_url= ?", new String[]{stringUrl});
        XinWenNewsSaveBean bean = null;
        if (map != null) {
            bean = new XinWenNewsSaveBean();
            bean.setUrl(map.get("img_news_Top_url"));
            bean.setTime(map.get("img_news_Top_time"));
            bean.setJson(map.get("img_news_Top_json"));
            return bean;
        }
        return new XinWenNewsSaveBean();
    }

    /**
     * 清空所有
     */
    public void clearAllData() {
        newsDao.clearFeedTable();
    }

    /**
     * 更新
     */
    public boolean updateNewsData(String json,String time, String url) {
        // The url column is not in the values, so it stays as the lookup key while json and time
        // are replaced together.
        ContentValues contentValues = new ContentValues();
        contentValues.put("img_news_Top_json", json);
        contentValues.put("img_news_Top_time", time);
        return newsDao.updateCache(contentValues, "img_news_Top_url= ?", new String[]{url});
    }

    /**
     * 保存
     */
    public void saveNewsToDB(XinWenNewsSaveBean bean) {
        // The DAO's return value is dropped here, so a failed insert is not reported to the
        // caller.
        newsDao.addCache(bean);
    }
}
