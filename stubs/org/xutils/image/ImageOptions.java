// Stand-in for xUtils 3 (org.xutils), which no registry serves.
// How x.image() shows a picture: drawables while loading and on failure, scale type, GIF handling.
package org.xutils.image;

import android.widget.ImageView;

public class ImageOptions {
    private boolean ignoreGif;
    private ImageView.ScaleType imageScaleType;
    private int loadingDrawableId;
    private int failureDrawableId;

    public boolean isIgnoreGif() {
        return ignoreGif;
    }

    public ImageView.ScaleType getImageScaleType() {
        return imageScaleType;
    }

    public int getLoadingDrawableId() {
        return loadingDrawableId;
    }

    public int getFailureDrawableId() {
        return failureDrawableId;
    }

    public static class Builder {
        private final ImageOptions options = new ImageOptions();

        public Builder setIgnoreGif(boolean ignoreGif) {
            options.ignoreGif = ignoreGif;
            return this;
        }

        public Builder setImageScaleType(ImageView.ScaleType scaleType) {
            options.imageScaleType = scaleType;
            return this;
        }

        /** Glide shows the loading drawable with the image's scale type. */
        public Builder setPlaceholderScaleType(ImageView.ScaleType scaleType) {
            return this;
        }

        public Builder setLoadingDrawableId(int id) {
            options.loadingDrawableId = id;
            return this;
        }

        public Builder setFailureDrawableId(int id) {
            options.failureDrawableId = id;
            return this;
        }

        public ImageOptions build() {
            return options;
        }
    }
}
