package com.calbedor.bj.zxs.listener;

/**
 * Every callback gets the share channel, so one listener can tell several channels apart.
 */
public interface ShareCallback {
    /**
     * 开始分享
     * @param channel
     */
    void onShareStart(String channel);

    /**
     * 分享成功
     * @param channel
     */
    void onShareSuccess(String channel);

    /**
     * 分享失败
     * @param channel
     */
    void onShareError(String channel);

    /**
     * 取消分享
     * @param channel
     */
    void onShareCancel(String channel);
}
