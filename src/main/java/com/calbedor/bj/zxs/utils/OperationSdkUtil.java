/*
 * Reports user behaviour events through SHWAnalytics. Each public report method passes its action
 * name both as the event name and to buildParams, which fills a fresh map with the account name,
 * local IP, target id and fixed organization and application fields, leaving the profile fields
 * empty. Only comment and playVideo add an extra field taken from otherParam.
 */
package com.calbedor.bj.zxs.utils;

import androidx.collection.ArrayMap;

import com.shuwen.analytics.SHWAnalytics;
import com.calbedor.bj.zxs.app.AppConstant;

/**
 * 行为日志
 */
public class OperationSdkUtil {

    private static final String ACTION_COME_IN = "comeIn";
    private static final String ACTION_LEAVE = "leave";
    private static final String ACTION_PRAISE = "praise";
    private static final String ACTION_FORWARD = "forward";
    private static final String ACTION_COMMENT = "comment";
    private static final String ACTION_PLAY_VIDEO = "playVideo";

    private static ArrayMap<String, String> buildParams(String type, String targetId) {
        // Two-argument form for events with no extra data; the empty otherParam is never read,
        // because comeIn, leave, praise and forward hit no switch case.
        return buildParams(type, targetId, "");
    }

    /**
     * Builds a new map per call, so reports share no state. Every event gets the same base keys;
     * comment adds targetURL and comment, playVideo adds videoUrl, and for any other type
     * otherParam is ignored.
     */
    private static ArrayMap<String, String> buildParams(String type, String targetId, String otherParam) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userid", AppConstant.ACCOUNT_NAME);
        params.put("sex", "");                                          // 性别
        params.put("profession", "");                                   // 职业
        params.put("age", "");                                          // 年龄
        params.put("ip", DeviceInfoUtil.getLocalIp());                               // IP
        params.put("targetID", targetId);                               // 目标内容ID（必填）
        params.put("url", "");                                          // 目标地址
        params.put("organization", "YOUR_ORGANIZATION_ID");              // 单位
        params.put("applicationID", "YOUR_APPLICATION_ID");         // 防重复ID

        // A switch on a String; every caller passes one of the action constants above, so type is
        // never null here.
        switch (type) {
            case ACTION_COMMENT:
                params.put("targetURL", "");                            // 目标地址
                params.put("comment", otherParam);                      // 评论内容（必填）
                break;

            case ACTION_PLAY_VIDEO:
                params.put("videoUrl", otherParam);                     // 视频地址（选填）
                break;
        }

        return params;
    }

    public static void reportComeIn(String targetId) {
        SHWAnalytics.reportEvent(ACTION_COME_IN, buildParams(ACTION_COME_IN, targetId), true);
    }

    public static void reportLeave(String targetId) {
        SHWAnalytics.reportEvent(ACTION_LEAVE, buildParams(ACTION_LEAVE, targetId), true);
    }

    public static void reportPraise(String targetId) {
        SHWAnalytics.reportEvent(ACTION_PRAISE, buildParams(ACTION_PRAISE, targetId), true);
    }

    public static void reportForward(String targetId) {
        SHWAnalytics.reportEvent(ACTION_FORWARD, buildParams(ACTION_FORWARD, targetId), true);
    }

    public static void reportComment(String targetId, String comment) {
        SHWAnalytics.reportEvent(ACTION_COMMENT, buildParams(ACTION_COMMENT, targetId, comment), true);
    }

    public static void reportPlayVideo(String targetId, String videoUrl) {
        SHWAnalytics.reportEvent(ACTION_PLAY_VIDEO, buildParams(ACTION_PLAY_VIDEO, targetId, videoUrl), true);
    }

}
