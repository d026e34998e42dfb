/*
 * Binds the statistics screen. The back image and the filter image send debounced taps to
 * StatisticsActivity.onViewClicked. The title, the right-hand text, the list and the refresh
 * container are stored without listeners. Only the two clickable views are kept in this object, so
 * that unbind can detach their listeners after clearing the activity's fields.
 */
package com.quaridor.modules.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.modules.R;
import com.quaridor.modules.widget.SwipeRefreshView;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Its null state rejects a second unbind.
   */
  private StatisticsActivity target;

  /**
   * Held only for listener removal in unbind, as is imageSelecterView.
   */
  private View imageBackView;
  private View imageSelecterView;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The tapped view is passed on, so both images share one handler that branches on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is stored but gets no listener here, unlike on the change-password screen.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_selecter, "field 'imageSelecter' and method 'onViewClicked'");
    target.imageSelecter = Utils.castView(view, R.id.image_selecter, "field 'imageSelecter'", ImageView.class);
    imageSelecterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Expects the project's SwipeRefreshView type; a view of another class throws.
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsActivity target = this.target;
    // unbind is one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imageSelecter = null;
    target.recyclerview = null;
    target.srlContent = null;

    // Removing the listeners means later taps no longer call into the activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imageSelecterView.setOnClickListener(null);
    imageSelecterView = null;
  }
}
