package com.zenlevik.meow.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.push.PushMessageService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.jpush.android.api.JPushInterface;

import static org.robolectric.Shadows.shadowOf;

/**
 * Setting-area test helpers: an account with a bound device whose guide is done, logged in through
 * the app to its home screen; the fragments of the top activity and their views; taps, long
 * presses and drags as touch events; the push service played from the stand-in's kept pushes.
 */
final class SettingRun {

    static final String PASSWORD = "meow1234";

    /** For each install (push target), how many of the stand-in's kept pushes were looked at. */
    private static final Map<String, Integer> SCANNED = new HashMap<>();

    private SettingRun() {
    }

    /** Registers an account, binds a device to it and clears the device's guide; returns the token. */
    static String account(String phone, String deviceName) {
        String token = AppRun.register(phone, PASSWORD);
        AppRun.bindDevice(token, "dev-" + phone, deviceName);
        JsonObject guide = new JsonObject();
        guide.addProperty("guide", false);
        AppRun.call("PUT", "prod/mobile/device/guide", guide, token);
        return token;
    }

    /** Logs in through the app and waits for the home screen (the Setting tab). */
    static AppRun home(String phone) {
        AppRun run = AppRun.loginThroughApp(phone, PASSWORD);
        run.waitForTop(HomeActivity.class);
        return run;
    }

    /** Opens the Profile tab and taps one of its rows. */
    static void profileRow(AppRun run, int id) {
        // A radio button takes the tap without a click listener of its own.
        run.view(R.id.rb_profile).performClick();
        run.follow();
        row(run, com.zenlevik.meow.profile.view.impl.ProfileFragment.class, id);
    }

    /** What the stand-in answers this account for GET prod/mobile/PATH (the envelope's data). */
    static JsonElement get(String path, String token) {
        JsonObject answer = AppRun.call("GET", "prod/mobile/" + path, null, token);
        if (!answer.get("success").getAsBoolean()) {
            throw new AssertionError("GET " + path + ": " + answer);
        }
        return answer.get("data");
    }

    /** The device's settings as the stand-in keeps them. */
    static JsonObject config(String token) {
        return get("device/config", token).getAsJsonObject();
    }

    // ------------------------------------------------------------------------------------------
    // Fragments and views

    /** The shown fragment of this class in the top activity, or an AssertionError. */
    static <T extends Fragment> T fragment(AppRun run, Class<T> type) {
        run.follow();
        T found = find(((FragmentActivity) run.top()).getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " in " + run.top().getClass().getSimpleName());
        }
        return found;
    }

    static boolean has(AppRun run, Class<? extends Fragment> type) {
        run.follow();
        return find(((FragmentActivity) run.top()).getSupportFragmentManager(), type) != null;
    }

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
    static <V extends View> V view(AppRun run, Class<? extends Fragment> type, int id) {
        View view = fragment(run, type).getView().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + name(id) + " in " + type.getSimpleName());
        }
        return (V) view;
    }

    static String name(int id) {
        return AppRun.app().getResources().getResourceEntryName(id);
    }

    /** Clicks a view of the fragment and follows what it opens. */
    static void click(AppRun run, Class<? extends Fragment> type, int id) {
        click(run, view(run, type, id));
    }

    static void click(AppRun run, View view) {
        // A check box or switch takes the tap by toggling, with or without a click listener.
        boolean checked = view instanceof CompoundButton && ((CompoundButton) view).isChecked();
        if (!view.isShown() || !view.isEnabled() || !(view.performClick()
                || view instanceof CompoundButton && ((CompoundButton) view).isChecked() != checked)) {
            throw new AssertionError("view " + (view.getId() > 0 ? name(view.getId()) : view) + " took no click");
        }
        run.follow();
    }

    /** Taps a SetupItemView row (its own layout takes the tap). */
    static void row(AppRun run, Class<? extends Fragment> type, int id) {
        click(run, view(run, type, id).findViewById(R.id.layout_root));
    }

    /** The right-hand text of a SetupItemView row. */
    static String rowText(AppRun run, Class<? extends Fragment> type, int id) {
        return ((TextView) view(run, type, id).findViewById(R.id.tv_right)).getText().toString();
    }

    static String text(AppRun run, Class<? extends Fragment> type, int id) {
        return ((TextView) view(run, type, id)).getText().toString();
    }

    /** The title bar's right text or image of the fragment. */
    static void titleRight(AppRun run, Class<? extends Fragment> type) {
        View title = view(run, type, R.id.base_title_view);
        View right = title.findViewById(R.id.tv_right);
        click(run, right.isShown() ? right : title.findViewById(R.id.iv_right));
    }

    static void titleBack(AppRun run, Class<? extends Fragment> type) {
        click(run, view(run, type, R.id.base_title_view).findViewById(R.id.iv_left));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last (a platform or support dialog), while it is showing. */
    static Dialog dialog() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog showing");
        }
        return dialog;
    }

    /** Clicks a view of the dialog shown last. */
    static void dialogClick(AppRun run, int id) {
        click(run, dialog().findViewById(id));
    }

    // ------------------------------------------------------------------------------------------
    // Touch

    private static void touch(View target, int action, float x, float y, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger put down and lifted at a point of the view. */
    static void tap(AppRun run, View target, float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(target, MotionEvent.ACTION_DOWN, x, y, down);
        touch(target, MotionEvent.ACTION_UP, x, y, down);
        run.follow();
    }

    /** A tap at the centre of the adapter position's row of the list. */
    static void tapItem(AppRun run, RecyclerView list, int adapterPosition) {
        View row = itemView(list, adapterPosition);
        tap(run, list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    static View itemView(RecyclerView list, int adapterPosition) {
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        if (holder == null) {
            throw new AssertionError("no row " + adapterPosition + " shown in the list");
        }
        return holder.itemView;
    }

    /**
     * Presses on a row of the list until the long press picks it up, drags it over the row at
     * another position, lets go and lets the row settle.
     */
    static void drag(AppRun run, RecyclerView list, int from, int to) {
        View source = itemView(list, from);
        View target = itemView(list, to);
        float x0 = source.getLeft() + source.getWidth() / 2f;
        float y0 = source.getTop() + source.getHeight() / 2f;
        // A little past the target's centre: the row takes a place once it is dragged beyond it.
        float x1 = target.getLeft() + target.getWidth() / 2f + Math.signum(target.getLeft() - source.getLeft()) * target.getWidth() / 4f;
        float y1 = target.getTop() + target.getHeight() / 2f + Math.signum(target.getTop() - source.getTop()) * target.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, x0, y0, down);
        pass(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, down);
            frames(list.getRootView(), Duration.ofMillis(50));
        }
        touch(list, MotionEvent.ACTION_UP, x1, y1, down);
        frames(list.getRootView(), Duration.ofSeconds(1));
        run.follow();
    }

    /** Drags the seek bar's thumb to this progress and lets go. */
    static void seek(AppRun run, SeekBar bar, int progress) {
        int available = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + available * (progress - bar.getMin()) / (float) (bar.getMax() - bar.getMin());
        tap(run, bar, x, bar.getHeight() / 2f);
    }

    /**
     * Turns a wheel by this many rows (positive: to later items) with a slow drag of the finger,
     * lets go and lets it settle.
     */
    static void wheel(AppRun run, View wheel, int rows) {
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(wheel, MotionEvent.ACTION_DOWN, x, y, down);
        for (int step = 1; step <= Math.abs(rows) * 2; step++) {
            pass(Duration.ofMillis(100));
            touch(wheel, MotionEvent.ACTION_MOVE, x, y - Math.signum(rows) * step * row / 2, down);
        }
        pass(Duration.ofMillis(300));
        touch(wheel, MotionEvent.ACTION_MOVE, x, y - rows * row, down);
        touch(wheel, MotionEvent.ACTION_UP, x, y - rows * row, down);
        frames(wheel.getRootView(), Duration.ofSeconds(1));
        run.follow();
    }

    /**
     * Lets time pass while the screen draws its frames (scrolling views settle in computeScroll,
     * which only a drawn frame calls).
     */
    static void frames(View root, Duration duration) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (long t = 0; t < duration.toMillis(); t += 16) {
            pass(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /**
     * Waits until the condition holds and the app has taken the stand-in's answer (its progress
     * dialog, or the dialog that sent the request, is no longer showing).
     */
    static void waitAnswered(String what, BooleanSupplier condition) {
        AppRun.waitFor(what, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return condition.getAsBoolean() && (dialog == null || !dialog.isShowing());
        });
    }

    /**
     * Waits as AppRun.waitFor does, letting the phone's clock run meanwhile (the download service
     * hands its results to the main thread after a short delay).
     */
    static void waitWithClock(String what, BooleanSupplier condition) {
        AppRun.waitFor(what, () -> {
            pass(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Lets time pass on the phone (timers, animations, long presses). */
    static void pass(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), TimeUnit.MILLISECONDS);
    }

    /** The phone is on mobile data (not Wi-Fi). */
    static void mobileData() {
        ConnectivityManager connectivity = (ConnectivityManager)
                AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    // ------------------------------------------------------------------------------------------
    // Push service

    /**
     * Plays the push service: every push the stand-in kept for this install (its registration id)
     * and not yet handed over goes to the app's receiver as a pass-through message, and from there
     * to the service the receiver starts.
     */
    static void deliverPushes(AppRun run) {
        String to = "phone:" + JPushInterface.getRegistrationID(AppRun.app());
        JsonArray pushes = JsonParser.parseString(AppRun.server().pushes()).getAsJsonArray();
        int from = SCANNED.getOrDefault(to, 0);
        SCANNED.put(to, pushes.size());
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
            // The receiver hands the message to its service; the phone's system starts it.
            for (Intent service; (service = shadowOf(AppRun.app()).getNextStartedService()) != null; ) {
                if (PushMessageService.class.getName().equals(service.getComponent().getClassName())) {
                    Robolectric.buildService(PushMessageService.class, service).create().startCommand(0, 1);
                }
            }
        }
        run.follow();
    }
}
