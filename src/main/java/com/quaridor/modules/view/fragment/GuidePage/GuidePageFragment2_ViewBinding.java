/*
 * Finds the guide-page view whose id is view and sends debounced taps on it to
 * GuidePageFragment2.onViewClicked, which takes no argument. There is only the two-argument
 * constructor, so the caller passes the fragment's root view. unbind detaches the listener and can
 * run once.
 */
package com.quaridor.modules.view.fragment.GuidePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.modules.R;

public class GuidePageFragment2_ViewBinding implements Unbinder {
  private GuidePageFragment2 target;

  /**
   * Held only so that unbind can remove the listener.
   */
  private View viewView;

  @UiThread
  public GuidePageFragment2_ViewBinding(final GuidePageFragment2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    // Cast to plain View, so any widget class with this id passes.
    target.view = Utils.castView(view, R.id.view, "field 'view'", View.class);
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed because this handler serves a single view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageFragment2 target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;

    viewView.setOnClickListener(null);
    viewView = null;
  }
}
