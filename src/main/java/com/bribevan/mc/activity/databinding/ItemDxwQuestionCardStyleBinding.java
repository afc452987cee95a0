/*
 * Binds the item_dxw_question_card_style layout, whose root is a CardStyleWrapperContainer, and
 * exposes the same four children as the plain question item: image, container, text and sizeText.
 * The inflate overloads inflate the layout, attach it only on request and delegate to bind. bind
 * resolves the children in a fixed order and throws on the first one that is missing, so callers
 * either get a fully filled binding or an exception.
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
import com.calbedor.bj.zxs.view.CardStyleWrapperContainer;

public final class ItemDxwQuestionCardStyleBinding implements ViewBinding {
  @NonNull
  private final CardStyleWrapperContainer rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  @NonNull
  public final ChangeSizeTextview sizeText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemDxwQuestionCardStyleBinding(@NonNull CardStyleWrapperContainer rootView,
      @NonNull ImageView image, @NonNull LinearLayout container, @NonNull TextView text,
      @NonNull ChangeSizeTextview sizeText) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.text = text;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public CardStyleWrapperContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDxwQuestionCardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching; if attachToParent is true the
   * view is added afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static ItemDxwQuestionCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dxw_question_card_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDxwQuestionCardStyleBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so it can be reported.
    int id;
    // Lookups run in field order; with both image and text absent, the loop stops at image and the
    // message names image.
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

      // The cast ties this binding to a layout whose root is a CardStyleWrapperContainer; a
      // different root type fails here with ClassCastException.
      return new ItemDxwQuestionCardStyleBinding((CardStyleWrapperContainer) rootView, image,
          container, text, sizeText);
    }
    // getResourceName resolves the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
