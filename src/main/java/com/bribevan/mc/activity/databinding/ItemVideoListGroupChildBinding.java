/*
 * Binds the views of the item_video_list_group_child layout to typed fields. The inflate overloads
 * build the view tree and pass it to bind. bind looks up nineteen child views in field order and
 * stores them with the ConstraintLayout root in a new instance. If any of them is absent, bind
 * throws a NullPointerException naming the first absent ID, so a returned instance has every field
 * set.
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
import com.calbedor.bj.zxs.view.DrawableTextView;

public final class ItemVideoListGroupChildBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the given view to ConstraintLayout, so the
   * layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names follow the view IDs, except for GroupchildView1 and tvTips, which are found by
   * literal integer IDs in bind.
   */
  @NonNull
  public final View GroupchildView1;

  /**
   * Each numbered group (iv1 to iv4, tv1 to tv4 and videoDuration1 to videoDuration4) is four
   * separate views, and bind requires all four of each group, so a layout with fewer slots fails
   * to bind.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTips;

  /**
   * The declared type matters: these four views must be DrawableTextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableTextView videoDuration1;

  @NonNull
  public final DrawableTextView videoDuration2;

  @NonNull
  public final DrawableTextView videoDuration3;

  @NonNull
  public final DrawableTextView videoDuration4;

  @NonNull
  public final View view;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ItemVideoListGroupChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View GroupchildView1, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView titleImg,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvLive, @NonNull TextView tvTime1, @NonNull TextView tvTips,
      @NonNull DrawableTextView videoDuration1, @NonNull DrawableTextView videoDuration2,
      @NonNull DrawableTextView videoDuration3, @NonNull DrawableTextView videoDuration4,
      @NonNull View view, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.GroupchildView1 = GroupchildView1;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.titleImg = titleImg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvLive = tvLive;
    this.tvTime1 = tvTime1;
    this.tvTips = tvTips;
    this.videoDuration1 = videoDuration1;
    this.videoDuration2 = videoDuration2;
    this.videoDuration3 = videoDuration3;
    this.videoDuration4 = videoDuration4;
    this.view = view;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout attributes; attach stays false so that inflate
    // returns the item root, which bind then needs.
    View root = inflater.inflate(R.layout.item_video_list_group_child, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListGroupChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block, id still holds the ID that
    // was not found.
    missingId: {
      // This lookup uses a literal integer rather than an R.id constant; it behaves like the
      // others, and on failure the message still gets its name from the resources.
      id = 2131296664;
      View GroupchildView1 = ViewBindings.findChildViewById(rootView, id);
      if (GroupchildView1 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      // Also a literal integer ID; if this view is absent, getResourceName below still turns it
      // into a name for the error.
      id = 2131298129;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.videoDuration1;
      DrawableTextView videoDuration1 = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration1 == null) {
        break missingId;
      }

      id = R.id.videoDuration2;
      DrawableTextView videoDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration2 == null) {
        break missingId;
      }

      id = R.id.videoDuration3;
      DrawableTextView videoDuration3 = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration3 == null) {
        break missingId;
      }

      id = R.id.videoDuration4;
      DrawableTextView videoDuration4 = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration4 == null) {
        break missingId;
      }

      // The view with ID view is required like every other lookup, even though its type is plain
      // View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemVideoListGroupChildBinding((ConstraintLayout) rootView, GroupchildView1, iv1,
          iv2, iv3, iv4, titleImg, tv1, tv2, tv3, tv4, tvLive, tvTime1, tvTips, videoDuration1,
          videoDuration2, videoDuration3, videoDuration4, view, viewDivider);
    }
    // Converts the ID left in id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
