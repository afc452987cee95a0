/*
 * Reads and writes lists of SubscribeEntity as JSON text in the SPUtil cache. There are four
 * groups: difang, huamei, qiaox and cnsproduct, and each has two keys, one for its subscribed list
 * and one for its total list. Each getter fetches the text with an empty default and converts it
 * through getJsonData, and each saver serialises with Gson and overwrites a fixed key.
 * saveTotalData and saveDYData pick the matching saver from a code string, and getHMTotalData also
 * regroups its entries by continent. setMainData stores five fields of one entity in
 * SharePreferences under "shouye_" keys, or resets them when given null.
 */
package com.calbedor.bj.zxs.utils;

import com.api.entity.SubscribeEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.bj.zxs.app.AppApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 订阅本地存储
 */
public class DYUtil {
    /**
     * 获取地方订阅数据
     */
    public static List<SubscribeEntity> getDFSubscribeData() {
        // The empty default means nothing is stored, and getJsonData then yields an empty list
        // rather than null.
        String result = SPUtil.getString(AppApplication.getApp(), SPUtil.DIFANG_DY_DATA, "");
        return getJsonData(result);
    }

    /**
     * 获取华媒订阅数据
     */
    public static List<SubscribeEntity> getHMSubscribeData() {
        String result = SPUtil.getString(AppApplication.getApp(), SPUtil.HUMEI_DY_DATA, "");
        return getJsonData(result);
    }

    /**
     * 获取侨乡订阅数据
     */
    public static List<SubscribeEntity> getQXSubscribeData() {
        String result = SPUtil.getString(AppApplication.getApp(), SPUtil.QIAOXIANG_DY_DATA, "");
        return getJsonData(result);
    }

    /**
     * 获取产品订阅数据
     */
    public static List<SubscribeEntity> getCNSSubscribeData() {
        String result = SPUtil.getString(AppApplication.getApp(), SPUtil.CNSPRODUCT_DY_DATA, "");
        return getJsonData(result);
    }

    /**
     * 获取地方总数据
     */
    public static List<SubscribeEntity> getDFTotalData() {
        String result = SPUtil.getString(AppApplication.getApp(), SPUtil.DIFANG_TOTAL_DATA, "");
        return getJsonData(result);
    }

    /**
     * 获取华媒总数据，按大洲排序
     */
    public static List<SubscribeEntity> getHMTotalData(){
        // Entries are bucketed by continent code and then joined in the fixed order bmz, dyz, fz,
        // njz, nmz, oz, yz, keeping the stored order inside each bucket. An entity with any other
        // continent value, including null, is left out of the result. For example, stored [A yz, B
        // bmz, C xx] comes back as [B, A].
        List<SubscribeEntity> totalList = getJsonData(SPUtil.getString(AppApplication.getApp(), SPUtil.HUMEI_TOTAL_DATA, ""));
        List<SubscribeEntity> hmbList=new ArrayList<>();
        List<SubscribeEntity> hmdList=new ArrayList<>();
        List<SubscribeEntity> hmfList=new ArrayList<>();
        List<SubscribeEntity> hmnjList=new ArrayList<>();
        List<SubscribeEntity> hmnmList=new ArrayList<>();
        List<SubscribeEntity> hmoList=new ArrayList<>();
        List<SubscribeEntity> hmyList=new ArrayList<>();
        for (SubscribeEntity entity:totalList){
            if ("bmz".equals(entity.getContinent())) {
                hmbList.add(entity);
            }else if ("dyz".equals(entity.getContinent())){

                hmdList.add(entity);

            }else if ("fz".equals(entity.getContinent())){
                hmfList.add(entity);
            }else if ("njz".equals(entity.getContinent())){
                hmnjList.add(entity);
            }else if ("nmz".equals(entity.getContinent())){
                hmnmList.add(entity);
            }else if ("oz".equals(entity.getContinent())){
                hmoList.add(entity);
            }else if ("yz".equals(entity.getContinent())){
                hmyList.add(entity);
            }
        }
        // The list read from storage is reused as the output, so it is emptied before the buckets
        // are appended in order.
        totalList.clear();
        totalList.addAll(hmbList);
        totalList.addAll(hmdList);
        totalList.addAll(hmfList);
        totalList.addAll(hmnjList);
        totalList.addAll(hmnmList);
        totalList.addAll(hmoList);
        totalList.addAll(hmyList);
        return totalList;
    }

    /**
     * 获取侨乡总数据
     */
    public static List<SubscribeEntity> getQXTotalData(){
        String result = SPUtil.getString(AppApplication.getApp(), SPUtil.QIAOXIANG_TOTAL_DATA, "");
        return getJsonData(result);
    }

    /**
     * 获取产品总数据
     */
    public static List<SubscribeEntity> getCNSTotalData(){
        String result = SPUtil.getString(AppApplication.getApp(), SPUtil.CNSPRODUCT_TOTAL_DATA, "");
        return getJsonData(result);
    }

    /**
     * 保存总数据
     */
    public static void saveTotalData(List<SubscribeEntity> datas,String code) {
        // The group is chosen from the code of the first element. An empty list makes get(0)
        // throw, and a code outside the four known values saves nothing.
        String totolCode = datas.get(0).getCode();
        if ("huamei".equals(totolCode)){
            saveHMTotalData(datas);
        }else if ("difang".equals(totolCode)){
            saveDFTotalData(datas);
        }else if ("qiaox".equals(totolCode)){
            saveQXTotalData(datas);
        }else if ("cnsproduct".equals(totolCode)){
            saveCNSTotalData(datas);
        }
    }

    /**
     * 保存订阅数据
     */
    public static void saveDYData(List<SubscribeEntity> datas,String code) {
        // Here the group comes from the code argument instead, so a null or unknown code stores
        // nothing.
        if ("huamei".equals(code)){
            saveHMSubscribeData(datas);
        }else if ("difang".equals(code)){
            saveDFSubscribeData(datas);
        }else if ("qiaox".equals(code)){
            saveQXSubscribeData(datas);
        }else if ("cnsproduct".equals(code)){
            saveCNSSubscribeData(datas);
        }
    }

    /**
     * 保存订阅数据(地方)
     */
    public static void saveDFSubscribeData(List<SubscribeEntity> datas) {
        // The serialised list replaces any earlier value under the key, so the caller must pass
        // the complete list each time, not just the new items.
        Gson gson = new Gson();
        String result = gson.toJson(datas);
        SPUtil.putString(AppApplication.getApp(), SPUtil.DIFANG_DY_DATA, result);
    }

    /**
     * 保存订阅数据(华媒)
     */
    public static void saveHMSubscribeData(List<SubscribeEntity> datas) {
        Gson gson = new Gson();
        String result = gson.toJson(datas);
        SPUtil.putString(AppApplication.getApp(), SPUtil.HUMEI_DY_DATA, result);
    }

    /**
     * 保存订阅数据(侨乡)
     */
    public static void saveQXSubscribeData(List<SubscribeEntity> datas) {
        Gson gson = new Gson();
        String result = gson.toJson(datas);
        SPUtil.putString(AppApplication.getApp(), SPUtil.QIAOXIANG_DY_DATA, result);
    }

    /**
     * 保存订阅数据(产品)
     */
    public static void saveCNSSubscribeData(List<SubscribeEntity> datas) {
        Gson gson = new Gson();
        String result = gson.toJson(datas);
        SPUtil.putString(AppApplication.getApp(), SPUtil.CNSPRODUCT_DY_DATA, result);
    }

    /**
     * 保存地方总数据
     */
    public static void saveDFTotalData(List<SubscribeEntity> datas){
        // Total lists live under keys separate from the subscribed lists, so saving one kind never
        // changes the other.
        Gson gson = new Gson();
        String result = gson.toJson(datas);
        SPUtil.putString(AppApplication.getApp(), SPUtil.DIFANG_TOTAL_DATA, result);
    }

    /**
     * 保存华媒总数据
     */
    public static void saveHMTotalData(List<SubscribeEntity> datas){
        // The list is stored in the order given; getHMTotalData applies the continent ordering
        // only when reading.
        Gson gson = new Gson();
        String result = gson.toJson(datas);
        SPUtil.putString(AppApplication.getApp(), SPUtil.HUMEI_TOTAL_DATA, result);
    }

    /**
     * 保存侨乡总数据
     */
    public static void saveQXTotalData(List<SubscribeEntity> datas){
        Gson gson = new Gson();
        String result = gson.toJson(datas);
        SPUtil.putString(AppApplication.getApp(), SPUtil.QIAOXIANG_TOTAL_DATA, result);
    }

    /**
     * 保存产品总数据
     */
    public static void saveCNSTotalData(List<SubscribeEntity> datas){
        Gson gson = new Gson();
        String result = gson.toJson(datas);
        SPUtil.putString(AppApplication.getApp(), SPUtil.CNSPRODUCT_TOTAL_DATA, result);
    }

    /**
     * 保存首页数据
     */
    public static void setMainData(SubscribeEntity entity) {
        // A non-null entity copies its name, logo, cname, fname and code. Null resets the name to
        // "main" and the other four values to empty strings, so all five keys are written on both
        // paths.
        if (entity != null) {
            SharePreferences.putUserInfo(AppApplication.getApp(), "shouye_name", entity.getName());
            SharePreferences.putUserInfo(AppApplication.getApp(), "shouye_picture", entity.getLogo());
            SharePreferences.putUserInfo(AppApplication.getApp(), "shouye_cname", entity.getCname());
            SharePreferences.putUserInfo(AppApplication.getApp(), "shouye_fname", entity.getFname());
            SharePreferences.putUserInfo(AppApplication.getApp(), "shouye_code", entity.getCode());
        } else {
            SharePreferences.putUserInfo(AppApplication.getApp(), "shouye_name", "main");
            SharePreferences.putUserInfo(AppApplication.getApp(), "shouye_picture", "");
            SharePreferences.putUserInfo(AppApplication.getApp(), "shouye_cname", "");
            SharePreferences.putUserInfo(AppApplication.getApp(), "shouye_fname", "");
            SharePreferences.putUserInfo(AppApplication.getApp(), "shouye_code", "");
        }
    }

    /**
     * 获取json对应数据
     */
    private static List<SubscribeEntity> getJsonData(String result){
        // Starting with an empty list means a null or empty input returns an empty list. Otherwise
        // the result from Gson replaces it.
        List<SubscribeEntity> dataList=new ArrayList<>();
        if (result != null && !"".equals(result)) {
            Gson gson = new Gson();
            // TypeToken carries the full List<SubscribeEntity> type to Gson, which a plain class
            // literal would lose to erasure.
            Type listType = new TypeToken<List<SubscribeEntity>>() {
            }.getType();
            dataList = gson.fromJson(result, listType);
        }
        return dataList;
    }
}
