/*
 * Binds the fragment_live_preview_summary layout. inflate builds the tree and bind finds a single
 * ChangeSizeTextview by the tvSummary ID under the ConstraintLayout root, throwing with that
 * resource name when it is absent.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;

public final class FragmentLivePreviewSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ChangeSizeTextview, so a view of another type under tvSummary throws
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final ChangeSizeTextview tvSummary;

  private FragmentLivePreviewSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeSizeTextview tvSummary) {
    this.rootView = rootView;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePreviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePreviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies layout params; the explicit
    // addView below is then the sole attach.
    View root = inflater.inflate(R.layout.fragment_live_preview_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePreviewSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSummary;
      ChangeSizeTextview tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only when tvSummary was found; otherwise the break skips to the message built from
      // id.
      return new FragmentLivePreviewSummaryBinding((ConstraintLayout) rootView, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
