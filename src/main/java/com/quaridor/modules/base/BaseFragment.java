/*
 * Base for fragments hosted by a BaseActivity. onCreateView inflates the subclass layout without
 * attaching it, binds views, then calls initPresenter, initView and initListener, and
 * onDestroyView unbinds. Progress, toasts and the cancel listener are forwarded to the host
 * activity, while the RxLifecycle binding follows the fragment's own lifecycle.
 */
package com.quaridor.modules.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类:加载布局,绑定控件,再依次执行initPresenter、initView、initListener;
 * 进度与提示交给所在的BaseActivity
 */
public abstract class BaseFragment extends RxFragment implements IBaseView {

    protected Context mContext;
    private Unbinder unbinder;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored at attach time, so it is available before the view is created.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Binds against the inflated view, not the activity, because the fragment's views are not
        // in the window yet.
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        initView();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears bound fields when the view goes away; the fragment may stay alive and create a
        // new view later.
        unbinder.unbind();
    }

    public abstract int getLayoutRes();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initListener();

    public BaseActivity getBaseActivity() {
        // The host must be a BaseActivity or this cast throws; getActivity returns null once
        // detached, so the forwarding methods below need an attached fragment.
        return (BaseActivity) getActivity();
    }

    /**
     * 下拉刷新时调用
     */
    public void onRefreshData() {
        // The default only stops the spinner; overriding subclasses must stop it themselves or
        // call super.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
    }

    @Override
    public void showProgress() {
        getBaseActivity().showProgress();
    }

    @Override
    public void showProgress(String message) {
        getBaseActivity().showProgress(message);
    }

    @Override
    public void showProgress(boolean showMask, String message) {
        getBaseActivity().showProgress(showMask, message);
    }

    @Override
    public void hideProgress() {
        getBaseActivity().hideProgress();
    }

    @Override
    public <T> LifecycleTransformer<T> bind() {
        // Uses the fragment's lifecycle, so requests end with the fragment even while the activity
        // stays.
        return bindToLifecycle();
    }

    @Override
    public void setProgressCancelListener(DialogInterface.OnCancelListener listener) {
        getBaseActivity().setProgressCancelListener(listener);
    }

    @Override
    public void showToast(String message) {
        getBaseActivity().showToast(message);
    }
}
