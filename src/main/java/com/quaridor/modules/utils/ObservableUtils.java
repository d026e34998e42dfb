/*
 * Single entry point that runs an Observable for a view and delivers the results to a subscriber.
 */
package com.quaridor.modules.utils;

import com.quaridor.modules.base.BaseResponseSubscriber;
import com.quaridor.modules.base.IBaseView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求在io线程执行,结果回到主线程,并随View的生命周期解除订阅
 */
public class ObservableUtils {

    public static <T> void setSubscribe(IBaseView view, Observable<T> observable, BaseResponseSubscriber<T> subscriber) {
        // The subscriber gets the view before subscribing, so its callbacks can already reach it.
        subscriber.setIBaseView(view);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.<T>bind())
                .subscribe(subscriber);
    }
}
