/*
 * Binds the pop_change layout, a LinearLayout root with four required children: a ClearEditText
 * input, a title text, and two text views held as the no and yes buttons. inflate builds the view
 * tree and passes its root to bind. bind looks the children up in a fixed order, input, title, no,
 * then yes. It throws at the first one that is missing, so later children are not searched. The
 * root is cast only when all four have been found.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.ClearEditText;

public final class PopChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID cet_nick_name, typed as the ClearEditText class imported from another package.
   */
  @NonNull
  public final ClearEditText nickNameInput;

  /**
   * Found under ID change_nickname_tv.
   */
  @NonNull
  public final TextView changeNicknameText;

  /**
   * Text view found under ID tv_no_button.
   */
  @NonNull
  public final TextView noButton;

  /**
   * Text view found under ID tv_yes_button.
   */
  @NonNull
  public final TextView yesButton;

  private PopChangeBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText cetNickName,
      @NonNull TextView changeNicknameTv, @NonNull TextView tvNoButton,
      @NonNull TextView tvYesButton) {
    this.rootView = rootView;
    this.nickNameInput = cetNickName;
    this.changeNicknameText = changeNicknameTv;
    this.noButton = tvNoButton;
    this.yesButton = tvYesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root with no layout params taken from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params of the parent's type without
    // adding it. addView then attaches it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. If cet_nick_name and change_nickname_tv are
    // found but tv_no_button is missing, the block is left with id set to R.id.tv_no_button, and
    // tv_yes_button is never searched.
    missingId: {
      id = R.id.cet_nick_name;
      // A view of a type other than ClearEditText under this ID fails here with
      // ClassCastException.
      ClearEditText cetNickName = ViewBindings.findChildViewById(rootView, id);
      if (cetNickName == null) {
        break missingId;
      }

      id = R.id.change_nickname_tv;
      TextView changeNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (changeNicknameTv == null) {
        break missingId;
      }

      id = R.id.tv_no_button;
      TextView tvNoButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNoButton == null) {
        break missingId;
      }

      id = R.id.tv_yes_button;
      TextView tvYesButton = ViewBindings.findChildViewById(rootView, id);
      if (tvYesButton == null) {
        break missingId;
      }

      // Only here is the root cast. A root that is not a LinearLayout throws ClassCastException
      // after every child lookup has succeeded.
      return new PopChangeBinding((LinearLayout) rootView, cetNickName, changeNicknameTv,
          tvNoButton, tvYesButton);
    }
    // Gives the full package:type/entry name of the ID that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
