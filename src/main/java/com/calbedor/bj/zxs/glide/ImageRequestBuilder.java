/*
 * Collects image-load settings through chained setters and turns them into one Glide request in
 * into(View). Settings stay in fields until into runs. into then layers them onto a fresh
 * RequestOptions, picks the model in the order url, file, resource id, and loads it through
 * GlideApp.with(context). Only an ImageView target receives a load. When resumeOnLoad was called,
 * into also resumes the manager's paused requests after starting this load.
 */
package com.calbedor.bj.zxs.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImageRequestBuilder {

    public interface RequestListener<T> {
        void onStart();

        void onLoaded(T t);
    }

    private RequestOptions requestOptions;

    /**
     * 加载图片本地图片资源
     */
    private int resourceId;
    /**
     * 加载图片本地图片资源
     */
    private File file;
    /**
     * 加载的图片url
     */
    private String url;

    /**
     * 占位图
     */
    private int placeholderResId;

    /**
     * 错误图
     */
    private int errorResId;

    /**
     * 指定图片大小
     */
    private int overrideSize;

    private Transformation<Bitmap> transformation;

    @NonNull
    private List<Transformation<Bitmap>> transformations = new ArrayList<>();

    /**
     * url 中是否含有 gif
     */
    private boolean isGif = false;

    /**
     * 是否跳过内存缓存
     */
    private boolean skipMemoryCache;

    /**
     * Glide缓存
     */
    private DiskCacheStrategy cacheStrategy;

    private boolean resumeOnLoad;

    private Context context;

    private RequestListener listener;

    private View view;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    /**
     * 设置默认的占位图
     */
    public ImageRequestBuilder setPlaceholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    /**
     * 加载一般图片
     */
    public ImageRequestBuilder load(String url) {
        this.url = url;
        // url must be non-null here, because contains is called on it.
        if (this.url.contains("gif")) {
            isGif = true;
        }
        return this;
    }

    /**
     * 不做处理，直接返回自身
     */
    public ImageRequestBuilder loadUri(Uri url) {

        return this;
    }

    /**
     * 加载本地图片
     */
    public ImageRequestBuilder loadFile(File file) {
        this.file = file;
        return this;
    }

    /**
     * 用来加载本地图片
     */
    public ImageRequestBuilder setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /**
     * 不做处理，直接返回自身
     */
    public ImageRequestBuilder loadUrl(URL url) {
        return this;
    }

    /**
     * 记录 view，按已设置的参数创建请求并加载到 view
     */
    public void into(View view) {
        this.view = view;
        RequestManager requestManager = GlideApp.with(context);
        // A new RequestOptions is built on every into call, so the settings below never change the
        // value stored by setOptions.
        RequestOptions options = new RequestOptions();
        if (requestOptions != null) {
            // The caller's options go first, and each setting below overrides them. For example,
            // setOptions with one placeholder and setPlaceholder with another shows the second.
            options = options.apply(requestOptions);
        }
        // Zero means unset for the placeholder and error ids, and a size of zero or less leaves
        // Glide's own sizing in place.
        if (placeholderResId != 0) {
            options = options.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            options = options.error(errorResId);
        }
        if (overrideSize > 0) {
            // override with one value uses it as both width and height, so setSize(200) requests a
            // 200 by 200 image.
            options = options.override(overrideSize);
        }
        if (cacheStrategy != null) {
            options = options.diskCacheStrategy(cacheStrategy);
        }
        if (skipMemoryCache) {
            options = options.skipMemoryCache(true);
        }
        if (!transformations.isEmpty()) {
            // All added transformations are combined into one MultiTransformation and run in the
            // order they were added.
            options = options.transform(new MultiTransformation<>(transformations));
        }
        Object model = url;
        // url wins over file, and file wins over resourceId. With none set, the model is null,
        // which Glide treats as a failed load.
        if (model == null && file != null) {
            model = file;
        } else if (model == null && resourceId != 0) {
            model = resourceId;
        }
        RequestBuilder<Drawable> builder = requestManager.load(model).apply(options);
        // For any other View, the request is built but into is never called, so no load starts.
        if (view instanceof ImageView) {
            builder.into((ImageView) view);
        }
        if (resumeOnLoad) {
            // resumeRequests resumes every paused request of this manager, not just the one
            // started above.
            requestManager.resumeRequests();
        }
    }

    @NonNull
    public ImageRequestBuilder setError(int resId) {
        this.errorResId = resId;
        return this;
    }

    @NonNull
    public ImageRequestBuilder setCacheStrategy(DiskCacheStrategy strategy) {
        this.cacheStrategy = strategy;
        return this;
    }

    @NonNull
    public ImageRequestBuilder setSize(int overrideSize) {
        this.overrideSize = overrideSize;
        return this;
    }

    @NonNull
    public ImageRequestBuilder setOptions(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
        return this;
    }

    @NonNull
    public ImageRequestBuilder addTransformation(Transformation<Bitmap> transformation) {
        this.transformations.add(transformation);
        return this;
    }

    @NonNull
    public ImageRequestBuilder setSkipMemoryCache(boolean skipMemoryCache) {
        // Only true has an effect in into. false leaves the memory-cache setting from setOptions,
        // or Glide's default, in place.
        this.skipMemoryCache = skipMemoryCache;
        return this;
    }

    @NonNull
    public ImageRequestBuilder resumeOnLoad() {
        this.resumeOnLoad = true;
        return this;
    }

}
