// Stand-in for MobTools (com.mob.tools, ShareSDK's utility library), which no registry serves.
package com.mob.tools.utils;

import java.io.File;

public class FileUtils {
    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
