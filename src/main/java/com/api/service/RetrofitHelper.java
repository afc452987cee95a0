/*
 * Builds one shared Retrofit instance and hands out service proxies from it. The holder idiom
 * creates the singleton on the first getInstance call. Its constructor configures an OkHttp client
 * with 10 second timeouts and three interceptors, then a Retrofit with Gson conversion and RxJava2
 * call adapters. getService creates a new RetrofitService proxy on each call.
 */
package com.api.service;

import com.api.ApiConfig;
import com.api.interceptor.HttpCommonInterceptor;
import com.api.interceptor.HttpResponseInterceptor;
import com.api.interceptor.LoggingInterceptor;
import com.api.interceptor.utils.Level;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.OkHttp3Instrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Instrumented
@NBSInstrumented
public class RetrofitHelper {

    private Retrofit retrofit = null;

    /**
     * The JVM initialises Holder only when getInstance first reads it, so the instance is created
     * lazily and once, under the class-initialisation lock.
     */
    private static class Holder{
        private static RetrofitHelper instance = new RetrofitHelper();
    }
    private RetrofitHelper() {
        initClient();
    }

    public static RetrofitHelper getInstance(){
        return Holder.instance;
    }

    private void initClient() {

        // The builder comes from the instrumentation helper rather than from new
        // OkHttpClient.Builder().
        OkHttpClient.Builder builder = OkHttp3Instrumentation.newOkHttpClientBuilder();

        // Interceptors run in the order added: common, then logging, then response.
        builder
                //设置超时
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                //拦截器
                .addInterceptor(new HttpCommonInterceptor())
                .addInterceptor(createLoggingInterceptor())
                .addInterceptor(new HttpResponseInterceptor())
        ;

        // baseUrl is read once here, so later changes to ApiConfig.dwBaseUrlMutable do not reach
        // this Retrofit instance.
        retrofit = new Retrofit.Builder()
                .client(!(builder instanceof OkHttpClient.Builder) ? builder.build()
                        : NBSOkHttp3Instrumentation.builderInit((OkHttpClient.Builder) builder))
                .baseUrl(ApiConfig.dwBaseUrlMutable)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public RetrofitService getService(){
        return retrofit.create(RetrofitService.class);
    }

    /**
     * Returns a new interceptor on each call, built with logging disabled, BASIC level and
     * Request/Response tags.
     */
    public LoggingInterceptor createLoggingInterceptor(){
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder()
                .setEnabled(false)//是否打开日志
                .setLevel(Level.BASIC)
                .setMaxLength(4)
                .setRequestTag("Request")
                .setResponseTag("Response")
                .build();
        return loggingInterceptor;
    }
}
