/*
 * Binds the filter dialog. Cancel and confirm send debounced taps to SelecterDialog.onViewClicked.
 * Two spinners and the ID-card and name inputs are stored as fields without listeners. Only the
 * two buttons are kept in this object, for listener removal in unbind, which can run once.
 */
package com.quaridor.modules.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.modules.R;

public class SelecterDialog_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind.
   */
  private SelecterDialog target;

  /**
   * This field and tvConfirmView exist only so that unbind can reach the listeners.
   */
  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public SelecterDialog_ViewBinding(SelecterDialog target) {
    // The dialog's layout must be set first, because the lookups search its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelecterDialog_ViewBinding(final SelecterDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Both buttons pass themselves to one handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Typed as the plain Spinner class. A ReSpinner in the layout also passes, because it extends
    // Spinner.
    target.spSuosuxiang = Utils.findRequiredViewAsType(source, R.id.sp_suosuxiang, "field 'spSuosuxiang'", Spinner.class);
    target.spSuosucun = Utils.findRequiredViewAsType(source, R.id.sp_suosucun, "field 'spSuosucun'", Spinner.class);
    target.et_idCar = Utils.findRequiredViewAsType(source, R.id.et_idCar, "field 'et_idCar'", EditText.class);
    // A missing input throws here, after both button listeners have already been attached.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelecterDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.spSuosuxiang = null;
    target.spSuosucun = null;
    target.et_idCar = null;
    target.et_name = null;

    // Detaching stops button taps from reaching the dialog after its fields are cleared.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
