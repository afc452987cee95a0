/*
 * Sets up Glide's network stack for this app. registerComponents builds one OkHttpClient with
 * 45-second connect, read and write timeouts, passes its builder through the two instrumentation
 * helpers, and installs the result for GlideUrl-to-InputStream loading. applyOptions leaves
 * Glide's defaults as they are.
 */
package com.calbedor.bj.zxs.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.OkHttp3Instrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@GlideModule
@Instrumented
@NBSInstrumented
public class MyGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);

        OkHttpClient.Builder builder = OkHttp3Instrumentation.newOkHttpClientBuilder()
                .connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS);
        // builder is statically an OkHttpClient.Builder, and the chained timeout calls return it,
        // so the instanceof test holds and the client used is whatever
        // NBSOkHttp3Instrumentation.builderInit returns.
        OkHttpClient okHttpClient = !(builder instanceof OkHttpClient.Builder) ? builder.build()
                : NBSOkHttp3Instrumentation.builderInit((OkHttpClient.Builder) builder);

        // replace drops every loader already registered for this model and data pair, so each
        // GlideUrl fetch goes through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }
}
