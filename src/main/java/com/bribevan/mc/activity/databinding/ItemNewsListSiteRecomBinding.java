/*
 * Binds the site-recommendation card item: inflate creates the layout with a CardView root, and
 * bind resolves its icon, logo and text children by ID into a single holder, or throws naming the
 * first absent one. It shares its child IDs and field names with
 * ItemNewsListSiteRecomNosummaryBinding, which adds no summary view.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;

public final class ItemNewsListSiteRecomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIconV;

  /**
   * Typed as CircleImageView, so the layout must use that class under iv_logo_site_recom or the
   * cast in bind fails.
   */
  @NonNull
  public final CircleImageView ivLogoSiteRecom;

  @NonNull
  public final TextView tvDySiteRecom;

  @NonNull
  public final TextView tvNameSiteRecom;

  @NonNull
  public final TextView tvSummarySiteRecom;

  private ItemNewsListSiteRecomBinding(@NonNull CardView rootView, @NonNull ImageView ivIconV,
      @NonNull CircleImageView ivLogoSiteRecom, @NonNull TextView tvDySiteRecom,
      @NonNull TextView tvNameSiteRecom, @NonNull TextView tvSummarySiteRecom) {
    this.rootView = rootView;
    this.ivIconV = ivIconV;
    this.ivLogoSiteRecom = ivLogoSiteRecom;
    this.tvDySiteRecom = tvDySiteRecom;
    this.tvNameSiteRecom = tvNameSiteRecom;
    this.tvSummarySiteRecom = tvSummarySiteRecom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListSiteRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListSiteRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card itself; a non-null parent only contributes layout
    // parameters here.
    View root = inflater.inflate(R.layout.item_news_list_site_recom, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListSiteRecomBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_name_site_recom;
      TextView tvNameSiteRecom = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSiteRecom == null) {
        break missingId;
      }

      // Checked last, so a root that has every other child but no summary view throws here with
      // tv_summary_site_recom in the message; ItemNewsListSiteRecomNosummaryBinding makes no such
      // lookup.
      id = R.id.tv_summary_site_recom;
      TextView tvSummarySiteRecom = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarySiteRecom == null) {
        break missingId;
      }

      // The root is cast to CardView only now, after all five lookups passed.
      return new ItemNewsListSiteRecomBinding((CardView) rootView, ivIconV, ivLogoSiteRecom,
          tvDySiteRecom, tvNameSiteRecom, tvSummarySiteRecom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
