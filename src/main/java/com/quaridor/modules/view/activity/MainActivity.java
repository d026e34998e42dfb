/*
 * Routes the user at startup. If the "is_first_start" flag stored under "login" is not true, it
 * opens the guide page; if the application reports no login, it opens the login screen; in both
 * cases it then finishes itself. Otherwise it shows MyFragment in fl_content and requests five
 * runtime permissions. Permission results are forwarded to MainActivityPermissionsDispatcher,
 * which calls back into the annotated methods at the end of the class according to the user's
 * answer.
 */
package com.quaridor.modules.view.activity;

import android.support.annotation.NonNull;

import com.quaridor.modules.R;
import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BaseActivity;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.utils.SharedPreferencesUtil;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.view.fragment.MyFragment;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 启动页:未看过引导页进入引导页,未登录进入登录页,已登录显示个人中心并申请权限
 */
@RuntimePermissions
public class MainActivity extends BaseActivity {

    @Override
    public int getContentResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The guide check runs before the login check, so a user who has not passed the guide is
        // never sent to login from here.
        if (!SharedPreferencesUtil.getBoolean(this, "login", "is_first_start")) {
            UIHelper.toGuidePageActivity(this);
            // finish followed by return removes this screen and skips the fragment and the
            // permission request below.
            finish();
            return;
        }
        if (!MyApplication.getInstance().isLogin()) {
            UIHelper.toLoginActivity(this);
            finish();
            return;
        }
        // replace rather than add, so if initView runs again fl_content still holds a single
        // MyFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, MyFragment.newInstance()).commit();
        // Calls through the dispatcher rather than calling needsPermission directly, so the
        // permissions are checked and requested first.
        MainActivityPermissionsDispatcher.needsPermissionWithPermissionCheck(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward the dispatcher never learns the outcome, and neither
        // needsPermission nor the denial callbacks would run.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The granted path does nothing: the request only obtains the permissions up front. All four
     * annotations list the same five permissions, which ties these callbacks to the same request.
     */
    @NeedsPermission({"android.permission.CALL_PHONE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION"})
    void needsPermission() {
    }

    @OnShowRationale({"android.permission.CALL_PHONE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION"})
    void onShowRationale(PermissionRequest request) {
        // Proceeds at once, so no explanation is shown before the system dialog appears again.
        request.proceed();
    }

    @OnPermissionDenied({"android.permission.CALL_PHONE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION"})
    void onPermissionDenied() {
        // Denial is only reported: the activity keeps running without the permissions.
        ToastUtils.show(this, "权限被拒绝,拍照等功能将无法使用");
    }

    @OnNeverAskAgain({"android.permission.CALL_PHONE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION"})
    void onNeverAskAgain() {
        // The system will not prompt again from here, so only the app settings screen can grant
        // them now.
        ToastUtils.show(this, "权限被拒绝且不再询问,请在设置中开启");
    }
}
