/*
 * Holds the results of two probes of one host, a bypass run and an accelerate run, and converts
 * them to and from JSON under the keys "bypass" and "accelerate". toJson writes only the results
 * that are non-null and never writes host. fromJson rebuilds each present result and takes host
 * from the bypass result's url, and uses the accelerate url only when host is still null.
 */
package com.albetor.sdk.diagnosis.probe;

import com.albetor.sdk.diagnosis.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

public final class DiagnosisConfig implements JsonConvertible {
    public ProbeResult bypass;
    public ProbeResult accelerate;
    public String host;

    public DiagnosisConfig(final String host) {
        super();
        this.host = host;
    }

    public DiagnosisConfig() {
        super();
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        if (bypass != null) {
            jsonObject.put("bypass", bypass.toJson());
        }
        if (accelerate != null) {
            jsonObject.put("accelerate", accelerate.toJson());
        }
        return jsonObject;
    }

    @Override
    public final void fromJson(final JSONObject jsonObject) throws JSONException {
        // optJSONObject yields null for a missing key or a non-object value, so that probe field
        // keeps its previous value.
        final JSONObject bypassJson = jsonObject.optJSONObject("bypass");
        if (bypassJson != null) {
            (bypass = new ProbeResult("")).fromJson(bypassJson);
            host = bypass.url;
        }
        final JSONObject accelerateJson = jsonObject.optJSONObject("accelerate");
        if (accelerateJson != null) {
            (accelerate = new ProbeResult("")).fromJson(accelerateJson);
            if (host == null) {
                host = accelerate.url;
            }
        }
    }
}
