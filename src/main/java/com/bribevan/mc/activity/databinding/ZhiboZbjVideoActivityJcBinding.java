/*
 * Binds a video screen layout rooted at a RelativeLayout that contains a back image, a
 * NormalPointsVideoPlayer and a plain view. The inflate overloads build the layout and pass its
 * root to bind, which finds the three children by id in that order and builds the binding only
 * when every one is present.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.NormalPointsVideoPlayer;

public final class ZhiboZbjVideoActivityJcBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backclick;

    @NonNull
    public final NormalPointsVideoPlayer jcZbjVideo;

    /**
     * Typed only as View, so any view class carrying R.id.view satisfies the lookup.
     */
    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind with all three views already checked non-null.
     */
    private ZhiboZbjVideoActivityJcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backclick,
            @NonNull NormalPointsVideoPlayer jcZbjVideo, @NonNull View view) {
        this.rootView = rootView;
        this.backclick = backclick;
        this.jcZbjVideo = jcZbjVideo;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZhiboZbjVideoActivityJcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZhiboZbjVideoActivityJcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a non-null parent supplies layout params, and with attachToParent
        // true it must be non-null for addView.
        View root = inflater.inflate(R.layout.zhibo_zbj_video_activity_jc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZhiboZbjVideoActivityJcBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.backclick;
            ImageView backclick = ViewBindings.findChildViewById(rootView, id);
            if (backclick == null) {
                break missingId;
            }

            id = R.id.jc_zbj_video;
            // The generic lookup casts to NormalPointsVideoPlayer on this assignment, so a
            // different class at jc_zbj_video throws ClassCastException.
            NormalPointsVideoPlayer jcZbjVideo = ViewBindings.findChildViewById(rootView, id);
            if (jcZbjVideo == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new ZhiboZbjVideoActivityJcBinding((RelativeLayout) rootView, backclick, jcZbjVideo,
                    view);
        }
        // Example: if backclick is absent the first check breaks out, so the message names
        // backclick and the other two ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
