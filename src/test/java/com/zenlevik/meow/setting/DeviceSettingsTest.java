package com.zenlevik.meow.setting;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    /**
     * C8: Profile, device settings, device info: the versions the device reported; taps on the
     * model with a pause between them unlock nothing, five quick ones unlock auto display.
     */
    @Test
    public void deviceInfoShowsVersionsAndFiveTapsUnlockAutoDisplay() throws InterruptedException {
        String phone = AppRun.newPhone();
        String token = AppRun.register(phone, SettingRun.PASSWORD);
        // The device binds itself to the account with the versions it runs.
        JsonObject report = new JsonObject();
        report.addProperty("uuid", "dev-" + phone);
        report.addProperty("accessToken", token);
        report.addProperty("name", "客厅");
        report.addProperty("versionName", "V2.3.1");
        report.addProperty("version", "2.3.1.20190601");
        AppRun.call("POST", "prod/device/bind", report, null);
        JsonObject guide = new JsonObject();
        guide.addProperty("guide", false);
        AppRun.call("PUT", "prod/mobile/device/guide", guide, token);
        AppRun run = SettingRun.home(phone);

        SettingRun.profileRow(run, R.id.set_up_device_settings);
        View autoDisplayRow = SettingRun.view(run, DeviceSettingFragment.class, R.id.layout_auto_display);
        assertEquals(View.GONE, autoDisplayRow.getVisibility());
        SettingRun.row(run, DeviceSettingFragment.class, R.id.set_device_info);
        AppRun.waitFor("versions", () -> !SettingRun.text(run, DeviceInfoFragment.class, R.id.tv_device_rom_version).isEmpty());
        assertEquals("V2.3.1", SettingRun.text(run, DeviceInfoFragment.class, R.id.tv_device_app_version));
        assertEquals("2.3.1.20190601", SettingRun.text(run, DeviceInfoFragment.class, R.id.tv_device_rom_version));

        for (int i = 0; i < 4; i++) {
            SettingRun.click(run, DeviceInfoFragment.class, R.id.layout_device_model);
        }
        Thread.sleep(700);
        SettingRun.click(run, DeviceInfoFragment.class, R.id.layout_device_model);
        SettingRun.pass(java.time.Duration.ofMillis(500));
        assertFalse(device(token).get("enableAutoDisplay").getAsBoolean());

        for (int i = 0; i < 4; i++) {
            SettingRun.click(run, DeviceInfoFragment.class, R.id.layout_device_model);
        }
        assertEquals("已开启自动展示功能", SettingRun.toast());
        AppRun.waitFor("auto display unlocked", () -> device(token).get("enableAutoDisplay").getAsBoolean());
        AppRun.waitFor("auto display row", () -> autoDisplayRow.getVisibility() == View.VISIBLE);
        SettingRun.titleBack(run, DeviceInfoFragment.class);
        SettingRun.row(run, DeviceSettingFragment.class, R.id.set_auto_display);
        assertTrue(SettingRun.has(run, AutoDisplayFragment.class));
    }

    /** C9: Profile, device settings, auto display (unlocked on the device): on, then off. */
    @Test
    public void autoDisplaySwitch() {
        String phone = AppRun.newPhone();
        String token = SettingRun.account(phone, "客厅");
        JsonObject unlock = new JsonObject();
        unlock.addProperty("enableAutoDisplay", true);
        AppRun.call("PUT", "prod/mobile/device/auto_display", unlock, token);
        AppRun run = SettingRun.home(phone);

        SettingRun.profileRow(run, R.id.set_up_device_settings);
        SettingRun.row(run, DeviceSettingFragment.class, R.id.set_auto_display);
        SwitchCompat open = SettingRun.view(run, AutoDisplayFragment.class, R.id.sw_auto_display);
        assertFalse(open.isChecked());
        SettingRun.click(run, open);
        AppConfigPreference kept = new PreferenceFactory(AppRun.app()).create(AppConfigPreference.class);
        AppRun.waitFor("auto display on", () -> display(token).get("openAutoDisplay").getAsBoolean()
                && kept.isOpenAutoDisplay());
        SettingRun.titleBack(run, AutoDisplayFragment.class);

        SettingRun.row(run, DeviceSettingFragment.class, R.id.set_auto_display);
        open = SettingRun.view(run, AutoDisplayFragment.class, R.id.sw_auto_display);
        assertTrue(open.isChecked());
        SettingRun.click(run, open);
        AppRun.waitFor("auto display off", () -> !display(token).get("openAutoDisplay").getAsBoolean());
    }

    /**
     * C10: Profile, device settings, share: the shared users; a number that is no phone number
     * is refused, an unregistered one is told, a registered one is shared with; a long press
     * removes a user.
     */
    @Test
    public void shareDeviceListAddRemove() {
        String phone = AppRun.newPhone();
        String token = SettingRun.account(phone, "客厅");
        String first = AppRun.newPhone();
        AppRun.register(first, SettingRun.PASSWORD);
        String second = AppRun.newPhone();
        AppRun.register(second, SettingRun.PASSWORD);
        JsonObject share = new JsonObject();
        JsonObject user = new JsonObject();
        user.addProperty("phoneNumber", first);
        share.add("user", user);
        AppRun.call("POST", "prod/mobile/device/shares", share, token);
        AppRun run = SettingRun.home(phone);

        SettingRun.profileRow(run, R.id.set_up_device_settings);
        SettingRun.row(run, DeviceSettingFragment.class, R.id.set_up_share_device);
        RecyclerView list = SettingRun.view(run, ShareDeviceFragment.class, R.id.rv_share_user);
        AppRun.waitFor("shared users", () -> names(list).size() == 1);
        assertEquals(Arrays.asList(name(first)), names(list));

        SettingRun.click(run, ShareDeviceFragment.class, R.id.ly_share_to_meow);
        View submit = SettingRun.view(run, SharePhoneInputFragment.class, R.id.btn_share_info_submit);
        assertFalse(submit.isEnabled());
        type(run, "2380000123");
        assertFalse(submit.isEnabled());
        String stranger = AppRun.newPhone();
        type(run, stranger);
        SettingRun.click(run, submit);
        AppRun.waitFor("not registered", () -> "该手机号未注册".equals(SettingRun.toast()));
        type(run, second);
        SettingRun.click(run, submit);
        AppRun.waitFor("user card", () -> SettingRun.has(run, ShareUserInfoFragment.class));
        assertEquals(name(second), SettingRun.text(run, ShareUserInfoFragment.class, R.id.tv_share_user_name));
        SettingRun.click(run, ShareUserInfoFragment.class, R.id.btn_share_it);
        AppRun.waitFor("back on the list with both", () -> !SettingRun.has(run, ShareUserInfoFragment.class)
                && names(list).size() == 2);
        assertEquals(Arrays.asList(first, second), shared(token));

        SettingRun.itemView(list, 0).performLongClick();
        AlertDialog menu = (AlertDialog) SettingRun.dialog();
        ListView items = menu.getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        run.follow();
        SettingRun.dialogClick(run, R.id.tv_ok);
        AppRun.waitFor("first removed", () -> shared(token).size() == 1);
        assertEquals(Arrays.asList(second), shared(token));
        AppRun.waitFor("list shows one", () -> names(list).equals(Arrays.asList(name(second))));
    }

    /** C10's limit: a device shared with five users takes no sixth. */
    @Test
    public void shareDeviceWithFiveUsersTakesNoMore() {
        String phone = AppRun.newPhone();
        String token = SettingRun.account(phone, "客厅");
        for (int i = 0; i < 5; i++) {
            String user = AppRun.newPhone();
            AppRun.register(user, SettingRun.PASSWORD);
            JsonObject share = new JsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("phoneNumber", user);
            share.add("user", bean);
            AppRun.call("POST", "prod/mobile/device/shares", share, token);
        }
        AppRun run = SettingRun.home(phone);

        SettingRun.profileRow(run, R.id.set_up_device_settings);
        SettingRun.row(run, DeviceSettingFragment.class, R.id.set_up_share_device);
        RecyclerView list = SettingRun.view(run, ShareDeviceFragment.class, R.id.rv_share_user);
        AppRun.waitFor("shared users", () -> list.getAdapter().getItemCount() == 5);
        SettingRun.click(run, ShareDeviceFragment.class, R.id.ly_share_to_meow);
        assertEquals("最多只能共享给5个用户", SettingRun.toast());
        assertFalse(SettingRun.has(run, SharePhoneInputFragment.class));
    }

    private static void type(AppRun run, String text) {
        TextView input = SettingRun.view(run, SharePhoneInputFragment.class, R.id.et_share_info_phone);
        input.setText(text);
    }

    private static String name(String phone) {
        return "用户" + phone.substring(phone.length() - 4);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_share_user_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The phone numbers the device is shared with, as the stand-in keeps them. */
    private static List<String> shared(String token) {
        List<String> phones = new ArrayList<>();
        for (com.google.gson.JsonElement user : SettingRun.get("device/shares", token).getAsJsonArray()) {
            phones.add(user.getAsJsonObject().get("phoneNumber").getAsString());
        }
        return phones;
    }

    static JsonObject device(String token) {
        return SettingRun.get("devices", token).getAsJsonObject().getAsJsonObject("active");
    }

    static JsonObject display(String token) {
        return SettingRun.get("device/display", token).getAsJsonObject();
    }
}
