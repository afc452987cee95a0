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
     * or GlideRequests, so callers get typed builders. a(Class) itself builds a new GlideRequest
     * instead of calling the base.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@NonNull Class resourceClass) {
        return buildRequest(resourceClass);
    }

    @Override
    @NonNull
    public RequestManager a(RequestListener requestListener) {
        return addListener(requestListener);
    }

    /**
     * The a overloads from here on return Object, yet each builds the same request as the b
     * overload with the same parameter type.
     */
    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Bitmap bitmap) {
        return buildBitmapRequest(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Drawable drawable) {
        return buildDrawableRequest(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Uri uri) {
        return buildUriRequest(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable File file) {
        return buildFileRequest(file);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return buildResourceRequest(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Object model) {
        return buildDrawable(model);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable String string) {
        return buildStringRequest(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public Object a(@Nullable URL url) {
        return buildUrlRequest(url);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable byte[] bytes) {
        return buildBytesRequest(bytes);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable Bitmap bitmap) {
        return buildBitmapRequest(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable Drawable drawable) {
        return buildDrawableRequest(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable Uri uri) {
        return buildUriRequest(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable File file) {
        return buildFileRequest(file);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return buildResourceRequest(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable Object model) {
        return buildDrawable(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable String string) {
        return buildStringRequest(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder b(@Nullable URL url) {
        return buildUrlRequest(url);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable byte[] bytes) {
        return buildBytesRequest(bytes);
    }

    @Override
    @NonNull
    public RequestManager b(@NonNull RequestOptions requestOptions) {
        return applyDefaultOptions(requestOptions);
    }

    /**
     * Unlike b(Object), which builds a Drawable request, c(Object) builds a File request for the
     * same model.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder c(@Nullable Object model) {
        return buildFile(model);
    }

    @Override
    @NonNull
    public RequestManager c(@NonNull RequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder j() {
        return bitmapRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder k() {
        return gifRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder l() {
        return drawableRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder m() {
        return asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder n() {
        return downloadOnlyRequest();
    }

    /**
     * The arguments go straight to RequestManager, and nothing else is set up here.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> buildRequest(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Synchronized on this manager. The cast holds only while the base method returns this
     * instance; anything else throws ClassCastException.
     */
    @NonNull
    public synchronized GlideRequests applyDefaultOptions(@NonNull RequestOptions requestOptions) {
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
        // These are unchecked casts that assume the base builders come back as GlideRequest. That
        // holds when the base creates them through a(Class), which is overridden above.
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

    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> buildFile(@Nullable Object resourceId) {
        return (GlideRequest<File>) super.download(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnlyRequest() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    /**
     * Options that are not GlideOptions pass through a new GlideOptions first, so the base only
     * ever receives a GlideOptions instance. A GlideOptions argument goes to super unchanged.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
