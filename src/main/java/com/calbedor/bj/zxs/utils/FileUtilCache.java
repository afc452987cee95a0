package com.calbedor.bj.zxs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.calbedor.bj.zxs.app.AppApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text and picture files the older screens keep in the app's files folder, under
 * CollectDataUtil.cacheDirName: channel and site lists, favourites, the list ad picture.
 */
public class FileUtilCache {

    private static File cacheDir(Context context) {
        File dir = new File(context.getFilesDir(), CollectDataUtil.cacheDirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    // ---- text files ----
    public static void writeNewsFile(Context context, String fileName, String content) {
        if (context == null || fileName == null || content == null) {
            return;
        }
        try {
            writeBytes(new File(cacheDir(context), fileName), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The file's text, or "" when there is none. */
    public static String readNewsFile(Context context, String fileName) {
        if (context == null || fileName == null) {
            return "";
        }
        File file = new File(cacheDir(context), fileName);
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(readBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String readFile(Context context, String fileName) {
        return readNewsFile(context, fileName);
    }

    public static void writeDataToDataFile(Context context, String fileName, String content) {
        writeNewsFile(context, fileName, content);
    }

    public static Object readDataFromDataFile(Context context, String fileName) {
        return readNewsFile(context, fileName);
    }

    // ---- pictures ----
    /** Saves the bitmap as PNG under fileName; true when written. */
    public static boolean saveBitmapToFile(Bitmap bitmap, String fileName, Context context) {
        if (bitmap == null || fileName == null || context == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(cacheDir(context), fileName));
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /** Deletes a file saved by saveBitmapToFile or writeNewsFile; true when it is gone. */
    public static boolean delete(String fileName) {
        Context context = AppApplication.getContext();
        if (context == null || fileName == null || fileName.isEmpty()) {
            return false;
        }
        File file = new File(cacheDir(context), fileName);
        return !file.exists() || file.delete();
    }

    // ---- paths ----
    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Empties a folder of the app's files folder, keeping the folder. */
    public static void clearFolder(String folderName) {
        Context context = AppApplication.getContext();
        if (context == null || folderName == null) {
            return;
        }
        File[] children = new File(context.getFilesDir(), folderName).listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    /** Deletes a folder of the app's files folder with what it holds. */
    public static void deleteDir(String folderName) {
        Context context = AppApplication.getContext();
        if (context == null || folderName == null) {
            return;
        }
        deleteRecursively(new File(context.getFilesDir(), folderName));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** Copies a file, making the target's folder; true when copied. */
    public static boolean copyFile(String sourcePath, String targetPath) {
        if (sourcePath == null || targetPath == null) {
            return false;
        }
        File source = new File(sourcePath);
        if (!source.isFile()) {
            return false;
        }
        try {
            writeBytes(new File(targetPath), readBytes(source));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copy(String sourcePath, String targetPath) {
        return copyFile(sourcePath, targetPath);
    }

    // ---- external storage ----
    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean getSdcardState() {
        return isStorageAvailable();
    }

    private static byte[] readBytes(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            closeQuietly(in);
        }
    }

    private static void writeBytes(File file, byte[] data) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing left to do with a stream that will not close
            }
        }
    }
}
