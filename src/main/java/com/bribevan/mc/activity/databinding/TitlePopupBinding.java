/*
 * Binds the title_popup layout: inflate produces the LinearLayout tree and bind looks up the title
 * list inside it, throwing if it is absent. The same root object is returned by getRoot() and
 * stored in the public container field.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class TitlePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ListView titleList;

  private TitlePopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ListView titleList) {
    this.root = rootView;
    this.container = container;
    this.titleList = titleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitlePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlePopupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds the success path. A failed lookup breaks out with id still set to
    // the missing view's ID, and the code after the block turns it into a resource name for the
    // exception message.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title_list;
      // findChildViewById searches only rootView's descendants, so an ID placed on the root itself
      // would not be found here.
      ListView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      return new TitlePopupBinding((LinearLayout) rootView, container, titleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
