package com.calbedor.bj.zxs.utils;

import android.content.Context;

/**
 * The theme the live-room screens start with: the application's theme (day and night colours are
 * applied over it by the skin manager).
 */
public class SkinSettingManager {
    private final Context context;

    public SkinSettingManager(Context context) {
        this.context = context;
    }

    public int getCurrentSkinRes() {
        return context.getApplicationInfo().theme;
    }
}
