package com.bribevan.mc.utils;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Files of the older screens, kept under one folder of the external storage. */
public class FileUtil {

    public static final boolean HAS_SD_CARD =
            Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

    private static final String ROOT =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/cns/";

    /** The folder ROOT/name, made when missing, with a trailing slash. */
    public static String getFilePath(String name) {
        File dir = new File(ROOT + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    /**
     * The file name in the folder dir: under the external storage when there is one, else in the
     * app's data folder. The folder is made; the file is not.
     */
    public static File createFile(String name, String dir, boolean hasSdCard) {
        File folder = hasSdCard ? new File(ROOT + dir)
                : new File(Environment.getDataDirectory(), "data/com.bribevan.mc.activity/files/" + dir);
        folder.mkdirs();
        return new File(folder, name);
    }

    /** The stream read to its end as UTF-8 text. */
    public static String Stream2String(InputStream in) {
        try {
            return new String(readAll(in), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static byte[] getBytes(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    /** The text of an asset file, or "" when it can't be read. */
    public static String getFromAssets(Context context, String fileName) {
        return getFromAssets(context, fileName, "UTF-8");
    }

    /** The text of an asset file in the charset, or "" when it can't be read. */
    public static String getFromAssets(Context context, String fileName, String charset) {
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                return new String(readAll(in), charset);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return "";
        }
    }

    /** Bytes in the file, or in all files under the folder. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /** Deletes the files under the folder (or the file itself); false when one stays. */
    public static boolean deleteAllFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    ok &= deleteAllFile(child);
                }
                ok &= child.delete();
            }
        } else {
            ok = file.delete();
        }
        return ok;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
