/*
 * Binds the activity_change_city_history_item layout, whose root is itself the single TextView, so
 * the binding holds no child fields. Inflating creates the view and passes it straight to bind,
 * which does no ID lookups.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bribevan.mc.activity.R;

/**
 * A view binding for {@link TextView} layouts.
 */
public final class ActivityChangeCityHistoryItemBinding implements ViewBinding {
    /**
     * Both the root and the only view the binding exposes; getRoot returns it as a TextView.
     */
    @NonNull
    private final TextView rootView;

    private ActivityChangeCityHistoryItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeCityHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeCityHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately by addView below, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_change_city_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeCityHistoryItemBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView when null is passed,
        // despite the NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a TextView; with no children to
        // check, this is the only validation besides the null check.
        return new ActivityChangeCityHistoryItemBinding((TextView) rootView);
    }
}
