/*
 * Binds a top-bar layout whose RelativeLayout root doubles as the topbar field, with back, logo,
 * title, title-image and setting views below it. Both inflate overloads end in bind, which takes
 * the root by cast and then looks up five children by id in a fixed order. The binding is created
 * only when all five exist; otherwise bind throws, naming the first one missing.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.bribevan.mc.activity.R;

public final class ZdTopbarLayoutBinding implements ViewBinding {

    @NonNull

    private final RelativeLayout rootView;

    /**
     * The same object as rootView; bind passes the root for both parameters.
     */
    @NonNull

    public final RelativeLayout topbar;

    @NonNull

    public final ImageView backButton;

    @NonNull

    public final ImageView logo;

    /**
     * A TintTextView found under R.id.shouye_name; a view of another class at that id fails with
     * ClassCastException inside bind.
     */
    @NonNull

    public final TintTextView title;

    @NonNull

    public final ImageView titleImage;

    @NonNull

    public final ImageView settingButton;

    private ZdTopbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout topbar,
                                  @NonNull ImageView backButton, @NonNull ImageView logo,
                                  @NonNull TintTextView title, @NonNull ImageView titleImage,
                                  @NonNull ImageView settingButton) {
        this.rootView = rootView;
        this.topbar = topbar;
        this.backButton = backButton;
        this.logo = logo;
        this.title = title;
        this.titleImage = titleImage;
        this.settingButton = settingButton;
    }

    @Override

    @NonNull

    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static ZdTopbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ZdTopbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated unattached; with attachToParent true, parent must be non-null because addView
        // is called on it afterwards.
        View root = inflater.inflate(R.layout.zd_topbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static ZdTopbarLayoutBinding bind(@NonNull View rootView) {

// Leaves the block with the id of the first missing view.

        int id;

        missingId:

        {
            // The root is taken by cast instead of lookup, since findChildViewById searches only
            // below the root; a root that is not a RelativeLayout throws ClassCastException here,
            // before any child is searched.
            RelativeLayout topbar = (RelativeLayout) rootView;

            id = R.id.iv_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iv_logo_home;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // Field names differ from ids in this method: backButton comes from iv_back, logo from
            // iv_logo_home, title from shouye_name, titleImage from shouye_name_cnw and
            // settingButton from shouye_setting.
            id = R.id.shouye_name;
            TintTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.shouye_name_cnw;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.shouye_setting;
            ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
            if (settingButton == null) {
                break missingId;
            }

            return new ZdTopbarLayoutBinding((RelativeLayout) rootView, topbar, backButton, logo, title, titleImage,
                    settingButton);
        }

        // Example: if iv_logo_home is missing, iv_back is found first, then id is set to
        // R.id.iv_logo_home and that lookup fails, so the message names iv_logo_home.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
