package com.zenlevik.meow.profile;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.web.WebViewFragment;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.profile.view.impl.AboutFragment;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Profile tab: its header, the update check with its download, the about page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The header shows the account's name and avatar, the device's timing-pause countdown and
     * its night mode.
     */
    @Test
    public void headerShowsNameAvatarCountdownAndNightMode() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "uuid-d1-" + phone, "客厅");
        JsonObject user = new JsonObject();
        user.addProperty("username", "小明的家");
        JsonObject rename = new JsonObject();
        rename.add("user", user);
        AppRun.call("PUT", "prod/mobile/users", rename, token);
        Profiles.uploadAvatar(token, Profiles.jpeg(120, 120));
        JsonObject config = AppRun.call("GET", "prod/mobile/device/config", null, token).getAsJsonObject("data");
        config.addProperty("enableNightMode", true);
        config.addProperty("nightModeStartTime", "22:30");
        config.addProperty("nightModeEndTime", "7:05");
        JsonObject pause = new JsonObject();
        pause.addProperty("type", 1);
        pause.addProperty("endTime", System.currentTimeMillis() + 90_000);
        config.add("timingPause", pause);
        JsonObject put = new JsonObject();
        put.add("config", config);
        AppRun.call("PUT", "prod/mobile/device/config", put, token);

        AppRun run = Profiles.openProfile(phone);
        assertEquals("小明的家", run.text(ProfileFragment.class, R.id.tv_user_name));
        AppRun.waitWithClock("the avatar", () -> Profiles.headerAvatar(run) != null);
        // The start-up load brings the config after home opens: the countdown starts from it.
        AppRun.waitFor("the countdown", () -> !run.rowText(ProfileFragment.class,
                R.id.set_up_timing_pause).isEmpty());
        int left = seconds(run.rowText(ProfileFragment.class, R.id.set_up_timing_pause));
        assertTrue("countdown " + left, left > 60 && left <= 90);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        int later = seconds(run.rowText(ProfileFragment.class, R.id.set_up_timing_pause));
        assertTrue(left + " then " + later, later >= left - 31 && later <= left - 29);

        // The next start reads the kept config: night mode from 22:30 to 7:05 as a 12-hour range.
        AppRun again = AppRun.launch();
        again.waitForTop(HomeActivity.class);
        again.openTab(R.id.rb_profile);
        assertEquals("下午 10:30-上午 07:05", again.rowText(ProfileFragment.class, R.id.set_up_night_mode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals("", again.rowText(ProfileFragment.class, R.id.set_up_timing_pause));
    }

    private static int seconds(String mmss) {
        String[] parts = mmss.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** The row tells of the stand-in's newer release; its dialog downloads the APK and opens it. */
    @Test
    public void updateDownloadsTheNewRelease() throws IOException {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "uuid-d2-" + phone, "卧室");
        AppRun.serveDownloadService();
        Profiles.openProfile(phone);
        // The row reads the release that a start's check kept; that check answers beside the
        // device list, so it is the next start that shows it for sure.
        ConfigPreference config = new PreferenceFactory(AppRun.app()).create(ConfigPreference.class);
        AppRun.waitFor("the start's release check", () -> config.getNewVersion() == 7);
        AppRun run = AppRun.launch();
        run.waitForTop(HomeActivity.class);
        run.openTab(R.id.rb_profile);
        assertEquals("发现新版本 1.3", run.rowText(ProfileFragment.class, R.id.set_up_update));

        run.row(ProfileFragment.class, R.id.set_up_update);
        AppRun.waitFor("the update dialog", () -> run.showing("UpdateDialog"));
        assertEquals("发现新版本 1.3", run.dialogText("UpdateDialog", R.id.tv_notify_title));
        assertEquals("修复已知问题，提升稳定性", run.dialogText("UpdateDialog", R.id.tv_content));
        run.dialogClick("UpdateDialog", R.id.tv_ok);
        assertFalse(run.showing("UpdateDialog"));

        Intent install = Profiles.startedIntent("the downloaded APK to be opened",
                intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(AppRun.app().getExternalFilesDir(null), "cache/com.zenlevik.meow-7.apk");
        assertTrue(install.getData().toString().endsWith("/cache/com.zenlevik.meow-7.apk"));
        assertEquals("versionCode=7", release(apk));
        assertEquals("下载完成，点击安装", notificationText());
    }

    /**
     * The update when things differ: an optional download that fails leaves the app as it was; a
     * release no newer than this app's is not offered; a forced one can't be closed and offers a
     * retry.
     */
    @Test
    public void failedAndForcedUpdates() throws IOException {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "uuid-d2f-" + phone, "书房");
        AppRun.serveDownloadService();
        AppRun run = Profiles.openProfile(phone);
        // (publishing nothing returns the release as it is, put back at the end)
        JsonObject before = AppRun.server().publishMobileApp(new JsonObject());
        try {
            run.row(ProfileFragment.class, R.id.set_up_update);
            AppRun.waitFor("the update dialog", () -> run.showing("UpdateDialog"));
            network(false);
            run.dialogClick("UpdateDialog", R.id.tv_ok);
            AppRun.waitWithClock("the failed download", () -> "下载失败，请稍后重试".equals(notificationText()));
            network(true);

            JsonObject same = new JsonObject();
            same.addProperty("versionCode", 6);
            same.addProperty("versionName", "1.2");
            AppRun.server().publishMobileApp(same);
            run.row(ProfileFragment.class, R.id.set_up_update);
            AppRun.waitFor("the no-update toast", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(run.showing("UpdateDialog"));

            // A forced release comes out while the app runs.
            JsonObject forced = new JsonObject();
            forced.addProperty("versionCode", 8);
            forced.addProperty("versionName", "1.4");
            forced.addProperty("forced", true);
            AppRun.server().publishMobileApp(forced);
            run.row(ProfileFragment.class, R.id.set_up_update);
            AppRun.waitFor("the forced update dialog", () -> run.showing("ForceUpdateDialog"));
            assertEquals("发现新版本 1.4", run.dialogText("ForceUpdateDialog", R.id.tv_notify_title));
            assertFalse(run.dialog("ForceUpdateDialog").isCancelable());
            network(false);
            run.dialogClick("ForceUpdateDialog", R.id.tv_ok);
            assertEquals("正在更新…", run.dialogText("ForceUpdateDialog", R.id.tv_ok));
            assertFalse(run.dialog("ForceUpdateDialog").getView().findViewById(R.id.tv_ok).isEnabled());
            AppRun.waitWithClock("the retry button",
                    () -> "重试".equals(run.dialogText("ForceUpdateDialog", R.id.tv_ok)));
            network(true);
            run.dialogClick("ForceUpdateDialog", R.id.tv_ok);
            Intent install = Profiles.startedIntent("the downloaded APK to be opened",
                    intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
            assertTrue(install.getData().toString().endsWith("/cache/com.zenlevik.meow-8.apk"));
            assertEquals("versionCode=8", release(new File(AppRun.app().getExternalFilesDir(null),
                    "cache/com.zenlevik.meow-8.apk")));
        } finally {
            AppRun.server().publishMobileApp(before);
            network(true);
        }
    }

    private boolean offline;

    /** The phone loses or regains its way to the stand-in (which stops or starts listening). */
    private void network(boolean up) throws IOException {
        if (up && offline) {
            AppRun.server().startServer();
        } else if (!up && !offline) {
            AppRun.server().stop();
        }
        offline = !up;
    }

    /** The version line of the release a downloaded APK stand-in names. */
    private static String release(File apk) throws IOException {
        try (ZipFile zip = new ZipFile(apk)) {
            String text = new String(zip.getInputStream(zip.getEntry("package.properties")).readAllBytes(),
                    StandardCharsets.UTF_8);
            return text.replaceAll("(?s).*(versionCode=\\d+).*", "$1");
        }
    }

    private static String notificationText() {
        NotificationManager manager = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        return notification == null ? null
                : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** About shows this build's version and opens the user agreement and the privacy policy. */
    @Test
    public void aboutShowsVersionAndAgreements() throws IOException {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "uuid-d4-" + phone, "客厅");
        AppRun run = Profiles.openProfile(phone);
        run.row(ProfileFragment.class, R.id.set_up_about);
        assertEquals("V1.2", run.text(AboutFragment.class, R.id.tv_app_version));

        run.click(AboutFragment.class, R.id.tv_about_user);
        assertEquals("用户协议", run.text(WebViewFragment.class, R.id.tv_center_title));
        assertTrue(page(run).contains("<title>用户协议</title>"));
        run.back();
        assertFalse(run.has(WebViewFragment.class));

        run.click(AboutFragment.class, R.id.tv_about_privacy);
        assertEquals("隐私政策", run.text(WebViewFragment.class, R.id.tv_center_title));
        assertTrue(page(run).contains("<title>隐私政策</title>"));
    }

    /** The page the web view was told to load, as the stand-in serves it. */
    private static String page(AppRun run) throws IOException {
        View web = run.view(WebViewFragment.class, R.id.web_view);
        String url = shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
