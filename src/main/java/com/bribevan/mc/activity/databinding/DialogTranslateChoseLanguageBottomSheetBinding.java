/*
 * Binds the dialog_translate_chose_language_bottom_sheet layout, whose root is a LinearLayout, to
 * five typed children: header and footer containers, a RecyclerView, and cancel and confirm texts.
 * inflate creates the tree and hands it to bind. bind finds each child by ID in declaration order
 * and throws, naming the ID, at the first one it cannot find. Only a fully resolved tree produces
 * an instance, and its fields are final.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogTranslateChoseLanguageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to ll_head_view; a LinearLayout like the root, but found by lookup rather than cast.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Bound to ll_foot_view.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView languageList;

  /**
   * Bound to the resource tv_cancle. The field name and the resource name are spelled differently,
   * so a text search for one will not find the other.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * Private; bind is the only path that constructs an instance.
   */
  private DialogTranslateChoseLanguageBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView languageList, @NonNull TextView cancelText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.languageList = languageList;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateChoseLanguageBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateChoseLanguageBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root, not parent, because attachToRoot is false. Adding it to
    // parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_translate_chose_language_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateChoseLanguageBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its ID.
    int id;
    // Each break exits with id set to the lookup that just failed. For example, a layout lacking
    // rv_language leaves id equal to R.id.rv_language, and tv_cancle and tv_confirm are never
    // searched.
    missingId: {
      id = R.id.ll_head_view;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ll_foot_view;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      // The ID is tv_cancle as declared in the layout resources; renaming it there requires
      // changing this reference too.
      id = R.id.tv_cancle;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must itself be a
      // LinearLayout.
      return new DialogTranslateChoseLanguageBottomSheetBinding((LinearLayout) rootView,
          headerLayout, footerLayout, languageList, cancelText, confirmText);
    }
    // Produces a package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
