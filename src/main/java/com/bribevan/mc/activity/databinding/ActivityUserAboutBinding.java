package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.calbedor.bj.zxs.view.SettingItemView;

public final class ActivityUserAboutBinding implements ViewBinding {
  /**
   * Typed LinearLayout, which is why getRoot returns LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyrightTvO;

  @NonNull
  public final GenericTitle mavTitle;

  /**
   * Four SettingItemView fields, each bound to its own ID. A missing one fails bind just as a
   * missing TextView would.
   */
  @NonNull
  public final SettingItemView itemAgreement;

  @NonNull
  public final SettingItemView itemCopyright;

  @NonNull
  public final SettingItemView itemCurrentVersion;

  @NonNull
  public final SettingItemView itemPrivacyPolicy;

  @NonNull
  public final ImageView ivAboutLogo;

  private ActivityUserAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyrightTvO, @NonNull GenericTitle mavTitle,
      @NonNull SettingItemView itemAgreement, @NonNull SettingItemView itemCopyright,
      @NonNull SettingItemView itemCurrentVersion, @NonNull SettingItemView itemPrivacyPolicy,
      @NonNull ImageView ivAboutLogo) {
    this.rootView = rootView;
    this.copyrightTvO = copyrightTvO;
    this.mavTitle = mavTitle;
    this.itemAgreement = itemAgreement;
    this.itemCopyright = itemCopyright;
    this.itemCurrentVersion = itemCurrentVersion;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.ivAboutLogo = ivAboutLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent. addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAboutBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id naming that view. Later lookups are
    // skipped, so only one missing ID is ever reported, even if several views are absent.
    missingId: {
      id = R.id.copyrightTvO;
      TextView copyrightTvO = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTvO == null) {
        break missingId;
      }

      id = R.id.mavTitle;
      GenericTitle mavTitle = ViewBindings.findChildViewById(rootView, id);
      if (mavTitle == null) {
        break missingId;
      }

      id = R.id.item_agreement;
      SettingItemView itemAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreement == null) {
        break missingId;
      }

      id = R.id.item_copyright;
      SettingItemView itemCopyright = ViewBindings.findChildViewById(rootView, id);
      if (itemCopyright == null) {
        break missingId;
      }

      id = R.id.item_current_version;
      SettingItemView itemCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentVersion == null) {
        break missingId;
      }

      id = R.id.item_privacy_policy;
      SettingItemView itemPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_about_logo;
      ImageView ivAboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutLogo == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root is cast to LinearLayout here, so a
      // root of another type throws ClassCastException.
      return new ActivityUserAboutBinding((LinearLayout) rootView, copyrightTvO, mavTitle,
          itemAgreement, itemCopyright, itemCurrentVersion, itemPrivacyPolicy, ivAboutLogo);
    }
    // id is the ID whose lookup failed; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
