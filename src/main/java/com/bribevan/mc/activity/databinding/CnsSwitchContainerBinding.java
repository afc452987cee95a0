/*
 * Wraps a switch layout whose root is a RelativeLayout and keeps direct references to its
 * background image and its off and on labels. The inflate methods build the view and hand it to
 * bind, or a caller can pass an already inflated view to bind directly. bind resolves each child
 * once, so later access needs no lookups, and it fails fast if any child is absent.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class CnsSwitchContainerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView switchBg;
    @NonNull
    public final TextView offText;
    @NonNull
    public final TextView onText;

    private CnsSwitchContainerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView switchBg,
            @NonNull TextView offText,
            @NonNull TextView onText) {
        this.root = rootView;
        this.switchBg = switchBg;
        this.offText = offText;
        this.onText = onText;
    }

    @NonNull
    public static CnsSwitchContainerBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so each error message can name the resource that was not
        // found.
        int id;

        // 绑定 iv_switch_bg
        id = R.id.iv_switch_bg;
        ImageView switchBg = ViewBindings.findChildViewById(rootView, id);
        if (switchBg == null) {
            // getResourceName turns the numeric id into its resource name, so the message names
            // the missing view instead of a number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 绑定 tv_off
        id = R.id.tv_off;
        TextView offText = ViewBindings.findChildViewById(rootView, id);
        if (offText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 绑定 tv_on
        id = R.id.tv_on;
        TextView onText = ViewBindings.findChildViewById(rootView, id);
        if (onText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast throws ClassCastException if the given view is not a RelativeLayout, and only
        // after all three children were found.
        return new CnsSwitchContainerBinding(
                (RelativeLayout) rootView, // 根布局是 RelativeLayout
                switchBg,
                offText,
                onText);
    }

    @NonNull
    public static CnsSwitchContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CnsSwitchContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for parent
        // without adding the view; adding happens below only on request.
        View root = inflater.inflate(R.layout.cns_switch_container, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    // 返回根视图
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
