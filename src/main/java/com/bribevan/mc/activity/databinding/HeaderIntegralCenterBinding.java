/*
 * Binds header_integral_center, whose views are inflated directly into a caller-supplied parent,
 * to eight typed fields. Unlike a detached layout, it has only an inflate overload that requires
 * parent. That method inflates into the parent and then binds against the parent itself, so the
 * parent becomes the binding's root. bind finds the eight views by ID in order and throws naming
 * the first one not found.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class HeaderIntegralCenterBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated into, not a
   * view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clIntegralHeader;

  @NonNull
  public final View divider15;

  @NonNull
  public final TextView tv113;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralItem;

  @NonNull
  public final TextView tvIntegralItemContent;

  @NonNull
  public final TextView tvIntegralTask;

  @NonNull
  public final TextView tvIntegralTaskDetail;

  private HeaderIntegralCenterBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clIntegralHeader, @NonNull View divider15, @NonNull TextView tv113,
      @NonNull TextView tvIntegral, @NonNull TextView tvIntegralItem,
      @NonNull TextView tvIntegralItemContent, @NonNull TextView tvIntegralTask,
      @NonNull TextView tvIntegralTaskDetail) {
    this.rootView = rootView;
    this.clIntegralHeader = clIntegralHeader;
    this.divider15 = divider15;
    this.tv113 = tv113;
    this.tvIntegral = tvIntegral;
    this.tvIntegralItem = tvIntegralItem;
    this.tvIntegralItemContent = tvIntegralItemContent;
    this.tvIntegralTask = tvIntegralTask;
    this.tvIntegralTaskDetail = tvIntegralTaskDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are placed straight into
   * parent and need it to exist.
   */
  @NonNull
  public static HeaderIntegralCenterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. This check fails fast with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because parent is non-null.
    inflater.inflate(R.layout.header_integral_center, parent);
    // Binds against parent rather than the inflated result, so the lookups below search parent's
    // descendants. Views with the same IDs already in parent could match too.
    return bind(parent);
  }

  @NonNull
  public static HeaderIntegralCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the error path with id set to the ID just tried.
    missingId: {
      id = R.id.clIntegralHeader;
      ConstraintLayout clIntegralHeader = ViewBindings.findChildViewById(rootView, id);
      if (clIntegralHeader == null) {
        break missingId;
      }

      id = R.id.divider15;
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.tv113;
      TextView tv113 = ViewBindings.findChildViewById(rootView, id);
      if (tv113 == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvIntegralItem;
      TextView tvIntegralItem = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralItem == null) {
        break missingId;
      }

      id = R.id.tvIntegralItemContent;
      TextView tvIntegralItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralItemContent == null) {
        break missingId;
      }

      id = R.id.tvIntegralTask;
      TextView tvIntegralTask = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTask == null) {
        break missingId;
      }

      id = R.id.tvIntegralTaskDetail;
      TextView tvIntegralTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTaskDetail == null) {
        break missingId;
      }

      // No cast is applied here, so bind accepts a root of any View class.
      return new HeaderIntegralCenterBinding(rootView, clIntegralHeader, divider15, tv113,
          tvIntegral, tvIntegralItem, tvIntegralItemContent, tvIntegralTask, tvIntegralTaskDetail);
    }
    // Example: if tvIntegralItem is the first view not found, the exception names its full
    // resource name, and the three later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
