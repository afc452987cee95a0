/*
 * Binds the fragment_per_authen layout, rooted at a ScrollView, to typed fields for its header,
 * input and select fields, two flexbox containers, a radio group with two radio buttons, and
 * several text and image views. inflate turns the layout into a view tree and forwards its root to
 * bind, which resolves seventeen children by id and constructs the binding only when all are
 * found. Otherwise bind throws an exception carrying the resource name of the first id it could
 * not find, so no partly filled binding is ever returned.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.google.android.flexbox.FlexboxLayout;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.GlobalShootInputView;
import com.calbedor.bj.zxs.view.GlobalShootSelectView;

public final class FragmentPerAuthenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final EditText etMore;

  @NonNull
  public final FlexboxLayout fblAbility;

  @NonNull
  public final FlexboxLayout fblDevice;

  @NonNull
  public final GlobalShootSelectView gsAddress;

  @NonNull
  public final GlobalShootInputView gsId;

  @NonNull
  public final GlobalShootInputView gsName;

  @NonNull
  public final GlobalShootInputView gsNickname;

  @NonNull
  public final GlobalShootInputView gsPhone;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RadioButton rbAccept;

  /**
   * Despite its rb prefix this field is the RadioGroup, bound from R.id.rb_accept_assign; rbAccept
   * and rbNotAccept are the RadioButtons.
   */
  @NonNull
  public final RadioGroup rbAcceptAssign;

  @NonNull
  public final RadioButton rbNotAccept;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; reached only from bind once each of the seventeen lookups has returned a view.
   */
  private FragmentPerAuthenBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView avatarImage, @NonNull ConstraintLayout clHeader,
      @NonNull EditText etMore, @NonNull FlexboxLayout fblAbility,
      @NonNull FlexboxLayout fblDevice, @NonNull GlobalShootSelectView gsAddress,
      @NonNull GlobalShootInputView gsId, @NonNull GlobalShootInputView gsName,
      @NonNull GlobalShootInputView gsNickname, @NonNull GlobalShootInputView gsPhone,
      @NonNull ImageView ivArrow, @NonNull RadioButton rbAccept,
      @NonNull RadioGroup rbAcceptAssign, @NonNull RadioButton rbNotAccept,
      @NonNull TextView tvLeft, @NonNull TextView tvSave, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.clHeader = clHeader;
    this.etMore = etMore;
    this.fblAbility = fblAbility;
    this.fblDevice = fblDevice;
    this.gsAddress = gsAddress;
    this.gsId = gsId;
    this.gsName = gsName;
    this.gsNickname = gsNickname;
    this.gsPhone = gsPhone;
    this.ivArrow = ivArrow;
    this.rbAccept = rbAccept;
    this.rbAcceptAssign = rbAcceptAssign;
    this.rbNotAccept = rbNotAccept;
    this.tvLeft = tvLeft;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  /**
   * Covariant override returning ScrollView, the same object bind cast from its argument.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerAuthenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerAuthenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's root, which bind casts to
    // ScrollView; attaching happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_per_authen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerAuthenBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with id still set to the
    // missing view. Order matters for the report: with both cl_header and tv_tip absent only
    // cl_header is named.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.et_more;
      EditText etMore = ViewBindings.findChildViewById(rootView, id);
      if (etMore == null) {
        break missingId;
      }

      id = R.id.fbl_ability;
      FlexboxLayout fblAbility = ViewBindings.findChildViewById(rootView, id);
      if (fblAbility == null) {
        break missingId;
      }

      id = R.id.fbl_device;
      FlexboxLayout fblDevice = ViewBindings.findChildViewById(rootView, id);
      if (fblDevice == null) {
        break missingId;
      }

      id = R.id.gs_address;
      GlobalShootSelectView gsAddress = ViewBindings.findChildViewById(rootView, id);
      if (gsAddress == null) {
        break missingId;
      }

      id = R.id.gs_id;
      GlobalShootInputView gsId = ViewBindings.findChildViewById(rootView, id);
      if (gsId == null) {
        break missingId;
      }

      id = R.id.gs_name;
      GlobalShootInputView gsName = ViewBindings.findChildViewById(rootView, id);
      if (gsName == null) {
        break missingId;
      }

      id = R.id.gs_nickname;
      GlobalShootInputView gsNickname = ViewBindings.findChildViewById(rootView, id);
      if (gsNickname == null) {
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

      // Looked up after iv_arrow, although the constructor takes avatarImage second, right after
      // the root.
      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.rb_accept;
      RadioButton rbAccept = ViewBindings.findChildViewById(rootView, id);
      if (rbAccept == null) {
        break missingId;
      }

      id = R.id.rb_accept_assign;
      RadioGroup rbAcceptAssign = ViewBindings.findChildViewById(rootView, id);
      if (rbAcceptAssign == null) {
        break missingId;
      }

      id = R.id.rb_not_accept;
      RadioButton rbNotAccept = ViewBindings.findChildViewById(rootView, id);
      if (rbNotAccept == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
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

      // The argument order follows the constructor's parameters, not the lookup order above; the
      // cast fails with ClassCastException if the root is not a ScrollView.
      return new FragmentPerAuthenBinding((ScrollView) rootView, avatarImage, clHeader, etMore,
          fblAbility, fblDevice, gsAddress, gsId, gsName, gsNickname, gsPhone, ivArrow,
          rbAccept, rbAcceptAssign, rbNotAccept, tvLeft, tvSave, tvTip);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate see it only at run time, when the
    // layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
