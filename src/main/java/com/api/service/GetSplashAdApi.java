/*
 * Keeps the locally stored splash ads in step with the server's list. refreshSplashAds fetches the
 * list through the inherited subscribe and compares it with the rows in the local splash ad table.
 * When they differ, it clears the ad file folder, the table and the stored ad_index, then inserts
 * each new ad and starts its file download. A failed fetch clears the same three stores, so no ad
 * is kept when the server offers none. Response caching is switched off in the constructor.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.SplashAdEntity;
import com.api.exception.ApiException;
import com.calbedor.bj.zxs.db.DaoManager;
import com.calbedor.bj.zxs.utils.DownloadAdFileUtils;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.SharePreferences;

import java.util.List;

/**
 * 获取启动页广告
 */

public class GetSplashAdApi extends BaseApi{
    public GetSplashAdApi(Context context) {
        super(context);
        setCacheEnabled(false);
    }

    /**
     * 刷新开机广告资源
     */
    public void refreshSplashAds(){
        subscribe(service.getSplashAd(), new CallBack<List<SplashAdEntity>>() {
            @Override
            public void onSuccess(List<SplashAdEntity> newSplashAds) {
                // Loads every cached row once; the comparison below works on this snapshot while
                // the new list is walked.
                List<SplashAdEntity> cacheSplashAds = DaoManager.getInstance().getSession().getSplashAdEntityDao().loadAll();
                //如果缓存不存在,直接缓存开机广告
                if( cacheSplashAds.isEmpty() ){
                    // With an empty table each new ad is inserted and its download started, with
                    // no comparison; an empty new list leaves the table empty.
                    for( SplashAdEntity splashAd : newSplashAds  ){
                        DaoManager.getInstance().getSession().getSplashAdEntityDao().insert(splashAd);
                        DownloadAdFileUtils.downloadSplashAd(splashAd);
                    }
                }
                //如果缓存存在
                else{
                    //判断缓存里面的广告和后台最新的广告是否一样
                    boolean same = true;
                    boolean shouldUpdate = false;

                    // same becomes false as soon as any new id is missing from the cache, and shouldUpdate becomes
                    // true when a matching id has a different freshTime.
                    for( SplashAdEntity newSplashAd : newSplashAds ){
                        // found records whether this new ad's id appears in the cache; a matching
                        // id with an equal freshTime sets found and nothing else.
                        boolean found = false;
                        for( SplashAdEntity cacheSplashAd : cacheSplashAds  ){
                            // Ids are compared with equals on the cached row, so a cached row with
                            // a null id would throw here.
                            if( cacheSplashAd.getId().equals( newSplashAd.getId() )  ){
                                found = true;
                                if( !cacheSplashAd.getFreshTime().equals( newSplashAd.getFreshTime() )  ){
                                    shouldUpdate = true;
                                    // Leaves only the inner loop; the outer loop keeps checking
                                    // the remaining new ads.
                                    break;
                                }
                            }
                        }
                        // A missing id marks the lists as different. Example: cache ids {1,2,3}
                        // and new ids {1,2} with equal freshTimes leave same true and shouldUpdate
                        // false, so only the size check below (3 vs 2) triggers the rebuild.
                        if( !found ){
                            same = false;
                        }
                    }

                    //缓存里面的广告文件与后台最新提供的广告不一致， 或
                    // 或者缓存和新广告数量不一致（缓存相对于更多，原因是缓存里面存在不被后台支持的广告，需要删除）
                    if( !same || shouldUpdate || newSplashAds.size() != cacheSplashAds.size() ) {
                        //清空本地广告文件
                        FileUtilCache.clearFolder("adFiles");
                        //清空数据库
                        DaoManager.getInstance().getSession().getSplashAdEntityDao().deleteAll();

                        //将 开机广告索引清零
                        SharePreferences.putUserInfo(context, "ad_index", 0);
                        //重新填充数据到数据库
                        for( SplashAdEntity splashAd : newSplashAds  ){
                            // Rows are inserted in the server's order, after the files, table and
                            // ad_index have been reset.
                            DaoManager.getInstance().getSession().getSplashAdEntityDao().insert(splashAd);
                            DownloadAdFileUtils.downloadSplashAd(splashAd);
                        }
                    }
                }
            }

            // Any fetch error wipes the cached ads and resets the index, the same reset the
            // rebuild path does before refilling.
            @Override
            public void onError(ApiException e) {
                //如果后台没有开机广告， 本地也不能保存
                //清空本地广告文件
                FileUtilCache.clearFolder("adFiles");
                //清空数据库
                DaoManager.getInstance().getSession().getSplashAdEntityDao().deleteAll();

                //将 开机广告索引清零
                SharePreferences.putUserInfo(context, "ad_index", 0);
            }
        });
    }
}
