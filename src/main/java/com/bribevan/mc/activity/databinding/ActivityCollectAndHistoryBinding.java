/*
 * Binds the views of the activity_collect_and_history layout, which include a TabLayout, a
 * NoScrollViewpager and four label TextViews, to typed final fields. inflate inflates the layout
 * and passes the root to bind, or bind can be used on an existing root. bind looks up seven
 * children in a fixed order and builds the instance only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.google.android.material.tabs.TabLayout;
import com.calbedor.bj.zxs.view.NoScrollViewpager;

public final class ActivityCollectAndHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelFourth;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NoScrollViewpager viewPager;

    /**
     * The parameter order (tabLayout before the four labels) differs from the field declaration
     * order. Because the labels are all TextView, swapping two arguments in bind would still
     * compile and would silently exchange labels.
     */
    private ActivityCollectAndHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView, @NonNull TabLayout tabLayout,
            @NonNull TextView labelFirst, @NonNull TextView labelSecond,
            @NonNull TextView labelThird, @NonNull TextView labelFourth,
            @NonNull NoScrollViewpager viewPager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectAndHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is then called on
     * it.
     */
    @NonNull
    public static ActivityCollectAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than parent; the
        // root is attached by hand afterwards if requested.
        View root = inflater.inflate(R.layout.activity_collect_and_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks seven ids in order and returns a binding only if all of them are found under
     * rootView.
     */
    @NonNull
    public static ActivityCollectAndHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A break leaves this labeled block with id holding the failed lookup. The success path
        // returns from inside it.
        missingId: {
            // Every lookup in this method uses a numeric literal rather than an R.id constant, so
            // it matches only a view whose id has exactly this value. The error path still
            // resolves the literal to a name.
            id = 2131296990;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297946;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131298167;
            // The labels are checked first through fourth; if both labelSecond and labelThird are
            // missing, the message names labelSecond's id.
            TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = 2131298171;
            TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = 2131298092;
            TextView labelThird = ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = 2131298247;
            TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }

            id = 2131298484;
            NoScrollViewpager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast requires rootView to be a
            // LinearLayout.
            return new ActivityCollectAndHistoryBinding((LinearLayout) rootView, imageView,
                    tabLayout, labelFirst, labelSecond, labelThird, labelFourth, viewPager);
        }
        // Resolves the failing numeric id to a resource name, so the message names a view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
