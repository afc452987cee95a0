/*
 * Binds the item_news_level_0 layout to three typed views: a resizable title, a content
 * ConstraintLayout and a divider. Both inflate overloads end in bind, which looks each id up in
 * order. It returns a populated binding only when all three are present.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jpush.client.android.R;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;

public final class ItemNewsLevel0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChangeSizeTextview titleText;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final View dividerView;

  private ItemNewsLevel0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeSizeTextview titleText, @NonNull ConstraintLayout contentView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentView = contentView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLevel0Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root layout attributes in the XML are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view to parent separately, so root is always
    // the item's own view. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(com.bribevan.mc.activity.R.layout.item_news_level_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLevel0Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // text_title comes from the imported cn.jpush.client.android.R. The layout and the other two
      // ids are qualified with com.bribevan.mc.activity.R. Changing that import changes which class
      // supplies this id.
      id = R.id.text_title;
      ChangeSizeTextview titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.bribevan.mc.activity.R.id.view_content;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.bribevan.mc.activity.R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast runs only after all three lookups pass, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException rather than as a missing-id message.
      return new ItemNewsLevel0Binding((ConstraintLayout) rootView, titleText, contentView,
          dividerView);
    }
    // Example: if view_content is absent, id still holds that id from the second lookup, and
    // view_divider is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
