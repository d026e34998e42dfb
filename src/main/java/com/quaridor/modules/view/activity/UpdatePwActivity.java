/*
 * Password change screen. initListener turns the title bar's right text into a visible "提交"
 * (submit) action and hides the selector icon. Submitting passes the old, new and confirmation
 * passwords to UpdatePwP. Through the UpdatePwView callbacks, success clears the stored login info
 * and returns to LoginActivity, while failure shows a toast.
 */
package com.quaridor.modules.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaridor.modules.R;
import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BaseActivity;
import com.quaridor.modules.base.BaseData;
import com.quaridor.modules.presenter.UpdatePwP;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.view.interfaces.UpdatePwView;

public class UpdatePwActivity extends BaseActivity implements UpdatePwView {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.image_selecter)
    ImageView imageSelecter;
    @BindView(R.id.et_input_old_pw)
    EditText etInputOldPw;
    @BindView(R.id.et_input_new_pw)
    EditText etInputNewPw;
    @BindView(R.id.et_input_new_pw_config)
    EditText etInputNewPwConfig;
    private UpdatePwP updatePwP;

    @Override
    public int getContentResId() {
        return R.layout.activity_update_pw;
    }

    @Override
    public void initPresenter() {
        updatePwP = new UpdatePwP(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The title bar is set up here rather than in initView. This works because both run after
        // the views are bound.
        tvRight.setText("提交");
        tvTitle.setText("修改密码");
        imageSelecter.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.image_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_right:
                // The three fields are read as typed, with no checks in this class, and passed in
                // the order old, new, confirmation.
                updatePwP.updatePw(etInputOldPw.getText().toString(), etInputNewPw.getText().toString(), etInputNewPwConfig.getText().toString());
                break;
        }
    }

    @Override
    public void updatePwSuccess(BaseData data) {
        // 清空登录信息
        MyApplication.getInstance().emptyLoginInfo();

        // 退出登录
        startActivity(new Intent(mContext, LoginActivity.class));
        // Closing this screen after starting LoginActivity means Back from the login screen does
        // not return to the password form with the old session cleared.
        finish();
    }

    @Override
    public void updatePwFailure() {
        // Failure leaves the typed passwords in place, so the user can resubmit without retyping.
        ToastUtils.showLONG(this, "更新密码失败，请稍后再试");
    }
}
