/*
 * Gives typed access to the video screen layout: a search icon, a LoadDefaultView, a ViewPager and
 * a MagicIndicator, all under a RelativeLayout root. Both inflate overloads create the layout and
 * pass its root to bind. bind finds each child in a fixed order and calls the private constructor
 * only when all four were found. Every field is set once and never changes.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.LoadDefaultView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * The root passed to bind after the cast to RelativeLayout. A root of another type fails in bind
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LoadDefaultView loadView;

  /**
   * Filled from the child whose id is pager, not from an id that matches the field name.
   */
  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  private FragmentVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LoadDefaultView loadView, @NonNull ViewPager mViewPager,
      @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.loadView = loadView;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The checks run in the order ivSearch, loadView, pager, magic_indicator, and the first one
    // that returns null is the one reported. Example: if both loadView and magic_indicator are
    // absent, loadView is named.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.loadView;
      LoadDefaultView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups succeeded, so a missing child
      // is reported before a wrong root type would be.
      return new FragmentVideoBinding((RelativeLayout) rootView, ivSearch, loadView, mViewPager,
          magicIndicator);
    }
    // Converts the failing id into its full resource name so that the exception says which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
