/*
 * Binds the site-recommendation item without a summary line: inflate builds a
 * ConstraintLayout-rooted layout and bind resolves the same icon, logo and two text IDs used by
 * ItemNewsListSiteRecomBinding, minus the summary. The matching field names let both holders be
 * read the same way, and failure to find any child throws naming the missing ID.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;

public final class ItemNewsListSiteRecomNosummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconV;

  @NonNull
  public final CircleImageView ivLogoSiteRecom;

  @NonNull
  public final TextView tvDySiteRecom;

  @NonNull
  public final TextView tvNameSiteRecom;

  private ItemNewsListSiteRecomNosummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconV, @NonNull CircleImageView ivLogoSiteRecom,
      @NonNull TextView tvDySiteRecom, @NonNull TextView tvNameSiteRecom) {
    this.rootView = rootView;
    this.ivIconV = ivIconV;
    this.ivLogoSiteRecom = ivLogoSiteRecom;
    this.tvDySiteRecom = tvDySiteRecom;
    this.tvNameSiteRecom = tvNameSiteRecom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListSiteRecomNosummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListSiteRecomNosummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the item root; a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_news_list_site_recom_nosummary, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it may be null solely when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListSiteRecomNosummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last ID tried names the missing view.
    int id;
    missingId: {
      id = R.id.iv_icon_v;
      ImageView ivIconV = ViewBindings.findChildViewById(rootView, id);
      if (ivIconV == null) {
        break missingId;
      }

      id = R.id.iv_logo_site_recom;
      CircleImageView ivLogoSiteRecom = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSiteRecom == null) {
        break missingId;
      }

      id = R.id.tv_dy_site_recom;
      TextView tvDySiteRecom = ViewBindings.findChildViewById(rootView, id);
      if (tvDySiteRecom == null) {
        break missingId;
      }

      // Last lookup; there is no summary check, so a layout that does carry tv_summary_site_recom
      // still binds, with that view left unreferenced.
      id = R.id.tv_name_site_recom;
      TextView tvNameSiteRecom = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSiteRecom == null) {
        break missingId;
      }

      return new ItemNewsListSiteRecomNosummaryBinding((ConstraintLayout) rootView, ivIconV,
          ivLogoSiteRecom, tvDySiteRecom, tvNameSiteRecom);
    }
    // id keeps the failing lookup's ID; for instance a missing logo stops at iv_logo_site_recom,
    // and tv_dy_site_recom is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
