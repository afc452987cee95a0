/*
 * Exposes the seven id-bearing views of the dialog_calendar layout as final fields on one object,
 * among them a CalendarView from com.haibin.calendarview and a RecyclerView. inflate turns the
 * layout resource into views and passes the root to bind. bind resolves each id beneath that root,
 * in the order the fields are declared, and builds the object only when all seven are found. The
 * binding keeps only references and sets no listeners, adapters or text, so wiring the calendar
 * and the list stays with the caller.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.haibin.calendarview.CalendarView;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id container beneath the root. It is a different view from the ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  private DialogCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull CalendarView calendarView,
      @NonNull TextView tvTitle, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.container = container;
    this.calendarView = calendarView;
    this.tvTitle = tvTitle;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result stands alone, and the caller must add it
    // to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, and the first one that returns null stops the rest, so
      // the later views are never searched for.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      return new DialogCalendarBinding((ConstraintLayout) rootView, container, calendarView,
          tvTitle, imageFirst, imageSecond, recyclerView, rlTitle);
    }
    // Example: if the layout lacks rl_title but has the other six ids, id holds R.id.rl_title
    // here, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
