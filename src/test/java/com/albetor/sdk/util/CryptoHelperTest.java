package com.albetor.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Values kept by the encrypted preferences: the same value under two keys is not stored as the same text. */
@RunWith(RobolectricTestRunner.class)
public class CryptoHelperTest {
    @Test
    public void theSameValueIsStoredAsDifferentTextAndReadsBack() {
        Context context = RuntimeEnvironment.getApplication();
        EncryptedPrefs prefs = new EncryptedPrefs(context, "crypto_helper_test", "secret");
        String value = "0123456789abcdef0123456789abcdef";
        assertTrue(prefs.putString("first", value));
        assertTrue(prefs.putString("second", value));

        SharedPreferences stored = context.getSharedPreferences("crypto_helper_test", 0);
        assertNotEquals(stored.getString("first", null), stored.getString("second", null));
        assertEquals(value, prefs.getString("first", null));
        assertEquals(value, prefs.getString("second", null));
    }
}
