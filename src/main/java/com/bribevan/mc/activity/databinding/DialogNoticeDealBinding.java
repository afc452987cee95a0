/*
 * Holds typed references to the four text views of the dialog_notice_deal layout and its
 * LinearLayout root. Construction runs only through bind, reached directly or via inflate. bind
 * either finds every child or throws before any instance exists, so the non-null annotations on
 * the fields hold for any instance a caller receives.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogNoticeDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealContentText;

  @NonNull
  public final TextView knownText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView useLaterText;

  /**
   * This constructor is private. Its argument order matches the field order and the order in which
   * bind looks the views up.
   */
  private DialogNoticeDealBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealContentText, @NonNull TextView knownText, @NonNull TextView titleText,
      @NonNull TextView useLaterText) {
    this.rootView = rootView;
    this.dealContentText = dealContentText;
    this.knownText = knownText;
    this.titleText = titleText;
    this.useLaterText = useLaterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice_deal, parent, false);
    // With true the parent must be non-null, since it is dereferenced here. The root is added
    // after inflation so that bind still receives the root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeDealBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dealContent;
      TextView dealContentText = ViewBindings.findChildViewById(rootView, id);
      if (dealContentText == null) {
        break missingId;
      }

      id = R.id.known;
      TextView knownText = ViewBindings.findChildViewById(rootView, id);
      if (knownText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_use_later;
      TextView useLaterText = ViewBindings.findChildViewById(rootView, id);
      if (useLaterText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException here, after all four lookups succeed.
      return new DialogNoticeDealBinding((LinearLayout) rootView, dealContentText, knownText,
          titleText, useLaterText);
    }
    // With dealContent present but known missing, id holds the known id when the block exits, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
