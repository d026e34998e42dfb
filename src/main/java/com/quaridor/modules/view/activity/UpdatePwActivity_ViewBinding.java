/*
 * Binds the change-password screen. The back image and the right-hand title view send debounced
 * taps to UpdatePwActivity.onViewClicked. The title, an image and three inputs (old, new and
 * confirmation password) are stored in the activity's fields without listeners. This object keeps
 * only the two clickable views, because unbind needs them to detach their listeners.
 */
package com.quaridor.modules.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.modules.R;

public class UpdatePwActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses this to reject a second call.
   */
  private UpdatePwActivity target;

  /**
   * Held so that unbind can clear this view's listener. tvRightView is kept for the same reason.
   */
  private View imageBackView;
  private View tvRightView;

  @UiThread
  public UpdatePwActivity_ViewBinding(UpdatePwActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwActivity_ViewBinding(final UpdatePwActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Taps are forwarded with the tapped view, so onViewClicked tells back from the right-hand
    // action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain lookup with a type check: the title and the views below get no listener here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageSelecter = Utils.findRequiredViewAsType(source, R.id.image_selecter, "field 'imageSelecter'", ImageView.class);
    target.etInputOldPw = Utils.findRequiredViewAsType(source, R.id.et_input_old_pw, "field 'etInputOldPw'", EditText.class);
    target.etInputNewPw = Utils.findRequiredViewAsType(source, R.id.et_input_new_pw, "field 'etInputNewPw'", EditText.class);
    // A missing id or a view of another type throws here, and the remaining fields stay unset.
    target.etInputNewPwConfig = Utils.findRequiredViewAsType(source, R.id.et_input_new_pw_config, "field 'etInputNewPwConfig'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imageSelecter = null;
    target.etInputOldPw = null;
    target.etInputNewPw = null;
    target.etInputNewPwConfig = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
