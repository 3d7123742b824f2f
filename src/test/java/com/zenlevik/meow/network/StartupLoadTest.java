/*
 * Checks what the app stores once logged in and how network changes start or block loading. The
 * first test sets values on the server through direct API calls before home opens. It then reads
 * what the app stored through StoreBox preferences and the repositories, waiting for values that
 * arrive late. Next it renames the device on the server and turns the network off and on with
 * setNetwork, to show that only the reconnect reloads. The second test stops the server during a
 * login and restarts it in a finally block, then launches with no network at all.
 */
package com.zenlevik.meow.network;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.bind.view.BindStartActivity;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.preference.CustomizationPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.db.repository.DeviceRepository;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.login.view.impl.AccountRootActivity;

import net.orange_box.storebox.StoreBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start-up load (InitialManager) after a login stores the devices, apps, configs,
 * customization and update info; it runs again when the network comes back; a request that finds
 * no network brings the "no network" notice; a start without network still opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupLoadTest {

    @Test
    public void startupLoadStoresAccountDataAndRunsAgainOnReconnect() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "a7-device", "客厅");
        // The sex is set to 1 on the server before the app opens, so the customization wait below
        // has a non-default value to look for.
        JsonObject sex = new JsonObject();
        sex.addProperty("sex", 1);
        AppRun.call("PUT", "prod/mobile/customization/sex", sex, token);
        // Builds the body {"config":{"openAutoDisplay":true}}: the inner object is added first and
        // then filled through getAsJsonObject.
        JsonObject display = new JsonObject();
        display.add("config", new JsonObject());
        display.getAsJsonObject("config").addProperty("openAutoDisplay", true);
        AppRun.call("PUT", "prod/mobile/device/display", display, token);

        // Opening home logs in and runs the start-up load, which the following reads depend on.
        AppRun.home(phone);
        UserPreference user = StoreBox.create(AppRun.app(), UserPreference.class);
        // The device id and name are asserted without waiting, while the config, customization and
        // update values below are each waited for.
        assertEquals("a7-device", user.getOperatingDeviceId());
        assertEquals("客厅", user.getOperatingDeviceName());
        assertEquals("客厅", new DeviceRepository().getAllDevices().get(0).name);
        assertFalse(new AppRepository().getInstalledApps().isEmpty());
        AppConfigPreference appConfig = StoreBox.create(AppRun.app(), AppConfigPreference.class);
        AppRun.waitFor("the system config", () -> appConfig.getSystemConfig() != null);
        // A non-null result from SystemSettingBean.get shows that the stored string could be
        // parsed, not just that it was stored.
        assertNotNull(SystemSettingBean.get(appConfig.getSystemConfig()));
        AppRun.waitFor("the display config", appConfig::isOpenAutoDisplay);
        AppRun.waitFor("the customization",
                () -> StoreBox.create(AppRun.app(), CustomizationPreference.class).getSex() == 1);
        ConfigPreference config = StoreBox.create(AppRun.app(), ConfigPreference.class);
        AppRun.waitFor("the update info", () -> config.getNewVersion() == 7);
        assertEquals("1.3", config.getNewVersionName());

        // The device is renamed elsewhere; losing the network reloads nothing, its return does.
        JsonObject name = new JsonObject();
        name.addProperty("name", "书房");
        // Only the server's copy is renamed; the app still holds "客厅" until it loads again.
        AppRun.call("PUT", "prod/mobile/device/name", name, token);
        setNetwork(false);
        // until is a final local computed once, so the lambda can capture it; the wait lasts about
        // 500 ms of real time.
        long until = System.currentTimeMillis() + 500;
        AppRun.waitFor("half a second", () -> System.currentTimeMillis() > until);
        // The old name is still there after half a second offline, so losing the network started
        // no reload.
        assertEquals("客厅", user.getOperatingDeviceName());
        setNetwork(true);
        AppRun.waitFor("the reload", () -> "书房".equals(user.getOperatingDeviceName()));
        // The reload updates the device table as well as the preference.
        assertEquals("书房", new DeviceRepository().getAllDevices().get(0).name);
    }

    @Test
    public void noNetworkNoticeAndStartWithoutNetwork() {
        String phone = AppRun.newPhone();
        AppRun.register(phone, AppRun.PASSWORD);
        AppRun run = AppRun.openLogin();
        // The form is filled before the server stops, so only the login request meets the dead
        // server.
        run.type(R.id.input_login_phone_no, phone).type(R.id.input_login_pwd, AppRun.PASSWORD);

        // The cloud can't be reached: the request tells the app, which shows its notice, and the
        // login fails with its message.
        AppRun.server().stop();
        // The finally restarts the server even when the wait fails, so the rest of this test can
        // still reach it.
        try {
            run.click(R.id.btn_login_conform);
            // showedToast searches every toast shown so far, not only the latest, so both messages
            // can be found even though one follows the other.
            AppRun.waitFor("the no-network notice and the login failure",
                    () -> ShadowToast.showedToast("网络不可用，请检查网络设置") && ShadowToast.showedToast("登录失败"));
        } finally {
            restartServer();
        }
        // After the failure the login screen is still on top with the form filled, so the same
        // button is simply pressed again.
        run.top(AccountRootActivity.class);
        run.click(R.id.btn_login_conform);
        // This account has no device, so a login that succeeds lands on the bind start screen.
        run.waitForTop(BindStartActivity.class);

        // Logged in, started without any network: nothing can load, home opens.
        setNetwork(false);
        // The session stored by the login is enough for a launch with no network to reach home.
        AppRun.launch().waitForTop(HomeActivity.class);
    }

    /**
     * Wraps the checked IOException in an unchecked one so it can be called from the finally
     * above, in a test method that declares no exceptions.
     */
    private static void restartServer() {
        try {
            AppRun.server().startServer();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Switches the phone's network and tells the app as the system does. */
    private static void setNetwork(boolean connected) {
        // The shadow of the app's ConnectivityManager holds the active network that the app reads
        // back.
        ConnectivityManager cm = AppRun.app().getSystemService(ConnectivityManager.class);
        // Connected means a Wi-Fi network that is available and in the CONNECTED state;
        // disconnected means no active network at all (null).
        shadowOf(cm).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        // The broadcast makes the app's connectivity receivers react to the change just set.
        AppRun.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the work the broadcast queued on the main looper, so its effects are in place when
        // setNetwork returns.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
