/*
 * Binds the dialog_select_category_fragment_layout layout, whose root is a CardView holding a
 * cancel Button, a RecyclerView of options and a title TextView. Both inflate overloads end in
 * bind, which looks up the three children by id in turn. bind either builds the binding with all
 * of them or throws naming the first one absent, so code holding an instance can use every field
 * without null checks.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogSelectCategoryFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * The binding only holds a reference to the RecyclerView; nothing here sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewOptions;

  @NonNull
  public final TextView title;

  private DialogSelectCategoryFragmentLayoutBinding(@NonNull CardView rootView,
      @NonNull Button cancelButton, @NonNull RecyclerView recyclerViewOptions,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.recyclerViewOptions = recyclerViewOptions;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCategoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCategoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the returned view the CardView root; attaching, when asked, happens
    // after it.
    View root = inflater.inflate(R.layout.dialog_select_category_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCategoryFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order cancel_button, recycler_view_options, title; the first null one
      // is the one named in the exception.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.recycler_view_options;
      RecyclerView recyclerViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOptions == null) {
        break missingId;
      }

      // R.id.title is also used by other layouts; the lookup is confined to this rootView, so it
      // finds this layout's title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new DialogSelectCategoryFragmentLayoutBinding((CardView) rootView, cancelButton,
          recyclerViewOptions, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
