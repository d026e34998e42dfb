/*
 * Finds the login screen's views in a view tree and stores them in LoginActivity's fields: a code
 * label, the account and password inputs, and three tappable views. Taps on the disclaimer,
 * agreement and login views are sent to the activity's onViewClicked. The one-argument constructor
 * searches the activity window's decor view, and the two-argument constructor takes any root view.
 * The clickable views are also kept in this object so that unbind can detach their listeners.
 * unbind clears everything and throws if it is called a second time.
 */
package com.quaridor.modules.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.modules.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * gone, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The next two fields serve the same
   * purpose for their views.
   */
  private View tvDisclaimerView;
  private View tvAgreementView;
  private View btLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window content, so the activity's layout must be set before this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is not of the given class. The
    // quoted text only names the field in that error message.
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_Password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_disclaimer, "field 'tvDisclaimer' and method 'onViewClicked'");
    target.tvDisclaimer = Utils.castView(view, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    tvDisclaimerView = view;
    // The debouncing listener ignores another tap until the main thread re-enables clicks, so a
    // rapid double tap gives one onViewClicked call. The tapped view is passed along so the
    // activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Failing here stops a second unbind from touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_code = null;
    target.etAccount = null;
    target.etPassword = null;
    target.tvDisclaimer = null;
    target.tvAgreement = null;
    target.btLogin = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    tvDisclaimerView.setOnClickListener(null);
    tvDisclaimerView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
