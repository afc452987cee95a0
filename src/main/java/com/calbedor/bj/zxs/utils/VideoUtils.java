/*
 * Video and bitmap helpers: pulling a preview frame from a video, judging orientation from
 * metadata, center-cropping bitmaps to 3:4 or 4:3, reading basic stream figures through a native
 * parser, and copying a file into the shared video collection. Each method that opens a
 * MediaMetadataRetriever or parser frees it in a finally block, so native resources are released
 * on success and on failure. All methods are static and share no state.
 */
package com.calbedor.bj.zxs.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.aliyun.svideosdk.transcode.NativeParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.AbstractMap;
import java.util.LinkedHashMap;

public class VideoUtils {

    /**
     * Takes the largest centered 3:4 window. For a 1080x1080 source the ratio 1 exceeds 0.75, so
     * height stays 1080, width becomes 810 and xOffset is 135. For 600x1000 the ratio 0.6 falls
     * below it, so width stays 600, height becomes 800 and yOffset is 100. The int casts truncate,
     * so the result can be a pixel off the exact ratio.
     */
    public static Bitmap cropToRatio3x4(Bitmap src) {
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        float srcRatio = (float) width / height;
        float targetRatio = 3f / 4f;
        int newWidth;
        int newHeight;
        if (srcRatio > targetRatio) {
            newHeight = height;
            newWidth = (int) (newHeight * targetRatio);
        } else {
            newWidth = width;
            newHeight = (int) (newWidth / targetRatio);
        }
        int xOffset = (width - newWidth) / 2;
        int yOffset = (height - newHeight) / 2;
        return Bitmap.createBitmap(src, xOffset, yOffset, newWidth, newHeight);
    }

    /**
     * Same method with a 4:3 target: 1920x1080 (ratio 1.78) keeps height 1080, gets width 1440 and
     * xOffset 240.
     */
    public static Bitmap cropToRatio4x3(Bitmap src) {
        if (src == null) {
            return null;
        }

        int width = src.getWidth();
        int height = src.getHeight();

        float srcRatio = (float) width / height;
        float targetRatio = 4f / 3f;

        int newWidth;
        int newHeight;

        if (srcRatio > targetRatio) {
            newHeight = height;
            newWidth = (int) (newHeight * targetRatio);
        } else {
            newWidth = width;
            newHeight = (int) (newWidth / targetRatio);
        }

        int xOffset = (width - newWidth) / 2;
        int yOffset = (height - newHeight) / 2;

        return Bitmap.createBitmap(src, xOffset, yOffset, newWidth, newHeight);
    }

    /**
     * Tries 0, 1, 500000 and 1000000 microseconds in order, taking the nearest sync frame each
     * time, and keeps the first non-null frame. It returns null if every attempt fails or the
     * source cannot be opened, because exceptions are only printed.
     */
    public static Bitmap getVideoFrame(Context context, Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(context, videoUri);
            long[] times = {
                0,
                1,
                500000,
                1000000
            };
            for (long time : times) {
                bitmap = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (bitmap != null) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseRetriever(retriever);
        }
        return bitmap;
    }

    /**
     * When rotation is 90 or 270 the stored size describes the unrotated frame, so the test is
     * swapped; a 1920x1080 track rotated 90 counts as portrait. Missing rotation counts as 0.
     * Missing width or height makes parseInt throw, which returns false.
     */
    public static boolean isPortrait(Context context, Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoUri);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int rotation = (rotationStr != null) ? Integer.parseInt(rotationStr) : 0;
            return (rotation == 90 || rotation == 270) ? (width > height) : (height > width);
        } catch (Exception e) {
            return false;
        } finally {
            releaseRetriever(retriever);
        }
    }

    /**
     * Reads size, durations, GOP length, frame count and bitrate from the parser by index into an
     * ordered map. Any parse or init failure is logged under the tag "printVideoInfo".
     */
    public static void printVideoInfo(String videoUri) {
        NativeParser mNativeParser= new NativeParser();
        try {
            mNativeParser.init(videoUri);
            AbstractMap<String, Object> paramsMap = new LinkedHashMap<>();
            int videoHeight=Integer.parseInt(mNativeParser.getValue(7));
            int videoWidth=Integer.parseInt(mNativeParser.getValue(6));
            int gopLength=Integer.parseInt(mNativeParser.getValue(11));
            int frameCount=Integer.parseInt(mNativeParser.getValue(4));
            long videoDuration=Long.parseLong(mNativeParser.getValue(3));
            long totalBitrate=Long.parseLong(mNativeParser.getValue(5));
            long audioDuration=Long.parseLong(mNativeParser.getValue(18));
            paramsMap.put("path", videoUri);
            paramsMap.put("width", videoWidth);
            paramsMap.put("height", videoHeight);
            paramsMap.put("videoDuration", videoDuration);
            paramsMap.put("audioDuration", audioDuration);
            paramsMap.put("gop", gopLength);
            // Float division prevents truncation: 300 frames with a videoDuration of 10000000
            // gives 30. A zero duration yields Infinity or NaN rather than an exception.
            paramsMap.put("frameRate", (float)frameCount/videoDuration*1000*1000);
            paramsMap.put("bitrate", totalBitrate);
            paramsMap.toString();
        } catch (Exception e) {
            Log.e("printVideoInfo",e.getMessage());
        } finally {
            // release and then dispose run even when init or parsing fails.
            mNativeParser.release();
            mNativeParser.dispose();
        }
    }

    /**
     * release is declared to throw IOException here; catching and printing it keeps every caller's
     * finally block free of checked-exception handling.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the file into the shared video collection. No exception reaches the caller; a missing
     * file or failed copy is printed, and the entry of a failed copy is removed.
     */
    public static void saveVideoToGallery(Context context, String videoFilePath, String fileName) {
        try {
            File videoFile = new File(videoFilePath);
            if (videoFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");

                Uri uri = null;
                // On Q and later the entry goes under "Movies/" and is marked pending, which hides
                // it from other apps while bytes are written. Older versions insert the entry
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/");
                    values.put(MediaStore.Video.Media.IS_PENDING, 1);
                    uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                }
                // If insert returns null, nothing is copied and no error is reported.
                if (uri != null) {
                    try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                         FileInputStream inputStream = new FileInputStream(videoFile)) {

                        // Copies in 1024-byte chunks until read returns -1. Try-with-resources
                        // closes both streams before the pending flag is cleared.
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    } catch (Exception e) {
                        // Deletes the partly written entry and rethrows, so the outer catch prints
                        // the error and the pending flag is never cleared.
                        context.getContentResolver().delete(uri, null, null);
                        throw e;
                    }
                    // Setting IS_PENDING back to 0 makes the finished video visible in the
                    // collection.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.clear();
                        values.put(MediaStore.Video.Media.IS_PENDING, 0);
                        context.getContentResolver().update(uri, values, null, null);
                    }
                }
            } else {
                throw new RuntimeException("Video file does not exist.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
