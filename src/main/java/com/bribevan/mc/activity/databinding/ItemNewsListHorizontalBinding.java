/*
 * Binds the item_news_list_horizontal layout to eleven views. They are a background image, corner
 * and title images, a HorizontalRecyclerView, a text view bound to R.id.more, separate day, month
 * and year text views, two LinearLayouts and a split view. Both inflate overloads funnel into
 * bind, which resolves the ids in a fixed order and builds the binding only when every one is
 * found. The class holds the view references and nothing else.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CropRightImageView;
import com.calbedor.bj.zxs.view.HorizontalRecyclerView;

public final class ItemNewsListHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as CropRightImageView, so the view with iv_bg_horizontal_news must be that type or a
   * subclass.
   */
  @NonNull
  public final CropRightImageView backgroundImage;

  @NonNull
  public final ImageView cornerImage;

  @NonNull
  public final ImageView titleLogo;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView moreText;

  /**
   * Day, month and year are three separate TextViews, so each part is set on its own view.
   */
  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound to R.id.view_split, not to view_divider as in the other item bindings, despite the
   * shared field name.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ItemNewsListHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropRightImageView backgroundImage, @NonNull ImageView cornerImage,
      @NonNull ImageView titleLogo, @NonNull LinearLayout dataLayout,
      @NonNull HorizontalRecyclerView recyclerView, @NonNull TextView moreText,
      @NonNull TextView dayText, @NonNull TextView monthText, @NonNull TextView yearText,
      @NonNull LinearLayout contentLayout, @NonNull View dividerView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cornerImage = cornerImage;
    this.titleLogo = titleLogo;
    this.dataLayout = dataLayout;
    this.recyclerView = recyclerView;
    this.moreText = moreText;
    this.dayText = dayText;
    this.monthText = monthText;
    this.yearText = yearText;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the root's layout_* attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root, which bind must receive. Attaching
    // to parent is done separately below.
    View root = inflater.inflate(R.layout.item_news_list_horizontal, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Example: if ll_data is missing, the first three lookups succeed and the fourth breaks with
    // id equal to R.id.ll_data. The remaining seven lookups are never attempted, and only ll_data
    // is named in the exception.
    missingId: {
      id = R.id.iv_bg_horizontal_news;
      CropRightImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_corner_horizontal_news;
      ImageView cornerImage = ViewBindings.findChildViewById(rootView, id);
      if (cornerImage == null) {
        break missingId;
      }

      id = R.id.iv_title_logo;
      ImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // view_content is read as a LinearLayout here, while other item bindings read the same id
      // name as ConstraintLayout or RightImgViewGroup. The local type must match this layout's
      // declaration, or the assignment throws ClassCastException.
      id = R.id.view_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.view_split;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; rootView is cast to ConstraintLayout
      // at this point.
      return new ItemNewsListHorizontalBinding((ConstraintLayout) rootView, backgroundImage,
          cornerImage, titleLogo, dataLayout, recyclerView, moreText, dayText, monthText, yearText,
          contentLayout, dividerView);
    }
    // Turns the int id left by the failed check into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
