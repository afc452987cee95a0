package com.albetor.sdk.diagnosis;

import com.albetor.sdk.network.diagnosis.ping.PingAddress;
import com.albetor.sdk.network.diagnosis.ping.PingResult;
import com.albetor.sdk.network.diagnosis.probe.UrlProbePair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What a diagnosis found: the device and network, each domain probed (via the proxy and direct),
 * each access point pinged, the proxy node pinged, and how far it has got.
 */
public final class DiagnosisResult {
    public String deviceId;
    public String channel;
    public String networkType;
    public String subscriberId;
    public String appDir;
    public String ipAddresses;
    public List<String> ifconfigLines = new ArrayList<>();
    public String localAddress;
    public boolean viaProxy;
    public String proxyAddress;
    /** Where the diagnosis log is, when the reporter should send it. */
    public String host;
    public final List<UrlProbePair> domainResults = new ArrayList<>();
    public int domainTotal;
    public int domainProgress;
    public final List<PingAddress> accessPointResults = new ArrayList<>();
    public int accessPointTotal;
    public int accessPointProgress;
    public final List<PingResult> pingResults = new ArrayList<>();

    /** True when something failed, so the diagnosis log is worth sending. */
    public boolean shouldReport(String taskId) {
        for (UrlProbePair p : domainResults) {
            if (p.bypass != null && p.bypass.statusCode <= 0) {
                return true;
            }
            if (p.accelerate != null && p.accelerate.statusCode <= 0) {
                return true;
            }
        }
        for (PingAddress a : accessPointResults) {
            if (!a.reachable) {
                return true;
            }
        }
        return false;
    }

    public String toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("deviceId", deviceId);
        o.put("channel", channel);
        o.put("networkType", networkType);
        o.put("subscriberId", subscriberId);
        o.put("appDir", appDir);
        o.put("ipAddresses", ipAddresses);
        o.put("ifconfig", new JSONArray(ifconfigLines));
        o.put("localAddress", localAddress);
        o.put("viaProxy", viaProxy);
        o.put("proxyAddress", proxyAddress);
        JSONArray domains = new JSONArray();
        for (UrlProbePair p : domainResults) {
            domains.put(p.toJson());
        }
        o.put("domains", domains);
        o.put("domainTotal", domainTotal);
        o.put("domainProgress", domainProgress);
        JSONArray points = new JSONArray();
        for (PingAddress a : accessPointResults) {
            points.put(a.toJson());
        }
        o.put("accessPoints", points);
        o.put("accessPointTotal", accessPointTotal);
        o.put("accessPointProgress", accessPointProgress);
        JSONArray pings = new JSONArray();
        for (PingResult r : pingResults) {
            pings.put(r.toJson());
        }
        o.put("pings", pings);
        return o.toString();
    }
}
