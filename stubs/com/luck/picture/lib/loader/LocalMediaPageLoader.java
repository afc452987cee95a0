// Stand-in for PictureSelector (com.luck.picture.lib) (LocalMediaPageLoader), which no registry serves: reads the pictures
// and videos of the device's media store a page at a time, off the main thread, and hands each page to
// the listener on the main thread.
package com.luck.picture.lib.loader;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryDataResultListener;

import java.util.ArrayList;

public class LocalMediaPageLoader {

    private static final String[] COLUMNS = {
            MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT, MediaStore.Video.VideoColumns.DURATION, MediaStore.Files.FileColumns.MEDIA_TYPE};

    private final Context context;
    private final int mimeType;
    private final String sortOrder;

    public LocalMediaPageLoader(Context context, int mimeType, String sortOrder) {
        this.context = context.getApplicationContext();
        this.mimeType = mimeType;
        this.sortOrder = sortOrder != null ? sortOrder : MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
    }

    /** Loads page (from 1) of pageSize items; bucketId -1 means all albums. */
    public void loadPageMediaData(long bucketId, int page, int pageSize, OnQueryDataResultListener<LocalMedia> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<LocalMedia> result = new ArrayList<>();
            try {
                query(bucketId, Math.max(0, page - 1) * pageSize, pageSize + 1, result);
            } catch (RuntimeException e) {
                // an unreadable media store gives an empty page
            }
            boolean hasMore = result.size() > pageSize;
            while (result.size() > pageSize) {
                result.remove(result.size() - 1);
            }
            main.post(() -> listener.onComplete(result, hasMore));
        }, "LocalMediaPageLoader").start();
    }

    private void query(long bucketId, int offset, int limit, ArrayList<LocalMedia> out) {
        StringBuilder selection = new StringBuilder();
        ArrayList<String> args = new ArrayList<>();
        String type = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
        if (mimeType == SelectMimeType.TYPE_IMAGE || mimeType == SelectMimeType.TYPE_VIDEO) {
            selection.append(type);
            args.add(String.valueOf(mimeType == SelectMimeType.TYPE_IMAGE ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    : MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        } else {
            selection.append("(").append(type).append(" OR ").append(type).append(")");
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        if (bucketId != -1) {
            selection.append(" AND bucket_id=?");
            args.add(String.valueOf(bucketId));
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle query = new Bundle();
            query.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection.toString());
            query.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args.toArray(new String[0]));
            query.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
            query.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            query.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
            cursor = resolver.query(uri, COLUMNS, query, null);
        } else {
            cursor = resolver.query(uri, COLUMNS, selection.toString(), args.toArray(new String[0]),
                    sortOrder + " limit " + limit + " offset " + offset);
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                out.add(toMedia(cursor));
            }
        } finally {
            cursor.close();
        }
    }

    private static LocalMedia toMedia(Cursor c) {
        LocalMedia media = new LocalMedia();
        long id = c.getLong(0);
        boolean video = c.getInt(8) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        media.setId(id);
        media.setRealPath(c.getString(1));
        media.setMimeType(c.getString(2));
        media.setFileName(c.getString(3));
        media.setSize(c.getLong(4));
        media.setWidth(c.getInt(5));
        media.setHeight(c.getInt(6));
        media.setDuration(video ? c.getLong(7) : 0);
        Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        media.setPath(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? ContentUris.withAppendedId(base, id).toString() : c.getString(1));
        return media;
    }
}
