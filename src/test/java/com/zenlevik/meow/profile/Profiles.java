package com.zenlevik.meow.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.profile.view.impl.ProfileDetailFragment;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;
import com.zenlevik.meow.widget.TitleView;
import com.zenlevik.stub.ApiServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers for the Profile tab's jobs: logged in through the app and on the Profile tab or its
 * profile detail screen; the input dialogs' text; intents started for other apps; the account's
 * sign-in, avatar and pictures as the stand-in and the header show them.
 */
public final class Profiles {

    private Profiles() {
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
        return AppRun.home(phone).openTab(R.id.rb_profile);
    }

    /** Opens the Profile tab, then the profile detail screen from the account header. */
    public static AppRun openDetail(String phone) {
        AppRun run = openProfile(phone);
        run.click(ProfileFragment.class, R.id.layout_account);
        run.fragment(ProfileDetailFragment.class);
        return run;
    }

    /** Opens the title's device list and returns its list. */
    public static ListView devicePopup(AppRun run) {
        TitleView title = run.view(ProfileDetailFragment.class, R.id.base_title_view);
        title.getIvRight().performClick();
        run.follow();
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        assertTrue("device list showing", popup.isShowing());
        return (ListView) popup.getContentView();
    }

    /**
     * Waits for the app to start an activity intent that matches (one the harness doesn't open:
     * another app's, or the system's), letting the main thread's clock run meanwhile.
     */
    public static Intent startedIntent(String what, Predicate<Intent> match) {
        Intent[] found = new Intent[1];
        AppRun.waitWithClock(what, () -> {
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

    /** Types into the text field of the input dialog shown under this tag. */
    public static void dialogType(AppRun run, String tag, String text) {
        ((TextView) run.dialog(tag).getView().findViewById(R.id.et_clearable_input)).setText(text);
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
        Drawable shown = ((ImageView) run.view(ProfileFragment.class, R.id.iv_avatar)).getDrawable();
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
