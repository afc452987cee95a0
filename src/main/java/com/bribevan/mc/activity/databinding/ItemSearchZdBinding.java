/*
 * Binds the item_search_zd layout. It finds three children under the ConstraintLayout root: an
 * ImageView (iv_icon_v), a CircleImageView (iv_logo) and a name TextView. inflate builds the tree
 * unattached and passes it to bind. bind checks the ids in that order and throws
 * NullPointerException for the first one missing; otherwise it returns a holder with every view
 * non-null.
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
import com.calbedor.bj.zxs.view.CircleImageView;

public final class ItemSearchZdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconVerifiedImage;

  @NonNull
  public final CircleImageView logoImage;

  @NonNull
  public final TextView nameText;

  private ItemSearchZdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconVerifiedImage, @NonNull CircleImageView logoImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconVerifiedImage = iconVerifiedImage;
    this.logoImage = logoImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchZdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchZdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root that bind needs. The optional addView afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_zd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchZdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon_v;
      ImageView iconVerifiedImage = ViewBindings.findChildViewById(rootView, id);
      if (iconVerifiedImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // nameText is looked up with an integer literal rather than an R.id field. The same literal
      // supplies secondaryText in ItemRvRecommendVideoBinding.
      id = 2131298349;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemSearchZdBinding((ConstraintLayout) rootView, iconVerifiedImage, logoImage,
          nameText);
    }
    // Example: with iv_logo missing, the check stops there before the name lookup, and the message
    // ends with that id's resource name, id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
