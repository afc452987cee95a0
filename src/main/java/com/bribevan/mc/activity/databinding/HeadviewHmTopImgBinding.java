/*
 * Binds the headview_hm_top_img layout: a CircularImage, two TextViews and an ImageView found by
 * id under a ConstraintLayout root. The root is also exposed as the container field, which is the
 * same object getRoot returns. The inflate overloads route the new root into bind. bind builds the
 * instance only when all four lookups succeed and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircularImage;

public final class HeadviewHmTopImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularImage circularImage;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final ImageView imageView;

    /**
     * Set from the root itself rather than from a lookup, so container == getRoot() for every
     * instance.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Only bind calls this, passing the root cast twice, once as rootView and once as container.
     * textOne and textTwo are both TextViews, so their order matters.
     */
    private HeadviewHmTopImgBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularImage circularImage, @NonNull TextView textOne,
            @NonNull TextView textTwo, @NonNull ImageView imageView,
            @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.circularImage = circularImage;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadviewHmTopImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadviewHmTopImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.headview_hm_top_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadviewHmTopImgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The ids here are literal integers. Each is stored in id before its lookup, so the
            // error path names the right one whichever lookup fails.
            id = 2131296836;
            CircularImage circularImage = ViewBindings.findChildViewById(rootView, id);
            if (circularImage == null) {
                break missingId;
            }

            id = 2131296838;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131296844;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131296945;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast rather than searched for, and only after the four lookups succeed.
            // A missing child is therefore reported before a wrong root type would raise a
            // ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The first argument and container are the same view, cast from the same rootView.
            return new HeadviewHmTopImgBinding((ConstraintLayout) rootView, circularImage, textOne,
                    textTwo, imageView, container);
        }
        // Example: if only the ImageView lookup fails, id holds its literal value here, and
        // getResourceName supplies the package:id/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
