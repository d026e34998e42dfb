package com.quaridor.modules;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.app.RetrofitManager;
import com.quaridor.modules.view.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: the stand-in backend, the main looper, screens started as the app
 * starts them, and a login through the login screen.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in backend (user admin / 123456) and points the app at it. */
    public static BackendServer startServer() throws IOException {
        BackendServer server = new BackendServer(0, "admin", "123456");
        System.setProperty("quaridor.homepage", server.url());
        return server;
    }

    /** A server that answers every request with json (answers the stand-in never gives), the app pointed at it. */
    public static HttpServer answering(String json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("quaridor.homepage", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /**
     * Runs the main looper until done holds, letting answers arrive from RxJava's io threads. A
     * condition that can't be read yet (say, a list row not laid out after new data) counts as not
     * reached.
     */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        RuntimeException unreadable = null;
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                if (done.call()) return;
                unreadable = null;
            } catch (RuntimeException e) {
                unreadable = e;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached in 10 s", unreadable);
    }

    /** Runs the main looper for a short while, for requests whose end shows no state to wait on. */
    public static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Taps a view, then idles the looper so ButterKnife's debouncing lets the next tap through. */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    public static void type(EditText editText, String text) {
        editText.setText(text);
        shadowOf(getMainLooper()).idle();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen that the app asked for last, as Android would. */
    public static Activity startNext() throws Exception {
        Intent intent = nextStarted();
        assertNotNull("no activity was started", intent);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Logs in through the login screen and waits until the app holds the token. */
    public static void login(String account, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type((EditText) login.findViewById(R.id.et_account), account);
        type((EditText) login.findViewById(R.id.et_Password), password);
        click(login.findViewById(R.id.bt_login));
        idleUntil(() -> MyApplication.getInstance().isLogin());
        while (nextStarted() != null) ;
    }

    /** Stores a record on the stand-in (api/roster/add) as the logged-in user; fields as name, value, ... */
    public static void addRecord(String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(RetrofitManager.getBaseUrl() + "api/roster/add")
                .header("token", MyApplication.getInstance().getToken()).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            assertTrue(body, body.contains("\"code\":0"));
        }
    }
}
