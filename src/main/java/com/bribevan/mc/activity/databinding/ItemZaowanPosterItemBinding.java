/*
 * Binds the item_zaowan_poster_item layout to typed fields for a logo image, an auto-height image,
 * a text view and a tip title. The inflate overloads inflate that layout and pass the root to
 * bind, which performs the four child lookups in order. If every view is found, bind returns a
 * binding whose getRoot is the ConstraintLayout root; if one is missing, the rest are skipped and
 * a NullPointerException names the missing ID.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.AutoHeightImageView;

public final class ItemZaowanPosterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The field name follows the view's type, but the view is bound to R.id.img, so layout changes
   * should be made against that ID.
   */
  @NonNull
  public final AutoHeightImageView autoHeightImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTipTitle;

  private ItemZaowanPosterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull AutoHeightImageView autoHeightImageView, @NonNull TextView textView,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.autoHeightImageView = autoHeightImageView;
    this.textView = textView;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZaowanPosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZaowanPosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is always false. Attaching, when requested, is done by
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_zaowan_poster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZaowanPosterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.img;
      AutoHeightImageView autoHeightImageView = ViewBindings.findChildViewById(rootView, id);
      if (autoHeightImageView == null) {
        break missingId;
      }

      // This lookup uses a numeric literal instead of an R.id constant, so it is not updated when
      // resource IDs change. A view with this ID must still exist in the inflated layout, or bind
      // fails at this point.
      id = 2131298118;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      return new ItemZaowanPosterItemBinding((ConstraintLayout) rootView, ivLogo,
          autoHeightImageView, textView, tvTipTitle);
    }
    // This is reached only through a break. getResourceName resolves whatever ID was last stored,
    // including the literal above, to a name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
