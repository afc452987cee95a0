/*
 * A Glide RequestManager whose public methods return this app's GlideRequest and GlideRequests
 * types instead of the base RequestBuilder and RequestManager, so callers of GlideApp.with(...)
 * keep the typed builder while chaining. The base class creates its builders through as(Class),
 * which here creates a GlideRequest; the casts in the build and request helpers rely on that.
 * Default options pass through setRequestOptions, which wraps them in GlideOptions, and the option
 * methods return this same manager cast to GlideRequests. Each builder is bound to this manager,
 * whose lifecycle pauses and resumes its requests.
 */
package com.calbedor.bj.zxs.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 返回 GlideRequest 类型请求的 RequestManager
 */
public class GlideRequests extends RequestManager {
    /**
     * Each override below hands off to a named method that casts the base result to GlideRequest
     * or GlideRequests, so callers get typed builders. as(Class) itself builds a new GlideRequest
     * instead of calling the base.
     */
    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return buildRequest(resourceClass);
    }

    @Override
    @NonNull
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // Goes through addListener so the base method runs once and its return value is cast to
        // GlideRequests.
        return addListener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return buildBitmapRequest(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return buildDrawableRequest(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return buildUriRequest(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File file) {
        return buildFileRequest(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return buildResourceRequest(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // The Object overload takes any model that no more specific overload matches, such as the
        // Object model that ImageRequestBuilder.into passes, and still yields a Drawable request.
        return buildDrawable(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return buildStringRequest(string);
    }

    /**
     * Stays deprecated, like the base URL overload it overrides.
     */
    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return buildUrlRequest(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable byte[] bytes) {
        return buildBytesRequest(bytes);
    }

    /**
     * Unlike load(Object), which builds a Drawable request, download(Object) builds a File request
     * for the same model.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> download(@Nullable Object model) {
        return buildFile(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return bitmapRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return gifRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return drawableRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnly() {
        return downloadOnlyRequest();
    }

    /**
     * All four arguments pass unchanged to RequestManager, which ties the requests it starts to
     * the given lifecycle.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> buildRequest(@NonNull Class<ResourceType> resourceClass) {
        // Each call creates a fresh builder tied to this manager and the shared Glide instance,
        // decoding to resourceClass.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * applyDefaultRequestOptions merges the given options into the current defaults, while
     * setDefaultRequestOptions replaces the defaults with them.
     */
    @Override
    @NonNull
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return applyDefaultOptions(requestOptions);
    }

    @Override
    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @NonNull
    public synchronized GlideRequests applyDefaultOptions(@NonNull RequestOptions requestOptions) {
        // The base method returns this manager, so the cast to GlideRequests succeeds.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    public synchronized GlideRequests applyOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    public GlideRequests addListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> bitmapRequest() {
        // The base asBitmap builds through the overridden as(Class), so its result is already a
        // GlideRequest before the cast.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> gifRequest() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> drawableRequest() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> buildBitmapRequest(@Nullable Bitmap resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> buildDrawableRequest(@Nullable Drawable resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> buildStringRequest(@Nullable String resourceId) {
        // Each typed load helper calls the matching base overload, which starts a Drawable request
        // through as(Class) and sets the parameter as the model to load.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> buildUriRequest(@Nullable Uri resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> buildFileRequest(@Nullable File resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> buildResourceRequest(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @Deprecated
    public GlideRequest<Drawable> buildUrlRequest(@Nullable URL resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> buildBytesRequest(@Nullable byte[] resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> buildDrawable(@Nullable Object resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> buildFile(@Nullable Object resourceId) {
        // download builds a File request, so it yields the model's data as a File rather than a
        // decoded image.
        return (GlideRequest<File>) super.download(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnlyRequest() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already GlideOptions are stored as they are. Plain RequestOptions are
        // first copied into a new GlideOptions, so defaults set through here are held as
        // GlideOptions.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
