/*
 * Binds the activity_change_login_type layout, whose root must be a ConstraintLayout, to typed
 * fields for two buttons, a title and three text views. The inflate overloads create the tree and
 * always hand it to bind. bind looks up the six children in a fixed order and either returns a
 * binding in which every field is filled or throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;

/**
 * A view binding for {@link ConstraintLayout} layouts.
 */
public final class ActivityChangeLoginTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnChangePhoneNum;
    @NonNull
    public final Button btnLoginByVerificationCode;
    @NonNull
    public final GenericTitle genericTitle;
    @NonNull
    public final TextView tvPhoneCanUse;
    @NonNull
    public final TextView tvPhoneCannotUse;
    @NonNull
    public final TextView tvTipsChangeLoginType;

    /**
     * Private constructor; bind is the only caller, and it passes the views in the same order as
     * its lookups.
     */
    private ActivityChangeLoginTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnChangePhoneNum, @NonNull Button btnLoginByVerificationCode,
            @NonNull GenericTitle genericTitle, @NonNull TextView tvPhoneCanUse, @NonNull TextView tvPhoneCannotUse,
            @NonNull TextView tvTipsChangeLoginType) {
        this.rootView = rootView;
        this.btnChangePhoneNum = btnChangePhoneNum;
        this.btnLoginByVerificationCode = btnLoginByVerificationCode;
        this.genericTitle = genericTitle;
        this.tvPhoneCanUse = tvPhoneCanUse;
        this.tvPhoneCannotUse = tvPhoneCannotUse;
        this.tvTipsChangeLoginType = tvTipsChangeLoginType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_change_login_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeLoginTypeBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // Each step stores its ID in id before searching, so a break leaves id pointing at the
        // view that failed; for example, a missing tv_phone_can_use stops the search before
        // tv_phone_cannot_use is tried.
        missingId: {
            id = R.id.btn_change_phone_num;
            Button btnChangePhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePhoneNum == null) {
                break missingId;
            }

            id = R.id.btn_login_by_verification_code;
            Button btnLoginByVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginByVerificationCode == null) {
                break missingId;
            }

            // The same generic_title ID appears in other layouts, but each lookup searches only
            // beneath the rootView passed in, so the bindings do not collide.
            id = R.id.generic_title;
            GenericTitle genericTitle = ViewBindings.findChildViewById(rootView, id);
            if (genericTitle == null) {
                break missingId;
            }

            id = R.id.tv_phone_can_use;
            TextView tvPhoneCanUse = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneCanUse == null) {
                break missingId;
            }

            id = R.id.tv_phone_cannot_use;
            TextView tvPhoneCannotUse = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneCannotUse == null) {
                break missingId;
            }

            id = R.id.tv_tips_change_login_type;
            TextView tvTipsChangeLoginType = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsChangeLoginType == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new ActivityChangeLoginTypeBinding((ConstraintLayout) rootView, btnChangePhoneNum,
                    btnLoginByVerificationCode, genericTitle, tvPhoneCanUse, tvPhoneCannotUse,
                    tvTipsChangeLoginType);
        }
        // Gives the full resource name of the failing ID, so the message names the view rather
        // than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
