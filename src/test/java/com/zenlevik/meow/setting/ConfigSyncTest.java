package com.zenlevik.meow.setting;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.setting.system.view.impl.NightModeFragment;
import com.zenlevik.meow.setting.system.view.impl.SystemSoundFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {

    /**
     * Another user of the device changes its settings; the push (order 10, the launcher)
     * makes the app fetch them, and its screens show them. The same order for a plugin's package
     * is handed to that plugin instead.
     */
    @Test
    public void configSyncedByPush() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        String other = AppRun.newPhone();
        String otherToken = AppRun.register(other, AppRun.PASSWORD);
        // Sharing the device with the other account lets that account's token read and write this
        // device's config.
        AppRun.share(token, "POST", other);
        AppRun run = AppRun.home(phone);

        JsonObject config = SettingRun.config(otherToken);
        // Volumes 15 and 65 and a 21:30 night-mode start are read back later from the seek bars
        // and the night-mode row.
        config.addProperty("mediaVolume", 15);
        config.addProperty("alarmVolume", 65);
        config.addProperty("enableNightMode", true);
        config.addProperty("nightModeStartTime", "21:30");
        JsonObject update = new JsonObject();
        update.add("config", config);
        AppRun.call("PUT", "prod/mobile/device/config", update, otherToken);
        run.deliverPushes();
        AppConfigPreference stored = new PreferenceFactory(AppRun.app()).create(AppConfigPreference.class);
        // The wait matches a substring of the stored JSON, so it relies on the config being stored
        // with no space after the colon.
        AppRun.waitFor("config fetched", () -> stored.getSystemConfig().contains("\"mediaVolume\":15"));

        run.click(com.zenlevik.meow.setting.view.impl.SettingFragment.class, R.id.bottom_item_3);
        assertEquals(15, ((SeekBar) run.view(SystemSoundFragment.class, R.id.sb_media)).getProgress());
        assertEquals(65, ((SeekBar) run.view(SystemSoundFragment.class, R.id.sb_alarm)).getProgress());
        SettingRun.titleBack(run, SystemSoundFragment.class);
        SettingRun.profileRow(run, R.id.set_up_night_mode);
        assertTrue(((SwitchCompat) run.view(NightModeFragment.class, R.id.sw_night_mode)).isChecked());
        // The 21:30 start is shown in 12-hour form, as 09:30 after a half-of-day prefix.
        assertEquals("下午 09:30", run.rowText(NightModeFragment.class, R.id.set_up_time_start));

        JsonObject push = new JsonObject();
        push.addProperty("uuid", "dev-" + phone);
        JsonObject message = new JsonObject();
        message.addProperty("order", 10);
        message.addProperty("packageName", "com.zenlevik.clock");
        push.add("message", message);
        AppRun.call("POST", "stub/pushes", push, null);
        run.deliverPushes();
        List<Intent> sent = shadowOf(AppRun.app()).getBroadcastIntents();
        // Only the last recorded broadcast is checked, so the forward to the plugin must be the
        // final broadcast the delivery causes.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("action.stockholm.plugin.sync.config", last.getAction());
        assertEquals("com.zenlevik.clock", last.getStringExtra("key_package_name"));
    }
}
