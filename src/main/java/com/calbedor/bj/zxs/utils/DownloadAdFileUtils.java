/*
 * Caches splash-ad media as files: downloadSplashAd picks the files to fetch from the ad's show
 * type and hands each URL to downloadFile, whose download callback writes the bytes through
 * saveFile into an adFiles folder under the app's files directory. Names are built from the ad id
 * and slot, so a later download for the same ad replaces the earlier file. A second downloadFile
 * overload writes to a folder the caller chooses and passes the data and errors on to the caller's
 * listener.
 */
package com.calbedor.bj.zxs.utils;

import android.text.TextUtils;

import com.api.downloadservice.DownloadApi;
import com.api.downloadservice.OnDownloadListener;
import com.api.entity.SplashAdEntity;
import com.calbedor.bj.zxs.app.AppApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;

public class DownloadAdFileUtils {

    /**
     * 开屏广告缓存
     */
    public static void downloadSplashAd(SplashAdEntity data) {
        String showType = data.getShowType();
        // "pic" fetches three PNG files and "gif" three GIF files, numbered 1 to 3, while "video"
        // fetches one MP4; for an id of 42 the names are 42_1.png or 42.mp4; other types fetch
        // nothing, and a null type makes the switch throw.
        switch (showType) {
            case "pic":
                downloadFile(data.getAndroidPicture1(), String.format("%s_1.png",data.getId()));
                downloadFile(data.getAndroidPicture2(), String.format("%s_2.png",data.getId()));
                downloadFile(data.getAndroidPicture3(), String.format("%s_3.png",data.getId()));
                break;
            case "gif":
                downloadFile(data.getAndroidGif1(), String.format("%s_1.gif",data.getId()));
                downloadFile(data.getAndroidGif2(), String.format("%s_2.gif",data.getId()));
                downloadFile(data.getAndroidGif3(), String.format("%s_3.gif",data.getId()));
                break;
            case "video":
                downloadFile(data.getVideo(), String.format("%s.mp4",data.getId()));
                break;
        }
    }


    public static void downloadFile(String url, final String fileName) {
        // An empty or null URL is skipped, so ads missing some of their three pictures still cache
        // the rest.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final DownloadApi downloadApi = new DownloadApi(url, new OnDownloadListener() {
            @Override
            public void onData(@NotNull byte[] bytes) {
                // 缓存文件到本地
                if (!TextUtils.isEmpty(fileName)) {
                    // The save result is ignored, and download errors below are dropped, so a
                    // failed cache leaves no trace for the caller.
                    saveFile(fileName, bytes);
                }
            }

            @Override
            public void onError(@NotNull Throwable throwable) {

            }
        });
        downloadApi.startDownload();
    }

    /**
     * Downloads url into dir/fileName (the folder is made when missing); listener, when given,
     * hears the data and the errors as well.
     */
    public static void downloadFile(String url, final String dir, final String fileName, final OnDownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new DownloadApi(url, new OnDownloadListener() {
            @Override
            public void onData(@NotNull byte[] bytes) throws IOException {
                File folder = new File(dir);
                // mkdirs builds any missing parent folders; an existing folder is left as it is.
                folder.mkdirs();
                // The stream truncates an existing file, so a new download replaces the old one.
                FileOutputStream out = new FileOutputStream(new File(folder, fileName));
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
                // The listener hears the data only after the write succeeded; an IOException from
                // writing leaves onData before the listener is called.
                if (listener != null) {
                    listener.onData(bytes);
                }
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                if (listener != null) {
                    listener.onError(throwable);
                }
            }
        }).startDownload();
    }

    public  static boolean saveFile(String fileName, @NotNull byte[] bytes) {
        boolean result = false;
        try {
            String cacheDir = AppApplication.getInstance().getFilesDir() + File.separator + "adFiles/";
            File dir = new File(cacheDir);
            if (!dir.exists()) {
                // mkdir makes only the last folder, which is enough because the files directory
                // already exists.
                dir.mkdir();
            }
            String filePath = cacheDir + fileName;
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            OutputStream output = new FileOutputStream(filePath);
            try {
                output.write(bytes);
            } finally {
                output.close();
            }
            // True only when the whole write finished; any exception is printed and gives false.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
