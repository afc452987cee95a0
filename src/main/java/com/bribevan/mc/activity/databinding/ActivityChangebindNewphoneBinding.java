/*
 * Binds the views of the activity_changebind_newphone layout to typed final fields, so callers do
 * not need their own id lookups. Callers either use inflate, which inflates the layout and passes
 * the root to bind, or call bind on a root that is already inflated. bind looks up sixteen child
 * views by id in a fixed order and builds an instance only when every one is found. Otherwise it
 * throws a NullPointerException that names the first id it could not find. An instance holds
 * nothing beyond these view references and the root that getRoot returns.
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
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and set once, so a binding points at the same views for its whole life.
 */
public final class ActivityChangebindNewphoneBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout. bind casts its argument to this type, so the
     * layout's root element must be a ConstraintLayout or bind throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final RelativeLayout changeAreaCode;

    @NonNull
    public final TextView changeBindPromt;

    @NonNull
    public final TextView changeCodeError;

    @NonNull
    public final ClearEditText changeInputCode;

    @NonNull
    public final RelativeLayout changeInputCodeArea;

    @NonNull
    public final ClearEditText changeInputPhone;

    @NonNull
    public final RelativeLayout changeInputPhoneArea;

    @NonNull
    public final TextView changeInputPhoneError;

    @NonNull
    public final TextView changeSendCode;

    @NonNull
    public final View dividerArea;

    @NonNull
    public final View dividerV;

    @NonNull
    public final TextView mobilePhoneCode;

    @NonNull
    public final TextView mobilePhoneCodeArrow;

    @NonNull
    public final TextView phoneLocal;

    @NonNull
    public final GenericTitle title;

    private ActivityChangebindNewphoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnConfirm, @NonNull RelativeLayout changeAreaCode,
            @NonNull TextView changeBindPromt, @NonNull TextView changeCodeError,
            @NonNull ClearEditText changeInputCode, @NonNull RelativeLayout changeInputCodeArea,
            @NonNull ClearEditText changeInputPhone,
            @NonNull RelativeLayout changeInputPhoneArea,
            @NonNull TextView changeInputPhoneError, @NonNull TextView changeSendCode,
            @NonNull View dividerArea, @NonNull View dividerV, @NonNull TextView mobilePhoneCode,
            @NonNull TextView mobilePhoneCodeArrow, @NonNull TextView phoneLocal,
            @NonNull GenericTitle title) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.changeAreaCode = changeAreaCode;
        this.changeBindPromt = changeBindPromt;
        this.changeCodeError = changeCodeError;
        this.changeInputCode = changeInputCode;
        this.changeInputCodeArea = changeInputCodeArea;
        this.changeInputPhone = changeInputPhone;
        this.changeInputPhoneArea = changeInputPhoneArea;
        this.changeInputPhoneError = changeInputPhoneError;
        this.changeSendCode = changeSendCode;
        this.dividerArea = dividerArea;
        this.dividerV = dividerV;
        this.mobilePhoneCode = mobilePhoneCode;
        this.mobilePhoneCodeArrow = mobilePhoneCodeArrow;
        this.phoneLocal = phoneLocal;
        this.title = title;
    }

    /**
     * Returns the exact root that bind received, typed as ConstraintLayout rather than plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater has no container to build layout params from, so layout_
     * attributes on the root element are not applied at inflation.
     */
    @NonNull
    public static ActivityChangebindNewphoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is then called on
     * it.
     */
    @NonNull
    public static ActivityChangebindNewphoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root itself rather
        // than parent, and bind needs that root. parent is still passed so the root gets layout
        // params that suit it.
        View root = inflater.inflate(R.layout.activity_changebind_newphone, parent, false);
        // Attaching by hand after inflation gives the same view tree as attachToRoot true, while
        // root stays the value handed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry these ids, not only on one produced by inflate.
     * Each lookup runs against the views below rootView.
     */
    @NonNull
    public static ActivityChangebindNewphoneBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Labeled block: any break jumps straight past it while id still holds the lookup that
        // failed. The block ends in a return, so the code after it runs only on a miss.
        missingId: {
            id = R.id.btn_confirm;
            // findChildViewById returns whatever view carries the id, cast to the local's type. A
            // view with this id but another class throws ClassCastException here rather than
            // taking the missing-id path.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.change_area_code;
            RelativeLayout changeAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (changeAreaCode == null) {
                break missingId;
            }

            id = R.id.change_bind_promt;
            TextView changeBindPromt = ViewBindings.findChildViewById(rootView, id);
            if (changeBindPromt == null) {
                break missingId;
            }

            id = R.id.change_code_error;
            TextView changeCodeError = ViewBindings.findChildViewById(rootView, id);
            if (changeCodeError == null) {
                break missingId;
            }

            id = R.id.change_input_code;
            ClearEditText changeInputCode = ViewBindings.findChildViewById(rootView, id);
            if (changeInputCode == null) {
                break missingId;
            }

            id = R.id.change_input_code_area;
            RelativeLayout changeInputCodeArea = ViewBindings.findChildViewById(rootView, id);
            if (changeInputCodeArea == null) {
                break missingId;
            }

            id = R.id.change_input_phone;
            ClearEditText changeInputPhone = ViewBindings.findChildViewById(rootView, id);
            if (changeInputPhone == null) {
                break missingId;
            }

            id = R.id.change_input_phone_area;
            RelativeLayout changeInputPhoneArea = ViewBindings.findChildViewById(rootView, id);
            if (changeInputPhoneArea == null) {
                break missingId;
            }

            id = R.id.change_input_phone_error;
            TextView changeInputPhoneError = ViewBindings.findChildViewById(rootView, id);
            if (changeInputPhoneError == null) {
                break missingId;
            }

            id = R.id.change_send_code;
            TextView changeSendCode = ViewBindings.findChildViewById(rootView, id);
            if (changeSendCode == null) {
                break missingId;
            }

            id = R.id.dividerArea;
            View dividerArea = ViewBindings.findChildViewById(rootView, id);
            if (dividerArea == null) {
                break missingId;
            }

            id = R.id.dividerV;
            View dividerV = ViewBindings.findChildViewById(rootView, id);
            if (dividerV == null) {
                break missingId;
            }

            // title is looked up before mobilePhoneCode and phoneLocal, although it is the last
            // constructor argument. When several views are missing, the one reported is the first
            // in this lookup order.
            id = R.id.title;
            GenericTitle title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.mobile_phone_code;
            TextView mobilePhoneCode = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhoneCode == null) {
                break missingId;
            }

            id = R.id.mobile_phone_code_arrow;
            TextView mobilePhoneCodeArrow = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhoneCodeArrow == null) {
                break missingId;
            }

            id = R.id.phone_local;
            TextView phoneLocal = ViewBindings.findChildViewById(rootView, id);
            if (phoneLocal == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups return non-null. Arguments follow the
            // constructor's parameter order, not the lookup order, so title goes last.
            return new ActivityChangebindNewphoneBinding((ConstraintLayout) rootView, btnConfirm,
                    changeAreaCode, changeBindPromt, changeCodeError, changeInputCode,
                    changeInputCodeArea, changeInputPhone, changeInputPhoneArea,
                    changeInputPhoneError, changeSendCode, dividerArea, dividerV, mobilePhoneCode,
                    mobilePhoneCodeArrow, phoneLocal, title);
        }
        // Turns the failing id into its full resource name. For example, a missing send-code view
        // is reported under the name of R.id.change_send_code rather than as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout without a required id fails at bind time, instead of leaving
        // null in a @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
