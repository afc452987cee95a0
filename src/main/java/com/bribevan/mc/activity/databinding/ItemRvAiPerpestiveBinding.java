/*
 * Binds the item_rv_ai_perpestive layout, using the same structure and the same tvContent id as
 * ItemRvAiImportantBinding; only the inflated layout differs. inflate produces a detached tree for
 * bind. bind returns a holder with the ConstraintLayout root and its ChangeSizeTextview, or throws
 * NullPointerException if tvContent is missing.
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

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;

public final class ItemRvAiPerpestiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChangeSizeTextview contentText;

  private ItemRvAiPerpestiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeSizeTextview contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvAiPerpestiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvAiPerpestiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that inflate hands bind the layout's own root. Any
    // attaching happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_ai_perpestive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvAiPerpestiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvContent;
      ChangeSizeTextview contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. Reaching
      // it means tvContent was found.
      return new ItemRvAiPerpestiveBinding((ConstraintLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
