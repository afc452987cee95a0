/*
 * Binds a screen layout whose LinearLayout root holds a CommentView, a SmartRefreshLayout and a
 * RecyclerView. The inflate overloads turn the layout resource into views and pass the root to
 * bind, which resolves the three children in that order and only then calls the private
 * constructor. The binding only stores references: it sets no adapter, listener or refresh
 * behaviour on them.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.view.CommentView;

public final class XinwenPinglunActivityBinding implements ViewBinding {

    @NonNull

    private final LinearLayout rootView;

    /**
     * A custom view class; bind casts whatever view carries edt_pinglun to CommentView on
     * assignment, so a different class there throws ClassCastException.
     */
    @NonNull

    public final CommentView edtPinglun;

    /**
     * Found by its own id, like rvComments; bind does not check how the two are nested.
     */
    @NonNull

    public final SmartRefreshLayout refreshLayoutComments;

    @NonNull

    public final RecyclerView rvComments;

    private XinwenPinglunActivityBinding(@NonNull LinearLayout rootView, @NonNull CommentView edtPinglun,
                                         @NonNull SmartRefreshLayout refreshLayoutComments,
                                         @NonNull RecyclerView rvComments) {
        this.rootView = rootView;
        this.edtPinglun = edtPinglun;
        this.refreshLayoutComments = refreshLayoutComments;
        this.rvComments = rvComments;
    }

    @Override

    @NonNull

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static XinwenPinglunActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static XinwenPinglunActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // A non-null parent only supplies the root's layout params here; with attachToParent true
        // it must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.xinwen_pinglun_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static XinwenPinglunActivityBinding bind(@NonNull View rootView) {

// Leaves the block with the id of the first missing view.

        int id;

        missingId:

        {
            id = R.id.edt_pinglun;
            CommentView edtPinglun = ViewBindings.findChildViewById(rootView, id);
            if (edtPinglun == null) {
                break missingId;
            }

            id = R.id.refreshLayout_comments;
            SmartRefreshLayout refreshLayoutComments = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutComments == null) {
                break missingId;
            }

            id = R.id.rvComments;
            RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
            if (rvComments == null) {
                break missingId;
            }

            return new XinwenPinglunActivityBinding((LinearLayout) rootView, edtPinglun, refreshLayoutComments,
                    rvComments);
        }

        // Example: with only rvComments absent from the layout, the first two lookups succeed, id
        // ends as R.id.rvComments, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
