/*
 * Binds the item_events_module layout: a ConstraintLayout root holding a RecyclerView, a header
 * text, a plain View named tag, and a title and subtitle. inflate builds the view tree and passes
 * it to bind, which finds each child by id and returns a binding only when all five exist. Any
 * missing child produces a NullPointerException naming its id, so the fields of a returned binding
 * are never null.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemEventsModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView headerText;

  /**
   * Typed as a plain View, so callers get only View methods without casting; the field is separate
   * from View's own getTag and setTag.
   */
  @NonNull
  public final View tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Private; instances come only from bind after every child has been found.
   */
  private ItemEventsModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView headerText, @NonNull View tag,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.tag = tag;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached using parent for layout params, then attaches only when asked;
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemEventsModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_events_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsModuleBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so it can be reported.
    int id;
    // Order matters only for reporting: the first absent id in this sequence is the one named in
    // the exception.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tag;
      View tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of item_events_module.
      return new ItemEventsModuleBinding((ConstraintLayout) rootView, recyclerView, headerText, tag,
          title, subtitle);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
