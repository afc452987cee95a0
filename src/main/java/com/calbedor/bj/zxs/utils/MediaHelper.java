package com.calbedor.bj.zxs.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures (posters, shared images) to the phone's gallery.
 */
public class MediaHelper {

    /** Saves the bitmap as a JPEG in Pictures and tells the user; the saved picture's uri or null. */
    public static Uri saveImage(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream out = context.getContentResolver().openOutputStream(uri);
                if (out == null) {
                    throw new IOException("no stream for " + uri);
                }
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                } finally {
                    out.close();
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            uri = null;
        }
        Toast.makeText(context, uri != null ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
        return uri;
    }

    public static Uri saveImageFromFragment(Fragment fragment, Bitmap bitmap) {
        return fragment == null ? null : saveImage(fragment.getContext(), bitmap);
    }
}
