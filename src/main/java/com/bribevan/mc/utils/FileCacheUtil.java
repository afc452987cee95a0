package com.bribevan.mc.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Cache of downloaded pages and lists: one file per key in FileUtil's cache/files folder, named
 * "_capp" plus the key with '/' as '_' (a key given that way already is used as it is).
 */
public class FileCacheUtil {

    private static final String PREFIX = "_capp";

    public static String getCachePath() {
        return FileUtil.getFilePath("cache/files");
    }

    /** The cache folder. */
    public static File getCacheFile() {
        return new File(getCachePath());
    }

    /** The cached file of the key, or null when there is none. */
    public static File getCacheFile(String key) {
        File file = new File(getCachePath(), fileName(key));
        return file.exists() ? file : null;
    }

    public static boolean hasCacheFile(File dir, String key) {
        return dir != null && key != null && new File(dir, fileName(key)).exists();
    }

    /** Writes content as the cached file of the key. */
    public static void setFileCache(String content, String key) {
        if (content == null || key == null) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(new File(getCachePath(), fileName(key)));
            try {
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String fileName(String key) {
        String name = key.replace('/', '_');
        return name.startsWith(PREFIX) ? name : PREFIX + name;
    }
}
