/*
 * Logs a user in through LoginR. On code 0 it saves the login to shared preferences, loads user
 * and region data into the MyApplication singleton through setInfo, and then calls loginSuccess. A
 * non-zero code, a null body or a stream error ends in loginFailure instead.
 */
package com.quaridor.modules.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BasePresenter;
import com.quaridor.modules.base.BaseResponseSubscriber;
import com.quaridor.modules.model.GetAllXiangData;
import com.quaridor.modules.model.LoginData;
import com.quaridor.modules.retrofit.LoginR;
import com.quaridor.modules.utils.GetJsonDataUtil;
import com.quaridor.modules.utils.SharedPreferencesUtil;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.view.interfaces.LoginView;

public class LoginP extends BasePresenter {


    /**
     * Null until initRetrofit runs; login dereferences it with no check.
     */
    private LoginR loginR;
    private LoginView loginView;

    public LoginP(LoginView mIBaseView) {
        super(mIBaseView);
        loginView = mIBaseView;
    }


    //登录
    public void login(final String phone, final String password) {

        // Fallback sent to the server when the package lookup below throws; the empty catch keeps
        // this value instead of failing the login.
        String versionName="1.03";

        try {
            String pkName = MyApplication.getInstance().getApplicationContext().getPackageName();
            versionName = MyApplication.getInstance().getApplicationContext().getPackageManager()
                    .getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
        }
        setSubscribe(loginR.login(phone, password, versionName), new BaseResponseSubscriber<LoginData>(true) {
            @Override
            public void onNext(LoginData loginData) {
                if (loginData != null) {
                    // The server message is toasted before the code is checked, so it shows on
                    // both success and failure.
                    if (!TextUtils.isEmpty(loginData.getMsg())) {
                        ToastUtils.show(MyApplication.getInstance().getApplicationContext(), loginData.getMsg());
                    }
                    // Any non-zero code returns here before anything is saved or setInfo runs, so
                    // a failed attempt leaves earlier stored state as it was.
                    if (loginData.getCode() != 0) {
                        loginView.loginFailure();
                        return;
                    }
                    // The flag and the whole response, serialised back to JSON with Gson, go under
                    // the "login" preferences name together with the phone and password as typed.
                    SharedPreferencesUtil.setBoolean(MyApplication.getContext(), "login", "is_login_key", true);
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "login", "login_json_key", new Gson().toJson(loginData));
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "login", "Name", phone);
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "login", "Paw", password);

                    // setInfo runs before loginSuccess so the token and user fields are already in
                    // MyApplication when the view reacts.
                    setInfo(loginData);
                    loginView.loginSuccess(loginData);
                } else {
                    loginView.loginFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loginView.loginFailure();
            }
        });
    }

    /**
     * Stores the token, then reads provsData.json through GetJsonDataUtil and parses it into
     * GetAllXiangData. Its list replaces the app's child list only when it has at least one entry,
     * so an empty list keeps the previous one. User fields are copied only when getUserInfo is
     * non-null; otherwise the earlier values stay.
     */
    private void setInfo(LoginData loginData) {
        MyApplication.getInstance().setToken(loginData.getToken());
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String moni = getJsonDataUtil.getJson(MyApplication.getInstance().getApplicationContext(), "provsData.json");
        GetAllXiangData loginDataNew = new Gson().fromJson(moni, GetAllXiangData.class);
        if (loginDataNew.getList() != null && loginDataNew.getList().size() > 0) {
            MyApplication.getInstance().setChilList(loginDataNew.getList());
        }
        if (loginData.getUserInfo() != null) {
            MyApplication.getInstance().setLoginName(loginData.getUserInfo().getLoginName());
            MyApplication.getInstance().setPhone(loginData.getUserInfo().getPhone());
            MyApplication.getInstance().setBelongTownID(loginData.getUserInfo().getBelongTownID());
            MyApplication.getInstance().setVillageId(loginData.getUserInfo().getVillageId());
        }
    }

    /**
     * Assigns loginR through getRetrofit; unlike the other presenter here it passes no token.
     */
    @Override
    protected void initRetrofit() {
        loginR = getRetrofit(LoginR.class);
    }
}
