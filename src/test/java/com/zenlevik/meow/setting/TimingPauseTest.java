/*
 * Drives the Profile tab's timing pause screen and checks each choice against the account's stored
 * config, read back through pause(token). The screen's tip text and the server's timingPause
 * object (its type and endTime) must agree at every step. AppRun.pass advances the clock so the
 * countdown can be seen.
 */
package com.zenlevik.meow.setting;

import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;
import com.zenlevik.meow.setting.system.view.impl.TimingPauseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TimingPauseTest {

    /**
     * The Profile tab's timing pause row. A period sets the end time and starts the countdown;
     * the period already chosen sends nothing; leaving hands the countdown to the Profile row; off
     * clears it.
     */
    @Test
    public void timingPauseCountsDown() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = AppRun.home(phone);

        SettingRun.profileRow(run, R.id.set_up_timing_pause);
        assertEquals("定时暂停未开启", run.text(TimingPauseFragment.class, R.id.tv_tips));

        // This is taken before the click, so the end time must fall between before plus 30 minutes
        // (1,800,000 ms) and now plus 30 minutes.
        long before = System.currentTimeMillis();
        run.click(TimingPauseFragment.class, R.id.layout_30);
        AppRun.waitAnswered("30 minutes", () -> pause(token).get("type").getAsInt() == 2);
        long endTime = pause(token).get("endTime").getAsLong();
        assertTrue(endTime >= before + 30 * 60000 && endTime <= System.currentTimeMillis() + 30 * 60000);
        AppRun.pass(Duration.ofSeconds(61));
        // After 61 s, a 30-minute countdown has at most 28 min 59 s left; the pattern accepts 28
        // min 50 to 59 s to allow for time spent between the click and the server's answer.
        assertTrue(run.text(TimingPauseFragment.class, R.id.tv_tips).matches("28分5\\d秒后暂停播放"));

        // Tapping the period already chosen sends no request, so after 500 ms the stored end time
        // is unchanged.
        run.click(TimingPauseFragment.class, R.id.layout_30);
        AppRun.pass(Duration.ofMillis(500));
        assertEquals(endTime, pause(token).get("endTime").getAsLong());

        run.click(TimingPauseFragment.class, R.id.layout_60);
        // Type 4 is what the server stores for 60 minutes, as 2 was for 30 and 0 is for off.
        AppRun.waitAnswered("60 minutes", () -> pause(token).get("type").getAsInt() == 4);
        SettingRun.titleBack(run, TimingPauseFragment.class);
        AppRun.pass(Duration.ofSeconds(2));
        // The Profile row shows the countdown as minutes:seconds; 2 s after a 60-minute start it
        // reads 59:5x.
        assertTrue(run.rowText(ProfileFragment.class, R.id.set_up_timing_pause).matches("59:5\\d"));

        run.row(ProfileFragment.class, R.id.set_up_timing_pause);
        run.click(TimingPauseFragment.class, R.id.layout_disable);
        AppRun.waitAnswered("off", () -> pause(token).get("type").getAsInt() == 0);
        // Turning the pause off also resets the end time to 0.
        assertEquals(0, pause(token).get("endTime").getAsLong());
        assertEquals("定时暂停未开启", run.text(TimingPauseFragment.class, R.id.tv_tips));
    }

    /**
     * Reads the timingPause object from the config that SettingRun.config returns for this token.
     */
    static JsonObject pause(String token) {
        return SettingRun.config(token).getAsJsonObject("timingPause");
    }
}
