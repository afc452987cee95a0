/*
 * Binds the dialog_change_font layout, a LinearLayout root with fifteen id-bearing views: eight
 * text views, four images bg1 to bg4, a RangeBar and two nested LinearLayouts. inflate builds the
 * tree and calls bind. bind resolves every id in a fixed order and constructs the binding only
 * after all fifteen lookups succeed. The binding only holds the references; setting up the range
 * bar and the labels is left to whatever code uses it.
 */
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
import com.calbedor.bj.zxs.view.RangeBar;

public final class DialogChangeFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are public and final so callers can read them directly. The constructor sets each
   * one once, and none is ever reassigned.
   */
  @NonNull
  public final TextView LARGER;

  @NonNull
  public final TextView LARGEST;

  @NonNull
  public final TextView NORMAL;

  @NonNull
  public final TextView SMALLER;

  @NonNull
  public final TextView SMALLEST;

  /**
   * bind looks up bg1 to bg4 after all five uppercase labels and before cancle.
   */
  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView bg3;

  @NonNull
  public final ImageView bg4;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView fontTip;

  /**
   * rangeBar is the RangeBar from com.calbedor.bj.zxs.view. The view with id rangeBar in the XML must
   * be of that class.
   */
  @NonNull
  public final RangeBar rangeBar;

  @NonNull
  public final LinearLayout textSizeLin;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout wordSizeLin;

  /**
   * Takes the root first, then the views in the same order bind finds them. bind passes them by
   * position, so reordering one list without the other would silently swap views of the same type;
   * LARGER and LARGEST, for example, are both TextView.
   */
  private DialogChangeFontBinding(@NonNull LinearLayout rootView, @NonNull TextView LARGER,
      @NonNull TextView LARGEST, @NonNull TextView NORMAL, @NonNull TextView SMALLER,
      @NonNull TextView SMALLEST, @NonNull ImageView bg1, @NonNull ImageView bg2,
      @NonNull ImageView bg3, @NonNull ImageView bg4, @NonNull TextView cancle,
      @NonNull TextView fontTip, @NonNull RangeBar rangeBar, @NonNull LinearLayout textSizeLin,
      @NonNull TextView title, @NonNull LinearLayout wordSizeLin) {
    this.rootView = rootView;
    this.LARGER = LARGER;
    this.LARGEST = LARGEST;
    this.NORMAL = NORMAL;
    this.SMALLER = SMALLER;
    this.SMALLEST = SMALLEST;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.cancle = cancle;
    this.fontTip = fontTip;
    this.rangeBar = rangeBar;
    this.textSizeLin = textSizeLin;
    this.title = title;
    this.wordSizeLin = wordSizeLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup so the error path can name the view. The five
      // uppercase TextView lookups come first, then the images.
      id = R.id.LARGER;
      TextView LARGER = ViewBindings.findChildViewById(rootView, id);
      if (LARGER == null) {
        break missingId;
      }

      id = R.id.LARGEST;
      TextView LARGEST = ViewBindings.findChildViewById(rootView, id);
      if (LARGEST == null) {
        break missingId;
      }

      id = R.id.NORMAL;
      TextView NORMAL = ViewBindings.findChildViewById(rootView, id);
      if (NORMAL == null) {
        break missingId;
      }

      id = R.id.SMALLER;
      TextView SMALLER = ViewBindings.findChildViewById(rootView, id);
      if (SMALLER == null) {
        break missingId;
      }

      id = R.id.SMALLEST;
      TextView SMALLEST = ViewBindings.findChildViewById(rootView, id);
      if (SMALLEST == null) {
        break missingId;
      }

      id = R.id.bg1;
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      ImageView bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      ImageView bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      ImageView bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.font_tip;
      TextView fontTip = ViewBindings.findChildViewById(rootView, id);
      if (fontTip == null) {
        break missingId;
      }

      id = R.id.rangeBar;
      // findChildViewById returns whatever view carries this id, and the assignment to RangeBar
      // casts it. So when the type differs, this line fails, not the null check.
      RangeBar rangeBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }

      id = R.id.textSize_lin;
      LinearLayout textSizeLin = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wordSize_lin;
      LinearLayout wordSizeLin = ViewBindings.findChildViewById(rootView, id);
      if (wordSizeLin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a root of that type, which matches
      // what getRoot returns.
      return new DialogChangeFontBinding((LinearLayout) rootView, LARGER, LARGEST, NORMAL, SMALLER,
          SMALLEST, bg1, bg2, bg3, bg4, cancle, fontTip, rangeBar, textSizeLin, title, wordSizeLin);
    }
    // Example: a layout with every id except wordSize_lin gets here after fourteen successful
    // lookups, and the message names wordSize_lin's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
