/*
 * Binds the integration-details layout, rooted at a ConstraintLayout, to twenty typed child
 * references: a bar chart, two loading indicators, a divider, a title bar, two images, a radio
 * group with three buttons, a list, a header layout and six text views. The inflate overloads
 * produce the root view and pass it to bind. bind resolves every child in a fixed order, from
 * chart through sixthText, and calls the private constructor only when all of them are found. The
 * first missing id ends the lookup and is reported by resource name in a NullPointerException, so
 * no partly filled binding is ever returned. getRoot returns the same ConstraintLayout that bind
 * received.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.github.mikephil.charting.charts.BarChart;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityIntegrationDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the charting library's BarChart, so the layout must declare that class, or a subclass
   * of it, under R.id.chart.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  /**
   * Plain View, so any widget class in the layout satisfies it; bind checks only that it exists.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final GenericTitle title;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * A second indicator, separate from loadingIndicator and looked up under its own id.
   */
  @NonNull
  public final AVLoadingIndicatorView secondLoadingIndicator;

  @NonNull
  public final RadioGroup tabGroup;

  /**
   * The three tab buttons are found by id below the root, not through tabGroup, so the binding
   * itself does not tie them to the group.
   */
  @NonNull
  public final RadioButton firstTabButton;

  @NonNull
  public final RadioButton secondTabButton;

  @NonNull
  public final RadioButton thirdTabButton;

  /**
   * Backed by R.id.detailsRecyclerView, not R.id.recyclerView; changing that id in the layout has
   * to be matched in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Backed by R.id.detailsContentLayout, so the field name and the layout id differ.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * A ConstraintLayout nested under the ConstraintLayout root, found by id like the other
   * children.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  private ActivityIntegrationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart chart, @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull View dividerView, @NonNull GenericTitle title, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull AVLoadingIndicatorView secondLoadingIndicator,
      @NonNull RadioGroup tabGroup, @NonNull RadioButton firstTabButton,
      @NonNull RadioButton secondTabButton, @NonNull RadioButton thirdTabButton,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.chart = chart;
    this.loadingIndicator = loadingIndicator;
    this.dividerView = dividerView;
    this.title = title;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.secondLoadingIndicator = secondLoadingIndicator;
    this.tabGroup = tabGroup;
    this.firstTabButton = firstTabButton;
    this.secondTabButton = secondTabButton;
    this.thirdTabButton = thirdTabButton;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegrationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegrationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent; attaching
    // happens below by hand.
    View root = inflater.inflate(R.layout.activity_integration_details, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegrationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view. For example,
    // if every view up to tabGroup exists but firstTabButton is missing, id stays
    // R.id.firstTabButton, the remaining ten lookups are skipped, and the message names that id.
    missingId: {
      id = R.id.chart;
      // Each typed assignment casts the generic lookup result, so a view of the wrong class under
      // an id fails with ClassCastException rather than producing null.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.title;
      GenericTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.secondLoadingIndicator;
      AVLoadingIndicatorView secondLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.firstTabButton;
      RadioButton firstTabButton = ViewBindings.findChildViewById(rootView, id);
      if (firstTabButton == null) {
        break missingId;
      }

      id = R.id.secondTabButton;
      RadioButton secondTabButton = ViewBindings.findChildViewById(rootView, id);
      if (secondTabButton == null) {
        break missingId;
      }

      id = R.id.thirdTabButton;
      RadioButton thirdTabButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdTabButton == null) {
        break missingId;
      }

      // The list is searched under R.id.detailsRecyclerView and stored in the recyclerView field.
      id = R.id.detailsRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The content area is searched under R.id.detailsContentLayout and stored in contentLayout.
      id = R.id.detailsContentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty lookups succeed; a different
      // root class throws ClassCastException here.
      return new ActivityIntegrationDetailsBinding((ConstraintLayout) rootView, chart,
          loadingIndicator, dividerView, title, firstImage, secondImage, secondLoadingIndicator,
          tabGroup, firstTabButton, secondTabButton, thirdTabButton, recyclerView, contentLayout,
          headerLayout, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
    }
    // getResourceName gives the package:type/name form of the id that was missing, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
