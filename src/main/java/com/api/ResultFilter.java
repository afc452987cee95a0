/*
 * Maps a BaseEntity reply to its data inside an RxJava map, and turns any non-zero msgcode into an
 * HttpTimeException.
 */
package com.api;

import com.api.entity.BaseEntity;
import com.api.exception.HttpTimeException;

import io.reactivex.functions.Function;

/**
 * describe: 处理服务器返回的code
 */

public class ResultFilter<T> implements Function<BaseEntity<T>, T> {
    @Override
    public T apply(BaseEntity<T> tBaseEntity) throws Exception {
        return extractData(tBaseEntity);
    }

    public T extractData(BaseEntity<T> baseEntity) {
        // Code 0 returns data even when it is null; codes 1 and 40000 throw NO_DATA; every other
        // code throws SERVER_ERROR.
        switch (baseEntity.msgcode) {

            case 0://0 成功
                return baseEntity.data;
            case 1:
            case 40000:
                throw new HttpTimeException(HttpTimeException.NO_DATA);
            default:
                throw new HttpTimeException(HttpTimeException.SERVER_ERROR);
        }

    }
}
