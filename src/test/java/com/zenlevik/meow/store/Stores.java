package com.zenlevik.meow.store;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.push.PushMessageService;
import com.zenlevik.meow.store.view.impl.StoreAppsFragment;
import com.zenlevik.meow.store.view.impl.StoreFragment;
import com.zenlevik.meow.store.view.impl.StoreMainFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.jpush.android.api.JPushInterface;

import static org.robolectric.Shadows.shadowOf;

/**
 * Store, plugin and developer-menu test helpers: an account with a bound device whose guide is
 * done, logged in through the app; fragments' views, list rows, the push service and the download
 * service as a phone has them.
 */
public final class Stores {

    public static final String PASSWORD = "store1234";

    private static final Map<String, Integer> DELIVERED = new HashMap<>();

    private Stores() {
    }

    /** Registers a new account, binds a device to it, clears the device guide; returns the token. */
    public static String account(String phone) {
        String token = AppRun.register(phone, PASSWORD);
        AppRun.bindDevice(token, "dev-" + phone, "客厅");
        JsonObject guide = new JsonObject();
        guide.addProperty("guide", false);
        AppRun.call("PUT", "prod/mobile/device/guide", guide, token);
        return token;
    }

    /** Logs in through the app and opens this tab of the home screen (rb_store, rb_profile...). */
    public static AppRun home(String phone, int tab) {
        AppRun run = AppRun.loginThroughApp(phone, PASSWORD);
        run.waitForTop(HomeActivity.class);
        // A radio button takes the tap without a click listener of its own.
        run.view(tab).performClick();
        run.follow();
        return run;
    }

    /** On the Store tab: opens the page of all apps and returns its list. */
    public static RecyclerView allApps(AppRun run) {
        View strip = view(run, StoreFragment.class, R.id.indicator_store);
        click(run, withText(strip, "全部应用"));
        settle(view(run, StoreFragment.class, R.id.viewpager_store));
        RecyclerView list = view(run, StoreAppsFragment.class, R.id.recycler_store);
        AppRun.waitFor("the store's apps", () -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 6);
        return list;
    }

    /** On the Store tab: the featured page's list of recommended apps, once loaded. */
    public static RecyclerView recommended(AppRun run) {
        RecyclerView list = view(run, StoreMainFragment.class, R.id.recycler_recommend);
        AppRun.waitFor("the featured apps", () -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 4);
        return list;
    }

    /** The fragment of this class somewhere in the top activity, or an AssertionError. */
    public static <T extends Fragment> T fragment(AppRun run, Class<T> type) {
        run.follow();
        T found = find(((FragmentActivity) run.top()).getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " in " + run.top().getClass().getSimpleName());
        }
        return found;
    }

    public static boolean has(AppRun run, Class<? extends Fragment> type) {
        run.follow();
        return find(((FragmentActivity) run.top()).getSupportFragmentManager(), type) != null;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) {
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
    public static <V extends View> V view(AppRun run, Class<? extends Fragment> type, int id) {
        View view = fragment(run, type).getView().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + AppRun.app().getResources().getResourceEntryName(id)
                    + " in " + type.getSimpleName());
        }
        return (V) view;
    }

    /** The shown view under root whose text is this, or an AssertionError. */
    public static View withText(View root, String text) {
        View found = findText(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        return found;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a view and follows what it opens. */
    public static void click(AppRun run, View view) {
        if (!view.performClick()) {
            throw new AssertionError("view took no click");
        }
        run.follow();
    }

    /** Taps a view (a list row or a row's child) with a finger and follows what it opens. */
    public static void tap(AppRun run, View view) {
        run.tap(view);
        run.follow();
    }

    /** Lets time pass on the phone (delayed posts, timers). */
    public static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Like AppRun.waitFor, with the phone's clock running meanwhile (the downloader hands its
     * callbacks over with delayed posts).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        AppRun.waitFor(what, () -> {
            pass(20);
            return condition.getAsBoolean();
        });
    }

    /** Lets a pager's scroll run to its end, as the frames drawn on a phone do. */
    public static void settle(View pager) {
        pass(1000);
        pager.computeScroll();
        pager.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    /** The row of this adapter position, scrolled into sight. */
    public static View row(RecyclerView list, int position) {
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
            TextView view = row(list, i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The label of the install button in each row from position 'from'. */
    public static List<String> states(RecyclerView list, int from) {
        return texts(list, from, R.id.cb_install);
    }

    /** Waits until the stand-in has a push with this order and package for this install. */
    public static void awaitPush(int order, String packageName) {
        String to = "phone:" + JPushInterface.getRegistrationID(AppRun.app());
        AppRun.waitFor("push " + order + " " + packageName, () -> {
            for (JsonElement push : JsonParser.parseString(AppRun.server().pushes()).getAsJsonArray()) {
                JsonObject message = push.getAsJsonObject().getAsJsonObject("message");
                if (to.equals(push.getAsJsonObject().get("to").getAsString())
                        && message.get("order").getAsInt() == order
                        && packageName.equals(message.get("packageName").getAsString())) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Plays the push service: every push the stand-in kept for this install (its registration id)
     * and not yet handed over goes to the app's receiver as a pass-through message, and from there
     * to the service the receiver starts.
     */
    public static void deliverPushes(AppRun run) {
        String to = "phone:" + JPushInterface.getRegistrationID(AppRun.app());
        JsonArray pushes = JsonParser.parseString(AppRun.server().pushes()).getAsJsonArray();
        int from = DELIVERED.getOrDefault(to, 0);
        DELIVERED.put(to, pushes.size());
        for (int i = from; i < pushes.size(); i++) {
            JsonObject push = pushes.get(i).getAsJsonObject();
            if (!to.equals(push.get("to").getAsString())) {
                continue;
            }
            Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
            intent.setPackage(AppRun.app().getPackageName());
            intent.putExtra(JPushInterface.EXTRA_EXTRA, push.get("message").toString());
            AppRun.app().sendBroadcast(intent);
            ShadowLooper.idleMainLooper();
            // The service the receiver started (others, like the download service, are passed over).
            Intent service;
            while ((service = shadowOf(AppRun.app()).getNextStartedService()) != null) {
                if (service.getComponent().getClassName().equals(PushMessageService.class.getName())) {
                    Robolectric.buildService(PushMessageService.class, service).create().startCommand(0, 1);
                }
            }
        }
        run.follow();
    }

    /** The phone is now on Wi-Fi (a new phone under Robolectric is on mobile data). */
    public static void wifi() {
        ConnectivityManager connectivity = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Lets the served FileDownloader reach its download service as on a phone: binding the service
     * hands over the service's own binder (Robolectric otherwise connects with none). Service and
     * app share one JVM here, and the static flow of download reports goes to whoever set it last:
     * a service created takes it, so it is handed back to the app's side (as it is when the first
     * download of a run sets it).
     */
    public static void serveDownloadService() {
        for (Class<? extends Service> type : Arrays.asList(FileDownloadService.SeparateProcessService.class,
                FileDownloadService.SharedMainProcessService.class)) {
            Intent intent = new Intent(AppRun.app(), type);
            Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(AppRun.app()).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(AppRun.app(), type), service.onBind(intent));
        }
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }
}
