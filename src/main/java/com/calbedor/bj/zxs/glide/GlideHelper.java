/*
 * Static entry points that start Glide image loads into views and clear Glide's caches. Each
 * loader gets a GlideRequests from GlideApp.with(context), picks a model (String, Uri or resource
 * id) and a request type, adds placeholder, error, animation and caching options, and ends with
 * into(target). Most loaders first call isContextDestroyed and do nothing while the Activity is
 * finishing or destroyed; loadRoundImage, loadUrlImage, loadPlaceholderImage and
 * loadImageWithPlaceholder call Glide without that check. The cache methods follow Glide's
 * threading rules: memory is cleared on the main thread and disk off it.
 */
package com.calbedor.bj.zxs.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.utils.ThreadPool;

/**
 * Glide工具类
 */
public class GlideHelper {
    /**
     * 作为通用的 loadImage 入口
     */
    public static void loadImage(Context context, String url, RequestOptions requestOptions, ImageView imageView) {
        // Returning early avoids calling GlideApp.with on an Activity that is going away, which
        // Glide rejects for a destroyed Activity.
        if (isContextDestroyed(context)) {
            return;
        }
        GlideApp.with(context)
                .buildStringRequest(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadImageWithOptions(Context context, String url, RequestOptions requestOptions, ImageView imageView, boolean noTransition) {
        if (isContextDestroyed(context)) {
            return;
        }
        // With no options, the load falls back to loadImageNoCache with placehold3_2, the same
        // drawable as DEFAULT_PLACEHOLDER.
        if (requestOptions == null) {
            loadImageNoCache(context, url, R.drawable.placehold3_2, imageView);
        } else if (noTransition) {
            GlideApp.with(context)
                    .buildStringRequest(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .bitmapRequest()
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    public static void loadImageWithPlaceholder(Context context, String url, int placeHolder, ImageView imageView) {
        // Passes a fixed radius of 2 to GlideRoundTransform through loadRoundImage.
        loadRoundImage(context, url, placeHolder, imageView, 2);
    }

    public static void loadRoundImage(Context context, String url, int placeHolder, ImageView imageView, int radius) {
        // The same drawable serves as the placeholder while loading and as the error image if the
        // load fails.
        GlideApp.with(context)
                .buildStringRequest(url)
                .centerCrop()
                .placeholder(placeHolder)
                .error(placeHolder)
                .transform(new GlideRoundTransform(radius))
                .into(imageView);
    }

    public static void loadUrlImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .buildStringRequest(url)
                .into(imageView);
    }

    public static void loadPlaceholderImage(Context context, String url, int placeHolder, ImageView imageView) {
        GlideApp.with(context)
                .buildStringRequest(url)
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(imageView);
    }

    public static void loadImageNoCache(Context context, String url, int placeHolder, ImageView imageView) {
        if (isContextDestroyed(context)) {
            return;
        }
        GlideApp.with(context)
                .buildStringRequest(url)
                .dontAnimate()
                .skipMemoryCache(false)
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(imageView);
    }

    public static void loadUriWithPlaceholder(Context context, Uri url, int placeHolder, ImageView imageView) {
        if (isContextDestroyed(context)) {
            return;
        }
        GlideApp.with(context)
                .buildUriRequest(url)
                .dontAnimate()
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(imageView);
    }

    /**
     * 判断 Activity 是否正在结束或已 Destroy
     */
    public static boolean isContextDestroyed(Context context) {
        // Contexts that are not an Activity, such as the application context, are never treated as
        // destroyed, so loads started with them always proceed.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return true;
            }
            // Activity.isDestroyed exists only from API 17, so older devices rely on isFinishing
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && ((Activity) context).isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加载本地图片
     */
    public static void loadResourceImage(Context context, int resourceId, int placeHolder, ImageView imageView) {
        if (isContextDestroyed(context)) {
            return;
        }
        GlideApp.with(context)
                .buildResourceRequest(resourceId)
                .dontAnimate()
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(imageView);
    }

    public static void loadImageNoAnimate(Context context, String url, ImageView imageView) {
        if (isContextDestroyed(context)) {
            return;
        }
        GlideApp.with(context)
                .buildStringRequest(url)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 播放一次
     */
    public static void loadGif(Context context, String url, ImageView imageView) {
        if (isContextDestroyed(context)) {
            return;
        }
        GlideApp.with(context)
                .gifRequest()
                .load(url)
                .dontAnimate()
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false from either callback lets Glide carry on as usual: it
                        // shows the error drawable on failure and sets the GIF into the view on
                        // success.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 只播放一次（循环1次）
                        resource.setLoopCount(1);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * GIF 只播放一次
     */
    public static void loadGifOrImage(Context context, String url, ImageView imageView) {
        if (isContextDestroyed(context)) {
            return;
        }
        // RESOURCE keeps only the decoded result in the disk cache, not the downloaded source
        // data. bg_white is shown when the load fails.
        GlideApp.with(context)
                .buildStringRequest(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.bg_white)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Static images arrive as other Drawable types, so the loop count is set
                        // only when the result is a GifDrawable.
                        if (resource instanceof GifDrawable) {
                            // 只播放一次（循环1次）
                            ((GifDrawable) resource).setLoopCount(1);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 以 Bitmap 加载后设置到 view，view 需为 ImageView
     */
    public static void loadBitmapIntoView(Context context, String url, View view) {
        if (isContextDestroyed(context)) {
            return;
        }
        GlideApp.with(context)
                .bitmapRequest()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    // view must be an ImageView; otherwise the cast below throws
                    // ClassCastException when the bitmap arrives.
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> glideAnimation) {
                        ((ImageView) view).setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * 带加载监听
     */
    public static void loadImageWithListener(Context context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        if (isContextDestroyed(context)) {
            return;
        }
        // The caller's listener receives each load's success or failure. Both caches are bypassed,
        // so every call downloads the url again.
        GlideApp.with(context)
                .buildStringRequest(url)
                .listener(listener)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 加载 Uri 图片
     */
    public static void loadUri(Context context, Uri uri, ImageView imageView) {
        if (isContextDestroyed(context)) {
            return;
        }
        GlideApp.with(context)
                .buildUriRequest(uri)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadImageCached(Context context, String url, ImageView imageView) {
        if (isContextDestroyed(context)) {
            return;
        }
        // Both the memory and disk caches are bypassed, so the image is fetched from its source on
        // every call.
        GlideApp.with(context)
                .buildStringRequest(url)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 在主线程调用时转到线程池执行
     */
    public static void clearDiskCache(Context context) {
        try {
            if (isContextDestroyed(context)) {
                return;
            }
            // Glide's clearDiskCache must not run on the main thread. A main-thread call is
            // therefore handed to ThreadPool and returns before the disk is cleared, while a call
            // from another thread clears the disk directly and waits until it is done.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ThreadPool.getInstance().execute(() -> clearDiskCacheOnWorker(context));
            } else {
                GlideApp.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void clearDiskCacheOnWorker(Context context) {
        GlideApp.get(context).clearDiskCache();
    }

    /**
     * 仅在主线程调用时执行
     */
    public static void clearMemory(Context context) {
        try {
            if (isContextDestroyed(context)) {
                return;
            }
            // Glide's clearMemory must run on the main thread, so a call from any other thread
            // does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                GlideApp.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 依次调用 clearMemory 与 clearDiskCache
     */
    public static void clearCache(Context context) {
        // Checked once here and again inside each callee. Memory is cleared first, and only when
        // called on the main thread.
        if (isContextDestroyed(context)) {
            return;
        }
        clearMemory(context);
        // On the main thread, disk clearing is still running on the pool when clearCache returns.
        clearDiskCache(context);
    }

    /** The list pictures' default placeholder. */
    public static final int DEFAULT_PLACEHOLDER = com.bribevan.mc.activity.R.drawable.placehold3_2;
}
