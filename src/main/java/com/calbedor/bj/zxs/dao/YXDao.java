package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;
import android.content.Context;

import com.calbedor.bj.zxs.bean.YXSaveBean;
import com.calbedor.bj.zxs.db.SQLHelper;

/**
 * The picture and video list answers cached by their request url.
 */
public class YXDao extends CacheTableDao implements YXDaoInterface {

    public YXDao(Context context) {
        super(context, SQLHelper.YINGXIANG, "yingxiang_type", "yingxiang_list_url", "yingxiang_list_time", "yingxiang_list_json");
    }

    @Override
    public boolean addCache(YXSaveBean bean) {
        ContentValues values = new ContentValues();
        values.put("yingxiang_type", bean.getUrl());
        values.put("yingxiang_list_url", bean.getUrl());
        values.put("yingxiang_list_time", bean.getTime());
        values.put("yingxiang_list_json", bean.getJson());
        return insert(values);
    }
}
