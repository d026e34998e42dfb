/*
 * Presenter for changing the password: it checks the three inputs locally, then sends the old and
 * new passwords to the UserR service and reports the outcome to an UpdatePwView. The checks run in
 * a fixed order and stop at the first problem with a short toast. No request is made unless all
 * three fields are filled and the new and confirmation values match.
 */
package com.quaridor.modules.presenter;

import android.text.TextUtils;

import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BaseData;
import com.quaridor.modules.base.BasePresenter;
import com.quaridor.modules.base.BaseResponseSubscriber;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.retrofit.UserR;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.view.interfaces.UpdatePwView;

public class UpdatePwP extends BasePresenter {
    private UpdatePwView updatePwView;
    private UserR userR;

    public UpdatePwP(UpdatePwView mIBaseView) {
        super(mIBaseView);
        this.updatePwView = mIBaseView;
    }


    /**
     * The confirmation value is only compared locally and is never sent to the server.
     */
    public void updatePw(String old, String newPw,String configPw) {
        if (TextUtils.isEmpty(old)) {
            ToastUtils.show(MyApplication.getContext(), "请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPw)) {
            ToastUtils.show(MyApplication.getContext(), "请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(configPw)) {
            ToastUtils.show(MyApplication.getContext(), "请输入确认密码");
            return;
        }
        // configPw is known to be non-empty here, so calling equals on it cannot throw; the
        // comparison is exact and case-sensitive.
        if (!configPw.equals(newPw)) {
            ToastUtils.show(MyApplication.getContext(),"新密码与确认密码不一致");
            return;
        }
        // Code 0 calls updatePwSuccess, and any other code toasts the message, with 999 also
        // opening login. Only a null response calls updatePwFailure.
        setSubscribe(userR.updatePas(old, newPw), new BaseResponseSubscriber<BaseData>(true) {
            @Override
            public void onNext(BaseData data) {
                if (data != null) {
                    if (data.getCode() != 0) {
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), "" + data.getMsg());
                        if (data.getCode() == 999)
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                    } else {
                        updatePwView.updatePwSuccess(data);
                    }
                } else {
                    updatePwView.updatePwFailure();
                }
            }

            // Only the base class handles errors here; the view gets no callback.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    @Override
    protected void initRetrofit() {
        // userR is assigned only here, so updatePw depends on this having run.
        userR = getRetrofit(UserR.class, MyApplication.getInstance().getToken());

    }
}
