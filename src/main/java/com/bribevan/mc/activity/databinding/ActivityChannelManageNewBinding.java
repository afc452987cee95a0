/*
 * Binds the views of the activity_channel_manage_new layout, including three RecyclerViews and a
 * divider view, to typed final fields. inflate inflates the layout and hands the root to bind;
 * bind can also be called on a root that is already inflated. bind looks up nine child views in a
 * fixed order. It builds an instance only when all are found, and otherwise throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivityChannelManageNewBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout; bind casts its argument to this type, so the layout's root must be
     * a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView channelClose;

    @NonNull
    public final TextView channelTitle;

    @NonNull
    public final RelativeLayout manageTop;

    @NonNull
    public final View nightView;

    @NonNull
    public final TextView qxCategoryText;

    @NonNull
    public final RecyclerView recyChannel;

    /**
     * rvLeft and rvRight are found under the camel-case ids R.id.rvLeft and R.id.rvRight, not
     * under R.id.rv_right as in ActivityChannelManageBinding.
     */
    @NonNull
    public final RecyclerView rvLeft;

    @NonNull
    public final RecyclerView rvRight;

    @NonNull
    public final View viewDividerV;

    /**
     * Only stores references that bind has already null-checked.
     */
    private ActivityChannelManageNewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView channelClose, @NonNull TextView channelTitle,
            @NonNull RelativeLayout manageTop, @NonNull View nightView,
            @NonNull TextView qxCategoryText, @NonNull RecyclerView recyChannel,
            @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight,
            @NonNull View viewDividerV) {
        this.rootView = rootView;
        this.channelClose = channelClose;
        this.channelTitle = channelTitle;
        this.manageTop = manageTop;
        this.nightView = nightView;
        this.qxCategoryText = qxCategoryText;
        this.recyChannel = recyChannel;
        this.rvLeft = rvLeft;
        this.rvRight = rvRight;
        this.viewDividerV = viewDividerV;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChannelManageNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is then called on
     * it.
     */
    @NonNull
    public static ActivityChannelManageNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects,
        // not parent.
        View root = inflater.inflate(R.layout.activity_channel_manage_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root whose descendants carry all nine ids; each lookup runs against the views
     * below rootView.
     */
    @NonNull
    public static ActivityChannelManageNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A break leaves this labeled block with id still holding the failed lookup. Success
        // returns from inside, so the code after it runs only on a miss.
        missingId: {
            id = R.id.channel_close;
            // A view with this id but of another class throws ClassCastException at the assignment
            // instead of taking the missing-id path.
            ImageView channelClose = ViewBindings.findChildViewById(rootView, id);
            if (channelClose == null) {
                break missingId;
            }

            id = R.id.channel_title;
            TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
            if (channelTitle == null) {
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

            id = R.id.recy_channel;
            RecyclerView recyChannel = ViewBindings.findChildViewById(rootView, id);
            if (recyChannel == null) {
                break missingId;
            }

            id = R.id.rvLeft;
            RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
            if (rvLeft == null) {
                break missingId;
            }

            id = R.id.rvRight;
            RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
            if (rvRight == null) {
                break missingId;
            }

            id = R.id.view_divider_v;
            View viewDividerV = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerV == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The argument order matches the
            // constructor, which matches the lookup order.
            return new ActivityChannelManageNewBinding((RelativeLayout) rootView, channelClose,
                    channelTitle, manageTop, nightView, qxCategoryText, recyChannel, rvLeft,
                    rvRight, viewDividerV);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
