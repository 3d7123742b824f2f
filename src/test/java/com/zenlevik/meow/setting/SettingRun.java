package com.zenlevik.meow.setting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Setting-area test helpers: the Profile tab's rows that open setting screens, the device's
 * settings as the stand-in keeps them, the names a list shows, title bar buttons, and taps, long
 * presses, drags, sliders and wheels as touch events.
 */
final class SettingRun {

    private SettingRun() {
    }

    /** Opens the Profile tab and taps one of its rows. */
    static void profileRow(AppRun run, int id) {
        run.openTab(R.id.rb_profile).row(ProfileFragment.class, id);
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

    /** The text of view id in each row the list has laid out (rows without it are skipped). */
    static List<String> names(RecyclerView list, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(id);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The title bar's right text or image of the fragment. */
    static void titleRight(AppRun run, Class<? extends Fragment> type) {
        View title = run.view(type, R.id.base_title_view);
        View right = title.findViewById(R.id.tv_right);
        run.click(right.isShown() ? right : title.findViewById(R.id.iv_right));
    }

    static void titleBack(AppRun run, Class<? extends Fragment> type) {
        run.click(run.view(type, R.id.base_title_view).findViewById(R.id.iv_left));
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
        View row = AppRun.itemView(list, adapterPosition);
        tap(run, list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /**
     * Presses on a row of the list until the long press picks it up, drags it over the row at
     * another position, lets go and lets the row settle.
     */
    static void drag(AppRun run, RecyclerView list, int from, int to) {
        View source = AppRun.itemView(list, from);
        View target = AppRun.itemView(list, to);
        float x0 = source.getLeft() + source.getWidth() / 2f;
        float y0 = source.getTop() + source.getHeight() / 2f;
        // A little past the target's centre: the row takes a place once it is dragged beyond it.
        float x1 = target.getLeft() + target.getWidth() / 2f + Math.signum(target.getLeft() - source.getLeft()) * target.getWidth() / 4f;
        float y1 = target.getTop() + target.getHeight() / 2f + Math.signum(target.getTop() - source.getTop()) * target.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, x0, y0, down);
        AppRun.pass(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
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
            AppRun.pass(Duration.ofMillis(100));
            touch(wheel, MotionEvent.ACTION_MOVE, x, y - Math.signum(rows) * step * row / 2, down);
        }
        AppRun.pass(Duration.ofMillis(300));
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
            AppRun.pass(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }
}
