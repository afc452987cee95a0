/*
 * Holds the single Retrofit client for the user center and the service interface created from it.
 * The client uses 10-second connect, write and read timeouts, HttpCommonInterceptor, Gson
 * conversion and RxJava2 call adapters.
 */
package com.api.usercenter;

import com.api.ApiConfig;
import com.api.interceptor.HttpCommonInterceptor;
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
public class UserCenterRetrofitHelper {
    private UsercCenterService service;
    private Retrofit retrofit = null;
    private UserCenterRetrofitHelper() {
        initRetrofit();
    }

    public static UserCenterRetrofitHelper getInstance() {
        // Holder is initialised on the first getInstance call, and class initialisation runs only
        // once, so every caller shares one helper.
        return Holder.instance;
    }

    private static class Holder{
        private static UserCenterRetrofitHelper instance = new UserCenterRetrofitHelper();
    }

    private void initRetrofit() {
        OkHttpClient.Builder builder = OkHttp3Instrumentation.newOkHttpClientBuilder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);
        HttpCommonInterceptor interceptor = new HttpCommonInterceptor();
        builder.addInterceptor(interceptor);
        retrofit = new Retrofit.Builder()
                // 客户端由 NBS 插桩方法构建
                .client(!(builder instanceof OkHttpClient.Builder) ? builder.build()
                        : NBSOkHttp3Instrumentation.builderInit(builder))
                .baseUrl(ApiConfig.appUserApiUrlMutable)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    UsercCenterService getService() {
        // The service is created on the first call and reused afterwards.
        if(service == null) {
            service = retrofit.create(UsercCenterService.class);
        }
        return service;
    }
}
