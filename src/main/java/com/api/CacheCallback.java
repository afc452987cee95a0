/*
 * Abstract callback whose start, error and success hooks do nothing until a subclass overrides
 * them.
 */
package com.api;

import com.api.exception.ApiException;

// 有缓存回调
public abstract class CacheCallback<T> {

    public void onStart() {
    }

    public void onError(ApiException e) {
    }

    public void onSuccess(T t) {
    }

}
