/*
 * Gives typed access to the item_dxw_custom_big_pic layout. Its LinearLayout root holds date,
 * source and duration texts, a logo image, a description LinearLayout, a ResizableImageView cover,
 * a SpeakAnimView and a ChangeSizeTextview for the content. Both inflate overloads end in bind,
 * which resolves the eight children in field order and builds the binding only when all of them
 * exist. Each public field is therefore non-null once an instance is returned.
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
import com.calbedor.bj.zxs.view.ResizableImageView;
import com.calbedor.bj.zxs.view.SpeakAnimView;

public final class ItemDxwCustomBigPicBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the passed view to LinearLayout, so the layout's root must be
   * of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final ResizableImageView coverImage;

  @NonNull
  public final SpeakAnimView speakAnim;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ChangeSizeTextview contentText;

  private ItemDxwCustomBigPicBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView sourceText, @NonNull ImageView logoImage,
      @NonNull LinearLayout descriptionLayout, @NonNull ResizableImageView coverImage,
      @NonNull SpeakAnimView speakAnim, @NonNull TextView durationText,
      @NonNull ChangeSizeTextview contentText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.logoImage = logoImage;
    this.descriptionLayout = descriptionLayout;
    this.coverImage = coverImage;
    this.speakAnim = speakAnim;
    this.durationText = durationText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDxwCustomBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDxwCustomBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; with attachToParent true it must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_dxw_custom_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDxwCustomBigPicBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the child being sought, so a break carries that id out. If
    // the date and source texts resolve but the logo does not, id equals R.id.iv_logo_speak.
    missingId: {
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

      id = R.id.iv_logo_speak;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // This id is taken from the cn.jzvd package's R class rather than the app's own, yet it is
      // found the same way inside rootView.
      id = cn.jzvd.R.id.ll_description;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = 2131297785;
      ResizableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.speak_anim;
      SpeakAnimView speakAnim = ViewBindings.findChildViewById(rootView, id);
      if (speakAnim == null) {
        break missingId;
      }

      id = 2131298270;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // This id is typed as ChangeSizeTextview here, while ItemDlzbBinding binds the same constant
      // as a plain TextView. A view of the wrong class at this id throws ClassCastException at the
      // assignment.
      id = 2131298349;
      ChangeSizeTextview contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemDxwCustomBigPicBinding((LinearLayout) rootView, dateText, sourceText,
          logoImage, descriptionLayout, coverImage, speakAnim, durationText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
