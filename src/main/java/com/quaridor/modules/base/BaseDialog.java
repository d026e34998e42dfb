/*
 * Base for custom dialogs: on creation it sets the subclass layout, binds views to fields, then
 * runs initView and initListener. The constructors only forward to Dialog, so no layout work
 * happens until the dialog is first created or shown.
 */
package com.quaridor.modules.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * Dialog基类:创建时设置布局,绑定控件,再执行initView、initListener
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding so that the views can be found.
        setContentView(getContentResId());
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    public abstract int getContentResId();

    public abstract void initView();

    public abstract void initListener();
}
