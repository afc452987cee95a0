/*
 * Gives callers direct references to the eighteen child views of the header_news_zw_title layout,
 * so they need no repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds each child by id in a fixed order and hands all of them to the private
 * constructor. The first child it cannot find ends bind with a NullPointerException that names
 * that id. Every field is final, so one instance keeps the same view objects for its whole life.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;

public final class HeaderNewsZwTitleBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, exposed only through getRoot. bind casts the root to
     * ConstraintLayout, so a layout with any other root type fails with a ClassCastException
     * before an instance exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field from here down is a descendant of rootView found by its own id in bind,
     * and none of them is the root itself.
     */
    @NonNull
    public final ConstraintLayout clConcernView;

    @NonNull
    public final FrameLayout exdFrame;

    @NonNull
    public final ImageView exdImage;

    @NonNull
    public final ImageView ivAdTop;

    @NonNull
    public final CircleImageView ivAuthorLogo;

    @NonNull
    public final ImageView ivMoreIcon;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llNewsContentTranslate;

    @NonNull
    public final LinearLayout llQuitTranslate;

    @NonNull
    public final TextView newsPubtime;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final LinearLayout topicName;

    @NonNull
    public final TextView topicNameTv;

    @NonNull
    public final TextView tvFanOr;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvQuitTranslate;

    @NonNull
    public final TextView tvTranslateExtra;

    @NonNull
    public final TextView tvTranstale;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
     * null even though nothing is checked here. Many neighbouring parameters share the type
     * TextView, so swapping two arguments in bind would still compile but would bind the wrong
     * views.
     */
    private HeaderNewsZwTitleBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout clConcernView, @NonNull FrameLayout exdFrame,
                                     @NonNull ImageView exdImage, @NonNull ImageView ivAdTop,
                                     @NonNull CircleImageView ivAuthorLogo, @NonNull ImageView ivMoreIcon,
                                     @NonNull LinearLayout llContent, @NonNull LinearLayout llNewsContentTranslate,
                                     @NonNull LinearLayout llQuitTranslate,
                                     @NonNull TextView newsPubtime,
                                     @NonNull TextView newsTitle, @NonNull LinearLayout topicName,
                                     @NonNull TextView topicNameTv, @NonNull TextView tvFanOr,
                                     @NonNull TextView tvInfo,
                                     @NonNull TextView tvQuitTranslate, @NonNull TextView tvTranslateExtra,
                                     @NonNull TextView tvTranstale) {
        this.rootView = rootView;
        this.clConcernView = clConcernView;
        this.exdFrame = exdFrame;
        this.exdImage = exdImage;
        this.ivAdTop = ivAdTop;
        this.ivAuthorLogo = ivAuthorLogo;
        this.ivMoreIcon = ivMoreIcon;
        this.llContent = llContent;
        this.llNewsContentTranslate = llNewsContentTranslate;
        this.llQuitTranslate = llQuitTranslate;
        this.newsPubtime = newsPubtime;
        this.newsTitle = newsTitle;
        this.topicName = topicName;
        this.topicNameTv = topicNameTv;
        this.tvFanOr = tvFanOr;
        this.tvInfo = tvInfo;
        this.tvQuitTranslate = tvQuitTranslate;
        this.tvTranslateExtra = tvTranslateExtra;
        this.tvTranstale = tvTranstale;
    }

    /**
     * Returns the ConstraintLayout that callers add to their own hierarchy. All public fields are
     * views inside this one tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach. With no parent, the inflater cannot turn the root's
     * layout_ attributes into LayoutParams, so the caller has to supply params when it adds the
     * root somewhere.
     */
    @NonNull
    public static HeaderNewsZwTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the later
     * parent.addView call would otherwise throw a NullPointerException.
     */
    @NonNull
    public static HeaderNewsZwTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create LayoutParams that match the parent's type.
        // Passing false keeps it from attaching, so the attach step below stays under the caller's
        // flag.
        View root = inflater.inflate(R.layout.header_news_zw_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If a required view is missing and attachToParent was true,
        // the root is already inside parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static HeaderNewsZwTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Each step stores its id in id before the lookup, so a break leaves id naming the view
        // that failed. A complete run returns from inside the block, so the code after it runs
        // only on failure.
        missingId: {
            id = R.id.cl_concern_view;
            ConstraintLayout clConcernView = ViewBindings.findChildViewById(rootView, id);
            if (clConcernView == null) {
                break missingId;
            }

            id = R.id.exd_fram;
            FrameLayout exdFrame = ViewBindings.findChildViewById(rootView, id);
            if (exdFrame == null) {
                break missingId;
            }

            id = R.id.exd_img;
            ImageView exdImage = ViewBindings.findChildViewById(rootView, id);
            if (exdImage == null) {
                break missingId;
            }

            id = R.id.iv_adTop;
            ImageView ivAdTop = ViewBindings.findChildViewById(rootView, id);
            if (ivAdTop == null) {
                break missingId;
            }

            id = R.id.iv_author_logo;
            CircleImageView ivAuthorLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAuthorLogo == null) {
                break missingId;
            }

            id = R.id.iv_more_icon;
            ImageView ivMoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreIcon == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_news_content_translate;
            LinearLayout llNewsContentTranslate = ViewBindings.findChildViewById(rootView, id);
            if (llNewsContentTranslate == null) {
                break missingId;
            }

            id = R.id.ll_quit_translate;
            LinearLayout llQuitTranslate = ViewBindings.findChildViewById(rootView, id);
            if (llQuitTranslate == null) {
                break missingId;
            }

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

            id = R.id.topic_name;
            LinearLayout topicName = ViewBindings.findChildViewById(rootView, id);
            if (topicName == null) {
                break missingId;
            }

            id = R.id.topic_name_tv;
            TextView topicNameTv = ViewBindings.findChildViewById(rootView, id);
            if (topicNameTv == null) {
                break missingId;
            }

            id = R.id.tv_fan_or;
            TextView tvFanOr = ViewBindings.findChildViewById(rootView, id);
            if (tvFanOr == null) {
                break missingId;
            }

            // This step stores a literal integer instead of an R.id constant. The lookup and the
            // error path after the block treat it like any other id.
            id = 2131298192;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_quit_translate;
            TextView tvQuitTranslate = ViewBindings.findChildViewById(rootView, id);
            if (tvQuitTranslate == null) {
                break missingId;
            }

            id = R.id.tv_translate_extra;
            TextView tvTranslateExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslateExtra == null) {
                break missingId;
            }

            id = R.id.tv_transtale;
            TextView tvTranstale = ViewBindings.findChildViewById(rootView, id);
            if (tvTranstale == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout. The arguments follow the
            // constructor's parameter order one to one.
            return new HeaderNewsZwTitleBinding((ConstraintLayout) rootView, clConcernView, exdFrame,
                    exdImage, ivAdTop, ivAuthorLogo, ivMoreIcon, llContent,
                    llNewsContentTranslate, llQuitTranslate, newsPubtime,
                    newsTitle, topicName, topicNameTv, tvFanOr, tvInfo, tvQuitTranslate, tvTranslateExtra,
                    tvTranstale);
        }
        // Example: if every view is present except news_title, id still holds R.id.news_title
        // here, and getResourceName returns a name of the form package:id/news_title.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown rather than a partial binding returned, so a caller either gets
        // all eighteen views or no instance at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
