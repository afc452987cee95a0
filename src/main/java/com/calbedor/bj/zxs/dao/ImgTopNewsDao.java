package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;
import android.content.Context;

import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.calbedor.bj.zxs.db.SQLHelper;

/**
 * The pinned picture answers cached by their request url.
 */
public class ImgTopNewsDao extends CacheTableDao {

    public ImgTopNewsDao(Context context) {
        super(context, SQLHelper.IMG_TOP_NEWS, "img_news_Top_url", "img_news_Top_time", "img_news_Top_json");
    }

    public boolean addCache(XinWenNewsSaveBean bean) {
        ContentValues values = new ContentValues();
        values.put("img_news_Top_url", bean.getUrl());
        values.put("img_news_Top_time", bean.getTime());
        values.put("img_news_Top_json", bean.getJson());
        return insert(values);
    }
}
