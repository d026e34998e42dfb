/*
 * Binds the avatar dialog's three options: take a picture, choose from photos, and cancel. Each
 * option is stored in an AmendAvatarDialog field and sends debounced taps, with the tapped view,
 * to one onViewClicked handler. The same views are kept in this object so that unbind can detach
 * their listeners after clearing the dialog's fields.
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

public class AmendAvatarDialog_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Its null state rejects a second unbind.
   */
  private AmendAvatarDialog target;

  /**
   * These three fields exist only for listener removal in unbind.
   */
  private View tvTakingPicturesView;
  private View tvFromPhotoSelectView;
  private View tvCancelView;

  @UiThread
  public AmendAvatarDialog_ViewBinding(AmendAvatarDialog target) {
    // Searches the dialog window's decor view, so the dialog's layout must be set before binding
    // or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmendAvatarDialog_ViewBinding(final AmendAvatarDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_taking_pictures, "field 'tvTakingPictures' and method 'onViewClicked'");
    target.tvTakingPictures = Utils.castView(view, R.id.tv_taking_pictures, "field 'tvTakingPictures'", TextView.class);
    tvTakingPicturesView = view;
    // All three options share the handler, which branches on the id of the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_from_photo_select, "field 'tvFromPhotoSelect' and method 'onViewClicked'");
    target.tvFromPhotoSelect = Utils.castView(view, R.id.tv_from_photo_select, "field 'tvFromPhotoSelect'", TextView.class);
    tvFromPhotoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A rapid double tap on cancel and another option produces one call, because the debounce
        // is shared by all these listeners.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmendAvatarDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakingPictures = null;
    target.tvFromPhotoSelect = null;
    target.tvCancel = null;

    // After this, taps on the options no longer reach the dialog.
    tvTakingPicturesView.setOnClickListener(null);
    tvTakingPicturesView = null;
    tvFromPhotoSelectView.setOnClickListener(null);
    tvFromPhotoSelectView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
