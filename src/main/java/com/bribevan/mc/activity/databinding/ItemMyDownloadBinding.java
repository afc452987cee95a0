/*
 * Binds a download list row: a ConstraintLayout root containing a nested ConstraintLayout, a
 * Barrier, two ImageViews, a CheckBox and three TextViews. Callers either inflate the row or bind
 * an existing view. bind looks up all eight children by id in order and passes them to the private
 * constructor, so every field is non-null once an instance exists. A single missing child stops
 * binding with a NullPointerException that carries its resource name.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemMyDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout downloadCl;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final CheckBox downloadCheck;

  @NonNull
  public final ImageView downloadStatus;

  @NonNull
  public final TextView downloadTimeSource;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final TextView downloadToDetail;

  private ItemMyDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout downloadCl, @NonNull ImageView downloadImg,
      @NonNull CheckBox downloadCheck, @NonNull ImageView downloadStatus,
      @NonNull TextView downloadTimeSource, @NonNull TextView downloadTitle,
      @NonNull TextView downloadToDetail) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.downloadCl = downloadCl;
    this.downloadImg = downloadImg;
    this.downloadCheck = downloadCheck;
    this.downloadStatus = downloadStatus;
    this.downloadTimeSource = downloadTimeSource;
    this.downloadTitle = downloadTitle;
    this.downloadToDetail = downloadToDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflater does not attach the row. With attachToParent true, the
    // addView below does it, and parent must not be null.
    View root = inflater.inflate(R.layout.item_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in the order of the constructor's parameters. Each sets id before
    // searching, so the throw after the block reports the one that came back null.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.downloadCl;
      ConstraintLayout downloadCl = ViewBindings.findChildViewById(rootView, id);
      if (downloadCl == null) {
        break missingId;
      }

      id = R.id.downloadImg;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      // A literal id is used in place of an R.id field, and the failure path still resolves it to
      // a resource name.
      id = 2131296682;
      CheckBox downloadCheck = ViewBindings.findChildViewById(rootView, id);
      if (downloadCheck == null) {
        break missingId;
      }

      id = R.id.downloadStatus;
      ImageView downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.downloadTime_Source;
      TextView downloadTimeSource = ViewBindings.findChildViewById(rootView, id);
      if (downloadTimeSource == null) {
        break missingId;
      }

      id = R.id.downloadTitle;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.downloadToDetail;
      TextView downloadToDetail = ViewBindings.findChildViewById(rootView, id);
      if (downloadToDetail == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout root. If the root is another ViewGroup,
      // ClassCastException is thrown instead of the missing-view message.
      return new ItemMyDownloadBinding((ConstraintLayout) rootView, barrier, downloadCl,
          downloadImg, downloadCheck, downloadStatus, downloadTimeSource, downloadTitle,
          downloadToDetail);
    }
    // Example: if downloadStatus is absent, id equals R.id.downloadStatus, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
