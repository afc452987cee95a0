package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;
import android.content.Context;

import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.calbedor.bj.zxs.db.SQLHelper;

/**
 * The pinned news answers cached by their request url.
 */
public class TopNewsDao extends CacheTableDao {

    public TopNewsDao(Context context) {
        super(context, SQLHelper.TOP_NEWS, "news_Top_url", "news_Top_time", "news_Top_json");
    }

    public boolean addCache(XinWenNewsSaveBean bean) {
        ContentValues values = new ContentValues();
        values.put("news_Top_url", bean.getUrl());
        values.put("news_Top_time", bean.getTime());
        values.put("news_Top_json", bean.getJson());
        return insert(values);
    }
}
