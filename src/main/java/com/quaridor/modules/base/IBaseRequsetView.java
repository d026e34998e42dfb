package com.quaridor.modules.base;

/**
 * View contract adding a typed success callback and a no-argument failure callback.
 */
public interface IBaseRequsetView<T> extends IBaseView{

    /**
     *数据返回成功的操作
     */
    void requestS(T t);

    /**
     * 数据返回失败的操作
     */
    void requestF();
}
