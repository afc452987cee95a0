/*
 * Binds the views of the activity_channel_manage layout, including a radio group, six radio
 * buttons and two RecyclerViews, to typed final fields. inflate inflates the layout and passes the
 * root to bind, or bind can be called on an existing root. bind looks up fifteen child views in
 * declaration order. It returns an instance only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. The root, typed as RelativeLayout, is exposed
 * through getRoot.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivityChannelManageBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout; bind casts its argument to this type, so the layout's root must be
     * a RelativeLayout or bind throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView channelClose;

    @NonNull
    public final TextView channelTitle;

    /**
     * The field name does not follow its id: bind finds it under R.id.iv_ecns_zhandian, so
     * renaming either side means editing that lookup by hand.
     */
    @NonNull
    public final ImageView ecnsZhandianIcon;

    @NonNull
    public final RelativeLayout manageTop;

    @NonNull
    public final View nightView;

    @NonNull
    public final TextView qxCategoryText;

    /**
     * Held as a field separate from the six RadioButton fields. The binding does not link those
     * buttons to this group in any way.
     */
    @NonNull
    public final RadioGroup radiogroupDy;

    @NonNull
    public final RadioButton rbtCns;

    @NonNull
    public final RadioButton rbtDf;

    @NonNull
    public final RadioButton rbtEcns;

    @NonNull
    public final RadioButton rbtHm;

    @NonNull
    public final RadioButton rbtMine;

    @NonNull
    public final RadioButton rbtQx;

    @NonNull
    public final RecyclerView recyChannel;

    /**
     * Looked up by R.id.rv_right, which is a different id from the R.id.rvRight used by
     * ActivityChannelManageNewBinding.
     */
    @NonNull
    public final RecyclerView rvRight;

    /**
     * Only stores references that bind has already null-checked, so no field is ever null.
     */
    private ActivityChannelManageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView channelClose, @NonNull TextView channelTitle,
            @NonNull ImageView ecnsZhandianIcon, @NonNull RelativeLayout manageTop,
            @NonNull View nightView, @NonNull TextView qxCategoryText,
            @NonNull RadioGroup radiogroupDy, @NonNull RadioButton rbtCns,
            @NonNull RadioButton rbtDf, @NonNull RadioButton rbtEcns, @NonNull RadioButton rbtHm,
            @NonNull RadioButton rbtMine, @NonNull RadioButton rbtQx,
            @NonNull RecyclerView recyChannel, @NonNull RecyclerView rvRight) {
        this.rootView = rootView;
        this.channelClose = channelClose;
        this.channelTitle = channelTitle;
        this.ecnsZhandianIcon = ecnsZhandianIcon;
        this.manageTop = manageTop;
        this.nightView = nightView;
        this.qxCategoryText = qxCategoryText;
        this.radiogroupDy = radiogroupDy;
        this.rbtCns = rbtCns;
        this.rbtDf = rbtDf;
        this.rbtEcns = rbtEcns;
        this.rbtHm = rbtHm;
        this.rbtMine = rbtMine;
        this.rbtQx = rbtQx;
        this.recyChannel = recyChannel;
        this.rvRight = rvRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChannelManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is then called on
     * it. The one-argument form passes null and false.
     */
    @NonNull
    public static ActivityChannelManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than parent.
        // Passing parent still gives the root layout params suited to it.
        View root = inflater.inflate(R.layout.activity_channel_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root whose descendants carry all fifteen ids, whether or not it came from
     * inflate.
     */
    @NonNull
    public static ActivityChannelManageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Any break leaves this labeled block with id set to the lookup that failed. A successful
        // pass returns from inside it, so the code after it handles only misses.
        missingId: {
            id = R.id.channel_close;
            ImageView channelClose = ViewBindings.findChildViewById(rootView, id);
            if (channelClose == null) {
                break missingId;
            }

            id = R.id.channel_title;
            TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
            if (channelTitle == null) {
                break missingId;
            }

            id = R.id.iv_ecns_zhandian;
            ImageView ecnsZhandianIcon = ViewBindings.findChildViewById(rootView, id);
            if (ecnsZhandianIcon == null) {
                break missingId;
            }

            id = R.id.manage_top;
            RelativeLayout manageTop = ViewBindings.findChildViewById(rootView, id);
            if (manageTop == null) {
                break missingId;
            }

            id = R.id.night_view;
            View nightView = ViewBindings.findChildViewById(rootView, id);
            if (nightView == null) {
                break missingId;
            }

            id = R.id.qx_category_text;
            TextView qxCategoryText = ViewBindings.findChildViewById(rootView, id);
            if (qxCategoryText == null) {
                break missingId;
            }

            id = R.id.radiogroup_dy;
            // A view with this id but of another class fails with ClassCastException at this
            // assignment, not through the missing-id path.
            RadioGroup radiogroupDy = ViewBindings.findChildViewById(rootView, id);
            if (radiogroupDy == null) {
                break missingId;
            }

            id = R.id.rbt_cns;
            RadioButton rbtCns = ViewBindings.findChildViewById(rootView, id);
            if (rbtCns == null) {
                break missingId;
            }

            id = R.id.rbt_df;
            RadioButton rbtDf = ViewBindings.findChildViewById(rootView, id);
            if (rbtDf == null) {
                break missingId;
            }

            id = R.id.rbt_ecns;
            RadioButton rbtEcns = ViewBindings.findChildViewById(rootView, id);
            if (rbtEcns == null) {
                break missingId;
            }

            id = R.id.rbt_hm;
            RadioButton rbtHm = ViewBindings.findChildViewById(rootView, id);
            if (rbtHm == null) {
                break missingId;
            }

            id = R.id.rbt_mine;
            RadioButton rbtMine = ViewBindings.findChildViewById(rootView, id);
            if (rbtMine == null) {
                break missingId;
            }

            id = R.id.rbt_qx;
            RadioButton rbtQx = ViewBindings.findChildViewById(rootView, id);
            if (rbtQx == null) {
                break missingId;
            }

            id = R.id.recy_channel;
            RecyclerView recyChannel = ViewBindings.findChildViewById(rootView, id);
            if (recyChannel == null) {
                break missingId;
            }

            id = R.id.rv_right;
            RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
            if (rvRight == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast requires rootView to be a
            // RelativeLayout.
            return new ActivityChannelManageBinding((RelativeLayout) rootView, channelClose, channelTitle, ecnsZhandianIcon, manageTop, nightView, qxCategoryText, radiogroupDy, rbtCns, rbtDf, rbtEcns, rbtHm, rbtMine, rbtQx, recyChannel, rvRight);
        }
        // Resolves the failing id to its resource name, so the message names the view rather than
        // a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here stops a binding from ever being built with a null in a @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
