package com.zenlevik.meow.profile;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;
import com.zenlevik.stub.ApiServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers for the Profile tab's jobs: an account with a bound device whose guide is done,
 * logged in through the app and on the Profile tab; the views of one fragment (hidden fragments
 * keep theirs) and of a dialog by its tag; waits that let the main thread's clock run.
 */
public final class Profiles {

    public static final String PASSWORD = "meow1234";

    private Profiles() {
    }

    /** Registers a new account, binds a device to it, clears the device guide; returns the token. */
    public static String account(String phone, String uuid, String deviceName) {
        String token = AppRun.register(phone, PASSWORD);
        AppRun.bindDevice(token, uuid, deviceName);
        guideDone(token);
        return token;
    }

    /** The operating device of the token's account has finished its guide. */
    public static void guideDone(String token) {
        JsonObject guide = new JsonObject();
        guide.addProperty("guide", false);
        AppRun.call("PUT", "prod/mobile/device/guide", guide, token);
    }

    /** Logs in through the app and opens the Profile tab of the home screen. */
    public static AppRun openProfile(String phone) {
        // The support FileProvider caches each authority's roots in a static map: drop those of an
        // earlier test's application (its storage folders are gone).
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppRun run = AppRun.loginThroughApp(phone, PASSWORD);
        run.waitForTop(HomeActivity.class);
        // A radio button takes the tap without a click listener of its own.
        run.view(R.id.rb_profile).performClick();
        run.follow();
        return run;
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
        Activity top = run.top();
        return top instanceof FragmentActivity
                && find(((FragmentActivity) top).getSupportFragmentManager(), type) != null;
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

    /** Clicks a view of the fragment and follows what it opens. */
    public static void click(AppRun run, Class<? extends Fragment> type, int id) {
        View view = view(run, type, id);
        if (!view.performClick()) {
            throw new AssertionError("view " + AppRun.app().getResources().getResourceEntryName(id) + " took no click");
        }
        run.follow();
    }

    /** Taps a text row (SetupItemView): the row's own layout takes the tap. */
    public static void row(AppRun run, Class<? extends Fragment> type, int id) {
        View row = view(run, type, id);
        if (!row.findViewById(R.id.layout_root).performClick()) {
            throw new AssertionError("row took no click");
        }
        run.follow();
    }

    public static String text(AppRun run, Class<? extends Fragment> type, int id) {
        return ((TextView) view(run, type, id)).getText().toString();
    }

    /** The right-hand text of a SetupItemView row. */
    public static String rowText(AppRun run, Class<? extends Fragment> type, int id) {
        return ((TextView) view(run, type, id).findViewById(R.id.tv_right)).getText().toString();
    }

    /** The dialog shown under this tag on the top activity's (framework) fragment manager. */
    public static DialogFragment dialog(AppRun run, String tag) {
        run.follow();
        DialogFragment dialog = (DialogFragment)
                run.top().getFragmentManager().findFragmentByTag(tag);
        if (dialog == null || !dialog.isAdded() || dialog.getView() == null) {
            throw new AssertionError("no dialog " + tag + " on " + run.top().getClass().getSimpleName());
        }
        return dialog;
    }

    public static boolean showing(AppRun run, String tag) {
        run.follow();
        android.app.Fragment dialog = run.top().getFragmentManager().findFragmentByTag(tag);
        return dialog != null && dialog.isAdded() && !dialog.isRemoving();
    }

    /** Clicks a view of the dialog shown under this tag and follows what it opens. */
    public static void dialogClick(AppRun run, String tag, int id) {
        View view = dialog(run, tag).getView().findViewById(id);
        if (view == null || !view.performClick()) {
            throw new AssertionError("dialog " + tag + " took no click on "
                    + AppRun.app().getResources().getResourceEntryName(id));
        }
        run.follow();
    }

    public static String dialogText(AppRun run, String tag, int id) {
        return ((TextView) dialog(run, tag).getView().findViewById(id)).getText().toString();
    }

    /**
     * Waits as AppRun.waitFor does, letting the main thread's clock run meanwhile: FileDownloader
     * and qiniu hand their results to the main thread after a short delay.
     */
    public static void waitWithClock(String what, BooleanSupplier condition) {
        AppRun.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * Waits for the app to start an activity intent that matches (one the harness doesn't open:
     * another app's, or the system's), letting the main thread's clock run meanwhile.
     */
    public static Intent startedIntent(String what,
                                                       Predicate<Intent> match) {
        Intent[] found = new Intent[1];
        waitWithClock(what, () -> {
            Intent next;
            while (found[0] == null
                    && (next = shadowOf(AppRun.app()).getNextStartedActivity()) != null) {
                if (match.test(next)) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Types into a text field of the fragment (replacing its text). */
    public static void type(AppRun run, Class<? extends Fragment> type, int id, String text) {
        ((TextView) view(run, type, id)).setText(text);
    }

    /** Types into the text field of the input dialog shown under this tag. */
    public static void dialogType(AppRun run, String tag, String text) {
        ((TextView) dialog(run, tag).getView().findViewById(R.id.et_clearable_input)).setText(text);
    }

    /** Signs in on the stand-in with this phone and password; returns its answer. */
    public static JsonObject signIn(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("phoneNumber", phone);
        user.addProperty("password", password);
        JsonObject body = new JsonObject();
        body.add("user", user);
        return AppRun.call("POST", "prod/mobile/sessions", body, null);
    }

    /** A picture: a JPEG of this size. */
    public static byte[] jpeg(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The image Glide loaded into the Profile tab's header avatar, or null (still the default). */
    public static Object headerAvatar(AppRun run) {
        Drawable shown = ((ImageView) view(run, ProfileFragment.class, R.id.iv_avatar)).getDrawable();
        if (shown instanceof TransitionDrawable) {
            // Glide fades in from the placeholder; the loaded image may come squared.
            shown = ((TransitionDrawable) shown).getDrawable(1).getCurrent();
        }
        return shown instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) shown).getBitmap() : null;
    }

    /** Uploads an avatar for the token's account as the app on another phone would. */
    public static void uploadAvatar(String token, byte[] jpeg) {
        JsonObject grant = AppRun.call("GET", "prod/mobile/users/avatar/token", null, token).getAsJsonObject("data");
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", grant.get("uptoken").getAsString())
                .addFormDataPart("key", grant.get("key").getAsString())
                .addFormDataPart("file", "avatar.jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), jpeg))
                .build();
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + ApiServer.DEFAULT_PORT + "/").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("upload failed: " + response.body().string());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
