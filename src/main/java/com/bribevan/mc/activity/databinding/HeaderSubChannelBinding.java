/*
 * Binds the header_sub_channel layout: a divider view, a LinearLayout and an InfiniteViewPager,
 * all found by id under a ConstraintLayout root. The root is exposed twice, through getRoot and
 * through the public container field, and both refer to the same object. The inflate overloads
 * feed bind, and bind throws a NullPointerException naming the first required id it cannot find.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.InfiniteViewPager;

public final class HeaderSubChannelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final InfiniteViewPager viewPager;

    /**
     * The parameter order differs from the field order: container is the fourth parameter. bind
     * passes the same root object as both the first and the fourth argument.
     */
    private HeaderSubChannelBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerView, @NonNull LinearLayout llContainer,
            @NonNull ConstraintLayout container, @NonNull InfiniteViewPager viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.dividerView = dividerView;
        this.llContainer = llContainer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderSubChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSubChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_sub_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSubChannelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The ids in this method are literal integers. They are stored in id before each
            // lookup, just as named constants would be, so the error path can still name them.
            id = 2131296664;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131297363;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // container is not searched for: it is the root itself, cast. The cast comes after the
            // first two lookups, so a root of the wrong type with a missing divider reports the
            // missing id rather than a ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = 2131297381;
            InfiniteViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // container appears twice, which makes getRoot() and the container field return the
            // identical view.
            return new HeaderSubChannelBinding(container, dividerView, llContainer, container,
                    viewPager);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
