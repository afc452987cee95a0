package com.zalsario.sdk.monitor;

import android.content.Context;

import com.albetor.sdk.util.DeviceInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class MonitorUtils {
    private static final String TAG = "MonitorUtils";

    private MonitorUtils() {
    }

    /** The text of an asset, "" when the app carries none by that name. */
    static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Called once the uploader has sent the records: the store's file held the same records, so
     * it starts over empty.
     */
    static void uploadFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            out.flush();
        } catch (IOException e) {
            DeviceInfo.error(TAG, "clear " + path, e);
        }
    }
}
