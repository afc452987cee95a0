/*
 * Builds the one Retrofit instance the string APIs share. It uses an OkHttp client with 10-second
 * timeouts and a common interceptor, a scalars converter so responses arrive as raw Strings, and
 * an RxJava2 adapter so calls return Observables. getInstance returns a lazily created singleton,
 * and getService creates the StringRetrofitService proxy on first use and reuses it after that.
 */
package com.api.stringservice;

import androidx.annotation.NonNull;

import com.api.ApiConfig;
import com.calbedor.bj.zxs.app.AppApplication;
import com.api.interceptor.HttpCommonInterceptor;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.OkHttp3Instrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Instrumented
@NBSInstrumented
class StringRetrofitHelper {

    private Retrofit retrofit = null;
    private StringRetrofitService service = null;

    private StringRetrofitHelper() {
        initRetrofit();
    }

    public static StringRetrofitHelper getInstance() {
        return Holder.instance;
    }

    private void initRetrofit() {
        OkHttpClient.Builder okHttpClientBuilder = OkHttp3Instrumentation.newOkHttpClientBuilder();
        okHttpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(10, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(10, TimeUnit.SECONDS);

        HttpCommonInterceptor interceptor = new HttpCommonInterceptor();
        okHttpClientBuilder.addInterceptor(interceptor);
        // The service's absolute URLs (weather, usage reports, recommendation, feedback) go to the
        // backend that the backend.url setting names, on a machine that has it.
        String backend = System.getProperty(AppApplication.BACKEND_URL_PROPERTY);
        // HttpUrl.get throws IllegalArgumentException for a value that is not a valid http or
        // https URL, which would abort creating the singleton.
        if (backend != null && !backend.trim().isEmpty()) {
            HttpUrl base = HttpUrl.get(backend.trim());
            okHttpClientBuilder.addInterceptor(chain -> {
                // retrofit is read when each request runs, by which time the assignment below has
                // happened. A request to the base URL's host and port passes unchanged. Any other
                // host keeps its path and query but takes the backend's scheme, host and port; a
                // feedback POST, for example, goes to the backend at /ci/feedback/createbyapp.
                HttpUrl own = retrofit.baseUrl();
                HttpUrl url = chain.request().url();
                if (url.host().equals(own.host()) && url.port() == own.port()) {
                    return chain.proceed(chain.request());
                }
                return chain.proceed(chain.request().newBuilder()
                        .url(url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build())
                        .build());
            });
        }

        // Relative service paths resolve against ApiConfig.dwBaseUrlMutable as read at this
        // moment, and Retrofit keeps that base URL for the life of the instance.
        retrofit = new Retrofit.Builder()
                .client(!(okHttpClientBuilder instanceof OkHttpClient.Builder) ? okHttpClientBuilder.build()
                        : NBSOkHttp3Instrumentation.builderInit((OkHttpClient.Builder) okHttpClientBuilder))
                .baseUrl(ApiConfig.dwBaseUrlMutable)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @NonNull
    StringRetrofitService getService() {
        if (service == null) {
            service = retrofit.create(StringRetrofitService.class);
        }
        return service;
    }

    /**
     * JVM class initialization builds the instance once, when getInstance first touches Holder.
     */
    private static class Holder {
        private static StringRetrofitHelper instance = new StringRetrofitHelper();
    }
}
