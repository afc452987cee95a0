/*
 * Gives typed access to the item_dxw_custom_big_pic_new layout. It has the same eight children
 * under the same ids as ItemDxwCustomBigPicBinding but a CardStyleWrapperContainer as its root.
 * Both inflate overloads delegate to bind, which looks the children up in field order and returns
 * a binding only when every one is found. The first absent child ends the search with an exception
 * naming it.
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
import com.calbedor.bj.zxs.view.ResizableImageView;
import com.calbedor.bj.zxs.view.SpeakAnimView;

public final class ItemDxwCustomBigPicNewBinding implements ViewBinding {
  /**
   * The only field typed differently from ItemDxwCustomBigPicBinding; getRoot exposes it with this
   * type so callers need no cast.
   */
  @NonNull
  private final CardStyleWrapperContainer rootView;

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

  private ItemDxwCustomBigPicNewBinding(@NonNull CardStyleWrapperContainer rootView,
      @NonNull TextView dateText, @NonNull TextView sourceText, @NonNull ImageView logoImage,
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
  public CardStyleWrapperContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDxwCustomBigPicNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDxwCustomBigPicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_dxw_custom_big_pic_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDxwCustomBigPicNewBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block takes the place of early returns. Any null lookup breaks to the throw below
    // with id still holding that child's id, for instance the cover's id when only the first four
    // children resolve.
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

      // Resolved from the cn.jzvd package's R class; the lookup itself is the same as for the
      // app's own ids.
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

      id = 2131298349;
      ChangeSizeTextview contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast requires the inflated or passed root to be a CardStyleWrapperContainer; a view of
      // another class throws ClassCastException here.
      return new ItemDxwCustomBigPicNewBinding((CardStyleWrapperContainer) rootView, dateText,
          sourceText, logoImage, descriptionLayout, coverImage, speakAnim, durationText,
          contentText);
    }
    // Lookups stop at the first null, so with several children absent only the first in field
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
