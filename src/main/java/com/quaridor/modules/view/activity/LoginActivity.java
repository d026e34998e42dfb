/*
 * Login screen. initView shows the app version and may fill in a saved account and password.
 * initListener enables the login button only while both fields hold text. A click passes both
 * strings to LoginP, and the LoginView callbacks loginSuccess and loginFailure either open the
 * main screen and close this one or show a toast.
 */
package com.quaridor.modules.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.quaridor.modules.R;
import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BaseActivity;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.model.LoginData;
import com.quaridor.modules.presenter.LoginP;
import com.quaridor.modules.utils.SharedPreferencesUtil;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.utils.ViewUtils;
import com.quaridor.modules.view.interfaces.LoginView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

public class LoginActivity extends BaseActivity implements LoginView {


    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_Password)
    EditText etPassword;
    @BindView(R.id.tv_disclaimer)
    TextView tvDisclaimer;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.bt_login)
    Button btLogin;
    private LoginP loginP;

    /**
     * Read from the launching intent's "isforgetGestures" extra. It is 0 when the extra is
     * missing.
     */
    private int isforgetGestures;

    @Override
    public int getContentResId() {
        return R.layout.activity_login;
    }


    @Override
    public void initPresenter() {
        loginP = new LoginP(this);
    }

    @Override
    public void initView() {
        setStatusBar();
        isforgetGestures = getIntent().getIntExtra("isforgetGestures", 0);

        // Fallback label. Any exception from the package lookup is caught and ignored, so the
        // screen still shows "1.02" instead of failing.
        String versionName = "1.02";
        try {
            String pkName = MyApplication.getInstance().getApplicationContext().getPackageName();
            versionName = MyApplication.getInstance().getApplicationContext().getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
        }
        tv_code.setText("版本号:" + versionName);

        // The saved name and password are filled in only when the "login" preferences have
        // is_login_key set to true. Otherwise both fields keep their layout defaults.
        if (SharedPreferencesUtil.getBoolean(mContext, "login", "is_login_key")) {
            String name = SharedPreferencesUtil.getString(MyApplication.getContext(), "login", "Name", "");
            String paw = SharedPreferencesUtil.getString(MyApplication.getContext(), "login", "Paw", "");

            etAccount.setText(name);
            etPassword.setText(paw);
        }

    }

    @Override
    public void initListener() {

        Observable<CharSequence> phoneListener = RxTextView.textChanges(etAccount);
        Observable<CharSequence> passwordListener = RxTextView.textChanges(etPassword);

        // combineLatest emits only after both fields have emitted at least once, then emits again
        // on every change to either field. RxTextView.textChanges emits the current text as soon
        // as it is subscribed, so prefilled fields give an immediate true. Example: account "abc"
        // with an empty password gives false; typing "1" in the password field gives true.
        Observable.combineLatest(phoneListener, passwordListener, new Func2<CharSequence, CharSequence, Boolean>() {

            @Override
            public Boolean call(CharSequence phone, CharSequence password) {
                return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password);
            }
        }).subscribe(new Action1<Boolean>() {

            @Override
            public void call(Boolean aBoolean) {
                // Enabled and disabled states differ in both clickability and background, so the
                // button's look always matches whether it can be pressed.
                if (aBoolean) {
                    ViewUtils.setBackgroundResource(btLogin, R.drawable.bt_login_bg_s);
                    btLogin.setClickable(true);
                } else {
                    btLogin.setClickable(false);
                    ViewUtils.setBackgroundResource(btLogin, R.drawable.bt_login_bg_n);
                }
            }
        });
    }


    @OnClick({R.id.tv_disclaimer, R.id.tv_agreement, R.id.bt_login})
    public void onViewClicked(View view) {
        // The disclaimer and agreement texts also route clicks here, but no case matches their
        // ids, so clicking them does nothing.
        switch (view.getId()) {
            case R.id.bt_login:
                // Both values are passed exactly as typed, with no trimming. The button is only
                // clickable while both fields are non-empty.
                String phone = etAccount.getText().toString();
                String password = etPassword.getText().toString();
                loginP.login(phone, password);
                break;
        }
    }


    @Override
    public void loginSuccess(LoginData loginData) {
        // Finishing after opening the main screen removes login from the back stack, so pressing
        // Back there does not return to this form.
        UIHelper.toMainActivity(this);
        //关闭登录界面
        finish();
    }

    @Override
    public void loginFailure() {
        ToastUtils.showLONG(this, "登录失败请稍后再试");
    }

}
