/*
 * Turns a numeric result code from the server into a pass or fail answer and shows the user a
 * toast on failure. Only code 200 passes; every other value, including codes missing from the
 * tables, returns false. The one-argument form shows a fixed Chinese text for each code. The
 * message-taking forms show the server's msg instead, except that for 110, 111, 112 and 502 they
 * call loginOutTime, which clears the login data and opens LoginActivity. The String form parses
 * the code and then delegates to the int form.
 */
package com.quaridor.modules.utils;

import android.content.Intent;

import com.quaridor.modules.app.ActivityCollector;
import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.view.activity.LoginActivity;

public class CheckCodeUtils {
    /**
     * Sends a signed-in user back to the login screen. Being static synchronized, calls from
     * several threads take the class lock one at a time. The isLogin check means nothing happens,
     * not even the toast, when no one is logged in.
     */
    private static synchronized void loginOutTime(String msg) {
        if (MyApplication.getInstance().isLogin()) {
            // Clearing comes first, inside the lock, so the login state is reset before the toast
            // and the screen change.
            MyApplication.getInstance().emptyLoginInfo();
            ToastUtils.show(MyApplication.getInstance(), msg);
            // The intent is built from the application context because this static helper has no
            // activity at hand. Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from
            // a non-activity context and throws without it.
            Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().getApplicationContext().startActivity(intent);
            // Runs after startActivity, so the login screen is already requested before
            // ActivityCollector closes the screens it tracks.
            ActivityCollector.finishAll();
        }
    }

    /**
     * Maps a code to a fixed message. 200 returns true with no toast. Each listed failure code
     * shows its own text, and any other value, such as 0, 103 or 404, falls to the default
     * connection-failure toast. Every case except 200 returns false.
     */
    public static boolean checkCode(int code) {
        // Starts false so that every branch except 200 reports failure.
        boolean isTrue = false;
        switch (code) {
            case 100:
                ToastUtils.show(MyApplication.getInstance(), "请求参数无效");
                break;
            case 101:
                ToastUtils.show(MyApplication.getInstance(), "api key无效");
                break;
            case 102:
                ToastUtils.show(MyApplication.getInstance(), "session key无效");
                break;
            case 104:
                ToastUtils.show(MyApplication.getInstance(), "call_id参数无效");
                break;
            case 105:
                ToastUtils.show(MyApplication.getInstance(), "请求参数过多");
                break;
            case 106:
                ToastUtils.show(MyApplication.getInstance(), "未知的签名方法");
                break;
            case 107:
                ToastUtils.show(MyApplication.getInstance(), "timestamp参数无效");
                break;
            case 108:
                ToastUtils.show(MyApplication.getInstance(), "无效的user id");
                break;
            case 109:
                ToastUtils.show(MyApplication.getInstance(), "无效的用户资料字段名");
                break;
            case 110:
                ToastUtils.show(MyApplication.getInstance(), "无效的access token");
                break;
            case 111:
                ToastUtils.show(MyApplication.getInstance(), "access token过期");
                break;
            case 112:
                ToastUtils.show(MyApplication.getInstance(), "access token创建失败");
                break;
            case 114:
                ToastUtils.show(MyApplication.getInstance(), "无效的ip参数");
                break;
            // The only success code, and the only case that shows no toast.
            case 200:
                isTrue = true;
                break;
            case 210:
                ToastUtils.show(MyApplication.getInstance(), "用户不可见");
                break;
            case 211:
                ToastUtils.show(MyApplication.getInstance(), "获取未授权的字段");
                break;
            case 212:
                ToastUtils.show(MyApplication.getInstance(), "没有权限获取用户的email");
                break;
            case 500:
                ToastUtils.show(MyApplication.getInstance(), "抱歉，程序出错了:");
                break;
            case 501:
                ToastUtils.show(MyApplication.getInstance(), "未知错误");
                break;
            case 502:
                ToastUtils.show(MyApplication.getInstance(), "服务暂不可用");
                break;
            case 503:
                ToastUtils.show(MyApplication.getInstance(), "未知的方法");
                break;
            case 504:
                ToastUtils.show(MyApplication.getInstance(), "接口调用次数已达到设定的上限");
                break;
            case 505:
                ToastUtils.show(MyApplication.getInstance(), "请求来自未经授权的IP地址");
                break;
            case 506:
                ToastUtils.show(MyApplication.getInstance(), "无权限访问该用户数据");
                break;
            case 507:
                ToastUtils.show(MyApplication.getInstance(), "来自该refer的请求无访问权限");
                break;
            case 600:
                ToastUtils.show(MyApplication.getInstance(), "无法连接到网络");
                break;
            case 601:
                ToastUtils.show(MyApplication.getInstance(), "连接远程地址失败");
                break;
            case 602:
                ToastUtils.show(MyApplication.getInstance(), "网络连接出错，请重试");
                break;
            case 603:
                ToastUtils.show(MyApplication.getInstance(), "连接超时，请重试");
                break;
            case 604:
                ToastUtils.show(MyApplication.getInstance(), "抱歉，远程服务出错了");
                break;
            case 605:
                ToastUtils.show(MyApplication.getInstance(), "抱歉，程序出错了");
                break;
            case 606:
                ToastUtils.show(MyApplication.getInstance(), "Http请求参数错误");
                break;
            case 607:
                ToastUtils.show(MyApplication.getInstance(), "参数没有包含足够的值");
                break;
            case 608:
                ToastUtils.show(MyApplication.getInstance(), "http请求未处理");
                break;
            case 800:
                ToastUtils.show(MyApplication.getInstance(), "未知的存储操作错误");
                break;
            case 801:
                ToastUtils.show(MyApplication.getInstance(), "无效的操作方法");
                break;
            case 802:
                ToastUtils.show(MyApplication.getInstance(), "数据存储空间已超过设定的上限");
                break;
            case 803:
                ToastUtils.show(MyApplication.getInstance(), "指定的对象不存在");
                break;
            case 804:
                ToastUtils.show(MyApplication.getInstance(), "指定的对象已存在");
                break;
            case 805:
                ToastUtils.show(MyApplication.getInstance(), "数据库操作出错，请重试");
                break;
            case 900:
                ToastUtils.show(MyApplication.getInstance(), "该接口不适合在批量调用操作中被使用");
                break;
            case 1001:
                ToastUtils.show(MyApplication.getInstance(), "密码错误");
                break;
            case 1002:
                ToastUtils.show(MyApplication.getInstance(), "用户不存在");
                break;
            // Codes outside the table still count as failures and show a generic
            // connection-failure text instead of a specific reason.
            default:
                ToastUtils.show(MyApplication.getInstance(), "连接服务器失败");
                break;
        }
        return isTrue;
    }

    /**
     * Parses a code received as text, then applies the message-taking table. Parsing is strict, so
     * "200 " with a trailing space, "abc" or null all throw NumberFormatException. The catch
     * leaves result at 0, which matches no case, so the default branch toasts msg and false is
     * returned. A clean "200" returns true.
     */
    public static boolean checkCode(String code, String msg) {
        int result = 0;
        try {
            result = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            // The parse failure is only printed; the call goes on with code 0 instead of passing
            // the exception to the caller.
            e.printStackTrace();
        }
        return checkCode(result, msg);
    }

    /**
     * Shows the server's own msg instead of a fixed text. Apart from 200, which returns true
     * silently, only 110, 111, 112 and 502 behave differently from the default. They go through
     * loginOutTime, so the message appears only if a user was logged in, and the app returns to
     * the login screen. Every other listed case does exactly what the default does, so a new plain
     * failure code needs no case of its own.
     */
    public static boolean checkCode(int code, String msg) {
        // Stays false unless the code is exactly 200.
        boolean isTrue = false;
        switch (code) {
            case 100:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 101:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 102:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 104:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 105:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 106:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 107:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 108:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 109:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 110:
                // The token codes 110 to 112 end the session rather than only informing the user.
                loginOutTime(msg);
                break;
            case 111:
                loginOutTime(msg);
                break;
            case 112:
                loginOutTime(msg);
                break;
            case 114:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 200:
                isTrue = true;
                break;
            case 210:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 211:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 212:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 500:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 501:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 502:
                // 502 also logs out here, whereas the one-argument form only shows a fixed text
                // for it.
                loginOutTime(msg);
                break;
            case 503:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 504:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 505:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 506:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 507:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 600:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 601:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 602:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 603:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 604:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 605:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 606:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 607:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 608:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 800:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 801:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 802:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 803:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 804:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 805:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 900:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 1001:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            case 1002:
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
            default:
                // Unknown codes toast the server's msg and return false, just as the listed plain
                // failures do.
                ToastUtils.show(MyApplication.getInstance(), msg);
                break;
        }
        return isTrue;
    }
}
