package com.api;

import com.api.exception.ApiException;

/**
 *  Describe : 成功、失败请求回调
 */

public interface CallBack<T> {

    /**
     * 请求成功回调
     * @param mRoot
     */
    void onSuccess( T mRoot);


    /**
     * 请求失败回调
     * @param e
     */
    void onError(ApiException e);
}
