/*
 * Binds the activity_common_webview layout's two ImageViews and its WebContainer to typed final
 * fields, with the ConstraintLayout root exposed through getRoot. inflate inflates the layout and
 * passes the root to bind. bind looks up the three children in order and returns an instance only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.webview.WebContainer;

public final class ActivityCommonWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Found under R.id.ivShare; the field name does not follow the id name.
     */
    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final WebContainer webContainer;

    private ActivityCommonWebviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull ImageView shareIcon,
            @NonNull WebContainer webContainer) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.shareIcon = shareIcon;
        this.webContainer = webContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is then called on
     * it.
     */
    @NonNull
    public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the view passed to bind is the layout root, not parent.
        View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // imageView is matched by a numeric literal, while the other two lookups use R.id
            // constants. If the literal matches no view below the root, the message shows whatever
            // name getResourceName gives for it.
            id = 2131296992;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.web_container;
            WebContainer webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast requires rootView to be a
            // ConstraintLayout.
            return new ActivityCommonWebviewBinding((ConstraintLayout) rootView, imageView,
                    shareIcon, webContainer);
        }
        // Turns the failing id into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
