/*
 * Binds a one-child item layout: a LinearLayout root around an AspectRatioImageView. Either
 * inflate overload inflates the layout and passes it to bind, which finds the image by id or
 * throws.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.jalriro.widget.AspectRatioImageView;

public final class ZbjMoreGvItemBinding implements ViewBinding {

    @NonNull

    private final LinearLayout rootView;

    /**
     * The only child bind checks; if it is missing, no binding is created at all.
     */
    @NonNull

    public final AspectRatioImageView gvImg;

    private ZbjMoreGvItemBinding(@NonNull LinearLayout rootView, @NonNull AspectRatioImageView gvImg) {
        this.rootView = rootView;
        this.gvImg = gvImg;
    }

    @Override

    @NonNull

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static ZbjMoreGvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ZbjMoreGvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.zbj_more_gv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static ZbjMoreGvItemBinding bind(@NonNull View rootView) {

// Leaves the block with the id of the first missing view.

        int id;

        missingId:

        {
            id = R.id.gv_img;
            AspectRatioImageView gvImg = ViewBindings.findChildViewById(rootView, id);
            if (gvImg == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; another root class throws ClassCastException
            // here.
            return new ZbjMoreGvItemBinding((LinearLayout) rootView, gvImg);
        }

        // With a single lookup, id can only be R.id.gv_img when this point is reached, so the
        // message always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
