/*
 * Builds a device and session statistics record and posts it as JSON. collectStatistics fills a
 * StatisticsEntity with device identifiers, user id, OS, carrier, network type, timestamp, local
 * IP, cold-start flag and user agent. reportLaunchMetrics and reportMetrics differ only in call
 * type, 1 or 0. Server results are only logged. The cold-start flag on SplashActivity is consumed,
 * so only the first collection after it is set reports true.
 */
package com.calbedor.bj.zxs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import com.api.HttpCallback;
import com.api.entity.StatisticsEntity;
import com.api.exception.ApiException;
import com.api.stringservice.PostOperationsApi;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.calbedor.bj.zxs.activity.SplashActivity;
import com.calbedor.bj.zxs.log.CnsLog;

public class StatisticsUtils {
    public static void reportLaunchMetrics(Context context) {
        try {
            StatisticsEntity data = collectStatistics(context);
            data.setCall_type(1);
            // Any exception while collecting, serializing or posting is printed, so a report
            // failure never reaches the caller.
            String params = GsonUtils.toJson(data);
            PostOperationsApi postOperationsApi = new PostOperationsApi(context);
            postOperationsApi.postOperation(params, new HttpCallback<String>() {
                @Override
                public void onError(ApiException e) {
                    CnsLog.error("MetricsData fail");
                }

                @Override
                public void onSuccess(String result) {
                    CnsLog.debug("MetricsData success");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static StatisticsEntity collectStatistics(Context context) {
        StatisticsEntity data = new StatisticsEntity();
        // An exception stops filling the remaining fields, but the partly filled entity is still
        // returned.
        try {
            String oaid = DeviceIdentifier.getOAID(context);
            data.setOaid(oaid);
            String deviceId = DeviceInfoUtil.getDeviceId(context);
            data.setDevice_id(deviceId);
            // The uid stays unset when no user is stored.
            if (UserInfoUtils.getUserInfo() != null) {
                data.setUid(UserInfoUtils.getUserInfo().getId());
            }
            data.setOs(DeviceInfoUtil.getOsName());
            if (DeviceInfoUtil.hasCustomOsVersion()) {
                data.setOs_version(DeviceInfoUtil.getCustomOsVersion());
            } else {
                data.setOs_version(DeviceInfoUtil.getOsVersion());
            }
            data.setBrand(Build.BRAND);
            data.setDevice_model(Build.MODEL);
            data.setCarrier(NetUtil.getOperatorName());
            // Network type and timestamp are stored as strings; the timestamp is epoch
            // milliseconds.
            data.setAccess("" + NetUtil.getNetworkType(context));
            data.setRecord_ts("" + System.currentTimeMillis());
            data.setIp(DeviceInfoUtil.getLocalIp());
            // Reading and clearing the static flag here means a later collection in the same
            // process reports a warm start.
            if (SplashActivity.isColdStart) {
                data.setColdStart(true);
                SplashActivity.isColdStart = false;
            } else {
                data.setColdStart(false);
            }
            data.setUa(getUserAgent(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    @SuppressLint("ObsoleteSdkInt")
    public static String getUserAgent(Context context) {
        // Tries the WebView default user agent, falls back to the http.agent system property, and
        // returns an empty string when both are null.
        String defaultUserAgent = null;
        try {
            defaultUserAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            // fall back to the system property below
        }
        if (defaultUserAgent == null) {
            defaultUserAgent = System.getProperty("http.agent");
        }
        StringBuilder sb = new StringBuilder();
        if (defaultUserAgent != null) {
            for (int i = 0, length = defaultUserAgent.length(); i < length; i++) {
                char c = defaultUserAgent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }

    public static void reportMetrics(Context context) {
        try {
            StatisticsEntity data = collectStatistics(context);
            // Call type 0, compared with 1 for the launch report.
            data.setCall_type(0);
            String params = GsonUtils.toJson(data);
            PostOperationsApi postOperationsApi = new PostOperationsApi(context);
            postOperationsApi.postOperation(params, new HttpCallback<String>() {
                @Override
                public void onError(ApiException e) {
                    CnsLog.error("MetricsData fail");
                }

                @Override
                public void onSuccess(String result) {
                    CnsLog.debug("MetricsData success");

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
