// Stand-in for React Native (com.facebook.react), which no registry serves in a matching release: there is no
// JavaScript engine and no bundle, so a React screen stays empty and no JS module is ever created.
// A map handed over from JavaScript.
package com.facebook.react.bridge;

import java.util.HashMap;

public class ReadableNativeMap implements ReadableMap {
    private final HashMap<String, Object> values;

    public ReadableNativeMap(HashMap<String, Object> values) {
        this.values = values;
    }

    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }
}
