package com.albetor.sdk.config;

import com.albetor.ndk.AddressPool;
import com.albetor.sdk.util.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the config JSON the SDK backend sends into an SdkConfig. Keys that are missing keep the
 * builder's defaults; JSON that can't be read gives null.
 */
final class ConfigParser {
    private static final String TAG = DeviceInfo.getTagFor("ConfigParser");

    SdkConfig parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            SdkConfig.Builder b = new SdkConfig.Builder();
            b.setEnabled(o.optBoolean("enabled", false));
            b.setTtlMillis(o.optLong("ttl", 0L));
            b.setMaxAge(o.optInt("maxAge", 0));
            b.setIntervalSeconds(o.optInt("interval", 60));
            b.setLabel(o.optString("label", ""));
            b.setTag(o.optString("tag", ""));
            b.setAllowAll(o.optBoolean("allowAll", true));
            b.setStrict(o.optBoolean("strict", false));
            b.setDebug(o.optBoolean("debug", false));
            b.setCompress(o.optBoolean("compress", false));
            b.setFastPath(o.optBoolean("fastPath", true));
            b.setLogEnabled(o.optBoolean("logEnabled", true));
            b.setDnsEnabled(o.optBoolean("dnsEnabled", false));
            b.setProxyHost(o.optString("proxyHost", ""));
            b.setProxyPort(o.optInt("proxyPort", 2));
            b.setProxyUser(o.optString("proxyUser", ""));
            b.setTimeoutSeconds(o.optInt("timeout", 60));
            JSONObject endpoint = o.optJSONObject("endpoint");
            if (endpoint != null) {
                b.setEndpoint(new Endpoint(endpoint.optString("url", ""), endpoint.optInt("port", -1)));
            }
            b.setPrimaryPool(pool(o.optJSONObject("primaryPool")));
            b.setBackupPool(pool(o.optJSONObject("backupPool")));
            JSONObject hijack = o.optJSONObject("hijack");
            if (hijack != null) {
                b.setHandler(new Handler2(hijack.optBoolean("enabled", false), strings(hijack.optJSONArray("domains")).toArray(new String[0]),
                        hijack.optLong("period", 0L)));
            }
            JSONArray rules = o.optJSONArray("rules");
            if (rules != null) {
                List<Rule> list = new ArrayList<>();
                for (int i = 0; i < rules.length(); i++) {
                    JSONObject r = rules.getJSONObject(i);
                    list.add(new Rule(r.getString("pattern"), r.optBoolean("proxy", true)));
                }
                b.setRules(list);
            }
            JSONArray hosts = o.optJSONArray("hosts");
            if (hosts != null) {
                List<HostRule> list = new ArrayList<>();
                for (int i = 0; i < hosts.length(); i++) {
                    JSONObject h = hosts.getJSONObject(i);
                    list.add(new HostRule(h.getString("host"), strings(h.optJSONArray("addresses")).toArray(new String[0])));
                }
                b.setItems(list);
            }
            return b.build();
        } catch (JSONException e) {
            DeviceInfo.error(TAG, "config parse", e);
            return null;
        }
    }

    private static AddressPool pool(JSONObject o) {
        if (o == null) {
            return null;
        }
        AddressPool pool = new AddressPool();
        pool.domains = strings(o.optJSONArray("domains"));
        pool.accessPoints = strings(o.optJSONArray("accessPoints"));
        return pool;
    }

    private static List<String> strings(JSONArray a) {
        List<String> list = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.length(); i++) {
                list.add(a.optString(i));
            }
        }
        return list;
    }
}
