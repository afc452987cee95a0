/*
 * Binds the choose-bind-account item layout by inflating its views straight into a caller-supplied
 * parent. The binding's root is that parent itself rather than a view of its own. bind finds a
 * checkbox, an icon and two text views in that order and throws naming the first one that is
 * absent.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutItemChooseBindAccountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  private LayoutItemChooseBindAccountBinding(@NonNull View rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView icon, @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChooseBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the annotation, null is checked at runtime and rejected with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns the parent, so bind is given parent
    // as its root. Views already in parent are searched too, so an existing child with one of
    // these ids may be matched instead of the newly inflated one.
    inflater.inflate(R.layout.layout_item_choose_bind_account, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutItemChooseBindAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Some ids here are integer literals instead of R.id names; they are searched the same way,
      // and getResourceName below reports a missing one by name.
      id = 2131297076;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131298249;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298272;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // There is no cast here: the root is kept as a plain View, so any parent ViewGroup is
      // accepted.
      return new LayoutItemChooseBindAccountBinding(rootView, checkbox, icon, textOne, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
