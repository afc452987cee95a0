/*
 * Binds the dialog_beauty_level layout: a FrameLayout root holding a SeekBar and a tvLevelBubble
 * text view. inflate creates the tree and calls bind. bind finds seekBar first and tvLevelBubble
 * second, then returns an instance holding both. A caller that inflated the layout itself can call
 * bind directly on its root.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogBeautyLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvLevelBubble;

  private DialogBeautyLevelBinding(@NonNull FrameLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView tvLevelBubble) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvLevelBubble = tvLevelBubble;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeautyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeautyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_beauty_level, parent, false);
    // addView runs after inflation, so with attachToParent true and a null parent this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeautyLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvLevelBubble;
      TextView tvLevelBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelBubble == null) {
        break missingId;
      }

      // The root is not looked up by id. It is the view passed in, cast to FrameLayout, so a root
      // of another type gives ClassCastException.
      return new DialogBeautyLevelBinding((FrameLayout) rootView, seekBar, tvLevelBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
