/*
 * Binds the activity_change_city_headview layout, whose root must be a ConstraintLayout, to typed
 * fields for a history list, several labels and two plain views. The inflate overloads create the
 * tree and always finish in bind. bind finds the ten children one by one in a fixed order and
 * throws a NullPointerException that names the first one it cannot find, so a returned binding
 * always holds every view.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

/**
 * A view binding for {@link ConstraintLayout} layouts.
 */
public final class ActivityChangeCityHeadviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Filled from the view with ID tvAllTip; several fields here drop the tv prefix of their IDs,
     * for example currentCity from tvCurrentCity and location from tvLocation.
     */
    @NonNull
    public final TextView allTip;
    @NonNull
    public final TextView currentCity;
    @NonNull
    public final TextView currentCityName;
    @NonNull
    public final TextView historyTip;
    @NonNull
    public final TextView location;
    @NonNull
    public final TextView locationTip;
    @NonNull
    public final TextView settingHome;
    /**
     * The only RecyclerView in this binding, looked up first in bind under its own ID rvHistory.
     */
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;

    /**
     * rvHistory comes first among the arguments, matching the lookup order in bind rather than the
     * field declaration order.
     */
    private ActivityChangeCityHeadviewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvHistory,
            @NonNull TextView allTip, @NonNull TextView currentCity, @NonNull TextView currentCityName,
            @NonNull TextView historyTip, @NonNull TextView location, @NonNull TextView locationTip,
            @NonNull TextView settingHome, @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.rvHistory = rvHistory;
        this.allTip = allTip;
        this.currentCity = currentCity;
        this.currentCityName = currentCityName;
        this.historyTip = historyTip;
        this.location = location;
        this.locationTip = locationTip;
        this.settingHome = settingHome;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeCityHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeCityHeadviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows the parent for layout params; addView below attaches the view
        // when attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_change_city_headview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeCityHeadviewBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // Lookups run rvHistory, tvAllTip, tvCurrentCity, tvCurrentCityName, tvHistoryTip,
        // tvLocation, tvLocationTip, tvSettingHome, view1, view2, and the first null breaks out
        // with id holding that lookup's ID.
        missingId: {
            id = R.id.rvHistory;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.tvAllTip;
            TextView allTip = ViewBindings.findChildViewById(rootView, id);
            if (allTip == null) {
                break missingId;
            }

            id = R.id.tvCurrentCity;
            TextView currentCity = ViewBindings.findChildViewById(rootView, id);
            if (currentCity == null) {
                break missingId;
            }

            id = R.id.tvCurrentCityName;
            TextView currentCityName = ViewBindings.findChildViewById(rootView, id);
            if (currentCityName == null) {
                break missingId;
            }

            id = R.id.tvHistoryTip;
            TextView historyTip = ViewBindings.findChildViewById(rootView, id);
            if (historyTip == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.tvLocationTip;
            TextView locationTip = ViewBindings.findChildViewById(rootView, id);
            if (locationTip == null) {
                break missingId;
            }

            id = R.id.tvSettingHome;
            TextView settingHome = ViewBindings.findChildViewById(rootView, id);
            if (settingHome == null) {
                break missingId;
            }

            // view1 and view2 are typed only as View, so any widget class with these IDs satisfies
            // the lookup.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Built only after all ten lookups succeed; the root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityChangeCityHeadviewBinding((ConstraintLayout) rootView, rvHistory, allTip,
                    currentCity, currentCityName, historyTip, location, locationTip, settingHome, view1, view2);
        }
        // If, for example, tvLocation is missing, the lookups before it succeed, the break leaves
        // id as R.id.tvLocation, and the message ends with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
