/*
 * Binds the fragment_live_preview layout, whose root is itself the RecyclerView. bind does no
 * child lookup and exposes the root twice: once through getRoot and once as mLivePreviewRv.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bribevan.mc.activity.R;

public final class FragmentLivePreviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, so changes through either reference affect the one RecyclerView.
   */
  @NonNull
  public final RecyclerView mLivePreviewRv;

  private FragmentLivePreviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mLivePreviewRv) {
    this.rootView = rootView;
    this.mLivePreviewRv = mLivePreviewRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePreviewBinding bind(@NonNull View rootView) {
    // This null test is the only check here; a root that is not a RecyclerView passes it and fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView mLivePreviewRv = (RecyclerView) rootView;

    return new FragmentLivePreviewBinding((RecyclerView) rootView, mLivePreviewRv);
  }
}
