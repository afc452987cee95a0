/*
 * Gives typed access to the views of the item_collection layout, whose root is a ConstraintLayout
 * holding eight required children. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every child in a fixed order and builds an instance only when all are found;
 * otherwise it throws, naming the first absent view. The private constructor leaves bind as the
 * only way to create an instance, so no field is ever null.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;

public final class ItemCollectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of another class
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final ChangeSizeTextview contentText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView playImage;

  private ItemCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull CheckBox checkBox, @NonNull TextView dateText,
      @NonNull TextView sourceText, @NonNull ChangeSizeTextview contentText,
      @NonNull ImageView thumbImage, @NonNull ImageView playImage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.checkBox = checkBox;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.contentText = contentText;
    this.thumbImage = thumbImage;
    this.playImage = playImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while attaching is done
    // by hand below. So attachToParent true needs a non-null parent, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // For example, if the barrier is found but the divider is not, id still holds the divider's id
    // when control leaves the block.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296664;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296682;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131296940;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131296941;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = 2131297224;
      ChangeSizeTextview contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131297697;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131297699;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      return new ItemCollectionBinding((ConstraintLayout) rootView, barrier, divider, checkBox,
          dateText, sourceText, contentText, thumbImage, playImage);
    }
    // Lookups run in field order, so with several views absent only the first is named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
