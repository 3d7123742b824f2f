/*
 * Robolectric tests of the night mode screens opened from the Profile tab: turning night mode on
 * and off, picking its start and end times on wheels, and choosing a screen saver style. Each test
 * sets up a fresh account with a bound device through AppRun, opens the home screen, and drives
 * NightModeFragment and ScreenSaverFragment by view id. Each change is checked on screen and in
 * the device config read through SettingRun.config. waitAnswered waits until the app's request has
 * been answered.
 */
package com.zenlevik.meow.setting;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;
import com.zenlevik.meow.setting.system.view.impl.NightModeFragment;
import com.zenlevik.meow.setting.system.view.impl.ScreenSaverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NightModeTest {

    /**
     * The Profile tab's night mode row. The switch shows the time rows; the start and end
     * wheels save 24-hour times; leaving shows the range on the Profile row, switching off clears
     * it.
     */
    @Test
    public void nightModeSwitchAndTimes() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = AppRun.home(phone);

        SettingRun.profileRow(run, R.id.set_up_night_mode);
        View times = run.view(NightModeFragment.class, R.id.layout_night_mode);
        // The start and end rows stay hidden until the switch is on.
        assertEquals(View.GONE, times.getVisibility());
        run.click(NightModeFragment.class, R.id.sw_night_mode);
        AppRun.waitAnswered("night mode on", () -> SettingRun.config(token).get("enableNightMode").getAsBoolean());
        assertEquals(View.VISIBLE, times.getVisibility());
        // The default start is 22:00, shown in 12-hour form after a period prefix, so it reads as
        // 10:00 in the afternoon.
        assertEquals("下午 10:00", run.rowText(NightModeFragment.class, R.id.set_up_time_start));

        // Start 22:00 -> 23:02 (PM, hour 11, minute 02).
        run.row(NightModeFragment.class, R.id.set_up_time_start);
        // One row down the hour wheel turns 10 into 11 PM, and two rows on the minute wheel turn
        // 00 into 02. The server stores this as 24-hour 23:02.
        SettingRun.wheel(run, AppRun.dialog().findViewById(R.id.night_picker_hour), 1);
        SettingRun.wheel(run, AppRun.dialog().findViewById(R.id.night_picker_min), 2);
        run.dialogClick(R.id.tv_ok);
        AppRun.waitAnswered("start 23:02", () -> "23:02".equals(SettingRun.config(token).get("nightModeStartTime").getAsString()));
        assertEquals("下午 11:02", run.rowText(NightModeFragment.class, R.id.set_up_time_start));

        // End 07:00 -> 00:30 (AM, hour 12 at the top of the wheel, minute 30).
        run.row(NightModeFragment.class, R.id.set_up_time_stop);
        // Seven rows up from 7 pass 6, 5, 4, 3, 2 and 1 to the 12 at the top. In AM, 12 is saved
        // as hour 00.
        SettingRun.wheel(run, AppRun.dialog().findViewById(R.id.night_picker_hour), -7);
        // Thirty rows on the minute wheel turn 00 into 30.
        SettingRun.wheel(run, AppRun.dialog().findViewById(R.id.night_picker_min), 30);
        run.dialogClick(R.id.tv_ok);
        AppRun.waitAnswered("end 00:30", () -> "00:30".equals(SettingRun.config(token).get("nightModeEndTime").getAsString()));
        // Saving the end time must leave the start time as it was.
        assertEquals("23:02", SettingRun.config(token).get("nightModeStartTime").getAsString());
        assertEquals("上午 12:30", run.rowText(NightModeFragment.class, R.id.set_up_time_stop));

        SettingRun.titleBack(run, NightModeFragment.class);
        // The Profile row joins start and end with a hyphen, each in the same 12-hour form as the
        // time rows.
        assertEquals("下午 11:02-上午 12:30", run.rowText(ProfileFragment.class, R.id.set_up_night_mode));

        run.row(ProfileFragment.class, R.id.set_up_night_mode);
        SwitchCompat on = run.view(NightModeFragment.class, R.id.sw_night_mode);
        assertTrue(on.isChecked());
        run.click(on);
        // Turning night mode off hides the time rows again.
        AppRun.waitAnswered("night mode off", () -> !SettingRun.config(token).get("enableNightMode").getAsBoolean());
        assertEquals(View.GONE, run.view(NightModeFragment.class, R.id.layout_night_mode).getVisibility());
        run.back();
        // Back on Profile, the row's range text is cleared to an empty string.
        assertEquals("", run.rowText(ProfileFragment.class, R.id.set_up_night_mode));
    }

    /**
     * Night mode's screen saver row. Picking the style already set sends nothing and stays;
     * another style is saved and shown on the row.
     */
    @Test
    public void screenSaverStyle() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = AppRun.home(phone);
        SettingRun.profileRow(run, R.id.set_up_night_mode);
        run.click(NightModeFragment.class, R.id.sw_night_mode);
        AppRun.waitAnswered("night mode on", () -> SettingRun.config(token).get("enableNightMode").getAsBoolean());
        // A new device starts with the night clock style.
        assertEquals("夜间时钟", run.rowText(NightModeFragment.class, R.id.set_up_screen_saver));

        run.row(NightModeFragment.class, R.id.set_up_screen_saver);
        // Picking the style already set keeps the screen open, which the next line checks.
        run.click(ScreenSaverFragment.class, R.id.layout_type_1);
        assertTrue(run.has(ScreenSaverFragment.class));
        run.click(ScreenSaverFragment.class, R.id.layout_type_2);
        // layout_type_2 saves nightModeType 1 and layout_type_3 saves 2, one lower than the
        // layout's number.
        AppRun.waitAnswered("digital clock", () -> SettingRun.config(token).get("nightModeType").getAsInt() == 1);
        // Picking a different style saves it and closes the screen.
        AppRun.waitFor("back on night mode", () -> !run.has(ScreenSaverFragment.class));
        assertEquals("数字时钟", run.rowText(NightModeFragment.class, R.id.set_up_screen_saver));

        run.row(NightModeFragment.class, R.id.set_up_screen_saver);
        // The reopened screen marks the current style by showing cb_screen_2.
        assertEquals(View.VISIBLE, run.view(ScreenSaverFragment.class, R.id.cb_screen_2).getVisibility());
        run.click(ScreenSaverFragment.class, R.id.layout_type_3);
        AppRun.waitAnswered("auto close", () -> SettingRun.config(token).get("nightModeType").getAsInt() == 2);
        AppRun.waitFor("back on night mode", () -> !run.has(ScreenSaverFragment.class));
        assertEquals("自动关屏", run.rowText(NightModeFragment.class, R.id.set_up_screen_saver));
        // Changing the style leaves night mode on.
        assertTrue(SettingRun.config(token).get("enableNightMode").getAsBoolean());
    }
}
