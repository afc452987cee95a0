/*
 * Resolves an app-private "zxs" directory, on external storage when it is mounted and under
 * internal storage otherwise, and builds, checks, writes and deletes files in it. Every file
 * helper goes through getZxsDir, so the mount state is checked again on each call.
 */
package com.calbedor.bj.zxs.download;

import android.os.Environment;
import android.util.Log;

import com.calbedor.bj.zxs.app.AppApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Neither branch creates the directory here; writeToFile calls mkdirs on the parent before it
     * writes.
     */
    public static File getZxsDir() {
        if (isSdCardMounted()) {
            return AppApplication.getInstance().getExternalFilesDir("zxs");
        } else {
            String path = AppApplication.getInstance().getFilesDir().getAbsoluteFile() + File.separator + "zxs";
            return new File(path);
        }
    }

    /**
     * Deletes only the direct entries of dir, then dir itself; an entry that is a non-empty
     * subdirectory fails, is logged, and makes the final delete fail too. A null dir is ignored.
     */
    public static void deleteDir(File dir) {
        if (dir != null) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!new File(dir, child).delete()) {
                        Log.w("QueueController", "delete " + child + " failed!");
                    }
                }
            }
            if (!dir.delete()) {
                Log.w("QueueController", "delete " + dir + " failed!");
            }
        }
    }

    public static File getZxsFile(String fileName) {
        return new File(getZxsDir(), fileName);
    }

    public static boolean isZxsFileExists(String fileName) {
        return getZxsFile(fileName).exists();
    }

    /**
     * Removes any existing file first, then recreates parent directories and the file. IO errors
     * are printed and not thrown, and the string is encoded with the platform default charset.
     */
    public static void writeToFile(String name, String value) {
        if (isZxsFileExists(name)) {
            deleteFile(getZxsFile(name));
        }
        File file = FileUtil.getZxsFile(name);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            fos.write(value.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Returns false for a null file, a directory, or a delete that fails.
     */
    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }


}
