/*
 * Declares a store keyed by a single id string: add an id, delete, update or fetch one row by a
 * where clause with bound ? arguments, list matching rows as column-name-to-value maps, and empty
 * the table.
 */
package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;

import java.util.List;
import java.util.Map;

public interface IsReadingDaoInface {

    boolean addCache(String id);

    boolean deleteCache(String where, String[] whereValue);

    boolean updateCache(ContentValues cv, String where, String[] whereValue);

    Map<String, String> viewCache(String selection,
                                  String[] selectionArgs);

    List<Map<String, String>> listCache(String selection,
                                        String[] selectionArgs);

    void clearFeedTable();

}
