/*
 * Loads the home-screen ad configuration without a loading indicator and compares its pubdate with
 * the one stored in SharePreferences to decide whether the ad has changed. On a change it first
 * clears the adFiles directory and the stored ad fields. It then downloads the first URL of the
 * pic array and writes it under a fixed file name picked from the URL's extension. The ad fields
 * are stored again only after that file is saved, and any API or download error leaves the
 * directory and the fields cleared.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.downloadservice.DownloadApi;
import com.api.downloadservice.OnDownloadListener;
import com.api.entity.HomePicEntity;
import com.api.exception.ApiException;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.SharePreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * description 获取首页配置
 */

public class GetHomePicApi extends BaseApi {

    public GetHomePicApi(Context context) {
        super(context);
        setLoadVisiable(false);
    }

    public void loadHomePic() {
        subscribe(apiService.getHomePic(), new CallBack<HomePicEntity>() {
            @Override
            public void onSuccess(final HomePicEntity entity) {
                final String newPubdate = entity.getPubdate();
                String pubdate = (String) SharePreferences.getAdPubdate(AppApplication.getApp(), "0");

                // An empty newPubdate never counts as a match, so it always leads to a fresh
                // download. After updateCache(null) the stored pubdate is "", so the next
                // non-empty pubdate also counts as changed.
                if (!"".equals(newPubdate) && pubdate.equals(newPubdate)) {
                    //new和old的pubdate相同，广告内容没有更新，不用下载广告内容
                    return;
                }
                // Clearing before the download starts means a failed download, or a URL with no
                // known extension, leaves no stale ad behind.
                FileUtilCache.deleteDir("adFiles");
                updateCache(null);
                final List<String> picurl = entity.getPicArray();

                // At least two URLs are required because updateCache reads index 1 as the stored
                // ad pic URL.
                if (picurl.size() < 2) {
                    return;
                }

                final String mainPicUrl = picurl.get(0);

                if (!TextUtils.isEmpty(mainPicUrl))
                    new DownloadApi(mainPicUrl, new OnDownloadListener() {
                        @Override
                        public void onData(@NotNull byte[] get) {
                            String fileName = null;
                            // The extension is matched as a substring anywhere in the URL, and
                            // only in all-lower or all-upper case. For example ".Jpg" matches
                            // nothing, so fileName stays null and nothing is saved. Both .jpg and
                            // .png are saved as adPic.png.
                            if (mainPicUrl.contains(".png") || mainPicUrl.contains(".PNG") || mainPicUrl.contains(".JPG") || mainPicUrl.contains(".jpg"))
                                fileName = "adPic.png";
                            else if (mainPicUrl.contains(".mp4") || mainPicUrl.contains(".MP4"))
                                fileName = "adVideo.mp4";
                            else if (mainPicUrl.contains(".gif") || mainPicUrl.contains(".GIF"))
                                fileName = "adGif.gif";

                            // Preferences are written only when the file is on disk, so the stored
                            // fields and adFiles stay consistent.
                            if (!TextUtils.isEmpty(fileName) && saveAdFile(fileName, get))
                                updateCache(entity);

                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            FileUtilCache.deleteDir("adFiles");
                            updateCache(null);
                        }
                    }).startDownload();

            }

            @Override
            public void onError(ApiException e) {
                FileUtilCache.deleteDir("adFiles");
                updateCache(null);
            }
        });
    }


    /**
     * Writes into filesDir/adFiles/, replacing any existing file of that name. It returns true
     * only if the write and close both succeed, and any exception is printed and reported as
     * false.
     */
    private boolean saveAdFile(String fileName, @NotNull byte[] fileData) {
        boolean result = false;
        try {
            String path = AppApplication.getApp().getFilesDir() + File.separator + "adFiles/";
            File file = new File(path);
            if (!file.exists())
                file.mkdir();

            String finalfile = path + fileName;
            file = new File(finalfile);
            if (file.exists())
                file.delete();

            OutputStream out = new FileOutputStream(finalfile);
            try {
                out.write(fileData);
            } finally {
                out.close();
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A null entity resets all five ad keys to "". A non-null entity stores pubdate, the second
     * URL of the pic array, classify, title and isLink.
     */
    private void updateCache(HomePicEntity homePicEntity) {
        if (homePicEntity == null) {//不更新广告
            SharePreferences.setAdPicUrl(AppApplication.getApp(), "");
            SharePreferences.setAdClassify(AppApplication.getApp(), "");
            SharePreferences.setAdTitle(AppApplication.getApp(), "");
            SharePreferences.setAdIsLink(AppApplication.getApp(), "");
            SharePreferences.setAdPubdate(AppApplication.getApp(), "");
        } else {//更新广告
            SharePreferences.setAdPubdate(AppApplication.getApp(), homePicEntity.getPubdate());
            SharePreferences.setAdPicUrl(AppApplication.getApp(), homePicEntity.getPicArray().get(1));
            SharePreferences.setAdClassify(AppApplication.getApp(), homePicEntity.getClassify());
            SharePreferences.setAdTitle(AppApplication.getApp(), homePicEntity.getTitle());
            SharePreferences.setAdIsLink(AppApplication.getApp(), homePicEntity.getIsLink());
        }
    }

}
