/*
 * Binds the item_dxw_video layout, exposing two text views, a ChangeSizeTextview label and a
 * ListNormalVideoPlayer under a LinearLayout root. inflate builds the view tree and bind resolves
 * each child by id, so all four fields are non-null once an instance exists. A missing child stops
 * bind at that child and raises a NullPointerException carrying its resource name.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.videoplayer.ListNormalVideoPlayer;

public final class ItemDxwVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ChangeSizeTextview label;

  @NonNull
  public final ListNormalVideoPlayer player;

  private ItemDxwVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull ChangeSizeTextview label,
      @NonNull ListNormalVideoPlayer player) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
    this.player = player;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDxwVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and added to parent only when attachToParent is true, so a null
   * parent is allowed only together with false.
   */
  @NonNull
  public static ItemDxwVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dxw_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDxwVideoBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so it can be reported.
    int id;
    missingId: {
      // title and subtitle are found through literal numeric ids rather than R.id names; each
      // literal must equal the id given to that view in item_dxw_video, or the lookup returns null
      // and bind throws.
      id = 2131296940;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131296941;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.label;
      ChangeSizeTextview label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.player;
      ListNormalVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Builds the binding only after all four lookups succeed; the root must be a LinearLayout
      // for the cast to pass.
      return new ItemDxwVideoBinding((LinearLayout) rootView, title, subtitle, label, player);
    }
    // id holds whichever lookup failed last, including the literal ids, and is resolved to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
