package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;
import android.content.Context;

import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.calbedor.bj.zxs.db.SQLHelper;

/**
 * The news list answers cached by their request url.
 */
public class NewsDao extends CacheTableDao {

    public NewsDao(Context context) {
        super(context, SQLHelper.NEWS, "news_list_url", "news_list_time", "news_list_json");
    }

    public boolean addCache(XinWenNewsSaveBean bean) {
        ContentValues values = new ContentValues();
        values.put("news_list_url", bean.getUrl());
        values.put("news_list_time", bean.getTime());
        values.put("news_list_json", bean.getJson());
        return insert(values);
    }
}
