/*
 * Binds the hint dialog: a title and a content text that get no listeners, and cancel and confirm
 * views that send debounced taps to HintDialog.onViewClicked. The two buttons are also kept here
 * so that unbind can detach their listeners. The one-argument constructor searches the dialog
 * window.
 */
package com.quaridor.modules.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.modules.R;

public class HintDialog_ViewBinding implements Unbinder {
  private HintDialog target;

  /**
   * Held for unbind, together with tvConfirmView.
   */
  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public HintDialog_ViewBinding(HintDialog target) {
    // The dialog's content must already be set, or the required lookups in the decor view throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HintDialog_ViewBinding(final HintDialog target, View source) {
    this.target = target;

    View view;
    // Title and content are only stored, so that the dialog can set their text.
    target.tvHintTitle = Utils.findRequiredViewAsType(source, R.id.tv_hint_title, "field 'tvHintTitle'", TextView.class);
    target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed, so one handler serves both cancel and confirm.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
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
    HintDialog target = this.target;
    // Rejects a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHintTitle = null;
    target.tvHintContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Listener removal stops late taps from reaching a dialog whose fields are already null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
