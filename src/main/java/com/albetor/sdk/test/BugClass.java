package com.albetor.sdk.test;

import android.util.Log;

/**
 * The class DexPatcher's patch dex replaces: creating it after a patch was loaded shows which
 * version the class loader now finds.
 */
public class BugClass {
    public BugClass() {
        Log.d("DexPatcher", "BugClass loaded from " + getClass().getClassLoader());
    }
}
