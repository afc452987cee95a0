/*
 * Converts between objects and JSON strings, and builds JSON payloads with org.json. The Gson
 * wrappers make a new Gson on each call and pass it through an instrumentation helper. The
 * builders read app-wide state from AppApplication, AppConstant, SharePreferences, DeviceInfoUtil,
 * NetUtil and ScreenUtil, and return the result as a string. The builders print each JSONException
 * and carry on, so a failed entry or field leaves a partial payload instead of an error.
 */
package com.calbedor.bj.zxs.utils;

import android.os.Build;

import com.api.entity.Collect4Upload;
import com.api.entity.OperationsBean;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class GsonUtils {

    public static String toJson(Object object) {
        // No Gson configuration is shared between calls; each conversion uses default settings.
        Gson gson = new Gson();
        return NBSGsonInstrumentation.toJson(gson,object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return NBSGsonInstrumentation.fromJson(gson,json, classOfT);
    }

    public static <T> T fromJson(JsonReader reader, Class<T> classOfT) {
        Gson gson = new Gson();
        return NBSGsonInstrumentation.fromJson(gson,reader, classOfT);
    }

    /**
     * Takes a Type for generic targets, e.g. a list type from Gson's TypeToken, where a Class
     * cannot express the element type.
     */
    public static <T> T fromJson(String json, Type typeOf) {
        Gson gson = new Gson();
        return NBSGsonInstrumentation.fromJson(gson,json, typeOf);
    }

    public static String toOperationsJson(ArrayList<OperationsBean> operations) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonOuter = new JSONObject();
        JSONObject json_temp;
        // One JSON object per operation, in list order; if a put fails, only that operation is
        // left out of the array.
        for (int i = 0; i < operations.size(); i++) {
            json_temp = new JSONObject();
            try {
                //给json对象添加属性和值
                OperationsBean operationsBean = operations.get(i);
                // With org.json, putting a null value removes the key, so null bean fields are
                // absent from the object and are not sent as JSON null.
                json_temp.put("operateId", operationsBean.getOperateId());
                json_temp.put("time", operationsBean.getTime());
                json_temp.put("ip", operationsBean.getIp());
                json_temp.put("position", operationsBean.getPosition());
                json_temp.put("contentType", operationsBean.getContentType());
                json_temp.put("contentId", operationsBean.getContentId());
                // msgword is always a single space, whatever the bean holds.
                json_temp.put("msgword", " ");
                json_temp.put("coordinates", operationsBean.getCoordinates());
                json_temp.put("indexnum", operationsBean.getIndexnum());
                json_temp.put("title", operationsBean.getTitle());
                json_temp.put("pubtime", operationsBean.getPubtime());
                //把数据添加到json数据中
                jsonArray.put(json_temp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            jsonOuter.put("operations", jsonArray);

            String accountName = AppConstant.ACCOUNT_NAME;
            // userId is the account name, or an empty string when the name is empty.
            if ("".equals(accountName)) {
                jsonOuter.put("userId", "");
            } else {
                jsonOuter.put("userId", accountName);
            }
            jsonOuter.put("clientInfo", Build.MODEL);
            jsonOuter.put("deviceId", DeviceInfoUtil.getDeviceId(AppApplication.getInstance()));
            jsonOuter.put("channel", AppApplication.getInstance().getJPushChannel());
            jsonOuter.put("version", DeviceInfoUtil.getVersionName(AppApplication.getInstance()));
            jsonOuter.put("sysVersion", Build.VERSION.RELEASE);
            // Sent as "width*height", e.g. "1080*2340".
            jsonOuter.put("deviceScreen", ScreenUtil.getScreenWidth() + "*" + ScreenUtil.getScreenHeight());
            jsonOuter.put("netType", NetUtil.getNetType());
            jsonOuter.put("platform", "android");
            jsonOuter.put("deviceToken", "");
            jsonOuter.put("appSouce", "sampleapp");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is one object holding the operations array plus device, app and network
        // context fields.
        return NBSJSONObjectInstrumentation.toString(jsonOuter);
    }

    public static String toCollectJson(List<Collect4Upload> collectData) {
        JSONArray jsonArray = new JSONArray();
        JSONObject json_temp;
        // Entries whose put fails are left out, so the array can be shorter than the input list.
        for (int i = 0; i < collectData.size(); i++) {
            json_temp = new JSONObject();
            try {
                //给json对象添加属性和值
                json_temp.put("docid", collectData.get(i).getId());
                json_temp.put("classify", collectData.get(i).getClassify());
                json_temp.put("curtime", collectData.get(i).getCurtime());
                // The boolean flag is sent as the string "yes" or "no", not as a JSON boolean.
                json_temp.put("isEcns", collectData.get(i).getIsEcns() ? "yes" : "no");
                //把数据添加到json数据中
                jsonArray.put(json_temp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return NBSJSONArrayInstrumentation.toString(jsonArray);
    }


    public static String toDomainResultJson(Map<String,String> dns) {
        JSONArray jsonArray = new JSONArray();
        // Each map entry becomes one {domain, result} object; array order follows the map's
        // iteration order.
        for (Map.Entry<String,String> item:
        dns.entrySet()) {
            try {
                JSONObject json_temp = new JSONObject();
                json_temp.put("domain", item.getKey());
                json_temp.put("result", item.getValue());
                jsonArray.put(json_temp);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return NBSJSONArrayInstrumentation.toString(jsonArray);
    }

    public static String getUserInfoJson() {
        JSONObject userInfojson = new JSONObject();
        try {
            // The name is a fixed string; the other fields come from stored preferences and device
            // queries, with "" as the fallback and "none" for loginType.
            userInfojson.put("name", "示例应用");
            userInfojson.put("nickName", SharePreferences.getNickName(AppApplication.getInstance(), ""));
            userInfojson.put("version", DeviceInfoUtil.getVersionName(AppApplication.getInstance()));
            userInfojson.put("channel", DeviceInfoUtil.getChannel(AppApplication.getInstance()));
            userInfojson.put("uid", SharePreferences.getUserId(AppApplication.getInstance(), ""));
            userInfojson.put("loginType", SharePreferences.getCurrentLoginType(AppApplication.getInstance(), "none"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return NBSJSONObjectInstrumentation.toString(userInfojson);
    }

    public static String getDeviceInfoJson() {
        JSONObject deviceInfoJson = new JSONObject();
        try {
            deviceInfoJson.put("localDNSServers", DeviceInfoUtil.getWifiDnsServers());
            deviceInfoJson.put("deviceIp", DeviceInfoUtil.getLocalIp());
            // Only a network state of 1 is sent as "wifi"; any other value is sent as "mobile".
            deviceInfoJson.put("networkDescription", NetUtil.getNetworkState(AppApplication.getInstance()) == 1 ? "wifi" : "mobile");
            deviceInfoJson.put("gateWayIp", DeviceInfoUtil.getRouteGateway());
            deviceInfoJson.put("device", DeviceInfoUtil.getDeviceModel());
            deviceInfoJson.put("systemName", "android");
            deviceInfoJson.put("systemVersion", DeviceInfoUtil.getSystemVersion());
            deviceInfoJson.put("deviceUuid", DeviceInfoUtil.getDeviceId(AppApplication.getInstance()));
            deviceInfoJson.put("carier", NetUtil.getOperatorName());
            deviceInfoJson.put("telephone", SharePreferences.getUserPhone(AppApplication.getInstance(), ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return NBSJSONObjectInstrumentation.toString(deviceInfoJson);
    }

    public static <T> T fromJsonType(String json, Type typeOf) {
        // Same as fromJson(String, Type).
        return fromJson(json, typeOf);
    }

    /** The results of a network test (ping or trace lines) as a JSON array. */
    public static String getNetworkTestJson(Object results) {
        // Serialized with a default Gson through toJson, so a list of results comes out as a JSON
        // array.
        return toJson(results);
    }
}
