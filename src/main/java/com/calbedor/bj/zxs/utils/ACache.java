package com.calbedor.bj.zxs.utils;

import android.content.Context;

import com.calbedor.bj.zxs.app.AppApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * A small named key-value store on disk (one file per key, in the app's files folder under
 * ACache/name): strings and serializable objects. The user settings (UserConfigurationUtils,
 * SPUtil) and some ad and account marks live in it.
 */
public class ACache {
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context, String name) {
        // The store is app-wide: a fragment that is not attached yet passes a null context.
        Context app = context != null ? context.getApplicationContext() : AppApplication.getContext();
        File dir = new File(new File(app.getFilesDir(), "ACache"), name);
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            return new File(dir, String.valueOf(key.hashCode()));
        }
    }

    public synchronized void put(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        write(file(key), value.getBytes(StandardCharsets.UTF_8));
    }

    public synchronized void put(String key, Serializable value) {
        if (key == null || value == null) {
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            write(file(key), bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The string stored under key, or null. */
    public synchronized String getAsString(String key) {
        byte[] data = key == null ? null : read(file(key));
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /** The object stored under key, or null. */
    public synchronized Object getAsObject(String key) {
        byte[] data = key == null ? null : read(file(key));
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        File file = key == null ? null : file(key);
        return file != null && (!file.exists() || file.delete());
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private void write(File file, byte[] data) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // the data was written or the write already failed
                }
            }
        }
    }

    private byte[] read(File file) {
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // reading is done
                }
            }
        }
    }
}
