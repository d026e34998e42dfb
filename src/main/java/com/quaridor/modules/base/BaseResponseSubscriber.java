/*
 * Base RxJava subscriber that shows a progress dialog while a request runs, hides it on completion
 * or error, and lets cancelling the dialog unsubscribe the request.
 */
package com.quaridor.modules.base;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.quaridor.modules.utils.LogUtils;

import rx.Subscriber;

/**
 * 自定义isShowDialog是否需要进度条
 *
 */

public abstract class BaseResponseSubscriber<T> extends Subscriber<T> {

    /**
     * False unless set by the one-argument constructor, so the no-argument form never shows
     * progress.
     */
    private boolean isShowDialog;

    private IBaseView mIBaseView;

    public BaseResponseSubscriber() {
    }

    public BaseResponseSubscriber(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    /**
     * Must run before subscribing, because onStart fires at subscription and skips progress while
     * no view is set.
     */
    public void setIBaseView(@NonNull IBaseView baseView) {
        mIBaseView = baseView;
        mIBaseView.setProgressCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                BaseResponseSubscriber.this.unsubscribe();
            }
        });
    }

    @Override
    public void onStart() {
        if (mIBaseView != null && isShowDialog) {
            mIBaseView.showProgress();
        }
    }

    @Override
    public void onCompleted() {
        if (mIBaseView != null && isShowDialog) {
            mIBaseView.hideProgress();
        }
    }

    /**
     * Subclasses overriding onCompleted or onError should call super so the dialog is hidden.
     */
    @Override
    public void onError(Throwable e) {
        if (mIBaseView != null && isShowDialog) {
            mIBaseView.hideProgress();
        }
        LogUtils.i(e.toString());
    }
}
