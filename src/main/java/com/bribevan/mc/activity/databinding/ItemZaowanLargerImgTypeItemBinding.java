/*
 * Binds the views of the item_zaowan_larger_img_type_item layout to typed final fields, so item
 * code can use them without its own ID lookups. Both inflate overloads end in bind, and bind can
 * also be called directly on a root that is already inflated. bind looks up six children by ID in
 * a fixed order and builds the instance only if every one is found. Otherwise it throws, naming
 * the first ID that was not found. The root view is returned by getRoot and is also exposed as
 * rootLayout, because both fields hold the same ConstraintLayout.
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
import com.calbedor.bj.zxs.view.IconTextViewLayout;

public final class ItemZaowanLargerImgTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself instead of looking up a child,
   * so any change made through one field shows through the other.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView largeImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final IconTextViewLayout tvContent;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  private ItemZaowanLargerImgTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivAudio,
      @NonNull ImageView largeImage, @NonNull TextView textView,
      @NonNull IconTextViewLayout tvContent, @NonNull ConstraintLayout viewContent,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivAudio = ivAudio;
    this.largeImage = largeImage;
    this.textView = textView;
    this.tvContent = tvContent;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZaowanLargerImgTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZaowanLargerImgTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always called with attach set to false, so the parent only supplies layout
    // params. Attaching happens in the next step, and that step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_zaowan_larger_img_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZaowanLargerImgTypeItemBinding bind(@NonNull View rootView) {
    // This holds the ID currently being looked up. When a lookup fails and the labelled block is
    // left early, the code after the block can report exactly that view.
    int id;
    missingId: {
      // No lookup is needed for the root. If the inflated root is not a ConstraintLayout, this
      // cast throws ClassCastException before any child lookup is made.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.large_image;
      ImageView largeImage = ViewBindings.findChildViewById(rootView, id);
      if (largeImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      IconTextViewLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemZaowanLargerImgTypeItemBinding((ConstraintLayout) rootView, rootLayout, ivAudio,
          largeImage, textView, tvContent, viewContent, viewDivider);
    }
    // This is reached only through a break. getResourceName turns the numeric ID left in id into
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
