/*
 * Binds the children of the activity_bind_phone layout, whose root must be a ConstraintLayout, to
 * typed public fields. Callers either inflate the layout through one of the inflate overloads or
 * hand an already inflated root to bind. The inflate path always ends in bind, which looks up
 * every child by ID, stops at the first one that is missing, and throws instead of returning a
 * partial binding. Once constructed, the instance holds only final references, so every field
 * points at the same view for the binding's whole life.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.ClearEditText;
import com.calbedor.bj.zxs.view.GenericTitle;

/**
 * A view binding for {@link ConstraintLayout} layouts.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot; the other fields are all
     * descendants found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnFindPsw;
    @NonNull
    public final Button btnRegister;
    @NonNull
    public final View divider;
    /**
     * Filled from the view with ID ddAccount, so the field name does not match the layout ID;
     * search the layout for ddAccount when changing it.
     */
    @NonNull
    public final View dividerArea;
    /**
     * Filled from the view with ID dividerV, another field whose name differs from its layout ID.
     */
    @NonNull
    public final View dividerVertical;
    /**
     * ClearEditText is a project view type, so bind fails with a ClassCastException rather than a
     * missing-view error if the layout declares et_psw as another type.
     */
    @NonNull
    public final ClearEditText etPsw;
    @NonNull
    public final ClearEditText etUsername;
    @NonNull
    public final GenericTitle genericTitle;
    @NonNull
    public final RelativeLayout loginAreacodeLayout;
    @NonNull
    public final TextView mobilephoneOwnership;
    @NonNull
    public final TextView msgError;
    @NonNull
    public final TextView phoneError;
    @NonNull
    public final TextView phoneLocal;
    @NonNull
    public final RelativeLayout rlPassword;
    @NonNull
    public final RelativeLayout rlPhoneNumber;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvLoginAreacode;
    @NonNull
    public final TextView tvLonginArea;

    /**
     * Private, so bind is the only way to build an instance, and that guarantees every argument
     * has already passed its null check.
     */
    private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFindPsw,
            @NonNull Button btnRegister, @NonNull View divider, @NonNull View dividerArea,
            @NonNull View dividerVertical, @NonNull ClearEditText etPsw, @NonNull ClearEditText etUsername,
            @NonNull GenericTitle genericTitle, @NonNull RelativeLayout loginAreacodeLayout,
            @NonNull TextView mobilephoneOwnership, @NonNull TextView msgError, @NonNull TextView phoneError,
            @NonNull TextView phoneLocal, @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlPhoneNumber,
            @NonNull TextView tvHint, @NonNull TextView tvLoginAreacode, @NonNull TextView tvLonginArea) {
        this.rootView = rootView;
        this.btnFindPsw = btnFindPsw;
        this.btnRegister = btnRegister;
        this.divider = divider;
        this.dividerArea = dividerArea;
        this.dividerVertical = dividerVertical;
        this.etPsw = etPsw;
        this.etUsername = etUsername;
        this.genericTitle = genericTitle;
        this.loginAreacodeLayout = loginAreacodeLayout;
        this.mobilephoneOwnership = mobilephoneOwnership;
        this.msgError = msgError;
        this.phoneError = phoneError;
        this.phoneLocal = phoneLocal;
        this.rlPassword = rlPassword;
        this.rlPhoneNumber = rlPhoneNumber;
        this.tvHint = tvHint;
        this.tvLoginAreacode = tvLoginAreacode;
        this.tvLonginArea = tvLonginArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind cast to ConstraintLayout, so callers such as
        // setContentView get the whole layout.
        return rootView;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root receives no layout params from a parent and
        // is left for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // from the parent without adding the view; adding happens on the next line, so bind still
        // runs on the new root itself.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            // Whenever attachToParent is true, parent must be non-null, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // The labeled block replaces a chain of nested ifs: any failed lookup breaks out with id
        // still set to the ID that failed, and only the fully successful path reaches the return
        // inside the block.
        missingId: {
            // Each lookup first stores its ID in id; for example, if btn_find_psw is present but
            // btn_register is not, the break at the second check leaves id equal to
            // R.id.btn_register.
            id = R.id.btn_find_psw;
            TextView btnFindPsw = ViewBindings.findChildViewById(rootView, id);
            if (btnFindPsw == null) {
                break missingId;
            }

            id = R.id.btn_register;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.ddAccount;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dividerArea;
            View dividerArea = ViewBindings.findChildViewById(rootView, id);
            if (dividerArea == null) {
                break missingId;
            }

            id = R.id.dividerV;
            View dividerVertical = ViewBindings.findChildViewById(rootView, id);
            if (dividerVertical == null) {
                break missingId;
            }

            id = R.id.et_psw;
            ClearEditText etPsw = ViewBindings.findChildViewById(rootView, id);
            if (etPsw == null) {
                break missingId;
            }

            id = R.id.et_username;
            ClearEditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.generic_title;
            GenericTitle genericTitle = ViewBindings.findChildViewById(rootView, id);
            if (genericTitle == null) {
                break missingId;
            }

            id = R.id.ll_login_areacode;
            RelativeLayout loginAreacodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginAreacodeLayout == null) {
                break missingId;
            }

            id = R.id.mobilephone_ownership;
            TextView mobilephoneOwnership = ViewBindings.findChildViewById(rootView, id);
            if (mobilephoneOwnership == null) {
                break missingId;
            }

            id = R.id.msg_error;
            TextView msgError = ViewBindings.findChildViewById(rootView, id);
            if (msgError == null) {
                break missingId;
            }

            id = R.id.phone_error;
            TextView phoneError = ViewBindings.findChildViewById(rootView, id);
            if (phoneError == null) {
                break missingId;
            }

            id = R.id.phone_local;
            TextView phoneLocal = ViewBindings.findChildViewById(rootView, id);
            if (phoneLocal == null) {
                break missingId;
            }

            id = R.id.rl_password;
            RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
            if (rlPassword == null) {
                break missingId;
            }

            id = R.id.rl_phone_number;
            RelativeLayout rlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (rlPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_login_areacode;
            TextView tvLoginAreacode = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginAreacode == null) {
                break missingId;
            }

            id = R.id.tv_longin_area;
            TextView tvLonginArea = ViewBindings.findChildViewById(rootView, id);
            if (tvLonginArea == null) {
                break missingId;
            }

            // The cast requires the passed root itself to be a ConstraintLayout; any other root
            // type throws ClassCastException here, after all children have been found.
            return new ActivityBindPhoneBinding((ConstraintLayout) rootView, btnFindPsw, btnRegister, divider,
                    dividerArea, dividerVertical, etPsw, etUsername, genericTitle, loginAreacodeLayout,
                    mobilephoneOwnership, msgError, phoneError, phoneLocal, rlPassword, rlPhoneNumber, tvHint,
                    tvLoginAreacode, tvLonginArea);
        }
        // Converts the failing numeric ID to its full resource name, for example one ending in
        // id/btn_register, so the error names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so every reference field of
        // a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
