package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;
import android.content.Context;

import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.calbedor.bj.zxs.db.SQLHelper;

/**
 * The picture list answers cached by their request url.
 */
public class ImgNewsDao extends CacheTableDao {

    public ImgNewsDao(Context context) {
        super(context, SQLHelper.IMG_NEWS, "img_news_list_url", "img_news_list_time", "img_news_list_json");
    }

    public boolean addCache(XinWenNewsSaveBean bean) {
        ContentValues values = new ContentValues();
        values.put("img_news_list_url", bean.getUrl());
        values.put("img_news_list_time", bean.getTime());
        values.put("img_news_list_json", bean.getJson());
        return insert(values);
    }
}
