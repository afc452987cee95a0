/*
 * Binds item_tuwen_zhibo_barrage, a RelativeLayout root holding a CircleImageView and a TextView.
 * bind looks up the image first, then the text, and constructs the binding only when both exist;
 * otherwise it throws, naming the first absent id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;

public final class ItemTuwenZhiboBarrageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final TextView tvContent;

  private ItemTuwenZhiboBarrageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuwenZhiboBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuwenZhiboBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root itself comes back, and parent, when present,
    // provides layout params. Attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tuwen_zhibo_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuwenZhiboBarrageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297076;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The content text is found under id tvContent, and this lookup runs only after the header
      // image was found.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemTuwenZhiboBarrageBinding((RelativeLayout) rootView, ivHeader, tvContent);
    }
    // Converts the failing id to its resource name for the exception message, so a missing content
    // view is reported by the name tvContent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
