/*
 * Callback contract that adds error and success results to the CallBack type it extends.
 */
package com.api;

import com.api.exception.ApiException;

// 回调接口
public interface HttpCallback<T> extends CallBack<T> {

    void onError(ApiException e);

    void onSuccess(T t);

}
