/*
 * Glide loader from GlideUrl to InputStream that decides for each request whether to touch the
 * network. buildLoadData returns an OkHttpStreamFetcher over the injected Call.Factory. The
 * exception is when AppConstant.FLAG_AI is set and the request left alwaysLoad false: then it
 * returns an OfflineFetcher, which fails at once. Factory stores one Call.Factory and passes it to
 * each loader it builds.
 */
package com.calbedor.bj.zxs.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.calbedor.bj.zxs.app.AppConstant;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;

/**
 * 描述：标志开启且未要求始终加载时，不进行图片加载
 */

public class OfflineModelLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Per-request override. options.get returns the false default when a request never sets it, so
     * a caller must set this to true to get past the block.
     */
    public static Option<Boolean> alwaysLoad = Option.memory("com.calbedor.bj.zxs.glide.OfflineModelLoader.ALWAYES_LOAD", false);

    private final Call.Factory callFactory;

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        if (AppConstant.FLAG_AI && !options.get(alwaysLoad)) {

            return new LoadData<>(model, new OfflineFetcher());
        } else {
            return new LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
        }
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Accepts every GlideUrl, so once registered this loader is offered all URL models; the
        // blocking happens in buildLoadData, not here.
        return true;
    }

    public OfflineModelLoader(@NonNull Call.Factory client) {
        this.callFactory = client;
    }

    public class OfflineFetcher implements DataFetcher<InputStream> {
        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            // Fails immediately with an IOException carrying no message, so no connection is
            // opened and Glide treats the load as failed. cleanup and cancel have nothing to
            // release.
            callback.onLoadFailed(new IOException());
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {

        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }

    /**
     * The factory for {@link OfflineModelLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory client;

        public Factory(@NonNull Call.Factory client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each build call creates a fresh loader, and every such loader shares this factory's
            // client.
            return new OfflineModelLoader(client);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
