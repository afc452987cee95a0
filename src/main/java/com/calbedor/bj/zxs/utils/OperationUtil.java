/*
 * Buffers user-operation records in a static list and uploads them in batches through
 * PostOperationsApi. The record methods stamp each action code with the time, local IP, stored
 * detail position and stored latitude,longitude, then append it, and some also report points via
 * PointsManager. uploadPendingOperations sends the whole buffer and removes the sent records only
 * on success, while savePendingOperations and restorePendingOperations carry the buffer across
 * restarts through the "operation_data" setting. Every change to operationsList is made while
 * holding the list's own monitor.
 */
package com.calbedor.bj.zxs.utils;

import com.api.CallBack;
import com.api.entity.OperationsBean;
import com.api.exception.ApiException;
import com.api.stringservice.PostOperationsApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.presenter.PointsManager;

import java.util.ArrayList;
import java.util.List;

public class OperationUtil {
    public static final String OPERATION_TYPE_1 = "1";//点击文章详情页 Page log
    public static final String OPERATION_TYPE_2 = "2";//点击查看媒体首页 Page log
    public static final String OPERATION_TYPE_3 = "3";//媒体号关注 User operation
    public static final String OPERATION_TYPE_4 = "4";//媒体号取消关注 User operation
    public static final String OPERATION_TYPE_5 = "5";//媒体储存 User operation
    public static final String OPERATION_TYPE_6 = "6";//媒体点赞 User operation
    public static final String OPERATION_TYPE_7 = "7";//媒体分享 User operation
    public static final String OPERATION_TYPE_8 = "8";//进入栏目
    public static final String OPERATION_TYPE_9 = "9";//文章评论  User operation
    public static final String OPERATION_TYPE_10 = "10";//观看直播 
    public static final String OPERATION_TYPE_11 = "11";//启动(开关) Page log
    public static final String OPERATION_TYPE_12 = "12";//图文播放
    public static final String OPERATION_TYPE_13 = "13";//退出(开关) Page log
    public static final String OPERATION_TYPE_15 = "15";//点击图文播放 Page log

    /**
     * Each LEGACY_TYPE value equals the OPERATION_TYPE constant with the same number, so the two
     * sets yield identical codes.
     */
    private static final String LEGACY_TYPE_1 = "1";//打开文章=点击文章详情页
    private static final String LEGACY_TYPE_2 = "2";//打开媒体号=点击查看媒体包首页
    private static final String LEGACY_TYPE_3 = "3";//关注=媒体号关注
    private static final String LEGACY_TYPE_4 = "4";//取消关注=媒体号取消关注
    private static final String LEGACY_TYPE_5 = "5";//保存=媒体储存
    private static final String LEGACY_TYPE_6 = "6";//点赞=媒体点赞
    private static final String LEGACY_TYPE_7 = "7";//分享=媒体分享
    private static final String LEGACY_TYPE_8 = "8";//进入频道=进入栏目
    private static final String LEGACY_TYPE_9 = "9";//文章评论=文章评论
    private static final String LEGACY_TYPE_10 = "10";//视频播放=观看直播
    private static final String LEGACY_TYPE_11 = "11";//启动app=启动(开关)
    private static final String LEGACY_TYPE_13 = "13";//退出app=退出(开关)

    /**
     * Shared buffer of records not yet uploaded. Writers and the upload path lock on this list
     * object itself, so it must not be reassigned or those locks would no longer guard the same
     * list.
     */
    private static ArrayList<OperationsBean> operationsList = new ArrayList<>();

    private static void addOperationRecord(String operationType, String target, String infomationid) {
        addOperationRecord(operationType, target, infomationid, "", "", "");
    }

    private static void addOperationRecord(String operationType, String target, String infomationid, String signal, String snapshot) {
        addOperationRecord(operationType, target, infomationid, "", signal, snapshot);
    }

    /**
     * Builds the record at call time, so the timestamp is the moment of recording, not of upload.
     * Location is joined as lat + "," + lon, so with no stored location the field is just ",".
     */
    private static void addOperationRecord(String operationType, String target, String infomationid, String resource, String signal, String snapshot) {

        OperationsBean operation = new OperationsBean(
                operationType, String.valueOf(System.currentTimeMillis()),
                DeviceInfoUtil.getLocalIp(),
                (String) SharePreferences.getDetailPosition(AppApplication.getInstance(), ""),
                target, infomationid,
                UserConfigurationUtils.getString(AppApplication.getInstance(), "location_lat", "")
                        + "," + UserConfigurationUtils.getString(AppApplication.getInstance(), "location_lon", ""),
                resource, signal, snapshot);

        synchronized (operationsList) {
            operationsList.add(operation);
        }

    }

    /**
     * lastpage fills the same constructor slot that resource fills in the six-argument form, and
     * signal and snapshot stay empty; only recordType3Detail and recordType4Detail use this form.
     */
    private static void addOperationRecord(String operationType, String target, String infomationid, String lastpage) {
        OperationsBean operation = new OperationsBean(
                operationType, String.valueOf(System.currentTimeMillis()),
                DeviceInfoUtil.getLocalIp(),
                (String) SharePreferences.getDetailPosition(AppApplication.getInstance(), ""),
                target, infomationid,
                UserConfigurationUtils.getString(AppApplication.getInstance(), "location_lat", "")
                        + "," + UserConfigurationUtils.getString(AppApplication.getInstance(), "location_lon", ""),
                lastpage,
                "", "");

        synchronized (operationsList) {
            operationsList.add(operation);
        }
    }

    public static void recordType1(String target, String infomationid) {
        addOperationRecord(OPERATION_TYPE_1, target, infomationid);
    }

    public static void recordType2(String target, String infomationid) {
        addOperationRecord(OPERATION_TYPE_2, target, infomationid);
    }

    public static void recordType3(String target, String infomationid) {
        addOperationRecord(OPERATION_TYPE_3, target, infomationid);
    }

    public static void recordType3Detail(String target, String infomationid, String lastpage) {
        addOperationRecord(OPERATION_TYPE_3, target, infomationid, lastpage);
    }

    /**
     * The action code is also used as target, and infomationid is empty.
     */
    public static void recordType11() {
        addOperationRecord(OPERATION_TYPE_11, OPERATION_TYPE_11, "");
    }

    public static void recordType4(String target, String infomationid) {
        addOperationRecord(OPERATION_TYPE_4, target, infomationid);
    }

    public static void recordType4Detail(String target, String infomationid, String lastpage) {
        addOperationRecord(OPERATION_TYPE_4, target, infomationid, lastpage);
    }

    /**
     * The record is buffered first and the points report follows; both run on every call, so a
     * repeated save is recorded and reported each time.
     */
    public static void recordSave(String target, String infomationid, String signal, String snapshot) {
        addOperationRecord(OPERATION_TYPE_5, target, infomationid, signal, snapshot);
        // 调取积分
        PointsManager.reportAction(infomationid, PointsManager.PointsActionType.SAVE, AppApplication.getInstance());
    }

    public static void recordLike(String target, String infomationid, String signal, String snapshot) {
        addOperationRecord(OPERATION_TYPE_6, target, infomationid, signal, snapshot);
        // 调取积分
        PointsManager.reportAction(infomationid, PointsManager.PointsActionType.LIKE, AppApplication.getInstance());
    }

    public static void recordType7(String target, String infomationid) {
        addOperationRecord(OPERATION_TYPE_7, target, infomationid);
    }

    public static void recordType8(String target, String infomationid) {
        addOperationRecord(OPERATION_TYPE_8, target, infomationid);
    }

    public static void recordComment(String target, String infomationid) {
        addOperationRecord(OPERATION_TYPE_9, target, infomationid);
        // 调取积分
        PointsManager.reportAction(infomationid, PointsManager.PointsActionType.COMMENT, AppApplication.getInstance());
    }

    public static void recordType10(String target, String infomationid) {
        addOperationRecord(OPERATION_TYPE_10, target, infomationid);
    }

    /**
     * Unlike recordType11, the target here is empty rather than the type code.
     */
    public static void recordType13() {
        addOperationRecord(OPERATION_TYPE_13, "", "");
    }

    public static void uploadPendingOperations() {
        // Serialises the whole buffer and posts it. Sent records are removed only in onSuccess, so
        // failed batches are sent again on the next upload.
        synchronized (operationsList) {
            // Serialising under the lock gives a snapshot that matches the copy uploadOperations
            // takes next, since that call runs inside this same synchronized block.
            String requestData = GsonUtils.toOperationsJson(operationsList);

            uploadOperations(requestData);
        }
    }

    /**
     * Writes only when the buffer holds records; with an empty buffer the stored copy is left as
     * it was, not cleared.
     */
    public static void savePendingOperations() {
        if (operationsList != null && operationsList.size() > 0) {
            String data = GsonUtils.toOperationsJson(operationsList);
            UserConfigurationUtils.putString(AppApplication.getInstance(), "operation_data", data);
        }
    }

    /**
     * Appends stored records to the buffer, then blanks the stored copy so a second restore does
     * not add them twice. Malformed JSON is swallowed by the catch: nothing is added and the
     * stored string is kept.
     */
    public static void restorePendingOperations() {
        String dataString = UserConfigurationUtils.getString(AppApplication.getInstance(), "operation_data", "");

        //Return directly if the dataString is null or empty
        if (dataString == null || "".equals(dataString)) {
            return;
        }

        try {
            Gson gson = new Gson();
            ArrayList<OperationsBean> result = gson.fromJson(dataString, new TypeToken<List<OperationsBean>>() {
            }.getType());
            synchronized (operationsList) {
                operationsList.addAll(result);
            }

            UserConfigurationUtils.putString(AppApplication.getInstance(), "operation_data", "");
        } catch (Exception e) {
            //the Json string is not valid
        }
    }

    /**
     * 上传用户行为
     */
    private static void uploadOperations(String requestData) {
        // Copied while the caller still holds the lock, so records appended during the request are
        // absent from sent and stay queued after onSuccess.
        final List<OperationsBean> sent = new ArrayList<>(operationsList);
        if (requestData != null && !"".equals(requestData)) {
            // Converted with GBK_utf8.toUtf8 only when non-empty; a null or empty string is posted
            // unchanged.
            requestData = GBK_utf8.toUtf8(requestData);
        }

        PostOperationsApi api = new PostOperationsApi(AppApplication.getInstance());
        api.postOperation(requestData, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {

                // Removes only the records that were in requestData; later ones stay queued, and
                // the stored copy keeps only them.
                synchronized (operationsList) {
                    operationsList.removeAll(sent);
                    UserConfigurationUtils.putString(AppApplication.getInstance(), "operation_data",
                            operationsList.isEmpty() ? "" : GsonUtils.toOperationsJson(operationsList));
                }
            }

            @Override
            public void onError(ApiException ee) {

            }
        });
    }

    /** Drops the records not yet uploaded. */
    public static void clear() {
        // Does not touch the stored "operation_data" copy, so restorePendingOperations can still
        // bring saved records back.
        synchronized (operationsList) {
            operationsList.clear();
        }
    }
}
