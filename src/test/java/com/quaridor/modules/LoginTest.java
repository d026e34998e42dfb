/*
 * Exercises the login screen against a local BackendServer started for each test and stopped after
 * it. The first test goes from MainActivity to LoginActivity, signs in, and checks the user's
 * name, town and village kept on MyApplication. A new LoginActivity then shows the saved account
 * and password. The second test checks that the login button turns clickable, with its other
 * background, only once both fields hold text. It also checks that a wrong password, an
 * unreachable server and a refusal without a message each leave the user on the screen with a
 * toast.
 */
package com.quaridor.modules;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.utils.SharedPreferencesUtil;
import com.quaridor.modules.view.activity.LoginActivity;
import com.quaridor.modules.view.activity.MainActivity;
import com.quaridor.modules.view.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import backend.BackendServer;

import static com.quaridor.modules.TestSupport.click;
import static com.quaridor.modules.TestSupport.idleUntil;
import static com.quaridor.modules.TestSupport.nextStarted;
import static com.quaridor.modules.TestSupport.startNext;
import static com.quaridor.modules.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login against the stand-in, the remembered credentials, the button's state, the failures. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, stopped again in tearDown.
        server = TestSupport.startServer();
        // the guide was finished on an earlier start
        SharedPreferencesUtil.setBoolean(RuntimeEnvironment.getApplication(), "login", "is_first_start", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginOpensPersonalSectionAndNextStartPrefillsCredentials() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // startNext builds what MainActivity launched; the cast fails the test unless that is
        // LoginActivity.
        LoginActivity login = (LoginActivity) startNext();
        assertEquals("版本号:1.0.3", ((TextView) login.findViewById(R.id.tv_code)).getText().toString());
        type((EditText) login.findViewById(R.id.et_account), "admin");
        type((EditText) login.findViewById(R.id.et_Password), "123456");
        click(login.findViewById(R.id.bt_login));
        // Login answers asynchronously, so the test waits for the screen to finish itself before
        // it looks for the next launch.
        idleUntil(login::isFinishing);

        MainActivity main = (MainActivity) startNext();
        // After login MainActivity opens again, with MyFragment in fl_content.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MyFragment);
        assertEquals("admin", MyApplication.getInstance().getLoginName());
        // 101 and 10101 are the town and village kept for admin after login; the record form later
        // shows the same pair as its default place.
        assertEquals(101, MyApplication.getInstance().getBelongTownID());
        assertEquals(10101, MyApplication.getInstance().getVillageId());

        // A fresh LoginActivity shows the saved credentials, and the prefilled fields alone make
        // the button clickable.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("admin", ((EditText) again.findViewById(R.id.et_account)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.et_Password)).getText().toString());
        assertTrue(again.findViewById(R.id.bt_login).isClickable());
    }

    @Test
    public void buttonNeedsBothFieldsAndFailuresStayOnLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button button = login.findViewById(R.id.bt_login);
        EditText account = login.findViewById(R.id.et_account);
        EditText password = login.findViewById(R.id.et_Password);
        type(account, "admin");
        // With one field filled the button stays unclickable on bt_login_bg_n; filling the second
        // switches it to bt_login_bg_s.
        assertFalse(button.isClickable());
        assertEquals(R.drawable.bt_login_bg_n, shadowOf(button.getBackground()).getCreatedFromResId());
        type(password, "wrong");
        assertTrue(button.isClickable());
        assertEquals(R.drawable.bt_login_bg_s, shadowOf(button.getBackground()).getCreatedFromResId());

        click(button);
        // A wrong password gives two toasts: first the server's message, found with showedToast
        // because it is no longer the latest, then the generic text.
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("用户名或密码错误"));
        assertEquals("登录失败请稍后再试", ShadowToast.getTextOfLatestToast());

        // With the server stopped the request cannot connect: one more toast, the generic one, and
        // neither a login nor a launch follows.
        server.stop();
        type(password, "123456");
        click(button);
        idleUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("登录失败请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(MyApplication.getInstance().isLogin());
        assertNull(nextStarted());

        // a refusal that comes without a message
        HttpServer refusing = TestSupport.answering("{\"code\":1,\"msg\":\"\"}");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type((EditText) again.findViewById(R.id.et_account), "admin");
        type((EditText) again.findViewById(R.id.et_Password), "123456");
        click(again.findViewById(R.id.bt_login));
        // Four toasts means the refusal added only the generic one; the empty message is not
        // shown.
        idleUntil(() -> ShadowToast.shownToastCount() == 4);
        refusing.stop(0);
        assertEquals("登录失败请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertFalse(MyApplication.getInstance().isLogin());
    }
}
