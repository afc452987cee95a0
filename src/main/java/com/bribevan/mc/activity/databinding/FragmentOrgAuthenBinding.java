/*
 * Binds the views of the fragment_org_authen layout to typed fields, so callers reach them without
 * their own lookups. Either inflate overload turns the layout into a view tree and hands its root
 * to bind. bind resolves fourteen children by id and only then calls the private constructor;
 * callers may also call bind directly on a tree they inflated themselves. After a successful bind
 * every public field refers to a view inside the tree returned by getRoot, and none is null.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.GlobalShootInputView;
import com.calbedor.bj.zxs.view.GlobalShootSelectView;

public final class FragmentOrgAuthenBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView, the layout's root; bind casts the inflated root to this
   * type, so a layout whose root is another view type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final EditText etMore;

  @NonNull
  public final GlobalShootSelectView gsAddress;

  @NonNull
  public final GlobalShootInputView gsContactName;

  @NonNull
  public final GlobalShootInputView gsNickname;

  @NonNull
  public final GlobalShootInputView gsOrgName;

  @NonNull
  public final GlobalShootInputView gsPhone;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLookBigImgTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind after each child view was found; the constructor
   * itself checks nothing and just stores the references.
   */
  private FragmentOrgAuthenBinding(@NonNull ScrollView rootView, @NonNull CircleImageView avatarImage,
      @NonNull EditText etMore, @NonNull GlobalShootSelectView gsAddress,
      @NonNull GlobalShootInputView gsContactName, @NonNull GlobalShootInputView gsNickname,
      @NonNull GlobalShootInputView gsOrgName, @NonNull GlobalShootInputView gsPhone,
      @NonNull ImageView ivArrow, @NonNull ImageView ivExample, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvLeft, @NonNull TextView tvLookBigImgTip, @NonNull TextView tvSave,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.etMore = etMore;
    this.gsAddress = gsAddress;
    this.gsContactName = gsContactName;
    this.gsNickname = gsNickname;
    this.gsOrgName = gsOrgName;
    this.gsPhone = gsPhone;
    this.ivArrow = ivArrow;
    this.ivExample = ivExample;
    this.recyclerView = recyclerView;
    this.tvLeft = tvLeft;
    this.tvLookBigImgTip = tvLookBigImgTip;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  /**
   * Narrows the interface's View return type to ScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentOrgAuthenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgAuthenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, and the parent only supplies layout
    // parameters; attaching is done by hand below so that bind receives the layout's own root
    // rather than the parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_org_authen, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgAuthenBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // On a failed lookup, break leaves this labeled block with id still holding the resource id
    // that was not found, skipping the return. Lookup order, not field order, decides which view
    // is named: with both et_more and tv_tip absent only et_more is reported, and avatar_image is
    // checked after ivExample although avatarImage is the first field.
    missingId: {
      id = R.id.et_more;
      EditText etMore = ViewBindings.findChildViewById(rootView, id);
      if (etMore == null) {
        break missingId;
      }

      id = R.id.gs_address;
      GlobalShootSelectView gsAddress = ViewBindings.findChildViewById(rootView, id);
      if (gsAddress == null) {
        break missingId;
      }

      id = R.id.gs_contact_name;
      GlobalShootInputView gsContactName = ViewBindings.findChildViewById(rootView, id);
      if (gsContactName == null) {
        break missingId;
      }

      id = R.id.gs_nickname;
      GlobalShootInputView gsNickname = ViewBindings.findChildViewById(rootView, id);
      if (gsNickname == null) {
        break missingId;
      }

      id = R.id.gs_org_name;
      GlobalShootInputView gsOrgName = ViewBindings.findChildViewById(rootView, id);
      if (gsOrgName == null) {
        break missingId;
      }

      id = R.id.gs_phone;
      GlobalShootInputView gsPhone = ViewBindings.findChildViewById(rootView, id);
      if (gsPhone == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivExample;
      ImageView ivExample = ViewBindings.findChildViewById(rootView, id);
      if (ivExample == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLookBigImgTip;
      TextView tvLookBigImgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLookBigImgTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the root of the layout
      // is a ScrollView.
      return new FragmentOrgAuthenBinding((ScrollView) rootView, avatarImage, etMore, gsAddress,
          gsContactName, gsNickname, gsOrgName, gsPhone, ivArrow, ivExample, recyclerView, tvLeft,
          tvLookBigImgTip, tvSave, tvTip);
    }
    // getResourceName expands the integer id into its full package:type/entry name, so the message
    // names the view instead of showing a number; it throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; NullPointerException is unchecked, so callers
    // of bind and inflate need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
