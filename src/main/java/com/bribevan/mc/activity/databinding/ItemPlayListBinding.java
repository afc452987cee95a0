/*
 * Binds the item_play_list layout. inflate builds the view tree without attaching it and passes it
 * to bind. bind looks up the bar chart, image and text children by id and wraps them, with the
 * ConstraintLayout root, in a holder whose fields are final. The lookups run in a fixed order, and
 * the first absent view stops binding with a NullPointerException that names its resource id. An
 * instance that is returned therefore has all three views set.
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
import com.calbedor.bj.zxs.view.BarChartView;

public final class ItemPlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChartView barChart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ItemPlayListBinding(@NonNull ConstraintLayout rootView, @NonNull BarChartView barChart,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, which
    // is the view bind needs, while parent still supplies the root's layout params. Attaching is
    // done afterwards by an explicit addView, so parent must be non-null whenever attachToParent
    // is true, or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barChart;
      BarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have already succeeded.
      return new ItemPlayListBinding((ConstraintLayout) rootView, barChart, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
