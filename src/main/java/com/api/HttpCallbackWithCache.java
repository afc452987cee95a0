/*
 * Callback contract with separate hooks for a cached value, an error and a fresh success.
 */
package com.api;

import com.api.exception.ApiException;

// 有缓存回调
public interface HttpCallbackWithCache<T> {

    void onCache(T t);

    void onError(ApiException e);

    void onSuccess(T t);

}
