package com.albetor.sdk.diagnosis;

import org.json.JSONException;
import org.json.JSONObject;

/** A diagnosis part that is written to and read from JSON. */
public interface JsonConvertible {
    JSONObject toJson() throws JSONException;

    void fromJson(JSONObject json) throws JSONException;
}
