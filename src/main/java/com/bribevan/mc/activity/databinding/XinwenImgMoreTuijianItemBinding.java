/*
 * Binds a small item layout rooted at a LinearLayout with one image child and one text child. Both
 * inflate overloads inflate the layout and delegate to bind, which finds the two children by id
 * and either returns a binding holding them or throws, naming the first one absent.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class XinwenImgMoreTuijianItemBinding implements ViewBinding {

    @NonNull

    private final LinearLayout rootView;

    @NonNull

    public final ImageView imgItem;

    @NonNull

    public final TextView textItem;

    private XinwenImgMoreTuijianItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem,
                                            @NonNull TextView textItem) {
        this.rootView = rootView;
        this.imgItem = imgItem;
        this.textItem = textItem;
    }

    @Override

    @NonNull

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static XinwenImgMoreTuijianItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static XinwenImgMoreTuijianItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the root is inflated
        // unattached and then added with addView.
        View root = inflater.inflate(R.layout.xinwen_img_more_tuijian_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static XinwenImgMoreTuijianItemBinding bind(@NonNull View rootView) {

// Leaves the block with the id of the first missing view.

        int id;

        missingId:

        {
            // Checked first, so if both children are missing the error names img_item.
            id = R.id.img_item;
            ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
            if (imgItem == null) {
                break missingId;
            }

            id = R.id.text_item;
            TextView textItem = ViewBindings.findChildViewById(rootView, id);
            if (textItem == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root class fails here with
            // ClassCastException.
            return new XinwenImgMoreTuijianItemBinding((LinearLayout) rootView, imgItem, textItem);
        }

        // Resolves the numeric id to its full resource name so the message says which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
