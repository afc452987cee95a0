/*
 * Gives callers the four text views of the header_news_zw_title_bottom_sheet layout, whose root is
 * a ConstraintLayout. Either inflate overload passes the new root to bind. bind looks up each text
 * view in turn and builds the instance only when all four exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class HeaderNewsZwTitleBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView newsPubtime;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final TextView tvSource;

    /**
     * Reached only from bind once every lookup has succeeded. All four view parameters are
     * TextViews, so the argument order in bind is the only thing that ties each one to the right
     * field.
     */
    private HeaderNewsZwTitleBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView newsPubtime, @NonNull TextView newsTitle, @NonNull TextView tvRead,
            @NonNull TextView tvSource) {
        this.rootView = rootView;
        this.newsPubtime = newsPubtime;
        this.newsTitle = newsTitle;
        this.tvRead = tvRead;
        this.tvSource = tvSource;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderNewsZwTitleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderNewsZwTitleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams. The attach
        // itself happens below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.header_news_zw_title_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderNewsZwTitleBottomSheetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // The lookups run in the order news_pubtime, news_title, tv_read, tv_source. If tv_read
        // and tv_source are both absent, only tv_read appears in the error.
        missingId: {
            id = R.id.news_pubtime;
            TextView newsPubtime = ViewBindings.findChildViewById(rootView, id);
            if (newsPubtime == null) {
                break missingId;
            }

            id = R.id.news_title;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            id = R.id.tv_read;
            TextView tvRead = ViewBindings.findChildViewById(rootView, id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            return new HeaderNewsZwTitleBottomSheetBinding((ConstraintLayout) rootView, newsPubtime,
                    newsTitle, tvRead, tvSource);
        }
        // id holds the first id whose lookup returned null. getResourceName turns it into a
        // package:id/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
