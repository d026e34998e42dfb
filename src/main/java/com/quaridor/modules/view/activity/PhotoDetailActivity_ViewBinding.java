/*
 * Links PhotoDetailActivity's view fields to views in a layout and later clears them. Each field
 * is looked up by id with findRequiredViewAsType, which fails if the view is missing or has
 * another type. unbind nulls the fields and clears target, so it can run once only.
 */
package com.quaridor.modules.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.quaridor.modules.R;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    // Searches the window's decor view, so the layout must already be set or the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageSelecter = Utils.findRequiredViewAsType(source, R.id.image_selecter, "field 'imageSelecter'", ImageView.class);
    target.pvImage = Utils.findRequiredViewAsType(source, R.id.pv_image, "field 'pvImage'", PhotoView.class);
    target.image_fitxy = Utils.findRequiredViewAsType(source, R.id.image_fitxy, "field 'image_fitxy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws IllegalStateException
    // instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity's views be released even if the activity object stays
    // reachable.
    target.imageBack = null;
    target.tvTitle = null;
    target.imageSelecter = null;
    target.pvImage = null;
    target.image_fitxy = null;
  }
}
