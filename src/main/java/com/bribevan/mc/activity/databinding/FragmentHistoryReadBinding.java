/*
 * Binds the fragment_history_read layout, resolving a LinearLayout, a SmartRefreshLayout and a
 * RecyclerView under the ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind checks the views one by one and, before any binding exists, throws an exception
 * naming the first missing one.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHistoryReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the llContent ID; its type must be LinearLayout or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentHistoryReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView mRv,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.mRv = mRv;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryReadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If llContent is found but the SmartRefreshLayout is not, id
    // holds the second ID when the block is left.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = 2131297674;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = 2131297788;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      return new FragmentHistoryReadBinding((ConstraintLayout) rootView, llContent, mRv,
          smartRefresh);
    }
    // getResourceName resolves the stored ID, so even the numeric IDs are reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
