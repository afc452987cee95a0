// Stand-in for Luban (top.zibin.luban), which no registry serves: compresses pictures on a background
// thread: each is scaled down (by powers of two, to about 1280 pixels on its short side) and saved as a
// JPEG at quality 60 in the app's cache; pictures at or under the ignore size, or refused by the filter,
// are copied as they are. Results come to the listener on the main thread, each with its source: the
// file path for file uris, else the uri text.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private final Context context;
    private final List<Uri> sources = new ArrayList<>();
    private int ignoreKb = 100;
    private OnRenameListener renameListener;
    private CompressionPredicate predicate;
    private OnNewCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<Uri> uris) {
        for (Uri uri : uris) {
            if (uri != null) {
                sources.add(uri);
            }
        }
        return this;
    }

    /** Pictures of this many kilobytes or less are not compressed. */
    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban setRenameListener(OnRenameListener listener) {
        renameListener = listener;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnNewCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onStart();
        }
        new Thread(() -> {
            for (Uri uri : sources) {
                String source = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
                try {
                    File out = compress(uri, source);
                    main.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(source, out);
                        }
                    });
                } catch (Exception e) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onError(source, e);
                        }
                    });
                }
            }
        }, "Luban").start();
    }

    private File compress(Uri uri, String source) throws Exception {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        dir = new File(dir, "luban_disk_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dir);
        }
        String name = renameListener != null ? renameListener.rename(source) : System.currentTimeMillis() + ".jpg";
        File out = new File(dir, name);
        long size = length(uri);
        if (size <= ignoreKb * 1024L || (predicate != null && !predicate.apply(source))) {
            try (InputStream in = open(uri);
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
            }
            return out;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 1280) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new java.io.IOException("not a picture: " + source);
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        }
        bitmap.recycle();
        return out;
    }

    /** File uris are read directly, others through the content resolver. */
    private InputStream open(Uri uri) throws Exception {
        return "file".equals(uri.getScheme()) ? new java.io.FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
    }

    private long length(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        try (android.content.res.AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            return fd == null ? Long.MAX_VALUE : fd.getLength();
        }
    }
}
