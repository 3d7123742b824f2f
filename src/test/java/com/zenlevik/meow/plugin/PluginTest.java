package com.zenlevik.meow.plugin;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.morgoo.droidplugin.pm.PluginManager;
import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.setting.view.impl.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone-side plugins of the device's apps, from the app's start: opened from the home grid
 * (installed first from the preloaded set or updated from the API stand-in through the DroidPlugin
 * stand-in) and the broadcasts a plugin sends back.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    /**
     * The clock's plugin, preloaded, is installed at the first tap and opened at the next with
     * the user, device, volume and the device's task apps; what the plugin broadcasts (the volume
     * it set, the volume guide closed) goes into what it is opened with next time.
     */
    @Test
    public void openPluginAndItsBroadcasts() throws Exception {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = AppRun.home(phone).openTab(R.id.rb_setting);
        RecyclerView grid = run.view(SettingFragment.class, R.id.recycler);
        AppRun.waitFor("the device's apps", () -> grid.getAdapter().getItemCount() == 4);

        clickApp(run, grid, 1);
        AppRun.waitFor("the preloaded plugin", () -> plugin("com.zenlevik.clock") == 3);
        AppRun.hostPlugins();
        JsonObject bean = open(run, grid, 1);
        assertEquals("dev-" + phone, bean.getAsJsonObject("user").get("deviceId").getAsString());
        // The plugin calls the API with the app's session.
        String session = bean.getAsJsonObject("user").get("accessToken").getAsString();
        assertTrue(AppRun.call("GET", "prod/mobile/device/config", null, session).get("success").getAsBoolean());
        assertEquals(50, bean.getAsJsonObject("config").get("mediaVolume").getAsInt());
        assertTrue(bean.getAsJsonObject("config").get("showVolumeGuide").getAsBoolean());
        JsonObject tasks = bean.getAsJsonObject("taskApp");
        assertEquals("[true, true, false, false]", "[" + tasks.get("weather") + ", " + tasks.get("music") + ", "
                + tasks.get("news") + ", " + tasks.get("fm") + "]");

        // The plugin, running, tells the host.
        AppRun.app().sendBroadcast(new Intent("action.stockholm.plugin.sync.system.config")
                .putExtra("key_plugin_sync_system_config", 30));
        AppRun.app().sendBroadcast(new Intent("action.stockholm.plugin.CLOSE_VOLUME_GUIDE"));
        AppRun.waitFor("the volume on the device", () -> AppRun.call("GET", "prod/mobile/device/config", null, token)
                .getAsJsonObject("data").get("mediaVolume").getAsInt() == 30);
        // The app keeps the volume once the device's answer has reached it.
        AppConfigPreference kept = new PreferenceFactory(AppRun.app()).create(AppConfigPreference.class);
        AppRun.waitFor("the app's copy", () -> SystemSettingBean.get(kept.getSystemConfig()).getMediaVolume() == 30);
        bean = open(run, grid, 1);
        assertEquals(30, bean.getAsJsonObject("config").get("mediaVolume").getAsInt());
        assertFalse(bean.getAsJsonObject("config").get("showVolumeGuide").getAsBoolean());

        // Without a stored config (the start could not fetch it) the plugin opens with volume 0,
        // and the volume it sets then is taken without a config to send.
        kept.setSystemConfig("");
        assertEquals(0, open(run, grid, 1).getAsJsonObject("config").get("mediaVolume").getAsInt());
        AppRun.app().sendBroadcast(new Intent("action.stockholm.plugin.sync.system.config")
                .putExtra("key_plugin_sync_system_config", 40));
        ShadowLooper.idleMainLooper();
    }

    /**
     * The phone still holds an earlier release of the weather's plugin; on Wi-Fi, tapping the app
     * downloads the device's version from the stand-in and updates the plugin (order 107) before
     * it opens.
     */
    @Test
    public void updatesAnOlderPluginBeforeOpening() throws Exception {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun.serveDownloadService();
        AppRun run = AppRun.home(phone).openTab(R.id.rb_setting);
        AppRun.network(ConnectivityManager.TYPE_WIFI);
        File earlier = new File(System.getProperty("stub.plugins"), "v1/com.zenlevik.weather.apk");
        assertEquals(1, PluginManager.getInstance().installPackage(earlier.getPath(), 0));
        assertEquals(1, plugin("com.zenlevik.weather"));
        RecyclerView grid = run.view(SettingFragment.class, R.id.recycler);
        AppRun.waitFor("the device's apps", () -> grid.getAdapter().getItemCount() == 4);

        clickApp(run, grid, 2);
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
        AppRun.waitWithClock("the plugin update", () -> plugin("com.zenlevik.weather") == 5);
        AppRun.hostPlugins();
        clickApp(run, grid, 2);
        assertEquals("com.zenlevik.weather/.MainActivity",
                shadowOf(AppRun.app()).getNextStartedActivity().getComponent().flattenToShortString());
    }

    /** Taps an app of the home grid (adapter position; the header is 0). */
    private static void clickApp(AppRun run, RecyclerView grid, int position) {
        AppRun.itemView(grid, position).findViewById(R.id.layout_item_root).performClick();
    }

    /** Taps an app whose plugin is installed: the plugin's launcher activity is started with the PluginBean. */
    private static JsonObject open(AppRun run, RecyclerView grid, int position) {
        clickApp(run, grid, position);
        Intent started = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals("com.zenlevik.clock/.MainActivity", started.getComponent().flattenToShortString());
        return new Gson().toJsonTree(started.getSerializableExtra("key_plugin_bean")).getAsJsonObject();
    }

    /** The installed plugin's versionCode, 0 when not installed. */
    static int plugin(String packageName) {
        android.content.pm.PackageInfo info = AppRun.plugin(packageName);
        return info == null ? 0 : info.versionCode;
    }
}
