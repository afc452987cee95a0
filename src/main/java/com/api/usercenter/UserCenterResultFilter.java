/*
 * Turns user-center replies either into the same value passed through or into an exception that
 * request's error handler reports.
 */
package com.api.usercenter;

import com.api.entity.BaseUserEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.ReLoginException;
import com.api.exception.FactoryException;

import io.reactivex.functions.Function;

/**
 * 过滤接口返回
 */
public class UserCenterResultFilter<T> implements Function<T, T> {
    @Override
    public T apply(T t) {
        // A reply that is not a BaseUserEntity fails with SERVER_ERROR. A failed reply throws
        // ReLoginException when the relogin flag is set, and otherwise an ApiException with the
        // server's message.
        if(!(t instanceof BaseUserEntity)) {
            throw new HttpTimeException(HttpTimeException.SERVER_ERROR);
        }
        BaseUserEntity result = (BaseUserEntity)t;
        boolean success = result.getSuccess();
        String message = result.getMessage();
        if(success) {
            return t;
        } else if(result.isIsRelogin()) {
            throw new ReLoginException(message);
        } else {
            throw new ApiException(FactoryException.SERVER_MESSAGE, message);
        }
    }
}
