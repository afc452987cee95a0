package com.albetor.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The ids the SDK reports a device under: an id the app sets (overrideId), else the device's
 * ANDROID_ID, else a UUID made once and kept in the SDK's preferences. Until init runs, get() and
 * getUserId() give "".
 */
public final class DeviceIdProvider {
    private static final String PREFS = "com.velreria.sdk.id";
    private static final String KEY_UUID = "uuid";

    private static volatile String uuid = "";
    private static volatile String defaultId = "";
    private static volatile String userId = "";

    private DeviceIdProvider() {
    }

    public static synchronized void init(Context context, String overrideId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_UUID, null);
        if (TextUtils.isEmpty(stored)) {
            stored = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, stored).apply();
        }
        uuid = stored;
        String deviceId = AppPaths.getDeviceId(context);
        defaultId = TextUtils.isEmpty(deviceId) ? stored : deviceId;
        userId = TextUtils.isEmpty(overrideId) ? defaultId : overrideId;
    }

    /** The id the SDK reports: the app's override when set, else the default id. */
    public static String get() {
        return userId;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getDefaultId() {
        return defaultId;
    }

    public static String getUuid() {
        return uuid;
    }
}
