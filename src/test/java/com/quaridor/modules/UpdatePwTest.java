/*
 * Drives the change-password screen against a BackendServer that setUp starts and tearDown stops
 * around each test, after logging in as admin with 123456. submit fills the old, new and confirm
 * fields and taps tv_right. One test changes the password, then logs in again with the new one.
 * The other walks the input checks one by one and then sends a wrong old password.
 */
package com.quaridor.modules;

import android.app.Activity;
import android.widget.EditText;

import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.view.activity.LoginActivity;
import com.quaridor.modules.view.activity.UpdatePwActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.quaridor.modules.TestSupport.click;
import static com.quaridor.modules.TestSupport.idleUntil;
import static com.quaridor.modules.TestSupport.login;
import static com.quaridor.modules.TestSupport.settle;
import static com.quaridor.modules.TestSupport.startNext;
import static com.quaridor.modules.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change password, its checks in the code's order, a wrong old password. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePwTest {

    private BackendServer server;
    private UpdatePwActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        login("admin", "123456");
        UIHelper.toUpdatePwActivity(RuntimeEnvironment.getApplication());
        // The cast throws ClassCastException unless startNext hands back an UpdatePwActivity, so
        // this also checks where UIHelper navigated.
        screen = (UpdatePwActivity) startNext();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void submit(String old, String newPw, String confirm) {
        type((EditText) screen.findViewById(R.id.et_input_old_pw), old);
        type((EditText) screen.findViewById(R.id.et_input_new_pw), newPw);
        type((EditText) screen.findViewById(R.id.et_input_new_pw_config), confirm);
        click(screen.findViewById(R.id.tv_right));
    }

    @Test
    public void changedPasswordLogsOutAndThenLogsIn() throws Exception {
        submit("123456", "654321", "654321");
        // The screen finishing marks success. The stub's updatePassword also removes every token
        // the user held, so the old session ends on the server side too.
        idleUntil(screen::isFinishing);
        assertFalse(MyApplication.getInstance().isLogin());

        Activity login = startNext();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("", ((EditText) login.findViewById(R.id.et_Password)).getText().toString());
        type((EditText) login.findViewById(R.id.et_account), "admin");
        type((EditText) login.findViewById(R.id.et_Password), "654321");
        click(login.findViewById(R.id.bt_login));
        idleUntil(() -> MyApplication.getInstance().isLogin());
    }

    @Test
    public void checksRunInOrderWithoutRequestAndWrongOldPasswordShowsServerMessage() throws Exception {
        // Rows are old, new and confirm input followed by the expected toast. Each row fills one
        // field more than the last, so the checks fire in order: no old, no new, no confirm, then
        // 654320 not matching 654321.
        String[][] steps = {{"", "", "", "请输入原密码"}, {"123456", "", "", "请输入新密码"},
                {"123456", "654321", "", "请输入确认密码"}, {"123456", "654321", "654320", "新密码与确认密码不一致"}};
        // Counted before the loop, at one toast per step, so after four steps the count must be
        // the starting count plus 4.
        int shown = ShadowToast.shownToastCount() + steps.length;
        for (String[] step : steps) {
            submit(step[0], step[1], step[2]);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        settle();
        assertEquals(shown, ShadowToast.shownToastCount());
        assertTrue(MyApplication.getInstance().isLogin());

        // The password is still 123456 in this test, so 654321 is wrong.
        // BackendServer.updatePassword answers 原密码错误 without touching any token, so the screen
        // stays open and the login holds.
        submit("654321", "111111", "111111");
        idleUntil(() -> ShadowToast.shownToastCount() == shown + 1);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(MyApplication.getInstance().isLogin());
    }
}
