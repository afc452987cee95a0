package com.albetor.sdk.diagnosis.probe;

import com.albetor.sdk.diagnosis.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result of probing one URL: the status and timings the proxy's access log gave for the
 * request (-1 where a phase failed or wasn't reached) and the node that served it.
 */
public final class ProbeResult implements JsonConvertible {
    public String url;
    public long startTime;
    public int statusCode = -1;
    public String ip = "";
    public String remoteHost = "";
    public String flags = "";
    public String proxyAddress = "";
    public long dnsTime = -1;
    public long tcpTime = -1;
    public long sslTime = -1;
    public long requestTime = -1;
    public long responseTime = -1;
    public long totalTime = -1;
    public long sentBytes = -1;
    public int errorCode;
    public String errorMessage = "";
    public String matchedUrl = "";
    /** The node that served the request: the proxy's address, else the remote ip. */
    public String address = "";
    public boolean completed;

    public ProbeResult(String url) {
        this.url = url;
    }

    /** Marks the probe answered and notes the node that served it. */
    public void complete() {
        completed = true;
        address = proxyAddress != null && !proxyAddress.isEmpty() ? proxyAddress : ip;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("url", url);
        o.put("startTime", startTime);
        o.put("statusCode", statusCode);
        o.put("ip", ip);
        o.put("remoteHost", remoteHost);
        o.put("flags", flags);
        o.put("proxyAddress", proxyAddress);
        o.put("dnsTime", dnsTime);
        o.put("tcpTime", tcpTime);
        o.put("sslTime", sslTime);
        o.put("requestTime", requestTime);
        o.put("responseTime", responseTime);
        o.put("totalTime", totalTime);
        o.put("sentBytes", sentBytes);
        o.put("errorCode", errorCode);
        o.put("errorMessage", errorMessage);
        o.put("address", address);
        o.put("completed", completed);
        return o;
    }

    @Override
    public void fromJson(JSONObject o) throws JSONException {
        url = o.optString("url", url);
        startTime = o.optLong("startTime");
        statusCode = o.optInt("statusCode", -1);
        ip = o.optString("ip");
        remoteHost = o.optString("remoteHost");
        flags = o.optString("flags");
        proxyAddress = o.optString("proxyAddress");
        dnsTime = o.optLong("dnsTime", -1);
        tcpTime = o.optLong("tcpTime", -1);
        sslTime = o.optLong("sslTime", -1);
        requestTime = o.optLong("requestTime", -1);
        responseTime = o.optLong("responseTime", -1);
        totalTime = o.optLong("totalTime", -1);
        sentBytes = o.optLong("sentBytes", -1);
        errorCode = o.optInt("errorCode");
        errorMessage = o.optString("errorMessage");
        address = o.optString("address");
        completed = o.optBoolean("completed");
    }
}
