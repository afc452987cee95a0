/*
 * Binds the activity_change_city layout, which holds a title, an index bar and a list, to typed
 * fields. The inflate overloads create the view tree and pass it to bind; bind looks up the three
 * children in a fixed order and throws on the first one that is missing, naming its ID. The root
 * itself must be a ConstraintLayout.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.calbedor.bj.zxs.view.indexlib.IndexBar.widget.IndexBar;

/**
 * A view binding for {@link ConstraintLayout} layouts.
 */
public final class ActivityChangeCityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IndexBar indexBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Filled from the view with ID generic_title, not one named title.
     */
    @NonNull
    public final GenericTitle title;

    /**
     * Parameters run title, indexBar, recyclerView, which is also the lookup order in bind, even
     * though the fields are declared in another order.
     */
    private ActivityChangeCityBinding(@NonNull ConstraintLayout rootView, @NonNull GenericTitle title,
            @NonNull IndexBar indexBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.title = title;
        this.indexBar = indexBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params; attaching, if asked for, is done by
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_change_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeCityBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // A break leaves the block with id set to the failing lookup; for example, a missing
        // indexBar skips the recyclerView lookup and the error names indexBar.
        missingId: {
            id = R.id.generic_title;
            GenericTitle title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.indexBar;
            IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
            if (indexBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityChangeCityBinding((ConstraintLayout) rootView, title, indexBar, recyclerView);
        }
        // Turns the stored integer ID into its resource name so the exception message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
