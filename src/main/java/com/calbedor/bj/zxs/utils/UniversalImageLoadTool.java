package com.calbedor.bj.zxs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Pictures of the older screens through Universal Image Loader (set up on first use): into an
 * ImageView, or as the background of any other view.
 */
public class UniversalImageLoadTool {

    private static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }

    private static DisplayImageOptions options(int placeholder) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (placeholder != 0) {
            builder.showStubImage(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder);
        }
        return builder.build();
    }

    public static void disPlay(String url, View view, Context context) {
        disPlay(url, view, context, 0);
    }

    public static void disPlay(String url, final View view, Context context, int placeholder) {
        if (view == null || context == null) {
            return;
        }
        if (view instanceof ImageView) {
            loader(context).displayImage(url, (ImageView) view, options(placeholder));
            return;
        }
        if (placeholder != 0) {
            view.setBackgroundResource(placeholder);
        }
        loader(context).loadImage(url, options(placeholder), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View unused, Bitmap loadedImage) {
                if (loadedImage != null) {
                    view.setBackground(new BitmapDrawable(view.getResources(), loadedImage));
                }
            }
        });
    }

    /** A round picture (user heads). */
    public static void disCirclePlay(String url, ImageView imageView, int placeholder, Context context) {
        if (imageView == null || context == null) {
            return;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cloneFrom(options(placeholder))
                .displayer(new RoundedBitmapDisplayer(1000))
                .build();
        loader(context).displayImage(url, imageView, options);
    }
}
