/*
 * Binds the fragment_concern layout into one object with a final field per view. Its
 * ConstraintLayout root contains a FindGuidView, a MagicIndicator, a RelativeLayout and a
 * ViewPager. The static inflate overloads build the view tree and funnel into bind, which must
 * find all four children before the private constructor runs. Callers read the public fields, and
 * getRoot returns the tree's top view.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.fragment.concern.FindGuidView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentConcernBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FindGuidView, so the guid_view element must be that class or a subclass; otherwise
   * the lookup's implicit cast throws.
   */
  @NonNull
  public final FindGuidView guidView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentConcernBinding(@NonNull ConstraintLayout rootView,
      @NonNull FindGuidView guidView, @NonNull MagicIndicator indicator,
      @NonNull RelativeLayout layout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.guidView = guidView;
    this.indicator = indicator;
    this.layout = layout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation instead of being passed to the
    // inflater. This keeps the inflated root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_concern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcernBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guid_view;
      FindGuidView guidView = ViewBindings.findChildViewById(rootView, id);
      if (guidView == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Constructed only after every lookup above returned non-null, matching the @NonNull
      // annotations on the fields.
      return new FragmentConcernBinding((ConstraintLayout) rootView, guidView, indicator, layout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
