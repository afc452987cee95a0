/*
 * Binds the headlines_view_zb layout, whose root is a FrameLayout, to a title TextView, an
 * InfiniteViewPager, a point LinearLayout and a preview LinearLayout with its TextView. The
 * inflate overloads pass the new root to bind. bind resolves every child by id in order, then
 * calls the private constructor. A missing child ends bind with a NullPointerException naming its
 * id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.InfiniteViewPager;

public final class HeadlinesViewZbBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to FrameLayout, so the layout must have a
     * FrameLayout at its top.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView headlinesViewTitleTv;

    @NonNull
    public final InfiniteViewPager headlinesViewVp;

    @NonNull
    public final LinearLayout llPointGroup;

    @NonNull
    public final LinearLayout previewLl;

    @NonNull
    public final TextView previewTv;

    /**
     * Called only from bind after every lookup is non-null. The two TextView parameters sit apart
     * here, but bind must still pass them in this exact order.
     */
    private HeadlinesViewZbBinding(@NonNull FrameLayout rootView,
            @NonNull TextView headlinesViewTitleTv, @NonNull InfiniteViewPager headlinesViewVp,
            @NonNull LinearLayout llPointGroup, @NonNull LinearLayout previewLl,
            @NonNull TextView previewTv) {
        this.rootView = rootView;
        this.headlinesViewTitleTv = headlinesViewTitleTv;
        this.headlinesViewVp = headlinesViewVp;
        this.llPointGroup = llPointGroup;
        this.previewLl = previewLl;
        this.previewTv = previewTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadlinesViewZbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadlinesViewZbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the inflater gets the parent without attaching. Attaching
        // afterwards requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.headlines_view_zb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadlinesViewZbBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // The first three ids match names also looked up by the Yw binding. Each lookup searches
        // only under its own root, so one layout's views are never picked up by the other binding.
        missingId: {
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

            // previewLl and previewTv are checked last. If the title, pager and point views are
            // all present but previewTv is absent, the error names previewTv.
            id = R.id.previewLl;
            LinearLayout previewLl = ViewBindings.findChildViewById(rootView, id);
            if (previewLl == null) {
                break missingId;
            }

            id = R.id.previewTv;
            TextView previewTv = ViewBindings.findChildViewById(rootView, id);
            if (previewTv == null) {
                break missingId;
            }

            // The cast to FrameLayout runs only after all five lookups succeed, so a missing id is
            // reported ahead of a wrong root type.
            return new HeadlinesViewZbBinding((FrameLayout) rootView, headlinesViewTitleTv,
                    headlinesViewVp, llPointGroup, previewLl, previewTv);
        }
        // id still holds the failing lookup's id, and getResourceName turns it into the name shown
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
