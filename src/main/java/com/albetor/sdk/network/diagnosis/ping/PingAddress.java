package com.albetor.sdk.network.diagnosis.ping;

import org.json.JSONException;
import org.json.JSONObject;

/** A host pinged: the address it resolved to, whether it answered, and how fast (ms, -1 if not). */
public final class PingAddress {
    public final String host;
    public String ip = "";
    public boolean reachable;
    public long rttMillis = -1;

    public PingAddress(String host) {
        this.host = host == null ? "" : host;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("host", host);
        o.put("ip", ip);
        o.put("reachable", reachable);
        o.put("rtt", rttMillis);
        return o;
    }
}
