/*
 * Wraps an inflated list-item layout whose root is a ConstraintLayout and exposes eleven required
 * children as final fields. Callers either use an inflate overload, which builds the views from
 * the layout resource, or pass an already inflated view straight to bind. Both routes end in bind,
 * which looks up each child by id in declaration order and hands them all to the private
 * constructor. The object keeps no other state, and a layout lacking any one child makes bind
 * throw instead of returning a partly filled binding.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;

public final class XinwenImageListItemNewBinding implements ViewBinding {

    /**
     * The inflated row itself, returned by getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull

    private final ConstraintLayout rootView;

    /**
     * Barriers and guidelines only position other children, yet bind still requires them, so
     * deleting one from the layout makes binding fail.
     */
    @NonNull

    public final Barrier barrier;

    @NonNull

    public final Barrier barrierBottom;

    @NonNull

    public final Guideline guidelineLeft;

    @NonNull

    public final Guideline guidelineRight;

    @NonNull

    public final ImageView ivWkCover;

    @NonNull

    public final TextView picCount;

    @NonNull

    public final View view;

    @NonNull

    public final TextView yingxiangListReadcount;

    @NonNull

    public final TextView yingxiangListSource;

    @NonNull

    public final TextView yingxiangListTime;

    @NonNull

    public final ChangeSizeTextview yingxiangListTitle;

    /**
     * Private so that instances come only from bind, after every lookup has returned a non-null
     * view.
     */
    private XinwenImageListItemNewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                          @NonNull Barrier barrierBottom, @NonNull Guideline guidelineLeft,
                                          @NonNull Guideline guidelineRight, @NonNull ImageView ivWkCover,
                                          @NonNull TextView picCount, @NonNull View view,
                                          @NonNull TextView yingxiangListReadcount,
                                          @NonNull TextView yingxiangListSource, @NonNull TextView yingxiangListTime,
                                          @NonNull ChangeSizeTextview yingxiangListTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.barrierBottom = barrierBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivWkCover = ivWkCover;
        this.picCount = picCount;
        this.view = view;
        this.yingxiangListReadcount = yingxiangListReadcount;
        this.yingxiangListSource = yingxiangListSource;
        this.yingxiangListTime = yingxiangListTime;
        this.yingxiangListTitle = yingxiangListTitle;
    }

    @Override

    @NonNull

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached, so the caller has to add getRoot to a
     * container itself.
     */
    @NonNull

    public static XinwenImageListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static XinwenImageListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is always false here; a non-null parent only supplies layout params for the
        // root, and attaching, when asked, happens in the next step.
        View root = inflater.inflate(R.layout.xinwen_image_list_item_new, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup overwrites id before searching, so when a search fails id still names the view
     * that was missing.
     */
    @NonNull

    public static XinwenImageListItemNewBinding bind(@NonNull View rootView) {

// Leaves the block with the id of the first missing view.

        int id;

        // Any break jumps past the return at the end of the block to the error code below it.
        missingId:

        {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrier_bottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.guideline_left;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.iv_wk_cover;
            ImageView ivWkCover = ViewBindings.findChildViewById(rootView, id);
            if (ivWkCover == null) {
                break missingId;
            }

            id = R.id.picCount;
            TextView picCount = ViewBindings.findChildViewById(rootView, id);
            if (picCount == null) {
                break missingId;
            }

            id = 2131298458;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.yingxiang_list_readcount;
            TextView yingxiangListReadcount = ViewBindings.findChildViewById(rootView, id);
            if (yingxiangListReadcount == null) {
                break missingId;
            }

            id = R.id.yingxiang_list_source;
            TextView yingxiangListSource = ViewBindings.findChildViewById(rootView, id);
            if (yingxiangListSource == null) {
                break missingId;
            }

            id = R.id.yingxiang_list_time;
            TextView yingxiangListTime = ViewBindings.findChildViewById(rootView, id);
            if (yingxiangListTime == null) {
                break missingId;
            }

            id = R.id.yingxiang_list_title;
            // findChildViewById is generic, so the cast to ChangeSizeTextview happens on this
            // assignment, and a view of another class at this id fails with ClassCastException.
            ChangeSizeTextview yingxiangListTitle = ViewBindings.findChildViewById(rootView, id);
            if (yingxiangListTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded.
            return new XinwenImageListItemNewBinding((ConstraintLayout) rootView, barrier, barrierBottom,
                    guidelineLeft, guidelineRight, ivWkCover, picCount, view, yingxiangListReadcount,
                    yingxiangListSource, yingxiangListTime, yingxiangListTitle);
        }

        // Example: if every child but yingxiang_list_time is present, the nine checks before it
        // pass, id holds R.id.yingxiang_list_time, title is never searched, and the message ends
        // with that resource's full name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
