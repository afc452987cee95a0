package com.calbedor.bj.zxs;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host as a phone: its external storage is mounted (Robolectric's own reads "removed"), so the
 * app's files go to its external files dir as on a device. Applied to every test, AppStart included,
 * by src/test/resources/robolectric.properties.
 */
@Implements(Environment.class)
public class PhoneStorage extends ShadowEnvironment {

    @Implementation
    protected static String getExternalStorageState() {
        return Environment.MEDIA_MOUNTED;
    }
}
