/*
 * Retrofit converter factory that wraps whichever body converter comes after it for the same type.
 * A body whose declared length is zero becomes null, and every other body is passed to that next
 * converter. It only takes effect if it is registered before the parsing converter, because
 * nextResponseBodyConverter searches only the factories after this one.
 */
package com.api.xmservice;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // 空响应体直接返回 null，不交给下一个转换器
                if(body.contentLength() == 0){
                    return null;
                }
                return delegate.convert(body);
            }
        };
    }
}
