/*
 * Binds the About screen's views. The constructor looks up each required view by id under the
 * given root, casts it and stores it in the activity's field. For every view except the title bar,
 * it also attaches a click listener that forwards to onViewClicked inside tracing hooks. The
 * clickable views are kept here as well so that unbind can detach their listeners. unbind clears
 * the activity's fields and those listeners and may run only once; a second call throws.
 */
package com.calbedor.bj.zxs.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.calbedor.bj.zxs.view.SettingItemView;

public class UserAboutActivity_ViewBinding implements Unbinder {
  private UserAboutActivity target;

  private View logoView;

  private View currentVersionView;

  private View agreementView;

  private View copyrightView;

  private View copyrightTextView;

  private View privacyPolicyView;

  @UiThread
  public UserAboutActivity_ViewBinding(UserAboutActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAboutActivity_ViewBinding(final UserAboutActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout or has the wrong type.
    // The description strings are used only in that error message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", GenericTitle.class);
    view = Utils.findRequiredView(source, R.id.iv_about_logo, "field 'logo' and method 'onViewClicked'");
    target.logo = Utils.castView(view, R.id.iv_about_logo, "field 'logo'", ImageView.class);
    // Kept so that unbind can remove the listener set on the next line.
    logoView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely,
    // before anything is forwarded to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);

        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_current_version, "field 'itemCurrentVersion' and method 'onViewClicked'");
    target.itemCurrentVersion = Utils.castView(view, R.id.item_current_version, "field 'itemCurrentVersion'", SettingItemView.class);
    currentVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);

        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_agreement, "field 'itemAgreement' and method 'onViewClicked'");
    target.itemAgreement = Utils.castView(view, R.id.item_agreement, "field 'itemAgreement'", SettingItemView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);

        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_copyright, "field 'itemCopyright' and method 'onViewClicked'");
    target.itemCopyright = Utils.castView(view, R.id.item_copyright, "field 'itemCopyright'", SettingItemView.class);
    copyrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);

        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy_policy, "field 'itemPrivacyPolicy' and method 'onViewClicked'");
    target.itemPrivacyPolicy = Utils.castView(view, R.id.item_privacy_policy, "field 'itemPrivacyPolicy'", SettingItemView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);

        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.copyrightTvO, "field 'copyrightTvO' and method 'onViewClicked'");
    target.copyrightTvO = Utils.castView(view, R.id.copyrightTvO, "field 'copyrightTvO'", TextView.class);
    copyrightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);

        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAboutActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.logo = null;
    target.itemCurrentVersion = null;
    target.itemAgreement = null;
    target.itemCopyright = null;
    target.itemPrivacyPolicy = null;
    target.copyrightTvO = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    logoView.setOnClickListener(null);
    logoView = null;
    currentVersionView.setOnClickListener(null);
    currentVersionView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    copyrightView.setOnClickListener(null);
    copyrightView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    copyrightTextView.setOnClickListener(null);
    copyrightTextView = null;
  }
}
