/*
 * Binds the item_zaowan_content_type_item layout's ConstraintLayout root and seven child views to
 * typed fields. The inflate overloads build the tree and pass it to bind, which looks the children
 * up in field order. A returned instance has all seven set. If one is absent, bind throws a
 * NullPointerException naming the first absent ID.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.IconTextViewLayout;

public final class ItemZaowanContentTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a View subclass, so bind finds it by ID like any other child,
   * and it is required as well.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Found by a literal integer ID in bind rather than an R.id constant.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed as IconTextViewLayout even though its name starts with tv; the view with ID tvContent
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IconTextViewLayout tvContent;

  @NonNull
  public final TextView tvDes;

  /**
   * Also found by a literal integer ID in bind.
   */
  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ItemZaowanContentTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull ImageView ivAudio,
      @NonNull ImageView ivImg, @NonNull IconTextViewLayout tvContent, @NonNull TextView tvDes,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.ivAudio = ivAudio;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvDes = tvDes;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZaowanContentTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZaowanContentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the item root rather than the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_zaowan_content_type_item, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZaowanContentTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id first, so after a break id names the first view that was not
    // found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This lookup uses a literal integer rather than an R.id constant; on failure the message
      // still resolves it to a name through the resources.
      id = 2131296664;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      IconTextViewLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Another literal integer ID; its failure is reported the same way as the named ones.
      id = 2131298129;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemZaowanContentTypeItemBinding((ConstraintLayout) rootView, barrier, divider,
          ivAudio, ivImg, tvContent, tvDes, tvProgress);
    }
    // getResourceName gives the package:type/entry name of the missing ID, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
