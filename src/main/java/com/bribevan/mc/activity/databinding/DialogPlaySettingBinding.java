/*
 * Gives typed access to the dialog_play_setting layout. Its ConstraintLayout root holds a button,
 * two dividers, a radio group with two radio buttons, a switch, a RangeBar and five text views.
 * inflate turns the layout into a view tree, and bind resolves thirteen child ids in a fixed
 * order, stopping at the first that is absent and throwing with its resource name. An instance
 * therefore exists only when every field points at a real view, and the final fields never change
 * afterward.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.RangeBar;

public final class DialogPlaySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Both dividers are plain View fields, so a view of any type carrying these ids passes the
   * lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RangeBar rangeBar;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final Switch switchControl;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView fastText;

  @NonNull
  public final TextView slowText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView voiceText;

  /**
   * Parameter order must match the argument order in bind's final call. Neighbours share types
   * (two Views, two RadioButtons, five TextViews), so a swap would compile and silently bind the
   * wrong view.
   */
  private DialogPlaySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull View divider1, @NonNull View divider2, @NonNull RadioGroup radioGroup,
      @NonNull RangeBar rangeBar, @NonNull RadioButton femaleRadio,
      @NonNull RadioButton maleRadio, @NonNull Switch switchControl, @NonNull TextView backText,
      @NonNull TextView fastText, @NonNull TextView slowText, @NonNull TextView speedText,
      @NonNull TextView voiceText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.radioGroup = radioGroup;
    this.rangeBar = rangeBar;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.switchControl = switchControl;
    this.backText = backText;
    this.fastText = fastText;
    this.slowText = slowText;
    this.speedText = speedText;
    this.voiceText = voiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root is detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root that bind
    // expects. The parent, when given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_play_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaySettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // The radio buttons are looked up separately from the group, across all descendants of the
      // root, so bind does not depend on their nesting inside it.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rangeBar;
      // If a view with this id exists but is not a RangeBar, the implicit cast here throws
      // ClassCastException instead of reaching the missing-id path.
      RangeBar rangeBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      // femaleRadio is filled from rbFemale and maleRadio from rbMale. Swapping these ids would
      // pass every check because both views are RadioButtons.
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.switchControl;
      // Uses the platform Switch, so the view with this id must be a Switch or a subclass of it.
      Switch switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tvFast;
      TextView fastText = ViewBindings.findChildViewById(rootView, id);
      if (fastText == null) {
        break missingId;
      }

      id = R.id.tvSlow;
      TextView slowText = ViewBindings.findChildViewById(rootView, id);
      if (slowText == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all thirteen lookups, so a root of another type
      // fails here with ClassCastException.
      return new DialogPlaySettingBinding((ConstraintLayout) rootView, actionButton, divider1,
          divider2, radioGroup, rangeBar, femaleRadio, maleRadio, switchControl, backText, fastText,
          slowText, speedText, voiceText);
    }
    // If only tvSpeed is absent, the first eleven lookups succeed and id holds tvSpeed's id on the
    // break. The message then ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
