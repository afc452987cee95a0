package com.api.downloadservice;

import java.io.File;

/**
 *  describe: 回调监听
 */

public interface DownloadListener {
    /**
     * 下载开始开始
     */
    void onStart();
    /**
     * 下载过程中回调进度
     */
    void onProgress(int currentLength);
    /**
     * 下载完成回调
     */
    void onFinish(File file);
    /**
     * 下载异常回调
     */
    void onFail(String errorInfo);
}
