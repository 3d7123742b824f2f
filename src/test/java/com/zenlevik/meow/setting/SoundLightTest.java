/*
 * Robolectric tests of the sound and light settings: the volume sliders opened from the Setting
 * tab's shortcut, and the auto brightness switch and brightness slider opened from the Profile
 * tab. Each test sets up a fresh account with a bound device and moves sliders with
 * SettingRun.seek. It reads back what the server stored through SettingRun.config, waiting with
 * waitAnswered for each request to be answered.
 */
package com.zenlevik.meow.setting;

import android.support.v7.widget.SwitchCompat;
import android.widget.SeekBar;

import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.setting.system.view.impl.SystemLightFragment;
import com.zenlevik.meow.setting.system.view.impl.SystemSoundFragment;
import com.zenlevik.meow.setting.view.impl.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SoundLightTest {

    /** The Setting tab's sound shortcut; each slider is sent when let go. */
    @Test
    public void soundSlidersSetAlarmAndMediaVolume() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = AppRun.home(phone);

        run.click(SettingFragment.class, R.id.bottom_item_3);
        SeekBar alarm = run.view(SystemSoundFragment.class, R.id.sb_alarm);
        SeekBar media = run.view(SystemSoundFragment.class, R.id.sb_media);
        // A new device starts with the alarm volume at 50.
        assertEquals(50, alarm.getProgress());

        // seek taps at the point matching the progress. With min 0 and max 100, a value of 30
        // lands 30% of the way across the track between the paddings.
        SettingRun.seek(run, alarm, 30);
        AppRun.waitAnswered("alarm volume on the stand-in", () -> SettingRun.config(token).get("alarmVolume").getAsInt() == 30);
        SettingRun.seek(run, media, 80);
        AppRun.waitAnswered("media volume on the stand-in", () -> SettingRun.config(token).get("mediaVolume").getAsInt() == 80);
        // Setting the media volume leaves the alarm volume saved before it unchanged.
        assertEquals(30, SettingRun.config(token).get("alarmVolume").getAsInt());
    }

    /** The Profile tab's light row; auto brightness off frees the slider, then on again. */
    @Test
    public void lightSwitchAndSliderSetBrightness() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "卧室");
        AppRun run = AppRun.home(phone);

        SettingRun.profileRow(run, R.id.set_up_light);
        SwitchCompat auto = run.view(SystemLightFragment.class, R.id.switch_light);
        SeekBar level = run.view(SystemLightFragment.class, R.id.sb_light);
        // Auto brightness starts on, and while it is on the slider is disabled.
        assertTrue(auto.isChecked());
        assertFalse(level.isEnabled());

        run.click(auto);
        AppRun.waitAnswered("auto brightness off", () -> !SettingRun.config(token).get("autoBrightness").getAsBoolean());
        // Once auto brightness is off, the slider is enabled and can set the level by hand.
        assertTrue(level.isEnabled());
        SettingRun.seek(run, level, 70);
        AppRun.waitAnswered("brightness 70", () -> SettingRun.config(token).get("brightness").getAsInt() == 70);
        SettingRun.seek(run, level, 20);
        AppRun.waitAnswered("brightness 20", () -> SettingRun.config(token).get("brightness").getAsInt() == 20);

        run.click(auto);
        AppRun.waitAnswered("auto brightness on", () -> SettingRun.config(token).get("autoBrightness").getAsBoolean());
        // Turning auto brightness back on disables the slider again.
        assertFalse(level.isEnabled());
        // The server keeps the last manual level of 20 after auto brightness is turned back on.
        assertEquals(20, SettingRun.config(token).get("brightness").getAsInt());
    }
}
