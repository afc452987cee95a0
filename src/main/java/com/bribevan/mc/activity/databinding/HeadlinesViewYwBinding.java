/*
 * Binds the headlines_view_yw layout, whose root is a LinearLayout, to five child views: a
 * FrameLayout, an icon, a title TextView, an InfiniteViewPager and a LinearLayout of points.
 * inflate creates the layout and hands its root to bind. bind looks up each child by id in order
 * and passes them to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that id, and no instance is made.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.InfiniteViewPager;

public final class HeadlinesViewYwBinding implements ViewBinding {
    /**
     * Top view, returned by getRoot as a LinearLayout. bind casts to that type, so the layout's
     * root element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is filled from the id fl_yw_head_vp, not from an id that matches the field name.
     * Changing that id in the layout means changing the lookup in bind.
     */
    @NonNull
    public final FrameLayout flHeadVp;

    @NonNull
    public final ImageView headlinesTitleIcon;

    @NonNull
    public final TextView headlinesViewTitleTv;

    @NonNull
    public final InfiniteViewPager headlinesViewVp;

    @NonNull
    public final LinearLayout llPointGroup;

    /**
     * bind calls this only after all five lookups have succeeded, so each field is non-null for
     * the life of the instance.
     */
    private HeadlinesViewYwBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flHeadVp, @NonNull ImageView headlinesTitleIcon,
            @NonNull TextView headlinesViewTitleTv, @NonNull InfiniteViewPager headlinesViewVp,
            @NonNull LinearLayout llPointGroup) {
        this.rootView = rootView;
        this.flHeadVp = flHeadVp;
        this.headlinesTitleIcon = headlinesTitleIcon;
        this.headlinesViewTitleTv = headlinesViewTitleTv;
        this.headlinesViewVp = headlinesViewVp;
        this.llPointGroup = llPointGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadlinesViewYwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadlinesViewYwBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching while still letting it use parent to build
        // LayoutParams. Attaching follows under the caller's flag and needs a non-null parent.
        View root = inflater.inflate(R.layout.headlines_view_yw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadlinesViewYwBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // The lookups run from fl_yw_head_vp through ll_point_group. For example, if only
        // headlines_view_vp is missing, the loop breaks with id equal to R.id.headlines_view_vp.
        missingId: {
            id = R.id.fl_yw_head_vp;
            FrameLayout flHeadVp = ViewBindings.findChildViewById(rootView, id);
            if (flHeadVp == null) {
                break missingId;
            }

            id = R.id.headlines_title_icon;
            ImageView headlinesTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (headlinesTitleIcon == null) {
                break missingId;
            }

            id = R.id.headlines_view_title_tv;
            TextView headlinesViewTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (headlinesViewTitleTv == null) {
                break missingId;
            }

            id = R.id.headlines_view_vp;
            InfiniteViewPager headlinesViewVp = ViewBindings.findChildViewById(rootView, id);
            if (headlinesViewVp == null) {
                break missingId;
            }

            id = R.id.ll_point_group;
            LinearLayout llPointGroup = ViewBindings.findChildViewById(rootView, id);
            if (llPointGroup == null) {
                break missingId;
            }

            // Both the cast to LinearLayout and the argument order must stay in line with the
            // constructor and the layout's root type.
            return new HeadlinesViewYwBinding((LinearLayout) rootView, flHeadVp, headlinesTitleIcon,
                    headlinesViewTitleTv, headlinesViewVp, llPointGroup);
        }
        // getResourceName turns the failing id into a package:id/entry string, which becomes the
        // tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
