/*
 * Binds the live-list kind header row, whose root is a LinearLayout. inflate builds the tree and
 * passes its root to bind. bind finds the line view, the mHead layout, the head name text and the
 * right-hand more text. It returns a binding, or throws naming the first missing child.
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

import com.bribevan.mc.activity.R;

public final class ItemNewsLiveListKindHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mHead;

  @NonNull
  public final TextView mHeadName;

  @NonNull
  public final TextView tvRightMore;

  /**
   * Private, so bindings come only from bind, after all four children were found.
   */
  private ItemNewsLiveListKindHeadBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout mHead, @NonNull TextView mHeadName, @NonNull TextView tvRightMore) {
    this.rootView = rootView;
    this.line = line;
    this.mHead = mHead;
    this.mHeadName = mHeadName;
    this.tvRightMore = tvRightMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLiveListKindHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLiveListKindHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to the parent when asked; the parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.item_news_live_list_kind_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLiveListKindHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id holds the current lookup's id, so a break names the missing child. If line is present but
    // mHead is not, the error names mHead's resource and the last two children are never searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Only this lookup uses a raw integer literal rather than an R field; it must match the
      // mHead child's id in the inflated layout.
      id = 2131297286;
      LinearLayout mHead = ViewBindings.findChildViewById(rootView, id);
      if (mHead == null) {
        break missingId;
      }

      id = R.id.mHeadName;
      TextView mHeadName = ViewBindings.findChildViewById(rootView, id);
      if (mHeadName == null) {
        break missingId;
      }

      id = R.id.tv_right_more;
      TextView tvRightMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemNewsLiveListKindHeadBinding((LinearLayout) rootView, line, mHead, mHeadName,
          tvRightMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
