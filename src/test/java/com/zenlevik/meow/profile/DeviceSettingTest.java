/*
 * Exercises the device settings screen reached from the Profile tab: renaming the operating
 * device, a factory reset, unbinding an owned device and removing a shared one. Each test creates
 * a fresh account through AppRun and opens the screen with openSettings. It then checks the
 * outcome twice: in the toast or view text, and in the device list the app's HTTP API returns.
 * devices reads that list with the account token. device picks one entry by uuid and returns null
 * when it is absent, which resetAndUnbind uses to show a device is gone.
 */
package com.zenlevik.meow.profile;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.bind.view.BindStartActivity;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.profile.view.impl.DeviceSettingFragment;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;
import com.zenlevik.meow.setting.system.view.impl.SystemSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The device settings screen (Profile tab → device settings).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingTest {

    /**
     * Tag of the rename dialog, used to type into it, click it and check whether it is still
     * showing.
     */
    private static final String RENAME = "CommonInputDialog";

    private static AppRun openSettings(String phone) {
        // openProfile signs in and shows the Profile tab; the row tap then opens the device
        // settings fragment that every test here reads.
        AppRun run = Profiles.openProfile(phone);
        run.row(ProfileFragment.class, R.id.set_up_device_settings);
        return run;
    }

    /** The pencil renames the operating device; the same name and other signs are refused. */
    @Test
    public void renameDevice() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "uuid-d12r-" + phone, "客厅");
        AppRun run = openSettings(phone);
        assertEquals("客厅", run.text(DeviceSettingFragment.class, R.id.tv_device_name));

        run.click(DeviceSettingFragment.class, R.id.iv_edit_name);
        // The padded name is refused as equal to the current one, so spaces are trimmed before the
        // comparison.
        Profiles.dialogType(run, RENAME, " 客厅 ");
        run.dialogClick(RENAME, R.id.tv_ok);
        assertEquals("新名称与当前名称相同", ShadowToast.getTextOfLatestToast());
        // A name with # is refused as invalid, while "Meow 主卧", with its space, is accepted below.
        Profiles.dialogType(run, RENAME, "客厅#1");
        run.dialogClick(RENAME, R.id.tv_ok);
        assertEquals("设备名称不合法", ShadowToast.getTextOfLatestToast());
        // The dialog stays for another try, its text cleared.
        assertTrue(run.showing(RENAME));
        assertEquals("", run.dialogText(RENAME, R.id.et_clearable_input));

        Profiles.dialogType(run, RENAME, "Meow 主卧");
        run.dialogClick(RENAME, R.id.tv_ok);
        // The dialog closes only after the server answers, so waiting for it keeps the toast and
        // name checks from racing the save.
        AppRun.waitFor("the rename", () -> !run.showing(RENAME));
        assertEquals("设备名称已修改", ShadowToast.getTextOfLatestToast());
        assertEquals("Meow 主卧", run.text(DeviceSettingFragment.class, R.id.tv_device_name));
        // device() reads the new name back from the server's list by uuid.
        assertEquals("Meow 主卧", device(token, "uuid-d12r-" + phone).get("name").getAsString());

        // Once the device is gone from the account, the server refuses a rename and the name stays.
        AppRun.call("DELETE", "prod/mobile/device", null, token);
        run.click(DeviceSettingFragment.class, R.id.iv_edit_name);
        Profiles.dialogType(run, RENAME, "书房");
        run.dialogClick(RENAME, R.id.tv_ok);
        // Polled, since this refusal comes back from the server rather than from the dialog's own
        // checks.
        AppRun.waitFor("the refusal", () -> "设备名称修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Meow 主卧", run.text(DeviceSettingFragment.class, R.id.tv_device_name));
    }

    /**
     * The owner resets one of two devices (the other becomes the operating one), then unbinds the
     * last: the bind start screen follows.
     */
    @Test
    public void resetAndUnbind() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "uuid-d12a-" + phone, "客厅");
        // The second device is bound after the first and becomes the operating one, which is the
        // device the screen shows.
        AppRun.bindDevice(token, "uuid-d12b-" + phone, "卧室");
        AppRun.guideDone(token);
        AppRun run = openSettings(phone);
        assertEquals("卧室", run.text(DeviceSettingFragment.class, R.id.tv_device_name));
        // The owner sees the unbind label; removeSharedDevice checks the other label that a shared
        // user gets.
        assertEquals("解除绑定", run.text(DeviceSettingFragment.class, R.id.tv_unbind));

        // A reset the server turns away (the session expired) closes the progress and says so.
        UserPreference user = new PreferenceFactory(AppRun.app()).create(UserPreference.class);
        // The real access token is kept and replaced by an invalid one so the reset is turned
        // down; it is restored right after, so the second reset uses the real session.
        String session = user.getUserAccessToken();
        user.setAccessToken("expired");
        run.row(DeviceSettingFragment.class, R.id.set_up_reset);
        // The reset confirmation dialog is tagged with SystemSettingFragment's class name.
        run.dialogClick(SystemSettingFragment.class.getName(), R.id.tv_ok);
        AppRun.waitAnswered("the refusal", () -> "操作失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        user.setAccessToken(session);

        run.row(DeviceSettingFragment.class, R.id.set_up_reset);
        run.dialogClick(SystemSettingFragment.class.getName(), R.id.tv_ok);
        // After the reset the screen falls back to the remaining device, so the name changing to
        // the first device's marks the reset as done.
        AppRun.waitFor("the other device", () -> "客厅".equals(
                run.text(DeviceSettingFragment.class, R.id.tv_device_name)));
        assertEquals("设备已恢复出厂设置", ShadowToast.getTextOfLatestToast());
        // The reset device is gone from the account's list, so device returns null.
        assertEquals(null, device(token, "uuid-d12b-" + phone));
        // The server records a push addressed to the reset device; only the start of the JSON, up
        // to the order value, is matched, so later fields may vary.
        assertTrue(AppRun.server().pushes().contains("{\"to\":\"device:uuid-d12b-" + phone
                + "\",\"message\":{\"order\":-3"));

        run.click(DeviceSettingFragment.class, R.id.tv_unbind);
        // With one device left, confirming the unbind alert sends the app to the bind start
        // screen.
        run.dialogClick("CommonAlertDialog", R.id.tv_ok);
        run.waitForTop(BindStartActivity.class);
        assertEquals(0, devices(token).size());
    }

    /** A user the device is shared with removes it from the account. */
    @Test
    public void removeSharedDevice() {
        String owner = AppRun.newPhone();
        String ownerToken = AppRun.account(owner, "uuid-d12s-" + owner, "客厅");
        String phone = AppRun.newPhone();
        String token = AppRun.register(phone, AppRun.PASSWORD);
        // The owner shares the device with the second number, so that account sees the device
        // without owning it.
        AppRun.share(ownerToken, "POST", phone);

        AppRun run = openSettings(phone);
        // A shared user sees the remove label in place of the owner's unbind label.
        assertEquals("移除设备", run.text(DeviceSettingFragment.class, R.id.tv_unbind));
        run.click(DeviceSettingFragment.class, R.id.tv_unbind);
        run.dialogClick("CommonAlertDialog", R.id.tv_ok);
        run.waitForTop(BindStartActivity.class);
        assertEquals(0, devices(token).size());
        // Removing the device from the shared account leaves the owner's one device in place.
        assertEquals(1, devices(ownerToken).size());
    }

    private static JsonArray devices(String token) {
        // Reads data.list from the devices endpoint; device() relies on each element having a uuid
        // string.
        return AppRun.call("GET", "prod/mobile/devices", null, token).getAsJsonObject("data").getAsJsonArray("list");
    }

    private static JsonObject device(String token, String uuid) {
        // Linear search by uuid: returns the first match, or null when none is listed.
        for (JsonElement e : devices(token)) {
            if (uuid.equals(e.getAsJsonObject().get("uuid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
