/*
 * Stores preferences as encrypted strings. Each typed put turns its value into text with
 * String.valueOf, encrypts it through CryptoHelper with the secret and commits it; each get reads
 * the stored text, decrypts it with the same secret and parses it back. Writes share one editor
 * created in the constructor and hold a lock around each put-and-commit pair, so writes from
 * different threads are not committed together. Reads take no lock.
 */
package com.albetor.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class EncryptedPrefs {
    private final String key;
    private final SharedPreferences.Editor editor;
    private final SharedPreferences prefs;
    private final Lock lock = new ReentrantLock();

    /**
     * Mode 0 is Context.MODE_PRIVATE; the secret is passed to every later encrypt and decrypt
     * call.
     */
    public EncryptedPrefs(Context context, String prefsName, String secret) {
        prefs = context.getSharedPreferences(prefsName, 0);
        editor = prefs.edit();
        key = secret;
    }

    public final String getString(String prefKey, String defaultValue) {
        String value = readValue(prefKey);
        return value == null ? defaultValue : value;
    }

    // A missing value reads as false, whatever default is passed.
    public final boolean getBoolean(String prefKey, boolean defaultValue) {
        String value = readValue(prefKey);
        return value == null ? false : Boolean.parseBoolean(value);
    }

    /**
     * A value that decrypts to non-numeric text such as "abc" returns the default instead of
     * throwing.
     */
    public final int getInt(String prefKey, int defaultValue) {
        try {
            String value = readValue(prefKey);
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    // A missing or malformed value reads as 0, whatever default is passed.
    public final long getLong(String prefKey, long defaultValue) {
        try {
            String value = readValue(prefKey);
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private String readValue(String prefKey) {
        String value = prefs.getString(prefKey, null);
        return value == null ? null : decrypt(value);
    }

    /**
     * Commits synchronously and returns whether the write succeeded, so callers can tell if the
     * value reached storage.
     */
    private boolean writeValue(String prefKey, String value) {
        lock.lock();
        try {
            editor.putString(prefKey, value);
            return editor.commit();
        } finally {
            lock.unlock();
        }
    }

    private boolean removeValue(String prefKey) {
        lock.lock();
        try {
            editor.remove(prefKey);
            return editor.commit();
        } finally {
            lock.unlock();
        }
    }

    /**
     * If encryption yields null, nothing is written and false is returned, leaving any earlier
     * value in place.
     */
    public final boolean putString(String prefKey, String value) {
        String encrypted = encrypt(value);
        return encrypted == null ? false : writeValue(prefKey, encrypted);
    }

    public final boolean putBoolean(String prefKey, boolean value) {
        return putString(prefKey, String.valueOf(value));
    }

    public final boolean putInt(String prefKey, int value) {
        return putString(prefKey, String.valueOf(value));
    }

    public final boolean putLong(String prefKey, long value) {
        return putString(prefKey, String.valueOf(value));
    }

    private boolean putFloat(String prefKey, float value) {
        return putString(prefKey, String.valueOf(value));
    }

    private String encrypt(String plainText) {
        return CryptoHelper.encrypt(plainText, key);
    }

    private String decrypt(String cipherText) {
        return CryptoHelper.decrypt(cipherText, key);
    }
}
