/*
 * Holds typed references to the views of the layout_setip layout: a RelativeLayout root with three
 * buttons, three EditTexts and seven TextViews. Callers either inflate the layout through one of
 * the inflate overloads, which hand the new root to bind, or pass an already inflated root to bind
 * directly. bind looks up every required child by id in a fixed order and constructs the object
 * only when all thirteen are found. Otherwise it throws a NullPointerException naming the first
 * missing id. The fields are final and set once in the private constructor, so a binding keeps the
 * views found at bind time.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutSetipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnLog;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etSetipHuaren;

  @NonNull
  public final EditText etSetipNews;

  @NonNull
  public final EditText etSetipUser;

  @NonNull
  public final TextView tvFormalHuaren;

  @NonNull
  public final TextView tvFormalNews;

  @NonNull
  public final TextView tvFormalUser;

  @NonNull
  public final TextView tvTestHuaren;

  @NonNull
  public final TextView tvTestNews;

  @NonNull
  public final TextView tvTestUser;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private LayoutSetipBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnLog, @NonNull Button btnOk, @NonNull EditText etSetipHuaren,
      @NonNull EditText etSetipNews, @NonNull EditText etSetipUser, @NonNull TextView tvFormalHuaren,
      @NonNull TextView tvFormalNews, @NonNull TextView tvFormalUser,
      @NonNull TextView tvTestHuaren, @NonNull TextView tvTestNews, @NonNull TextView tvTestUser,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLog = btnLog;
    this.btnOk = btnOk;
    this.etSetipHuaren = etSetipHuaren;
    this.etSetipNews = etSetipNews;
    this.etSetipUser = etSetipUser;
    this.tvFormalHuaren = tvFormalHuaren;
    this.tvFormalNews = tvFormalNews;
    this.tvFormalUser = tvFormalUser;
    this.tvTestHuaren = tvTestHuaren;
    this.tvTestNews = tvTestNews;
    this.tvTestUser = tvTestUser;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static LayoutSetipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a constant false lets the inflater build layout params for the root from
    // parent without attaching it; attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.layout_setip, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so when a check fails and leaves the block,
   * id still holds that view's id. For example, if btn_cancel is found but btnLog is not, the
   * break happens with id equal to R.id.btnLog and the message names that resource.
   */
  @NonNull
  public static LayoutSetipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLog;
      Button btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_setip_huaren;
      EditText etSetipHuaren = ViewBindings.findChildViewById(rootView, id);
      if (etSetipHuaren == null) {
        break missingId;
      }

      id = R.id.et_setip_news;
      EditText etSetipNews = ViewBindings.findChildViewById(rootView, id);
      if (etSetipNews == null) {
        break missingId;
      }

      id = R.id.et_setip_user;
      EditText etSetipUser = ViewBindings.findChildViewById(rootView, id);
      if (etSetipUser == null) {
        break missingId;
      }

      id = R.id.tv_formal_huaren;
      TextView tvFormalHuaren = ViewBindings.findChildViewById(rootView, id);
      if (tvFormalHuaren == null) {
        break missingId;
      }

      id = R.id.tv_formal_news;
      TextView tvFormalNews = ViewBindings.findChildViewById(rootView, id);
      if (tvFormalNews == null) {
        break missingId;
      }

      id = R.id.tv_formal_user;
      TextView tvFormalUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFormalUser == null) {
        break missingId;
      }

      id = R.id.tv_test_huaren;
      TextView tvTestHuaren = ViewBindings.findChildViewById(rootView, id);
      if (tvTestHuaren == null) {
        break missingId;
      }

      id = R.id.tv_test_news;
      TextView tvTestNews = ViewBindings.findChildViewById(rootView, id);
      if (tvTestNews == null) {
        break missingId;
      }

      id = R.id.tv_test_user;
      TextView tvTestUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTestUser == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new LayoutSetipBinding((RelativeLayout) rootView, btnCancel, btnLog, btnOk,
          etSetipHuaren, etSetipNews, etSetipUser, tvFormalHuaren, tvFormalNews, tvFormalUser,
          tvTestHuaren, tvTestNews, tvTestUser, tvUserId);
    }
    // Turns the numeric id into its full resource name so the message shows which view is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
