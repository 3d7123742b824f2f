/*
 * Tests the developer menu reached from the Profile tab. Each test creates an account whose device
 * uuid is "dev-" plus the phone number, logs in, and opens the menu through develop(). It then
 * drives one screen through AppRun. The environment switch logs out, and the choice survives a
 * fresh login. The plugin lab installs, updates, opens and uninstalls an APK copied to external
 * storage. Pushes posted to the server show in the push-test log in send order. A typed web
 * address loads with the device uuid and session token appended.
 */
package com.zenlevik.meow.develop;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.api.EnvProvider;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.develop.environment.EnvironmentFragment;
import com.zenlevik.meow.develop.plugin.ApkListFragment;
import com.zenlevik.meow.develop.plugin.InstallPluginFragment;
import com.zenlevik.meow.develop.plugin.PluginFragment;
import com.zenlevik.meow.develop.pushtest.PushTestFragment;
import com.zenlevik.meow.develop.web.WebTestFragment;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.login.view.impl.AccountRootActivity;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;
import com.zenlevik.meow.store.Stores;
import com.zenlevik.meow.widget.ClearableEditText;
import com.zenlevik.meow.widget.CommonInputDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The developer menu (Profile tab) from the app's start: environment switch, plugin lab, push
 * test log and web test page.
 */
@RunWith(RobolectricTestRunner.class)
public class DevelopTest {

    /** Choosing another environment logs out to the login screen; the choice is kept. */
    @Test
    public void environmentSwitch() {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = develop(phone);
        // The token is read before the switch so the server can be asked afterwards whether it
        // still accepts it.
        String session = new PreferenceFactory(AppRun.app()).create(UserPreference.class).getUserAccessToken();
        run.click(DevelopFragment.class, R.id.btn_environment);
        // Prod starts checked because an unset environment maps to the prod URL.
        assertTrue(((RadioButton) run.view(EnvironmentFragment.class, R.id.rb_prod)).isChecked());

        run.click(EnvironmentFragment.class, R.id.rb_dev);
        run.waitForTop(AccountRootActivity.class);
        // The session is over (error: not logged in).
        assertEquals(10006, AppRun.call("GET", "prod/mobile/device/config", null, session).get("errorCode").getAsInt());
        assertEquals("http://127.0.0.1:8300/dev/",
                new EnvProvider(AppRun.app(), new PreferenceFactory(AppRun.app())).get().getApiUrl());

        // Logging in again and reopening the screen shows the dev choice was stored, not just
        // shown.
        run.type(R.id.input_login_phone_no, phone).type(R.id.input_login_pwd, AppRun.PASSWORD);
        run.click(R.id.btn_login_conform);
        run.waitForTop(HomeActivity.class);
        run.openTab(R.id.rb_profile);
        run.click(ProfileFragment.class, R.id.btn_dev_ops);
        run.click(DevelopFragment.class, R.id.btn_environment);
        assertTrue(((RadioButton) run.view(EnvironmentFragment.class, R.id.rb_dev)).isChecked());
    }

    /**
     * APKs on storage install as plugins and update them; the installed ones open and
     * uninstall.
     */
    @Test
    public void pluginLab() throws Exception {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "dev-" + phone, "客厅");
        // The stub.plugins system property names the directory holding the test APKs; its v1
        // folder holds the older clock release.
        File plugins = new File(System.getProperty("stub.plugins"));
        File clockApk = new File(Environment.getExternalStorageDirectory(), "clock.apk");
        Files.copy(new File(plugins, "v1/com.zenlevik.clock.apk").toPath(), clockApk.toPath());
        // The upper-case extension still counts: the list is later expected to hold two APKs.
        Files.copy(new File(plugins, "com.zenlevik.weather.apk").toPath(),
                new File(Environment.getExternalStorageDirectory(), "weather.APK").toPath());
        AppRun run = develop(phone);
        run.click(DevelopFragment.class, R.id.btn_plugin);
        ViewPager pager = run.view(PluginFragment.class, R.id.viewPager_plugin);
        RecyclerView installed = run.view(InstallPluginFragment.class, R.id.rv_plugin_list);
        RecyclerView apks = run.view(ApkListFragment.class, R.id.rv_apk_list);

        // A swipe to the APKs on storage.
        pager.setCurrentItem(1);
        Stores.settle(pager);
        AppRun.waitFor("the APKs", () -> apks.getAdapter().getItemCount() == 2);
        // The clock's index in the name list is used as its row position in the steps below.
        int clock = AppRun.texts(apks, 0, R.id.tv_apk_name).indexOf("时钟");
        // The v1 APK reports version 1, and neither APK is installed yet, so both rows offer
        // install.
        assertEquals("version:1", AppRun.texts(apks, clock, R.id.tv_apk_version).get(0));
        assertEquals(asList("安装", "安装"), AppRun.texts(apks, 0, R.id.btn_install));
        run.tap(AppRun.itemView(apks, clock).findViewById(R.id.btn_install)).follow();
        AppRun.waitFor("the install", () -> "安装成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once installed, the clock's row offers an update instead.
        assertEquals("更新", AppRun.texts(apks, clock, R.id.btn_install).get(0));
        AppRun.waitFor("the installed list", () -> installed.getAdapter().getItemCount() == 1);
        assertEquals("version:1", AppRun.texts(installed, 0, R.id.tv_plugin_version).get(0));

        // The clock's newer release in place of the file.
        Files.copy(new File(plugins, "com.zenlevik.clock.apk").toPath(), clockApk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        run.tap(AppRun.itemView(apks, clock).findViewById(R.id.btn_install)).follow();
        AppRun.waitFor("the update", () -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitFor("the installed list", () -> "version:3".equals(AppRun.texts(installed, 0, R.id.tv_plugin_version).get(0)));

        pager.setCurrentItem(0);
        Stores.settle(pager);
        AppRun.hostPlugins();
        assertEquals(asList("com.zenlevik.clock"), AppRun.texts(installed, 0, R.id.tv_plugin_name));
        run.tap(AppRun.itemView(installed, 0).findViewById(R.id.btn_open));
        // Open starts the plugin's MainActivity with the plugin bean as an extra.
        Intent started = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals("com.zenlevik.clock/.MainActivity", started.getComponent().flattenToShortString());
        assertTrue(started.hasExtra("key_plugin_bean"));
        run.tap(AppRun.itemView(installed, 0).findViewById(R.id.btn_uninstall)).follow();
        AppRun.waitFor("the uninstall", () -> installed.getAdapter().getItemCount() == 0);
        // After the uninstall, both storage APKs offer install again.
        AppRun.waitFor("the APKs again", () -> asList("安装", "安装").equals(AppRun.texts(apks, 0, R.id.btn_install)));
    }

    /** The test pushes the device sends are logged; the log shows and clears. */
    @Test
    public void pushTestLog() {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = develop(phone);
        for (String text : asList("第一条", "第二条")) {
            JsonObject message = new JsonObject();
            // Each test push carries order 8888 and its text as the addition.
            message.addProperty("order", 8888);
            message.addProperty("addition", text);
            JsonObject body = new JsonObject();
            body.addProperty("uuid", "dev-" + phone);
            body.add("message", message);
            // Pushes are posted to the server for the device's uuid; deliverPushes then hands them
            // to the app.
            AppRun.call("POST", "stub/pushes", body, null);
        }
        run.deliverPushes();

        run.click(DevelopFragment.class, R.id.btn_push);
        assertEquals("2", run.text(PushTestFragment.class, R.id.push_count));
        String log = run.text(PushTestFragment.class, R.id.et_log_content);
        // Both texts must appear, and in the order they were posted.
        assertTrue(log, log.contains("第一条") && log.indexOf("第二条") > log.indexOf("第一条"));
        run.click(PushTestFragment.class, R.id.btn_clear_log);
        assertEquals("0", run.text(PushTestFragment.class, R.id.push_count));
        assertEquals("", run.text(PushTestFragment.class, R.id.et_log_content));
        // Leaving and reopening still shows 0, so the clear was kept, not just shown.
        run.back();
        run.click(DevelopFragment.class, R.id.btn_push);
        assertEquals("0", run.text(PushTestFragment.class, R.id.push_count));
    }

    /** A typed address opens with the device's uuid and the session's token. */
    @Test
    public void webTestPage() {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = develop(phone);
        run.click(DevelopFragment.class, R.id.btn_web);
        CommonInputDialog dialog = (CommonInputDialog) run.top().getFragmentManager().findFragmentByTag("web");
        ((ClearableEditText) dialog.getView().findViewById(R.id.et_input_content)).setText("http://127.0.0.1:8300/files/images/banner_story.png");
        run.click(dialog.getView().findViewById(R.id.tv_ok));

        String session = new PreferenceFactory(AppRun.app()).create(UserPreference.class).getUserAccessToken();
        // The typed address has no query, so the uuid starts one with "?" and the token follows
        // with "&".
        assertEquals("http://127.0.0.1:8300/files/images/banner_story.png?uuid=dev-" + phone + "&accessToken=" + session,
                shadowOf((android.webkit.WebView) run.view(WebTestFragment.class, R.id.web_view)).getLastLoadedUrl());
    }

    /** Logs in and opens the developer menu from the Profile tab. */
    private static AppRun develop(String phone) {
        AppRun run = AppRun.home(phone).openTab(R.id.rb_profile);
        run.click(ProfileFragment.class, R.id.btn_dev_ops);
        // This asserts the developer menu is showing before any test clicks in it.
        run.fragment(DevelopFragment.class);
        return run;
    }

}
