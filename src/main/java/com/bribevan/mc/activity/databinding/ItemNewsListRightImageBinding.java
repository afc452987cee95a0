/*
 * Binds the right-image news list item: inflate builds the layout and passes its root to bind,
 * which resolves the children in a fixed order and packs them into one holder. The source-info
 * block is wrapped by a nested binding, so the holder exposes that sub-layout through sourceInfo
 * rather than as a raw view. Any missing child aborts the whole bind with an exception that names
 * it.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.DrawableTextView;
import com.calbedor.bj.zxs.view.RightImgViewGroup;

public final class ItemNewsListRightImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView picCount;

  @NonNull
  public final ChangeSizeTextview headline;

  @NonNull
  public final ImageView leftZhibo;

  @NonNull
  public final ItemNewsBottomInfoBinding sourceInfo;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final DrawableTextView videoDuration;

  @NonNull
  public final RightImgViewGroup viewContent;

  @NonNull
  public final View viewDivider;

  private ItemNewsListRightImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftImage, @NonNull TextView picCount,
      @NonNull ChangeSizeTextview headline, @NonNull ImageView leftZhibo,
      @NonNull ItemNewsBottomInfoBinding sourceInfo, @NonNull RelativeLayout rlImage,
      @NonNull DrawableTextView videoDuration, @NonNull RightImgViewGroup viewContent,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.picCount = picCount;
    this.headline = headline;
    this.leftZhibo = leftZhibo;
    this.sourceInfo = sourceInfo;
    this.rlImage = rlImage;
    this.videoDuration = videoDuration;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the item itself, while a non-null parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_news_list_right_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced only here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListRightImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last ID tried names the missing view.
    int id;
    missingId: {
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_picCount;
      TextView picCount = ViewBindings.findChildViewById(rootView, id);
      if (picCount == null) {
        break missingId;
      }

      // This lookup uses a numeric ID as written rather than a named constant, so the missing-view
      // message depends on getResourceName resolving that number.
      id = 2131297224;
      ChangeSizeTextview headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.left_zhibo;
      ImageView leftZhibo = ViewBindings.findChildViewById(rootView, id);
      if (leftZhibo == null) {
        break missingId;
      }

      id = R.id.ll_source;
      // Found as a plain View because only its ID is checked here; its typed children are resolved
      // by the nested bind on the next step.
      View sourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sourceInfo == null) {
        break missingId;
      }
      // Runs before rl_image and the later children are checked, so a failure raised inside the
      // nested bind surfaces ahead of any missing view further down this list.
      ItemNewsBottomInfoBinding binding_sourceInfo = ItemNewsBottomInfoBinding.bind(sourceInfo);

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      DrawableTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.view_content;
      RightImgViewGroup viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemNewsListRightImageBinding((ConstraintLayout) rootView, leftImage, picCount,
          headline, leftZhibo, binding_sourceInfo, rlImage, videoDuration, viewContent, viewDivider);
    }
    // id still holds the last ID assigned before the break; for example, if viewContent is
    // missing, every earlier check passed and the message names view_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
