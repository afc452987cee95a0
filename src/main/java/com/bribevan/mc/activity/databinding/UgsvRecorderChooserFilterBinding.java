/*
 * Binds ugsv_recorder_chooser_filter, whose views are inflated straight into a parent the caller
 * supplies rather than under their own root. That parent then acts as the binding's root, and bind
 * finds the progress bar and the filter RecyclerView among its descendants.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class UgsvRecorderChooserFilterBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView filterList;

  private UgsvRecorderChooserFilterBinding(@NonNull View rootView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView filterList) {
    this.root = rootView;
    this.progressBar = progressBar;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static UgsvRecorderChooserFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached form: parent is mandatory, and a null one is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent. bind is then given parent,
    // not the inflated result, so getRoot() returns the caller's container.
    inflater.inflate(R.layout.ugsv_recorder_chooser_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static UgsvRecorderChooserFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run progress bar first, then list. The first null breaks out with id naming
      // that view, which becomes the exception message.
      id = R.id.content_progress;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ugsv_recorder_filter_container;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      return new UgsvRecorderChooserFilterBinding(rootView, progressBar, filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
