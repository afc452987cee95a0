/*
 * Reads saved favourites from two cached JSON files and turns them into lists.
 * download_collect.txt gives the entries waiting for upload, and download_json.txt gives the
 * entries to display. Each file is read through FileUtilCache and is parsed as an object holding a
 * "data" array of objects. A missing or empty file yields an empty list. A JSON error stops the
 * parsing, but the entries already built are kept. clearCollectCache deletes files with those two
 * names from the cacheDirName folder under the app's files directory.
 */
package com.calbedor.bj.zxs.utils;

import android.util.Log;

import com.api.entity.Collect4Show;
import com.api.entity.Collect4Upload;
import com.calbedor.bj.zxs.app.AppApplication;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class CollectDataUtil {
    public static final String cacheDirName = "zxs_news";

//  取出待上传的收藏数据
    public static ArrayList<Collect4Upload> loadUploadCollects() {
        ArrayList<Collect4Upload> uploadCollectList = new ArrayList<>();
        String fileRead = FileUtilCache.readFile(AppApplication.getInstance(), "download_collect.txt");
        if (fileRead == null || "".equals(fileRead)) return uploadCollectList;
        try {
            JSONObject obj = new JSONObject(fileRead);//将收藏的json读出来
            if (obj.has("data")) {
                JSONArray data = obj.getJSONArray("data");
                if (data.length() > 0) {
                    for (int i = 0; i < data.length(); i++) {
                        // An element that is not an object makes this cast throw
                        // ClassCastException, which the JSONException catch below does not handle.
                        JSONObject jsonObj = (JSONObject) data.get(i);
                        Collect4Upload uploadEntity = new Collect4Upload();
                        // All four keys are required: getString and getBoolean throw JSONException
                        // when a key is missing. So one incomplete entry ends the loop, keeping
                        // the earlier entries and dropping the later ones. The entry's id comes
                        // from "docid".
                        uploadEntity.setClassify(jsonObj.getString("classify"));
                        uploadEntity.setId(jsonObj.getString("docid"));
                        uploadEntity.setCurtime(jsonObj.getString("curtime"));
                        uploadEntity.setIsEcns(jsonObj.getBoolean("isEcns"));
                        uploadCollectList.add(uploadEntity);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return uploadCollectList;
    }

//  取出待展示的收藏数据
    public static ArrayList<Collect4Show> loadShowCollects() {
        ArrayList<Collect4Show> collectList = new ArrayList<>();
        String fileRead = FileUtilCache.readFile(AppApplication.getInstance(), "download_json.txt");
        // Logs the whole file contents at error level on every call.
        Log.e("collect", "fileRead_list = " + fileRead);
        if (fileRead == null || "".equals(fileRead)) return collectList;
        try {
            JSONObject obj = new JSONObject(fileRead);//将收藏的json读出来
            if (obj.has("data")) {
                JSONArray data = obj.getJSONArray("data");
                if (data.length() > 0) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObj = (JSONObject) data.get(i);
                        Collect4Show showEntity = new Collect4Show();
                        // Unlike the upload list, every field is optional: a missing key skips its
                        // setter, so that field stays at the entity's default.
                        if (jsonObj.has("classify")) showEntity.setClassify(jsonObj.getString("classify"));
                        if (jsonObj.has("id")) showEntity.setId(jsonObj.getString("id"));
                        if (jsonObj.has("title")) showEntity.setTitle(jsonObj.getString("title"));
                        if (jsonObj.has("picture")) showEntity.setPicture(jsonObj.getString("picture"));
                        if (jsonObj.has("pubtime")) showEntity.setPubtime(jsonObj.getString("pubtime"));
                        if (jsonObj.has("source")) showEntity.setSource(jsonObj.getString("source"));
                        if (jsonObj.has("linked")) showEntity.setIsLinked(jsonObj.getString("linked"));
                        collectList.add(showEntity);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return collectList;
    }

    public static void clearCollectCache() {
        // The paths are built from getFilesDir, cacheDirName and the same two file names that the
        // load methods read.
        FileUtilCache.deleteFile(AppApplication.getInstance().getFilesDir() + File.separator + cacheDirName + File.separator + "download_json.txt");
        FileUtilCache.deleteFile(AppApplication.getInstance().getFilesDir() + File.separator + cacheDirName + File.separator + "download_collect.txt");
    }
}
