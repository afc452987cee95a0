package com.calbedor.bj.zxs.listener;

import cn.sharesdk.framework.Platform;

/**
 * 分享第三方授权回调
 */
public interface ShareAuthCallback {

    /**
     * 成功
     */
    void onAuthComplete(Platform platform);

    /**
     * 发生异常
     */
    void onAuthError(Platform platform);

    /**
     * 用户取消授权
     */
    void onAuthCancel(Platform platform);
}
