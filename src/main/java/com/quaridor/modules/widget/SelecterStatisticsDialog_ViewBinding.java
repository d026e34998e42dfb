/*
 * Binds the statistics filter dialog. Cancel, confirm and a date text send debounced taps to
 * SelecterStatisticsDialog.onViewClicked. The ID-card and phone inputs and two spinners are stored
 * without listeners. The three clickable views are also kept in this object so that unbind can
 * detach their listeners. Compared with the plain filter dialog, it adds a phone input and a
 * tappable date field and has no name input.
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

public class SelecterStatisticsDialog_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private SelecterStatisticsDialog target;

  /**
   * These three fields are used only by unbind, to remove the listeners.
   */
  private View tvCancelView;
  private View tvConfirmView;
  private View tvDataView;

  @UiThread
  public SelecterStatisticsDialog_ViewBinding(SelecterStatisticsDialog target) {
    // Requires the dialog's content to be set, since the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelecterStatisticsDialog_ViewBinding(final SelecterStatisticsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Every tappable view passes itself, so one handler branches on the id.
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
    target.et_idCar = Utils.findRequiredViewAsType(source, R.id.et_idCar, "field 'et_idCar'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // Plain Spinner type; a ReSpinner in the layout also satisfies the cast.
    target.spSuosuxiang = Utils.findRequiredViewAsType(source, R.id.sp_suosuxiang, "field 'spSuosuxiang'", Spinner.class);
    target.spSuosucun = Utils.findRequiredViewAsType(source, R.id.sp_suosucun, "field 'spSuosucun'", Spinner.class);
    // The date text is looked up after the spinners. If an earlier lookup throws, the date keeps
    // no listener.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tv_data' and method 'onViewClicked'");
    target.tv_data = Utils.castView(view, R.id.tv_data, "field 'tv_data'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A tap on the date goes to the same handler as the buttons, distinguished by its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelecterStatisticsDialog target = this.target;
    // Fails fast on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.et_idCar = null;
    target.et_phone = null;
    target.spSuosuxiang = null;
    target.spSuosucun = null;
    target.tv_data = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    // The date view is detached too, because it holds a listener like the buttons do.
    tvDataView.setOnClickListener(null);
    tvDataView = null;
  }
}
