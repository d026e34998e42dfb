/*
 * Callbacks a login screen implements to receive either the parsed login result or a bare failure
 * signal.
 */
package com.quaridor.modules.view.interfaces;

import com.quaridor.modules.base.IBaseView;
import com.quaridor.modules.model.LoginData;

public interface LoginView extends IBaseView {

    void loginSuccess(LoginData loginData);

    void loginFailure();
}
