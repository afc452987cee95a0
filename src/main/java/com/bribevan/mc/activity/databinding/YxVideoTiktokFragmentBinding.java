/*
 * Binds a fragment layout rooted at a ConstraintLayout that holds a ViewPager2, a
 * SmartRefreshLayout and a plain view. The inflate overloads build the layout and pass the root to
 * bind, which looks up the three children by id, in that order, and returns a binding only if all
 * exist.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YxVideoTiktokFragmentBinding implements ViewBinding {

    @NonNull

    private final ConstraintLayout rootView;

    @NonNull

    public final ViewPager2 mVp;

    @NonNull

    public final SmartRefreshLayout smartRefresh;

    /**
     * The layout id for this field is v_status_bar, not a name matching topView, so searching the
     * layout for topView finds nothing.
     */
    @NonNull

    public final View topView;

    private YxVideoTiktokFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 mVp,
                                         @NonNull SmartRefreshLayout smartRefresh, @NonNull View topView) {
        this.rootView = rootView;
        this.mVp = mVp;
        this.smartRefresh = smartRefresh;
        this.topView = topView;
    }

    @Override

    @NonNull

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static YxVideoTiktokFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static YxVideoTiktokFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated unattached; with attachToParent true the parent must be non-null, since addView
        // is called on it afterwards.
        View root = inflater.inflate(R.layout.yx_video_tiktok_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static YxVideoTiktokFragmentBinding bind(@NonNull View rootView) {

// Leaves the block with the id of the first missing view.

        int id;

        missingId:

        {
            // Checked first, so a layout missing every child reports mVp.
            id = R.id.mVp;
            ViewPager2 mVp = ViewBindings.findChildViewById(rootView, id);
            if (mVp == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.v_status_bar;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast needs the root to be a
            // ConstraintLayout.
            return new YxVideoTiktokFragmentBinding((ConstraintLayout) rootView, mVp, smartRefresh, topView);
        }

        // Turns the failing id into its resource name, such as one ending in id/v_status_bar when
        // that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
