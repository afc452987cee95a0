/*
 * Declares the cache contract for YXSaveBean rows: add a bean, delete or update by a where clause
 * with ? arguments, fetch one row or a list as column-name-to-value maps, and empty the table.
 */
package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;

import com.calbedor.bj.zxs.bean.YXSaveBean;

import java.util.List;
import java.util.Map;

public interface YXDaoInterface {

    boolean addCache(YXSaveBean feed);

    boolean deleteCache(String where, String[] whereValue);

    /**
     * union holds the values bound, in order, to the ? marks in where.
     */
    boolean updateCache(ContentValues updateValues, String where, String[] union);

    Map<String, String> viewCache(String selection,
                                  String[] selectionArgs);

    List<Map<String, String>> listCache(String selection,
                                        String[] selectionArgs);

    void clearFeedTable();

}
