/*
 * Binds activity_tiktok_video_list, a ConstraintLayout root holding a placeholder ImageView and a
 * ViewPager2, to typed fields. The inflate overloads end in bind, which requires both children and
 * names the missing one in a NullPointerException.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bribevan.mc.activity.R;

public final class ActivityTiktokVideoListBinding implements ViewBinding {
    public final ImageView ivPlacehold;
    public final ViewPager2 mVp;
    private final ConstraintLayout rootView;

    /**
     * Private, so only bind creates instances, with both views non-null.
     */
    private ActivityTiktokVideoListBinding(ConstraintLayout rootView, ImageView ivPlacehold, ViewPager2 mVp) {
        this.rootView = rootView;
        this.ivPlacehold = ivPlacehold;
        this.mVp = mVp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTiktokVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTiktokVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the result. attachToParent true with a null parent throws
        // a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_tiktok_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTiktokVideoListBinding bind(@NonNull View rootView) {
        // i records the id being searched, for the exception message.
        int i = R.id.iv_placehold;
        ImageView ivPlacehold = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_placehold);
        if (ivPlacehold != null) {
            i = R.id.mVp;
            ViewPager2 mVp = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.mVp);
            if (mVp != null) {
                // The root is cast only after both children are found. A non-ConstraintLayout root
                // throws ClassCastException.
                return new ActivityTiktokVideoListBinding((ConstraintLayout) rootView, ivPlacehold, mVp);
            }
        }
        // Reached when iv_placehold or mVp is absent, naming whichever i last held.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
