package com.zenlevik.meow;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlevik.api.account.RegisterReq;
import com.zenlevik.api.account.SendVerifyCodeReq;
import com.zenlevik.stub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test harness: the phone is Robolectric, the cloud is the API stand-in on this machine. Starts the
 * app from the manifest's launcher, follows the activities it starts (a simple task stack: the one
 * below is stopped while covered and resumed when the top one finishes), waits for background work,
 * and prepares accounts and devices on the stand-in as its other users would.
 */
public final class AppRun {

    private static final Gson GSON = new Gson();
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final AtomicInteger PHONES = new AtomicInteger();
    private static ApiServer server;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    private AppRun() {
    }

    /** The API stand-in, started once for the test JVM on the port the app's URL resources name. */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start(ApiServer.DEFAULT_PORT);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone number no other test has used in this JVM. */
    public static String newPhone() {
        return String.format("1380000%04d", PHONES.incrementAndGet());
    }

    /** Starts the app as the phone's launcher does and follows what it opens. */
    public static AppRun launch() {
        server();
        AppRun run = new AppRun();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        run.open(launch);
        run.follow();
        return run;
    }

    /** The activity on top of the stack. */
    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        follow();
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top, found "
                    + top.getClass().getSimpleName());
        }
        return (T) top;
    }

    /** Opens an activity intent as the system would, on top of the current one. */
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            if (!stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Idles the main looper, opens every activity that was started and drops finished ones from
     * the top (the one below comes back). Returns the activity on top.
     */
    public Activity follow() {
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                continue;
            }
            if (stack.size() > 0 && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty() && !top().isFinishing()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                continue;
            }
            break;
        }
        return stack.isEmpty() ? null : top();
    }

    /** Presses the phone's back key on the top activity. */
    public Activity back() {
        top().onBackPressed();
        return follow();
    }

    /** Waits (up to 15 s) for background work, idling the main looper, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = SystemClock.uptimeMillis() + 15000;
        long wallEnd = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > wallEnd) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the top activity (after following started ones) is of this type. */
    public <T extends Activity> T waitForTop(Class<T> type) {
        try {
            waitFor(type.getSimpleName() + " on top", () -> type.isInstance(follow()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; on top: " + top().getClass().getSimpleName());
        }
        return type.cast(top());
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V view(int id) {
        V view = (V) top().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + app().getResources().getResourceEntryName(id)
                    + " in " + top().getClass().getSimpleName());
        }
        return view;
    }

    public AppRun click(int id) {
        View view = view(id);
        if (!view.performClick()) {
            throw new AssertionError("view " + app().getResources().getResourceEntryName(id) + " took no click");
        }
        follow();
        return this;
    }

    public AppRun type(int id, String text) {
        TextView view = view(id);
        view.setText(text);
        return this;
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    // ------------------------------------------------------------------------------------------
    // The stand-in, used as the app's other users and devices would

    /** Calls the API stand-in (environment path "prod/") and returns its JSON answer. */
    public static JsonObject call(String method, String path, Object body, String token) {
        server();
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + ApiServer.DEFAULT_PORT + "/" + path)
                .method(method, body == null ? null
                        : RequestBody.create(MediaType.parse("application/json"), GSON.toJson(body)));
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            String text = response.body().string();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers an account with this phone and password on the stand-in; returns its token. */
    public static String register(String phone, String password) {
        call("POST", "prod/mobile/verification_codes", new SendVerifyCodeReq(phone, 0), null);
        String code = server().verificationCode(phone);
        JsonObject answer = call("POST", "prod/mobile/users", new RegisterReq(code,
                new RegisterReq.UserBean(phone, password), new RegisterReq.DeviceBean("000000", ""), null), null);
        if (!answer.get("success").getAsBoolean()) {
            throw new IllegalStateException("register failed: " + answer);
        }
        return answer.getAsJsonObject("data").get("accessToken").getAsString();
    }

    /** Binds a device with this uuid to the account of the token, as the device itself does. */
    public static void bindDevice(String token, String uuid, String name) {
        JsonObject body = new JsonObject();
        body.addProperty("uuid", uuid);
        body.addProperty("accessToken", token);
        body.addProperty("name", name);
        body.addProperty("bindDevice", true);
        JsonObject answer = call("POST", "prod/device/bind", body, null);
        if (answer.has("success") && !answer.get("success").getAsBoolean()) {
            throw new IllegalStateException("bind failed: " + answer);
        }
    }

    /** Logs in through the app's own screens: intro → login → phone and password. */
    public static AppRun loginThroughApp(String phone, String password) {
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun run = launch();
        run.top(com.zenlevik.meow.home.IntroActivity.class);
        run.click(R.id.btn_login);
        run.type(R.id.input_login_phone_no, phone).type(R.id.input_login_pwd, password);
        run.click(R.id.btn_login_conform);
        waitFor("login to leave the account screens", () -> !(run.follow()
                instanceof com.zenlevik.meow.login.view.impl.AccountRootActivity));
        return run;
    }
}
