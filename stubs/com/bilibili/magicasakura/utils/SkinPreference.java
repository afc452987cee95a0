// Stand-in for the skin library of com.bilibili.magicasakura: the chosen skin and text size, kept in
// SharedPreferences. Setters are chained and written by commitEditor().
package com.bilibili.magicasakura.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SkinPreference {
    public static final float DEFAULT_TEXT_SIZE_SCALE = 1.0f;
    private static final String FILE_NAME = "meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";
    private static final String KEY_SKIN_SAVE_NAME = "skin-save-name";
    private static final String KEY_SERVER_SKIN = "skin-server";
    private static final String KEY_SKIN_VERSION = "skin-version";
    private static final String KEY_TEXT_SIZE_SCALE = "text-size-scale";
    private static volatile SkinPreference sInstance;

    private final SharedPreferences mPref;
    private SharedPreferences.Editor mEditor;

    private SkinPreference(Context context) {
        mPref = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (SkinPreference.class) {
                if (sInstance == null) {
                    sInstance = new SkinPreference(context);
                }
            }
        }
    }

    /** The preferences; SkinCompatManager.init() (from the Application) must have run first. */
    public static SkinPreference getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SkinPreference used before SkinCompatManager.init(context)");
        }
        return sInstance;
    }

    private SharedPreferences.Editor editor() {
        if (mEditor == null) {
            mEditor = mPref.edit();
        }
        return mEditor;
    }

    /** The skin's name as the app knows it (its cname); "" for the app's own look. */
    public SkinPreference setSkinName(String skinName) {
        editor().putString(KEY_SKIN_NAME, skinName);
        return this;
    }

    public String getSkinName() {
        return mPref.getString(KEY_SKIN_NAME, "");
    }

    /** The loader strategy type of the skin (SkinCompatManager.SkinLoaderStrategy.getType()). */
    public SkinPreference setSkinStrategy(int strategy) {
        editor().putInt(KEY_SKIN_STRATEGY, strategy);
        return this;
    }

    public int getSkinStrategy() {
        return mPref.getInt(KEY_SKIN_STRATEGY, STRATEGY_NONE);
    }

    private static final int STRATEGY_NONE = -1;

    /** The skin package's folder name under the skin directory. */
    public SkinPreference setSkinSaveName(String saveName) {
        editor().putString(KEY_SKIN_SAVE_NAME, saveName);
        return this;
    }

    public String getSkinSaveName() {
        return mPref.getString(KEY_SKIN_SAVE_NAME, "");
    }

    /** Whether the skin was chosen by the server's configuration rather than by the user. */
    public SkinPreference setServerSkin(boolean serverSkin) {
        editor().putBoolean(KEY_SERVER_SKIN, serverSkin);
        return this;
    }

    public boolean isServerSkin() {
        return mPref.getBoolean(KEY_SERVER_SKIN, false);
    }

    /** The skin package format version the stored skins were saved under. */
    public SkinPreference setSkinVersion(int version) {
        editor().putInt(KEY_SKIN_VERSION, version);
        return this;
    }

    public int getSkinVersion() {
        return mPref.getInt(KEY_SKIN_VERSION, 0);
    }

    public SkinPreference setTextSizeScale(float scale) {
        editor().putFloat(KEY_TEXT_SIZE_SCALE, scale);
        return this;
    }

    public float getTextSizeScale() {
        return mPref.getFloat(KEY_TEXT_SIZE_SCALE, DEFAULT_TEXT_SIZE_SCALE);
    }

    public void commitEditor() {
        if (mEditor != null) {
            mEditor.apply();
            mEditor = null;
        }
    }
}
