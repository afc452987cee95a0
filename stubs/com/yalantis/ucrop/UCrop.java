// Stand-in for uCrop (com.yalantis.ucrop) (UCrop), which no registry serves: starts UCropActivity to crop a
// picture into the destination file, with the result coming back to onActivityResult under
// REQUEST_CROP (RESULT_OK, or RESULT_ERROR when the picture could not be read or written). The app's
// manifest declares com.yalantis.ucrop.UCropActivity.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_CIRCLE_DIMMED_LAYER = "com.yalantis.ucrop.CircleDimmedLayer";
    static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    private Intent intent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent(activity), REQUEST_CROP);
    }

    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(intent(context), REQUEST_CROP);
    }

    public static class Options {

        final Bundle bundle = new Bundle();

        /** A round crop frame (the saved picture stays rectangular). */
        public void setCircleDimmedLayer(boolean circle) {
            bundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, circle);
        }

        /** JPEG quality of the saved picture, 0 to 100. */
        public void setCompressionQuality(int quality) {
            bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }
    }
}
