/*
 * Holds the app's subscription catalog in five per-category lists, the user's subscribed list and
 * a cached home-page entity, all behind one lazily created singleton. On construction, loadData
 * fills the category lists from JSON strings stored through UserConfigurationUtils, the home
 * entity from SharePreferences and the subscribed list from MySubscribeDataManager. The save
 * methods replace a category's contents in memory and write the same data back as JSON under the
 * key loadData reads, so the next start sees it. Callers pick a category with the integer
 * constants DIFANG through ECNSPRODUCT, which saveByType and findEntity switch on and getTypeIndex
 * derives from an entity's code. Subscribe and unsubscribe keep the in-memory list and
 * MySubscribeDataManager in step.
 */
package com.calbedor.bj.zxs.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.api.entity.SubscribeEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.db.MySubscribeDataManager;
import com.calbedor.bj.zxs.presenter.PointsManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

//订阅
@NBSInstrumented
public class SubscribeDataManager {

    /**
     * loadData reassigns four of these fields to freshly parsed lists, while huameiList keeps this
     * initial instance and is only refilled in place.
     */
    private List<SubscribeEntity> difangList = new CopyOnWriteArrayList<>();
    private List<SubscribeEntity> huameiList = new CopyOnWriteArrayList<>();
    private List<SubscribeEntity> qiaoxiangList = new CopyOnWriteArrayList<>();
    private List<SubscribeEntity> cnsproductList = new CopyOnWriteArrayList<>();
    private List<SubscribeEntity> ecnsproductList = new CopyOnWriteArrayList<>();

    //已订阅的列表
    private List<SubscribeEntity> subscribedList = new CopyOnWriteArrayList<>();

    //获取缓存中的主页
    private SubscribeEntity homeEntity = new SubscribeEntity();

    /**
     * Values 0 to 4 select a category in saveByType and findEntity; getTypeIndex maps entity codes
     * "difang", "huamei", "qiaox", "cnsproduct" and "ecnsproduct" onto them in that order.
     */
    public static final int DIFANG = 0;

    public static final int HUAMEI = 1;

    public static final int QIAOXIANG = 2;

    public static final int CNSPRODUCT = 3;

    public static final int ECNSPRODUCT = 4;

    /**
     * Runs loadData exactly once, so every list is already filled from storage when getInstance
     * first returns.
     */
    private SubscribeDataManager() {
        loadData();
    }

    /**
     * The holder idiom defers creating INSTANCE until getInstance first touches Holder, and JVM
     * class initialization guarantees that creation happens once even when several threads call at
     * the same moment.
     */
    private static class Holder {
        private static SubscribeDataManager INSTANCE = new SubscribeDataManager();
    }

    //获取单例
    public static SubscribeDataManager getInstance() {
        return Holder.INSTANCE;
    }

    //初始化数据
    private void loadData() {
        // A missing key yields the "" default, which parseSubscribeList turns into an empty list
        // rather than null.
        difangList = parseSubscribeList(UserConfigurationUtils.getString(AppApplication.getInstance(), "difang_total_data", ""));
        List<SubscribeEntity> temp = parseSubscribeList(UserConfigurationUtils.getString(AppApplication.getInstance(), "huamei_total_data", ""));
        //重排序
        List<SubscribeEntity> bmzs = new ArrayList<>();
        List<SubscribeEntity> dyzs = new ArrayList<>();
        List<SubscribeEntity> fzs = new ArrayList<>();
        List<SubscribeEntity> njzs = new ArrayList<>();
        List<SubscribeEntity> nmzs = new ArrayList<>();
        List<SubscribeEntity> ozs = new ArrayList<>();
        List<SubscribeEntity> yzs = new ArrayList<>();
        // Buckets by continent so huameiList comes out grouped in the fixed order bmz, dyz, fz,
        // njz, nmz, oz, yz, keeping the parsed order inside each group; an entity whose continent
        // matches none of these, null included, is left out. Example: continents [oz, bmz, yz, oz]
        // become [bmz, oz, oz, yz].
        for (SubscribeEntity entity : temp) {
            if ("bmz".equals(entity.getContinent())) bmzs.add(entity);
            else if ("dyz".equals(entity.getContinent())) dyzs.add(entity);
            else if ("fz".equals(entity.getContinent())) fzs.add(entity);
            else if ("njz".equals(entity.getContinent())) njzs.add(entity);
            else if ("nmz".equals(entity.getContinent())) nmzs.add(entity);
            else if ("oz".equals(entity.getContinent())) ozs.add(entity);
            else if ("yz".equals(entity.getContinent())) yzs.add(entity);
        }
        // Refilled in place rather than reassigned, so a reference earlier handed out by
        // getHuameiList sees the regrouped contents.
        huameiList.clear();
        huameiList.addAll(bmzs);
        huameiList.addAll(dyzs);
        huameiList.addAll(fzs);
        huameiList.addAll(njzs);
        huameiList.addAll(nmzs);
        huameiList.addAll(ozs);
        huameiList.addAll(yzs);

        qiaoxiangList = parseSubscribeList(UserConfigurationUtils.getString(AppApplication.getInstance(), "qiaoxiang_total_data", ""));
        cnsproductList = parseSubscribeList(UserConfigurationUtils.getString(AppApplication.getInstance(), "cnsproduct_total_data", ""));
        // The stored cname "zgxwzk" is rewritten to "zhoukan" in memory only; the JSON in storage
        // keeps the stored value until saveCnsproduct writes it again.
        for (SubscribeEntity entity : cnsproductList) {
            if ("zgxwzk".equals(entity.getCname())) {
                entity.setCname("zhoukan");
            }
        }
        ecnsproductList = parseSubscribeList(UserConfigurationUtils.getString(AppApplication.getInstance(), "ecnsproduct_total_data", ""));

        //获取主页
        homeEntity.setName((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_name", "main"));
        homeEntity.setLogo((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_picture", ""));
        homeEntity.setTitleLogo((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_titleLogo", ""));
        homeEntity.setCname((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_cname", ""));
        homeEntity.setFname((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_fname", ""));
        homeEntity.setCode((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_code", ""));
        homeEntity.setShareUrl((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_shareUrl", ""));
        homeEntity.setFshareUrl((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_fshareUrl", ""));
        // Applies the same "zgxwzk" to "zhoukan" rename to the home entity, so lookups by cname
        // agree with cnsproductList.
        if ("zgxwzk".equals(homeEntity.getCname())) {
            homeEntity.setCname("zhoukan");
        }

        //获取用户订阅的列表
        subscribedList = MySubscribeDataManager.getInstance().getSubscribeList();
    }

    /**
     * The identity check matters when a caller passes back the list from getDifangList: clearing
     * it first would also empty output before addAll copies it, leaving the category empty.
     */
    public void saveDifang(List<SubscribeEntity> output) {
        if (difangList != output) {
            difangList.clear();
            difangList.addAll(output);
        }
        // Serializes the caller's output under "difang_total_data", the key loadData parses on the
        // next start; after the copy above it holds the same entries as difangList.
        Gson gson = new Gson();
        String json = NBSGsonInstrumentation.toJson(gson, output);
        UserConfigurationUtils.putString(AppApplication.getInstance(), "difang_total_data", json);
    }

    /**
     * Unlike the other save methods there is no identity check, because the entities are copied
     * into local buckets before huameiList is cleared, so passing huameiList itself keeps its
     * data.
     */
    public void saveHuamei(List<SubscribeEntity> output) {
        //重排序
        List<SubscribeEntity> bmzs = new ArrayList<>();
        List<SubscribeEntity> dyzs = new ArrayList<>();
        List<SubscribeEntity> fzs = new ArrayList<>();
        List<SubscribeEntity> njzs = new ArrayList<>();
        List<SubscribeEntity> nmzs = new ArrayList<>();
        List<SubscribeEntity> ozs = new ArrayList<>();
        List<SubscribeEntity> yzs = new ArrayList<>();
        for (SubscribeEntity entity : output) {
            if ("bmz".equals(entity.getContinent())) bmzs.add(entity);
            else if ("dyz".equals(entity.getContinent())) dyzs.add(entity);
            else if ("fz".equals(entity.getContinent())) fzs.add(entity);
            else if ("njz".equals(entity.getContinent())) njzs.add(entity);
            else if ("nmz".equals(entity.getContinent())) nmzs.add(entity);
            else if ("oz".equals(entity.getContinent())) ozs.add(entity);
            else if ("yz".equals(entity.getContinent())) yzs.add(entity);
        }
        // Same regrouping as loadData, with the same rule that entities whose continent matches no
        // bucket are left out of huameiList.
        huameiList.clear();
        huameiList.addAll(bmzs);
        huameiList.addAll(dyzs);
        huameiList.addAll(fzs);
        huameiList.addAll(njzs);
        huameiList.addAll(nmzs);
        huameiList.addAll(ozs);
        huameiList.addAll(yzs);

        // Writes output as it stands at this point, not the grouped list; loadData regroups on
        // reading anyway, so stored order does not affect what the next start shows.
        Gson gson = new Gson();
        String json = NBSGsonInstrumentation.toJson(gson, output);
        UserConfigurationUtils.putString(AppApplication.getInstance(), "huamei_total_data", json);
    }

    /**
     * Same copy-then-persist steps as saveDifang, under "qiaoxiang_total_data"; the identity check
     * protects against clearing the caller's list before copying it.
     */
    public void saveQiaoxiang(List<SubscribeEntity> output) {
        if (qiaoxiangList != output) {
            qiaoxiangList.clear();
            qiaoxiangList.addAll(output);
        }
        Gson gson = new Gson();
        String json = NBSGsonInstrumentation.toJson(gson, output);
        UserConfigurationUtils.putString(AppApplication.getInstance(), "qiaoxiang_total_data", json);
    }

    /**
     * Copies and persists under "cnsproduct_total_data"; the "zgxwzk" rename is applied only by
     * loadData when reading back, not here.
     */
    public void saveCnsproduct(List<SubscribeEntity> output) {
        if (cnsproductList != output) {
            cnsproductList.clear();
            cnsproductList.addAll(output);
        }
        Gson gson = new Gson();
        String json = NBSGsonInstrumentation.toJson(gson, output);
        UserConfigurationUtils.putString(AppApplication.getInstance(), "cnsproduct_total_data", json);
    }

    /**
     * Same pattern as saveDifang, persisted under "ecnsproduct_total_data".
     */
    public void saveEcnsproduct(List<SubscribeEntity> output) {
        if (ecnsproductList != output) {
            ecnsproductList.clear();
            ecnsproductList.addAll(output);
        }
        Gson gson = new Gson();
        String json = NBSGsonInstrumentation.toJson(gson, output);
        UserConfigurationUtils.putString(AppApplication.getInstance(), "ecnsproduct_total_data", json);
    }

    //按类型存储数据
    public void saveByType(List<SubscribeEntity> entities, int type) {
        // A type outside 0 to 4 matches no case, so nothing is stored and no error is raised.
        switch (type) {
            case DIFANG:
                saveDifang(entities);
                break;
            case HUAMEI:
                saveHuamei(entities);
                break;
            case QIAOXIANG:
                saveQiaoxiang(entities);
                break;
            case CNSPRODUCT:
                saveCnsproduct(entities);
                break;
            case ECNSPRODUCT:
                saveEcnsproduct(entities);
                break;
        }
    }

    //存储主页栏目
    public void saveHomeEntity(SubscribeEntity homeEntity) {
        // Updates the existing cached object instead of replacing it, so a caller still holding
        // the result of getHomeEntity sees the new values; the preference keys are the same ones
        // loadData and getHomeEntity read.
        if (homeEntity != null) {
            this.homeEntity.setName(homeEntity.getName());
            this.homeEntity.setLogo(homeEntity.getLogo());
            this.homeEntity.setCname(homeEntity.getCname());
            this.homeEntity.setFname(homeEntity.getFname());
            this.homeEntity.setCode(homeEntity.getCode());
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_name", homeEntity.getName());
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_picture", homeEntity.getLogo());
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_titleLogo", homeEntity.getTitleLogo());
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_cname", homeEntity.getCname());
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_fname", homeEntity.getFname());
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_code", homeEntity.getCode());
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_shareUrl", homeEntity.getShareUrl());
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_fshareUrl", homeEntity.getFshareUrl());
        } else {
            // A null argument resets the home entry to the same defaults loadData falls back to
            // when the keys are absent: name "main" and every other field empty.
            this.homeEntity.setName("main");
            this.homeEntity.setLogo("");
            this.homeEntity.setCname("");
            this.homeEntity.setFname("");
            this.homeEntity.setCode("");
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_name", "main");
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_picture", "");
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_titleLogo", "");
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_cname", "");
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_fname", "");
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_code", "");
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_shareUrl", "");
            SharePreferences.putUserInfo(AppApplication.getInstance(), "shouye_fshareUrl", "");
        }
    }

    /**
     * Null or empty content, and any exception thrown while parsing, both produce a new empty
     * CopyOnWriteArrayList; on success the returned list is whatever type Gson builds for a List.
     */
    private List<SubscribeEntity> parseSubscribeList(String content) {
        List<SubscribeEntity> difangList = new CopyOnWriteArrayList<>();
        if (content != null && !"".equals(content)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<SubscribeEntity>>() {
                }.getType();
                difangList = (List<SubscribeEntity>) NBSGsonInstrumentation.fromJson(gson, content, type);
            } catch (Exception e) {
                return new CopyOnWriteArrayList<>();
            }
        }
        return difangList;
    }

    //判断名字对应的地方是否已订阅
    public boolean isSubscribedCname(String cname) {
        // Matches on cname alone; a null cname or an empty subscribed list gives false.
        boolean b = false;
        for (SubscribeEntity entity : subscribedList) {
            if (cname != null && cname.equals(entity.getCname())) {
                b = true;
                break;
            }
        }
        return b;
    }

    //判断实体类是否已订阅
    public boolean isSubscribed(SubscribeEntity entity) {
        // Compares by cname, not by equals, so two separate entity objects with the same cname
        // count as subscribed; subscribe and unsubscribe instead use list contains and remove,
        // which rely on equals.
        if (entity == null) {
            return false;
        }
        for (SubscribeEntity s : subscribedList) {
            if (entity.getCname().equals(s.getCname())) {
                return true;
            }
        }
        return false;
    }

    //订阅
    public void subscribe(SubscribeEntity entity) {
        // Removing and then inserting at index 0 moves an entity already present, by equals, to
        // the front, so it is not listed twice and the newest subscription comes first.
        if (subscribedList.contains(entity)) {
            subscribedList.remove(entity);
        }
        subscribedList.add(0, entity);
        // After the in-memory update the entity is persisted through MySubscribeDataManager, and a
        // SUBSCRIBE points action is reported with its cname.
        MySubscribeDataManager.getInstance().addSubscribe(entity);
        PointsManager.reportAction(entity.getCname(), PointsManager.PointsActionType.SUBSCRIBE, AppApplication.getInstance());
    }

    //取消订阅
    public void unsubscribe(@Nullable SubscribeEntity entity) {
        if (entity == null) {
            return;
        }
        // The in-memory removal matches by equals, while the stored record is deleted by cname.
        subscribedList.remove(entity);
        MySubscribeDataManager.getInstance().deleteSubscribe(entity.getCname());
    }

    //获取SubscribeEntity
    @Nullable
    public SubscribeEntity findEntity(String cname, int type) {
        // An unknown type returns null before any search; for a known type the first entity whose
        // cname equals the argument is returned, so cname must not be null.
        List<SubscribeEntity> entities;
        switch (type) {
            case DIFANG:
                entities = difangList;
                break;
            case HUAMEI:
                entities = huameiList;
                break;
            case QIAOXIANG:
                entities = qiaoxiangList;
                break;
            case CNSPRODUCT:
                entities = cnsproductList;
                break;
            case ECNSPRODUCT:
                entities = ecnsproductList;
                break;
            default:
                return null;
        }
        for (SubscribeEntity entity : entities) {
            if (cname.equals(entity.getCname())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Each getter returns the live list, not a copy, so a caller's changes show up in findEntity
     * and the save methods' identity checks.
     */
    public List<SubscribeEntity> getDifangList() {
        return difangList;
    }

    public List<SubscribeEntity> getHuameiList() {
        return huameiList;
    }

    public List<SubscribeEntity> getQiaoxiangList() {
        return qiaoxiangList;
    }

    public List<SubscribeEntity> getCnsproductList() {
        return cnsproductList;
    }

    public List<SubscribeEntity> getEcnsproductList() {
        return ecnsproductList;
    }

    /**
     * The cached instance is returned as is when set; only a null field triggers rebuilding it
     * from the same preference keys loadData uses, including the "zgxwzk" rename.
     */
    @NonNull
    public SubscribeEntity getHomeEntity() {
        if (homeEntity == null) {
            homeEntity = new SubscribeEntity();
            homeEntity.setName((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_name", "main"));
            homeEntity.setLogo((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_picture", ""));
            homeEntity.setLogo((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_titleLogo", ""));
            homeEntity.setCname((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_cname", ""));
            homeEntity.setFname((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_fname", ""));
            homeEntity.setCode((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_code", ""));
            homeEntity.setShareUrl((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_shareUrl", ""));
            homeEntity.setFshareUrl((String) SharePreferences.getUserInfo(AppApplication.getInstance(), "shouye_fshareUrl", ""));
            if ("zgxwzk".equals(homeEntity.getCname())) {
                homeEntity.setCname("zhoukan");
            }
        }
        return homeEntity;
    }

    /**
     * Reads the five "_dy_data" keys, a different set from the "_total_data" catalog keys, and
     * joins them in category order difang, huamei, qiaoxiang, cnsproduct, ecnsproduct.
     */
    public List<SubscribeEntity> loadDySubscriptions() {
        List<SubscribeEntity> difang = parseSubscribeList(UserConfigurationUtils.getString(AppApplication.getInstance(), "difang_dy_data", ""));
        List<SubscribeEntity> huamei = parseSubscribeList(UserConfigurationUtils.getString(AppApplication.getInstance(), "huamei_dy_data", ""));
        List<SubscribeEntity> qiaoxiang = parseSubscribeList(UserConfigurationUtils.getString(AppApplication.getInstance(), "qiaoxiang_dy_data", ""));
        List<SubscribeEntity> cnsproduct = parseSubscribeList(UserConfigurationUtils.getString(AppApplication.getInstance(), "cnsproduct_dy_data", ""));
        for (SubscribeEntity entity : cnsproduct) {
            if ("zgxwzk".equals(entity.getCname())) {
                entity.setCname("zhoukan");
            }
        }
        List<SubscribeEntity> ecnsproduct = parseSubscribeList(UserConfigurationUtils.getString(AppApplication.getInstance(), "ecnsproduct_dy_data", ""));
        List<SubscribeEntity> dySubscriptions = new ArrayList<>();
        // The null and size checks let a category with no stored data contribute nothing to the
        // combined list.
        if (difang != null && difang.size() > 0) {
            dySubscriptions.addAll(difang);
        }
        if (huamei != null && huamei.size() > 0) {
            dySubscriptions.addAll(huamei);
        }
        if (qiaoxiang != null && qiaoxiang.size() > 0) {
            dySubscriptions.addAll(qiaoxiang);
        }
        if (cnsproduct != null && cnsproduct.size() > 0) {
            dySubscriptions.addAll(cnsproduct);
        }
        if (ecnsproduct != null && ecnsproduct.size() > 0) {
            dySubscriptions.addAll(ecnsproduct);
        }
        // The joined entries go to the end of subscribedList, after what is already there, whereas
        // subscribe inserts at the front.
        subscribedList.addAll(dySubscriptions);
        return dySubscriptions;
    }

    //获取已订阅列表
    public List<SubscribeEntity> getSubscribedList() {
        // Returns a snapshot copy, so callers can sort or edit it without changing subscribedList.
        List<SubscribeEntity> temp = new ArrayList<>();
        temp.addAll(subscribedList);
        return temp;
    }

    /**
     * Groups a copy of the subscribed list by code in the order difang, huamei, qiaox, cnsproduct,
     * ecnsproduct, keeping the existing order inside each group. Example: [A huamei, B difang, C
     * huamei] becomes [B, A, C].
     */
    public List<SubscribeEntity> getSortedSubscribed() {
        List<SubscribeEntity> temp = new ArrayList<>();
        temp.addAll(subscribedList);

        List<SubscribeEntity> entities1 = new ArrayList<>();
        List<SubscribeEntity> entities2 = new ArrayList<>();
        List<SubscribeEntity> entities3 = new ArrayList<>();
        List<SubscribeEntity> entities4 = new ArrayList<>();
        List<SubscribeEntity> entities5 = new ArrayList<>();

        for (SubscribeEntity entity : temp) {
            // An entity whose code is none of the five is left out of the result, and a null code
            // makes the String switch throw NullPointerException.
            switch (entity.getCode()) {
                case "difang":
                    entities1.add(entity);
                    break;
                case "huamei":
                    entities2.add(entity);
                    break;
                case "qiaox":
                    entities3.add(entity);
                    break;
                case "cnsproduct":
                    entities4.add(entity);
                    break;
                case "ecnsproduct":
                    entities5.add(entity);
                    break;
            }
        }
        temp.clear();
        temp.addAll(entities1);
        temp.addAll(entities2);
        temp.addAll(entities3);
        temp.addAll(entities4);
        temp.addAll(entities5);
        return temp;
    }

    //提取cname列表
    public String[] extractCnames(List<SubscribeEntity> entities) {
        // Null or empty input gives null rather than an empty array; otherwise the cnames come
        // back in the list's order, one per entity.
        if (entities == null || entities.size() == 0) {
            return null;
        } else {
            String[] cnames = new String[entities.size()];
            for (int i = 0, length = entities.size(); i < length; i++) {
                cnames[i] = entities.get(i).getCname();
            }
            return cnames;
        }
    }

    //获取SubscribeEntity的类型的索引
    public int getTypeIndex(SubscribeEntity entity) {
        // Returns -1 for an unrecognized code; the String switch throws NullPointerException if
        // the code is null.
        int index = -1;
        String code = entity.getCode();
        switch (code) {
            case "difang":
                index = DIFANG;
                break;
            case "huamei":
                index = HUAMEI;
                break;
            case "qiaox":
                index = QIAOXIANG;
                break;
            case "cnsproduct":
                index = CNSPRODUCT;
                break;
            case "ecnsproduct":
                index = ECNSPRODUCT;
                break;
        }
        return index;
    }

    /**
     * Only difangList is searched; the result is true when an entry with this cname has
     * showWeather equal to "yes" in any letter case, and false otherwise.
     */
    public boolean isWeatherShown(String cname) {
        for (SubscribeEntity entity : difangList) {
            if (entity.getCname().equals(cname) && !TextUtils.isEmpty(entity.getShowWeather()) && "yes".equalsIgnoreCase(entity.getShowWeather())) {
                return true;
            }
        }
        return false;
    }
}
