package com.bribevan.mc.utils;

import org.json.JSONObject;

public class JsonUtil {

    /** The value of name as text, or "" when the object lacks it or holds null. */
    public static String getString(JSONObject json, String name) {
        if (json == null || name == null || json.isNull(name)) {
            return "";
        }
        return json.optString(name, "");
    }
}
