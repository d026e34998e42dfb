package com.quaridor.modules.base;

import com.quaridor.modules.app.RetrofitManager;
import com.quaridor.modules.utils.ObservableUtils;

import rx.Observable;

/**
 * 告诉View接口层是否添加Retrofit的Token,
 * 一个包含getRetrofit方法的abstract
 *
 */

public abstract class BasePresenter {

    private IBaseView mIBaseView;

    public BasePresenter(IBaseView IBaseView) {
        mIBaseView = IBaseView;
        initRetrofit();
    }

    /**
     * 直接获取Retrofit对象的方法
     *
     * @param clazz 需要相应的对象
     * @param <T>   泛型
     * @return Retrofit对象
     */
    protected <T> T getRetrofit(Class<T> clazz) {
        return RetrofitManager.INSTANCE.getRetrofit(clazz);
    }

    /**
     * 追加Token的的方法
     *
     * @param clazz 需要相应的对象
     * @param token 需要追加的Token
     * @param <T>   泛型
     * @return Retrofit对象
     */
    protected <T> T getRetrofit(Class<T> clazz, String token) {
        return RetrofitManager.INSTANCE.getRetrofit(clazz, token);
    }
    /**
     * 追加Token的的方法和ContenT_Type
     *
     * @param clazz        需要相应的对象
     * @param token        需要追加的Token
     * @param Content_Type 追加的ContenT_Type
     * @param <T>          泛型
     * @return Retrofit对象
     */
    protected <T> T getRetrofit(Class<T> clazz, String token, String Content_Type) {
        return RetrofitManager.INSTANCE.getRetrofit(clazz, token, Content_Type);
    }
    /**
     * 获取新的Retrofit对象(不同的参数获取到不同的)
     *
     * @param BaseUrl baseUrl地址
     * @param clazz   需要相应的对象
     * @param <T>     泛型
     * @return Retrofit对象
     */
    protected <T> T getRetrofit(String BaseUrl, Class<T> clazz) {
        return RetrofitManager.INSTANCE.getRetrofit(BaseUrl, clazz);
    }

    /**
     * 规范使用Retrofit请求的方法,
     * 通过IBaseView处理请求的进度与回调
     */
    protected <T> void setSubscribe(Observable<T> observable, BaseResponseSubscriber<T> subscriber) {
        ObservableUtils.setSubscribe(mIBaseView, observable, subscriber);
    }

    /**
     * 创建Retrofit相应的参数,
     * 子类进行选择是否进行使用
     */
    protected abstract void initRetrofit();
}
