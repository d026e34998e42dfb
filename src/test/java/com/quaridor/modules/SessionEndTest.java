/*
 * Drives the session-end paths against a BackendServer with one account. setUp logs in through the
 * login screen, opens MainActivity and then the password-change screen from it, and drains every
 * pending start request, so each test sees only the intents it causes. One test restarts the
 * server on the same port so the held token is no longer known, then submits a password change.
 * The other calls CheckCodeUtils.checkCode directly and checks the logout, the toast, the
 * LoginActivity start, and that a second call adds nothing.
 */
package com.quaridor.modules;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.utils.CheckCodeUtils;
import com.quaridor.modules.utils.SharedPreferencesUtil;
import com.quaridor.modules.view.activity.LoginActivity;
import com.quaridor.modules.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.quaridor.modules.TestSupport.click;
import static com.quaridor.modules.TestSupport.idleUntil;
import static com.quaridor.modules.TestSupport.login;
import static com.quaridor.modules.TestSupport.nextStarted;
import static com.quaridor.modules.TestSupport.startNext;
import static com.quaridor.modules.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A request answered 999 opens login; checkCode's logout runs once and closes the screens. */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {

    private BackendServer server;
    private Activity main;
    private Activity updatePw;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Set before MainActivity is built; the 110 test expects main to stay open until checkCode
        // finishes it.
        SharedPreferencesUtil.setBoolean(RuntimeEnvironment.getApplication(), "login", "is_first_start", true);
        login("admin", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UIHelper.toUpdatePwActivity(main);
        // Builds the password screen from the intent that toUpdatePwActivity queued; the loop
        // below then empties the queue so the later nextStarted checks begin clean.
        updatePw = startNext();
        while (nextStarted() != null) ; // the permission request of MainActivity
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestWithTokenTheServerForgotOpensLogin() throws Exception {
        int port = server.getPort();
        server.stop(); // restarted: it has forgotten every token
        // Reusing the port keeps the base URL set by startServer valid, so the app reaches the new
        // server with a token that server never issued.
        server = new BackendServer(port, "admin", "123456");
        type((EditText) updatePw.findViewById(R.id.et_input_old_pw), "123456");
        type((EditText) updatePw.findViewById(R.id.et_input_new_pw), "654321");
        type((EditText) updatePw.findViewById(R.id.et_input_new_pw_config), "654321");
        click(updatePw.findViewById(R.id.tv_right));
        idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class, startNext().getClass());
    }

    @Test
    public void checkCode110LogsOutOnceAndClosesOpenScreens() {
        int shown = ShadowToast.shownToastCount();
        assertFalse(CheckCodeUtils.checkCode(110, "无效的access token"));
        assertFalse(MyApplication.getInstance().isLogin());
        assertEquals("无效的access token", ShadowToast.getTextOfLatestToast());
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Both screens opened in setUp must be finishing after the logout.
        assertTrue(main.isFinishing());
        assertTrue(updatePw.isFinishing());

        // A second 110 answer after the logout; the checks below expect no further toast and no
        // further start request.
        CheckCodeUtils.checkCode(110, "无效的access token");
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertNull(nextStarted());
    }
}
