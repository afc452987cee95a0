package com.albetor.sdk.network.diagnosis.ping;

import org.json.JSONException;
import org.json.JSONObject;

/** A named ping (e.g. "maa", the proxy node): the ip asked for and what the ping found. */
public final class PingResult {
    public final String name;
    public final String ip;
    public final PingAddress address;

    public PingResult(String name, String ip, PingAddress address) {
        this.name = name;
        this.ip = ip == null ? "" : ip;
        this.address = address;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("name", name);
        o.put("ip", ip);
        o.put("result", address == null ? JSONObject.NULL : address.toJson());
        return o;
    }
}
