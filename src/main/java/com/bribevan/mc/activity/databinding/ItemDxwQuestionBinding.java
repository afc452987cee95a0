/*
 * Wraps one inflated item_dxw_question layout and exposes its LinearLayout root and four child
 * views as final fields, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout, optionally add it to the parent and pass the root to bind. bind looks up
 * each child by id and builds the object, or throws a NullPointerException naming the first id it
 * cannot find.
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

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;

public final class ItemDxwQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  @NonNull
  public final ChangeSizeTextview sizeText;

  private ItemDxwQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout container, @NonNull TextView text,
      @NonNull ChangeSizeTextview sizeText) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.text = text;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemDxwQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDxwQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are built for it, but attaching is
    // done by hand so the returned root stays the inflated view; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dxw_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDxwQuestionBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.sizeText;
      ChangeSizeTextview sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The cast expects the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemDxwQuestionBinding((LinearLayout) rootView, image, container, text, sizeText);
    }
    // Reached only through a break, so id still holds the id just tried, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
