/*
 * Binds a fragment layout whose RelativeLayout root holds a header, a refreshable RecyclerView,
 * several images and a text label. Both inflate overloads end in bind, which looks up eight
 * children by id in the order the fields are declared and builds the binding only if all are
 * found. The lookup searches the root's descendants rather than the root itself, so each of these
 * views can sit at any depth below it.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YxVideoFragmentBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind obtains it by casting the given view, so the layout's top element
     * must be a RelativeLayout.
     */
    @NonNull

    private final RelativeLayout rootView;

    @NonNull

    public final ImageView cnwBack;

    /**
     * A child RelativeLayout, separate from the root even though both share the type.
     */
    @NonNull

    public final RelativeLayout headTop;

    @NonNull

    public final ImageView ivNavigationTopBgZhoukan;

    @NonNull

    public final RecyclerView lvYxVideo;

    /**
     * A ConstraintLayout child, distinct from the RelativeLayout root.
     */
    @NonNull

    public final ConstraintLayout mContainer;

    /**
     * Looked up on its own id, as is lvYxVideo; bind does not check that the list sits inside this
     * layout.
     */
    @NonNull

    public final SmartRefreshLayout refreshLayout;

    @NonNull

    public final ImageView shouyeName;

    @NonNull

    public final TextView xwRefesh;

    /**
     * Private, so instances come only from bind after all eight lookups returned non-null views.
     */
    private YxVideoFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cnwBack,
                                   @NonNull RelativeLayout headTop, @NonNull ImageView ivNavigationTopBgZhoukan,
                                   @NonNull RecyclerView lvYxVideo, @NonNull ConstraintLayout mContainer,
                                   @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView shouyeName,
                                   @NonNull TextView xwRefesh) {
        this.rootView = rootView;
        this.cnwBack = cnwBack;
        this.headTop = headTop;
        this.ivNavigationTopBgZhoukan = ivNavigationTopBgZhoukan;
        this.lvYxVideo = lvYxVideo;
        this.mContainer = mContainer;
        this.refreshLayout = refreshLayout;
        this.shouyeName = shouyeName;
        this.xwRefesh = xwRefesh;
    }

    @Override

    @NonNull

    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static YxVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static YxVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated unattached even when attachToParent is true; parent then only shapes the root's
        // layout params, and must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.yx_video_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static YxVideoFragmentBinding bind(@NonNull View rootView) {

// Leaves the block with the id of the first missing view.

        int id;

        missingId:

        {
            // First of eight checks: when several views are missing, the error names the earliest
            // one in this order, starting with cnw_back and ending with xw_refesh.
            id = R.id.cnw_back;
            ImageView cnwBack = ViewBindings.findChildViewById(rootView, id);
            if (cnwBack == null) {
                break missingId;
            }

            id = R.id.head_top;
            RelativeLayout headTop = ViewBindings.findChildViewById(rootView, id);
            if (headTop == null) {
                break missingId;
            }

            id = R.id.iv_navigation_top_bg_zhoukan;
            ImageView ivNavigationTopBgZhoukan = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigationTopBgZhoukan == null) {
                break missingId;
            }

            id = R.id.lv_yx_video;
            RecyclerView lvYxVideo = ViewBindings.findChildViewById(rootView, id);
            if (lvYxVideo == null) {
                break missingId;
            }

            id = R.id.mContainer;
            ConstraintLayout mContainer = ViewBindings.findChildViewById(rootView, id);
            if (mContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.shouye_name;
            ImageView shouyeName = ViewBindings.findChildViewById(rootView, id);
            if (shouyeName == null) {
                break missingId;
            }

            id = R.id.xw_refesh;
            TextView xwRefesh = ViewBindings.findChildViewById(rootView, id);
            if (xwRefesh == null) {
                break missingId;
            }

            return new YxVideoFragmentBinding((RelativeLayout) rootView, cnwBack, headTop, ivNavigationTopBgZhoukan,
                    lvYxVideo, mContainer, refreshLayout, shouyeName, xwRefesh);
        }

        // Example: if mContainer and xw_refesh are both absent, the check for mContainer breaks
        // out first, so the message names mContainer and xw_refesh is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
