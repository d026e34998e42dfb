/*
 * Blocking progress dialog that can't be closed by touching outside it or by the back key, so it
 * stays open until code calls dismiss().
 */
package com.quaridor.modules.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.quaridor.modules.R;
import com.quaridor.modules.base.BaseDialog;

public class LoaderDialog extends BaseDialog {
    public LoaderDialog(@NonNull Context context) { super(context); }

    public LoaderDialog(@NonNull Context context, @NonNull int themeResId) { super(context, themeResId); }

    public LoaderDialog(@NonNull Context context, @NonNull boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) { super(context, cancelable, cancelListener); }

    @Override
    public int getContentResId() {
        return R.layout.dialog_loader;
    }

    @Override
    public void initView() {
        // Outside taps are ignored, so only the back key could still close it, and onKeyDown
        // blocks that.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning true consumes the back key before the default handling can cancel the dialog;
        // other keys go to the base class.
        return keyCode == KeyEvent.KEYCODE_BACK?true:super.onKeyDown(keyCode, event);
    }
}
