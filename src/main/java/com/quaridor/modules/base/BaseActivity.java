/*
 * Base class for every screen. onCreate registers the activity with ActivityCollector, sets the
 * subclass layout, binds views, then calls initPresenter, initView and initListener in that order,
 * and onDestroy undoes this. It also implements IBaseView with one lazily created loading dialog,
 * toasts and an RxLifecycle binding, and can wire a SwipeRefreshLayout to onRefreshData.
 */
package com.quaridor.modules.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.WindowManager;

import com.quaridor.modules.R;
import com.quaridor.modules.app.ActivityCollector;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.widget.LoaderDialog;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面的基类:设置布局,绑定控件,再依次执行initPresenter、initView、initListener
 */
public abstract class BaseActivity extends RxFragmentActivity implements IBaseView {

    protected Context mContext;
    private Unbinder unbinder;
    private LoaderDialog loaderDialog;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityCollector.addActivity(this);
        // The layout must be set before binding, because the binder looks views up in the content
        // view; the init hooks then run with fields already bound.
        setContentView(getContentResId());
        unbinder = ButterKnife.bind(this);
        // The presenter comes first, so initView and initListener can already use it.
        initPresenter();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it does not outlive the window; unbind then
        // clears the bound view fields.
        hideProgress();
        unbinder.unbind();
        ActivityCollector.removeActivity(this);
    }

    public abstract int getContentResId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initListener();

    /**
     * 下拉刷新时调用
     */
    public void onRefreshData() {
        // The default only stops the refresh spinner; a subclass that overrides this to load data
        // has to stop it itself or call super.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Needs a non-null layout; each pull-down then calls onRefreshData, including any subclass
     * override.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
    }

    /**
     * 透明状态栏
     */
    public void setStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on; older devices keep an opaque bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void showProgress() {
        showProgress(false, null);
    }

    @Override
    public void showProgress(String message) {
        showProgress(false, message);
    }

    @Override
    public void showProgress(boolean showMask, String message) {
        // Creates the dialog on first use, and skips showing when it is already visible or the
        // activity is finishing, since showing a dialog on a finishing activity can fail.
        if (!loaderDialog().isShowing() && !isFinishing()) {
            loaderDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // The null check is needed because the dialog exists only once showProgress or
        // setProgressCancelListener has created it.
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bind() {
        return bindToLifecycle();
    }

    @Override
    public void setProgressCancelListener(DialogInterface.OnCancelListener listener) {
        // Goes through the lazy getter, so a listener can be set before the dialog is first shown.
        loaderDialog().setOnCancelListener(listener);
    }

    private LoaderDialog loaderDialog() {
        if (loaderDialog == null) {
            // Built once per activity with the my_dialog style and reused for every show.
            loaderDialog = new LoaderDialog(this, R.style.my_dialog);
        }
        return loaderDialog;
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message);
    }
}
