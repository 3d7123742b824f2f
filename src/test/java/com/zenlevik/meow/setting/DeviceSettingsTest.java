/*
 * Robolectric tests of the device settings screens reached from the Profile tab: the device info
 * screen and its hidden auto display unlock, the auto display switch, and sharing the device with
 * other accounts. Each test registers a fresh phone number and sets up its account and device
 * through AppRun's HTTP calls. It then opens the home screen and drives fragments by view id
 * through AppRun and SettingRun. Results are checked on screen and by reading the server's state
 * back through shared, device and display. waitFor polls because the app's requests finish
 * asynchronously.
 */
package com.zenlevik.meow.setting;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.profile.view.impl.DeviceSettingFragment;
import com.zenlevik.meow.setting.system.view.impl.AutoDisplayFragment;
import com.zenlevik.meow.setting.system.view.impl.DeviceInfoFragment;
import com.zenlevik.meow.setting.system.view.impl.ShareDeviceFragment;
import com.zenlevik.meow.setting.system.view.impl.SharePhoneInputFragment;
import com.zenlevik.meow.setting.system.view.impl.ShareUserInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    /**
     * Profile, device settings, device info: the versions the device reported; taps on the
     * model with a pause between them unlock nothing, five quick ones unlock auto display.
     */
    @Test
    public void deviceInfoShowsVersionsAndFiveTapsUnlockAutoDisplay() throws InterruptedException {
        String phone = AppRun.newPhone();
        // The token returned here is used for every later server call in this test, both for setup
        // and for reading state back.
        String token = AppRun.register(phone, AppRun.PASSWORD);
        // The device binds itself to the account with the versions it runs.
        JsonObject report = new JsonObject();
        // The uuid is built from the phone so each test binds its own device, which device(token)
        // later reads back.
        report.addProperty("uuid", "dev-" + phone);
        report.addProperty("accessToken", token);
        report.addProperty("name", "客厅");
        report.addProperty("versionName", "V2.3.1");
        report.addProperty("version", "2.3.1.20190601");
        // No token argument is passed; the access token travels in the JSON body instead.
        AppRun.call("POST", "prod/device/bind", report, null);
        AppRun.guideDone(token);
        AppRun run = AppRun.home(phone);

        SettingRun.profileRow(run, R.id.set_up_device_settings);
        View autoDisplayRow = run.view(DeviceSettingFragment.class, R.id.layout_auto_display);
        // Auto display starts locked, so its row on the device settings screen is hidden. The
        // reference is kept so the test can watch the row appear later without reopening the
        // screen.
        assertEquals(View.GONE, autoDisplayRow.getVisibility());
        run.row(DeviceSettingFragment.class, R.id.set_device_info);
        // The versions arrive after the screen opens, so the test waits for the ROM field to fill
        // before comparing both fields with the bound values.
        AppRun.waitFor("versions", () -> !run.text(DeviceInfoFragment.class, R.id.tv_device_rom_version).isEmpty());
        // versionName from the bind request shows as the app version, and version shows as the ROM
        // version.
        assertEquals("V2.3.1", run.text(DeviceInfoFragment.class, R.id.tv_device_app_version));
        assertEquals("2.3.1.20190601", run.text(DeviceInfoFragment.class, R.id.tv_device_rom_version));

        // Four taps, a 700 ms pause, then a fifth. The test expects the pause to break the run, so
        // these five taps must not unlock anything.
        for (int i = 0; i < 4; i++) {
            run.click(DeviceInfoFragment.class, R.id.layout_device_model);
        }
        Thread.sleep(700);
        run.click(DeviceInfoFragment.class, R.id.layout_device_model);
        // This gives any request the taps might have sent time to reach the server, so the false
        // reading below means something.
        AppRun.pass(java.time.Duration.ofMillis(500));
        assertFalse(device(token).get("enableAutoDisplay").getAsBoolean());

        // These four taps, following the lone tap after the pause, are expected to form five quick
        // taps and unlock the feature.
        for (int i = 0; i < 4; i++) {
            run.click(DeviceInfoFragment.class, R.id.layout_device_model);
        }
        // The toast is read without waiting, so it must appear while the fifth tap is handled,
        // before the server's flag is polled.
        assertEquals("已开启自动展示功能", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor("auto display unlocked", () -> device(token).get("enableAutoDisplay").getAsBoolean());
        // The row appears on the device settings screen that is still open underneath, seen
        // through the reference taken at the start.
        AppRun.waitFor("auto display row", () -> autoDisplayRow.getVisibility() == View.VISIBLE);
        SettingRun.titleBack(run, DeviceInfoFragment.class);
        run.row(DeviceSettingFragment.class, R.id.set_auto_display);
        assertTrue(run.has(AutoDisplayFragment.class));
    }

    /** Profile, device settings, auto display (unlocked on the device): on, then off. */
    @Test
    public void autoDisplaySwitch() {
        String phone = AppRun.newPhone();
        // AppRun.account sets up the account and its bound device in one call and returns the
        // token.
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        JsonObject unlock = new JsonObject();
        unlock.addProperty("enableAutoDisplay", true);
        // Auto display is unlocked on the server before the app starts, in place of the five taps.
        // The switch itself, openAutoDisplay, still starts off.
        AppRun.call("PUT", "prod/mobile/device/auto_display", unlock, token);
        AppRun run = AppRun.home(phone);

        SettingRun.profileRow(run, R.id.set_up_device_settings);
        run.row(DeviceSettingFragment.class, R.id.set_auto_display);
        SwitchCompat open = run.view(AutoDisplayFragment.class, R.id.sw_auto_display);
        assertFalse(open.isChecked());
        run.click(open);
        // Turning the switch on must reach both the server and the local AppConfigPreference, and
        // the wait below needs both to be true.
        AppConfigPreference kept = new PreferenceFactory(AppRun.app()).create(AppConfigPreference.class);
        AppRun.waitFor("auto display on", () -> display(token).get("openAutoDisplay").getAsBoolean()
                && kept.isOpenAutoDisplay());
        SettingRun.titleBack(run, AutoDisplayFragment.class);

        run.row(DeviceSettingFragment.class, R.id.set_auto_display);
        open = run.view(AutoDisplayFragment.class, R.id.sw_auto_display);
        // The reopened screen shows the saved on state.
        assertTrue(open.isChecked());
        run.click(open);
        AppRun.waitFor("auto display off", () -> !display(token).get("openAutoDisplay").getAsBoolean());
    }

    /**
     * Profile, device settings, share: the shared users; a number that is no phone number
     * is refused, an unregistered one is told, a registered one is shared with; a long press
     * removes a user.
     */
    @Test
    public void shareDeviceListAddRemove() {
        // The first test did the binding step by step; from here on AppRun.account does it in one
        // call.
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        String first = AppRun.newPhone();
        AppRun.register(first, AppRun.PASSWORD);
        String second = AppRun.newPhone();
        AppRun.register(second, AppRun.PASSWORD);
        // The first user is shared through the server before the app opens, so the list must
        // already hold one row.
        AppRun.share(token, "POST", first);
        AppRun run = AppRun.home(phone);

        SettingRun.profileRow(run, R.id.set_up_device_settings);
        run.row(DeviceSettingFragment.class, R.id.set_up_share_device);
        RecyclerView list = run.view(ShareDeviceFragment.class, R.id.rv_share_user);
        // SettingRun.names only counts rows that have been laid out, so the test waits for the one
        // row before comparing names.
        AppRun.waitFor("shared users", () -> SettingRun.names(list, R.id.tv_share_user_name).size() == 1);
        assertEquals(Arrays.asList(name(first)), SettingRun.names(list, R.id.tv_share_user_name));

        run.click(ShareDeviceFragment.class, R.id.ly_share_to_meow);
        View submit = run.view(SharePhoneInputFragment.class, R.id.btn_share_info_submit);
        // Submit is disabled while the phone field is empty.
        assertFalse(submit.isEnabled());
        // A ten-digit number is not taken as a phone number, so submit stays disabled.
        type(run, "2380000123");
        assertFalse(submit.isEnabled());
        String stranger = AppRun.newPhone();
        type(run, stranger);
        // This number is valid but has no account, so the server's refusal arrives as a toast.
        run.click(submit);
        AppRun.waitFor("not registered", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        type(run, second);
        run.click(submit);
        AppRun.waitFor("user card", () -> run.has(ShareUserInfoFragment.class));
        assertEquals(name(second), run.text(ShareUserInfoFragment.class, R.id.tv_share_user_name));
        run.click(ShareUserInfoFragment.class, R.id.btn_share_it);
        // Sharing closes the user card and returns to the same list, which must now show both
        // users.
        AppRun.waitFor("back on the list with both", () -> !run.has(ShareUserInfoFragment.class)
                && SettingRun.names(list, R.id.tv_share_user_name).size() == 2);
        // The server lists shares in the order they were made: first, then second.
        assertEquals(Arrays.asList(first, second), shared(token));

        // Adapter position 0 holds the first shared user, so the long press targets it.
        AppRun.itemView(list, 0).performLongClick();
        AlertDialog menu = (AlertDialog) AppRun.dialog();
        ListView items = menu.getListView();
        // The menu's first item leads to a confirmation dialog. follow lets that dialog come up
        // before tv_ok is clicked.
        items.performItemClick(items.getChildAt(0), 0, 0);
        run.follow();
        run.dialogClick(R.id.tv_ok);
        AppRun.waitFor("first removed", () -> shared(token).size() == 1);
        assertEquals(Arrays.asList(second), shared(token));
        AppRun.waitFor("list shows one",
                () -> SettingRun.names(list, R.id.tv_share_user_name).equals(Arrays.asList(name(second))));
    }

    /** The share limit: a device shared with five users takes no sixth. */
    @Test
    public void shareDeviceWithFiveUsersTakesNoMore() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        // Five accounts are shared from the server side before the app opens, so the device is
        // already at the limit.
        for (int i = 0; i < 5; i++) {
            String user = AppRun.newPhone();
            AppRun.register(user, AppRun.PASSWORD);
            AppRun.share(token, "POST", user);
        }
        AppRun run = AppRun.home(phone);

        SettingRun.profileRow(run, R.id.set_up_device_settings);
        run.row(DeviceSettingFragment.class, R.id.set_up_share_device);
        RecyclerView list = run.view(ShareDeviceFragment.class, R.id.rv_share_user);
        // The adapter's count is used instead of SettingRun.names, which only sees laid-out rows
        // and could miss some of the five.
        AppRun.waitFor("shared users", () -> list.getAdapter().getItemCount() == 5);
        run.click(ShareDeviceFragment.class, R.id.ly_share_to_meow);
        // The refusal is read at once, and the check below shows the phone input screen never
        // opened.
        assertEquals("最多只能共享给5个用户", ShadowToast.getTextOfLatestToast());
        assertFalse(run.has(SharePhoneInputFragment.class));
    }

    private static void type(AppRun run, String text) {
        run.type(SharePhoneInputFragment.class, R.id.et_share_info_phone, text);
    }

    /**
     * This builds the display name that the list and the user card show: a fixed prefix plus the
     * phone's last four digits. For example, a phone ending in 1234 shows as 用户1234.
     */
    private static String name(String phone) {
        return "用户" + phone.substring(phone.length() - 4);
    }

    /** The phone numbers the device is shared with, as the stand-in keeps them. */
    private static List<String> shared(String token) {
        // SettingRun.get throws on an unsuccessful answer. Phone numbers are collected in the
        // order the server returns them.
        List<String> phones = new ArrayList<>();
        for (com.google.gson.JsonElement user : SettingRun.get("device/shares", token).getAsJsonArray()) {
            phones.add(user.getAsJsonObject().get("phoneNumber").getAsString());
        }
        return phones;
    }

    /**
     * This reads the account's active device from the devices answer. enableAutoDisplay is the
     * unlock flag set by the five taps.
     */
    static JsonObject device(String token) {
        return SettingRun.get("devices", token).getAsJsonObject().getAsJsonObject("active");
    }

    /**
     * This reads the device's auto display state. openAutoDisplay follows the switch on the auto
     * display screen.
     */
    static JsonObject display(String token) {
        return SettingRun.get("device/display", token).getAsJsonObject();
    }
}
