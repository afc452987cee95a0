/*
 * Holds typed references to the children of a CardView list item: an avatar, a thumbnail and two
 * text views. Both inflate overloads end in bind, which finds each child once by id and stores it
 * in final fields, so callers can reuse the views without further lookups.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;

public final class ItemGlobalshootBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final ImageView thumb;

  /**
   * Argument order differs from field order, so bind must pass avatar, thumb, nickText, extraText
   * in exactly this sequence.
   */
  private ItemGlobalshootBinding(@NonNull CardView rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView thumb, @NonNull TextView nickText, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.extraText = extraText;
    this.nickText = nickText;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalshootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only; attachment happens below on request,
    // and bind still receives the item root, not the parent.
    View root = inflater.inflate(R.layout.item_globalshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalshootBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view: if
    // ivHeader and ivThumb are found but tvNick is absent, the message ends in the resource name
    // of tvNick.
    missingId: {
      id = R.id.ivHeader;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.sourceText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Cast fails with ClassCastException unless the layout root is a CardView.
      return new ItemGlobalshootBinding((CardView) rootView, avatar, thumb, nickText, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
