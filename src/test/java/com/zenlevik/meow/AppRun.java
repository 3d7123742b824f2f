package com.zenlevik.meow;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageParser;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.morgoo.droidplugin.pm.PluginManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenlevik.api.account.RegisterReq;
import com.zenlevik.api.account.SendVerifyCodeReq;
import com.zenlevik.stub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
 * finds the fragments of the top activity and their views, plays the push and download services,
 * and prepares accounts and devices on the stand-in as its other users would.
 */
public final class AppRun {

    /** The password of the accounts account() registers and home() logs in with. */
    public static final String PASSWORD = "meow1234";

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

    /**
     * Waits as waitFor does, letting the phone's clock run meanwhile (FileDownloader and qiniu hand
     * their results to the main thread with delayed posts).
     */
    public static void waitWithClock(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            pass(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * Waits until the condition holds and the app has taken the stand-in's answer (its progress
     * dialog, or the dialog that sent the request, is no longer showing).
     */
    public static void waitAnswered(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return condition.getAsBoolean() && (dialog == null || !dialog.isShowing());
        });
    }

    /** Lets time pass on the phone (delayed posts, timers, animations, long presses). */
    public static void pass(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), TimeUnit.MILLISECONDS);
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
            throw new AssertionError("no view " + name(id) + " in " + top().getClass().getSimpleName());
        }
        return view;
    }

    public AppRun click(int id) {
        return click(view(id));
    }

    /** Clicks a shown, enabled view and follows what it opens. */
    public AppRun click(View view) {
        // A check box or switch takes the tap by toggling, with or without a click listener.
        boolean checked = view instanceof CompoundButton && ((CompoundButton) view).isChecked();
        if (!view.isShown() || !view.isEnabled() || !(view.performClick()
                || view instanceof CompoundButton && ((CompoundButton) view).isChecked() != checked)) {
            throw new AssertionError("view " + (view.getId() > 0 ? name(view.getId()) : view) + " took no click");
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

    /**
     * Taps the view as a finger would, a down and an up at its centre sent through its window (list
     * rows report taps from touches), then lets the double-tap time pass; does not follow.
     */
    public AppRun tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 1, TimeUnit.MILLISECONDS);
        return this;
    }

    private static String name(int id) {
        return app().getResources().getResourceEntryName(id);
    }

    // ------------------------------------------------------------------------------------------
    // Fragments of the top activity (hidden ones keep their views), list rows, dialogs

    /** The fragment of this class in the top activity, with its view, or an AssertionError. */
    public <T extends Fragment> T fragment(Class<T> type) {
        follow();
        T found = find(((FragmentActivity) top()).getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " in " + top().getClass().getSimpleName());
        }
        return found;
    }

    /** Whether the top activity has a fragment of this class with its view. */
    public boolean has(Class<? extends Fragment> type) {
        follow();
        Activity top = top();
        return top instanceof FragmentActivity
                && find(((FragmentActivity) top).getSupportFragmentManager(), type) != null;
    }

    /** An added fragment with its view, not being removed, here or in a child fragment manager. */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving() && f.getView() != null) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V view(Class<? extends Fragment> type, int id) {
        View view = fragment(type).getView().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + name(id) + " in " + type.getSimpleName());
        }
        return (V) view;
    }

    /** Clicks a view of the fragment and follows what it opens. */
    public AppRun click(Class<? extends Fragment> type, int id) {
        return click(view(type, id));
    }

    /** Types into a text field of the fragment (replacing its text). */
    public AppRun type(Class<? extends Fragment> type, int id, String text) {
        ((TextView) view(type, id)).setText(text);
        return this;
    }

    public String text(Class<? extends Fragment> type, int id) {
        return ((TextView) view(type, id)).getText().toString();
    }

    /** Taps a SetupItemView row (its own layout takes the tap). */
    public AppRun row(Class<? extends Fragment> type, int id) {
        return click(view(type, id).findViewById(R.id.layout_root));
    }

    /** The right-hand text of a SetupItemView row. */
    public String rowText(Class<? extends Fragment> type, int id) {
        return ((TextView) view(type, id).findViewById(R.id.tv_right)).getText().toString();
    }

    /** The row of this adapter position of the list, scrolled into sight. */
    public static View itemView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " shown in the list");
        }
        return holder.itemView;
    }

    /** The text of view id in each row from position 'from' to the end of the list (rows without it are skipped). */
    public static List<String> texts(RecyclerView list, int from, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = from; i < list.getAdapter().getItemCount(); i++) {
            TextView view = itemView(list, i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The dialog shown last (a platform or support dialog), while it is showing. */
    public static Dialog dialog() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog showing");
        }
        return dialog;
    }

    /** Clicks a view of the dialog shown last (it must be showing) and follows. */
    public AppRun dialogClick(int id) {
        View view = dialog().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + name(id) + " in the dialog");
        }
        return click(view);
    }

    /** The dialog shown under this tag on the top activity's (framework) fragment manager. */
    public DialogFragment dialog(String tag) {
        follow();
        DialogFragment dialog = (DialogFragment) top().getFragmentManager().findFragmentByTag(tag);
        if (dialog == null || !dialog.isAdded() || dialog.getView() == null) {
            throw new AssertionError("no dialog " + tag + " on " + top().getClass().getSimpleName());
        }
        return dialog;
    }

    public boolean showing(String tag) {
        follow();
        android.app.Fragment dialog = top().getFragmentManager().findFragmentByTag(tag);
        return dialog != null && dialog.isAdded() && !dialog.isRemoving();
    }

    /** Clicks a view of the dialog shown under this tag and follows what it opens. */
    public AppRun dialogClick(String tag, int id) {
        View view = dialog(tag).getView().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + name(id) + " in dialog " + tag);
        }
        return click(view);
    }

    public String dialogText(String tag, int id) {
        return ((TextView) dialog(tag).getView().findViewById(id)).getText().toString();
    }

    // ------------------------------------------------------------------------------------------
    // The system's side: the network, started services, the push service

    private final java.util.Map<Class<?>, org.robolectric.android.controller.ServiceController<?>> services =
            new java.util.HashMap<>();
    private int pushesSeen;
    /** The download service serveDownloadService created, running (bound) from then on. */
    private static org.robolectric.android.controller.ServiceController<?> downloadService;

    /** The phone is on a connected network of this type (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE). */
    public static void network(int type) {
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Runs the services the app started since the last call, as the system would: each start
     * intent goes to its service's onStartCommand (a service is created on its first start and
     * then kept, as a started service stays alive; the download service bound for this app is
     * already running).
     */
    public AppRun runServices() {
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            try {
                Class<? extends android.app.Service> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(android.app.Service.class);
                org.robolectric.android.controller.ServiceController<?> service = services.get(type);
                if (service == null) {
                    boolean bound = downloadService != null && type.isInstance(downloadService.get())
                            && downloadService.get().getApplication() == app();
                    service = bound ? downloadService : Robolectric.buildService(type, intent).create();
                    services.put(type, service);
                }
                service.withIntent(intent).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        follow();
        return this;
    }

    /**
     * Plays the push service: every push the API stand-in kept for this install (its registration
     * id) since the last call goes to the app's receiver as a pass-through message; then the
     * services started meanwhile run (runServices) and the started activities open (follow).
     */
    public AppRun deliverPushes() {
        String to = "phone:" + cn.jpush.android.api.JPushInterface.getRegistrationID(app());
        com.google.gson.JsonArray pushes = JsonParser.parseString(server().pushes()).getAsJsonArray();
        for (int i = pushesSeen; i < pushes.size(); i++) {
            JsonObject push = pushes.get(i).getAsJsonObject();
            if (to.equals(push.get("to").getAsString())) {
                push(push.get("message").toString());
            }
        }
        pushesSeen = pushes.size();
        return this;
    }

    /**
     * Hands a pass-through message (its JSON extra) to the app's receiver as the push service
     * does, then runs the services started meanwhile (runServices).
     */
    public AppRun push(String extra) {
        Intent intent = new Intent(cn.jpush.android.api.JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(app().getPackageName())
                .putExtra(cn.jpush.android.api.JPushInterface.EXTRA_EXTRA, extra);
        app().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        return runServices();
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

    /** The operating device of the token's account has finished its guide. */
    public static void guideDone(String token) {
        JsonObject guide = new JsonObject();
        guide.addProperty("guide", false);
        call("PUT", "prod/mobile/device/guide", guide, token);
    }

    /**
     * Registers an account with this phone and PASSWORD, binds a device with this uuid to it and
     * clears the device's guide (a login lands on home); returns the token.
     */
    public static String account(String phone, String uuid, String deviceName) {
        String token = register(phone, PASSWORD);
        bindDevice(token, uuid, deviceName);
        guideDone(token);
        return token;
    }

    /** The owner shares (POST) or stops sharing (DELETE) its operating device with this phone's account. */
    public static void share(String ownerToken, String method, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("phoneNumber", phone);
        JsonObject share = new JsonObject();
        share.add("user", user);
        call(method, "prod/mobile/device/shares", share, ownerToken);
    }

    /** The plugin of this package installed in the DroidPlugin stand-in, or null. */
    public static PackageInfo plugin(String packageName) {
        try {
            return PluginManager.getInstance().getPackageInfo(packageName, 0);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes the plugins installed in the DroidPlugin stand-in known to the platform's package
     * manager, as the plugin engine's hooks do for its host on a phone, so that a plugin's launch
     * intent resolves. Their activities don't run here: take a started one with
     * shadowOf(app()).getNextStartedActivity() before follow(), which opens the app's own only.
     */
    public static void hostPlugins() {
        try {
            for (PackageInfo info : PluginManager.getInstance().getInstalledPackages(0)) {
                shadowOf(app().getPackageManager()).addPackageInternal(
                        new PackageParser().parsePackage(new File(info.applicationInfo.sourceDir), 0));
            }
        } catch (RemoteException | PackageParser.PackageParserException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the served FileDownloader reach its download service as on a phone: binding the service
     * hands over the service's own binder (Robolectric otherwise connects with none). The service
     * runs in this process, so its messages go straight to the app's side, as FileDownloader's
     * shared-process mode has them. FileDownloader keeps its connection and message receiver in
     * singletons that outlive a test's application: call this in each test that downloads, before
     * the download starts (it drops what an earlier test left). The service stays running: the
     * app's starts of it go to this one (runServices).
     */
    public static void serveDownloadService() {
        Class<? extends android.app.Service> type =
                com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class;
        Intent intent = new Intent(app(), type);
        downloadService = Robolectric.buildService(type, intent).create();
        android.app.Service service = (android.app.Service) downloadService.get();
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new android.content.ComponentName(app(), type), service.onBind(intent));
        // the service set itself as the receiver of its messages: hand them to the app's side
        com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl()
                .setReceiver(new com.liulishuo.filedownloader.MessageSnapshotGate());
        try {
            Object guard = field(com.liulishuo.filedownloader.FileDownloadServiceProxy.getImpl(), "handler");
            java.lang.reflect.Field connected = com.liulishuo.filedownloader.services.BaseFileServiceUIGuard.class
                    .getDeclaredField("service");
            connected.setAccessible(true);
            connected.set(guard, null);
            ((List<?>) field(guard, "bindContexts")).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    // ------------------------------------------------------------------------------------------
    // WeChat: its SDK is served, the WeChat app isn't here

    /** WeChat's signing certificate, as the served opensdk checks it (WXApiImplComm.validateAppSignature). */
    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b30"
            + "0906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713"
            + "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f67792853"
            + "68656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e6365"
            + "6e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365"
            + "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17"
            + "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813"
            + "094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c"
            + "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d"
            + "69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263"
            + "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365"
            + "6e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13"
            + "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86d"
            + "af56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abe"
            + "b68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302"
            + "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8"
            + "b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89"
            + "d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e"
            + "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** Puts a package named and signed as WeChat on the phone, so the opensdk finds WeChat installed. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        shadowOf(app().getPackageManager()).installPackage(weChat);
    }

    /**
     * The reply WeChat sends the app's wxapi.WXEntryActivity after an auth request: a
     * SendAuth.Resp with this code and state, in the intent form the opensdk's handleIntent reads
     * (its channel extras with the opensdk's own checksum).
     */
    public static Intent weChatAuthReply(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 638058496;
        Intent reply = new Intent().setClassName(app(), app().getPackageName() + ".wxapi.WXEntryActivity");
        reply.putExtras(extras);
        reply.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        reply.putExtra("_mmessage_content", content);
        reply.putExtra("_mmessage_sdkVersion", sdkVersion);
        reply.putExtra("_mmessage_appPackage", "com.tencent.mm");
        reply.putExtra("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return reply;
    }

    /** Starts the app with the phone permissions it asks for granted and opens the login screen from the intro. */
    public static AppRun openLogin() {
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun run = launch();
        run.top(com.zenlevik.meow.home.IntroActivity.class);
        run.click(R.id.btn_login).top(com.zenlevik.meow.login.view.impl.AccountRootActivity.class);
        return run;
    }

    /** Logs in through the app's own screens: intro → login → phone and password. */
    public static AppRun loginThroughApp(String phone, String password) {
        AppRun run = openLogin();
        run.type(R.id.input_login_phone_no, phone).type(R.id.input_login_pwd, password);
        run.click(R.id.btn_login_conform);
        waitFor("login to leave the account screens", () -> !(run.follow()
                instanceof com.zenlevik.meow.login.view.impl.AccountRootActivity));
        return run;
    }

    /** Logs in through the app with PASSWORD and waits for the home screen (its Setting tab). */
    public static AppRun home(String phone) {
        AppRun run = loginThroughApp(phone, PASSWORD);
        run.waitForTop(com.zenlevik.meow.home.HomeActivity.class);
        return run;
    }

    /** Opens this tab of the home screen (rb_setting, rb_store, rb_profile) and follows. */
    public AppRun openTab(int id) {
        // A radio button takes the tap without a click listener of its own.
        view(id).performClick();
        follow();
        return this;
    }
}
