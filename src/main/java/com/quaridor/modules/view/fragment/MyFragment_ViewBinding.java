/*
 * Binds the personal-center fragment. It stores the user area and the refresh layout in
 * MyFragment's fields and wires six row views to onViewClicked. The rows are never stored in the
 * fragment, so the handler can only tell them apart by the id of the view it receives. Each row is
 * kept in this object so that unbind can detach its listener, and unbind can run only once.
 */
package com.quaridor.modules.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.modules.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private MyFragment target;

  /**
   * This and the five fields below exist only to let unbind reach the rows' listeners.
   */
  private View relaPutOnRecordView;
  private View relaSelectView;
  private View relaStatisticsView;
  private View relaNoGuaranteeStatisticsView;
  private View relaReserved1View;
  private View relaReserved2View;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.linearUser = Utils.findRequiredViewAsType(source, R.id.linear_user, "field 'linearUser'", LinearLayout.class);
    // Uses the support SwipeRefreshLayout, while the list screens expect the project's
    // SwipeRefreshView.
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SwipeRefreshLayout.class);
    // The error text names only the method, because no field receives this view. A missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.rela_put_on_record, "method 'onViewClicked'");
    relaPutOnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row shares this handler and passes itself, so adding a row means handling its id
        // in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_select, "method 'onViewClicked'");
    relaSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_statistics, "method 'onViewClicked'");
    relaStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_no_guarantee_statistics, "method 'onViewClicked'");
    relaNoGuaranteeStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_reserved_1, "method 'onViewClicked'");
    relaReserved1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_reserved_2, "method 'onViewClicked'");
    relaReserved2View = view;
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
    MyFragment target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearUser = null;
    target.srlContent = null;

    // The six rows must be cleared one by one, since each one holds its own listener.
    relaPutOnRecordView.setOnClickListener(null);
    relaPutOnRecordView = null;
    relaSelectView.setOnClickListener(null);
    relaSelectView = null;
    relaStatisticsView.setOnClickListener(null);
    relaStatisticsView = null;
    relaNoGuaranteeStatisticsView.setOnClickListener(null);
    relaNoGuaranteeStatisticsView = null;
    relaReserved1View.setOnClickListener(null);
    relaReserved1View = null;
    relaReserved2View.setOnClickListener(null);
    relaReserved2View = null;
  }
}
