package com.quaridor.modules.base;

import android.content.DialogInterface;

import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * 作用 根据需要
 * 和对应的presenter共同使用
 * 在使用Rxjava的Subscribe时
 * 可以将IBaseView的一些工具方法进行回调
 * 简化操作
 *
 */

public interface IBaseView {

    /**
     * 显示loading
     */
    void showProgress();

    /**
     * 显示loading
     */
    void showProgress(String message);

    /**
     * 显示登陆等一些带有蒙版的loading
     */
    void showProgress(boolean showMask, String message);

    /**
     * 隐藏loading
     */
    void hideProgress();

    /**
     * 绑定lifecycle
     * 防止内存泄漏
     */
    <T> LifecycleTransformer<T> bind();

    /**
     * 设置dismiss监听
     *
     * @param listener 进度框取消时的监听
     */
    void setProgressCancelListener(DialogInterface.OnCancelListener listener);

    void showToast(String message);
}
