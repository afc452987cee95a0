package com.albetor.sdk.network.diagnosis.probe;

import com.albetor.sdk.diagnosis.probe.ProbeResult;

import org.json.JSONException;
import org.json.JSONObject;

/** One domain probed twice: through the proxy (accelerate) and direct (bypass). */
public final class UrlProbePair {
    public final String url;
    public ProbeResult accelerate;
    public ProbeResult bypass;

    public UrlProbePair(String url) {
        this.url = url;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("url", url);
        if (accelerate != null) {
            o.put("accelerate", accelerate.toJson());
        }
        if (bypass != null) {
            o.put("bypass", bypass.toJson());
        }
        return o;
    }
}
