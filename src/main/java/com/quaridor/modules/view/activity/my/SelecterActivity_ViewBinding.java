/*
 * Finds the five views of the selection screen (back image, title, list, filter image and refresh
 * container) and stores them in SelecterActivity's fields. No click listeners are attached here,
 * so this object holds nothing but the target. unbind clears those fields and can run only once.
 */
package com.quaridor.modules.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaridor.modules.R;
import com.quaridor.modules.widget.SwipeRefreshView;

public class SelecterActivity_ViewBinding implements Unbinder {
  private SelecterActivity target;

  @UiThread
  public SelecterActivity_ViewBinding(SelecterActivity target) {
    // Searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelecterActivity_ViewBinding(SelecterActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type, leaving the later fields unset.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.image_selecter = Utils.findRequiredViewAsType(source, R.id.image_selecter, "field 'image_selecter'", ImageView.class);
    // The refresh container is the project's own SwipeRefreshView class, so the layout must use
    // that type for the cast to succeed.
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelecterActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.image_selecter = null;
    target.srlContent = null;
  }
}
