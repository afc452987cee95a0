/*
 * Binds the item_search_word_flipper layout. A TextView (cet_search) and an ImageView (iv_search)
 * are found under the LinearLayout root, and the root itself is also exposed as container. inflate
 * builds the tree detached and passes it to bind. bind throws NullPointerException naming the
 * first missing id, or returns a holder whose three fields are all non-null.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemSearchWordFlipperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout container;

  private ItemSearchWordFlipperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchText, @NonNull ImageView searchIcon,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.searchText = searchText;
    this.searchIcon = searchIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWordFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchWordFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself for bind. Attaching afterwards through
    // addView means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_word_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWordFlipperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cet_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // container is read only after both lookups succeed. It is the same object as the root, so
      // it needs no id check. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemSearchWordFlipperBinding((LinearLayout) rootView, searchText, searchIcon,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
