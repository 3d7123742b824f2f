/*
 * End-to-end bind flows, run through the app's screens with AppRun against a DeviceServer that
 * knows the home network and its password. Each test registers a fresh phone number and calls
 * PhoneRadios.setUp before logging in, so the scan results, the permissions and the device's host
 * and port are in place when the screens open. Work done off the main thread is awaited with
 * AppRun.waitFor. Delayed main-thread steps such as timeouts are driven by idling ShadowLooper for
 * a set time. The tests cover hotspot and Bluetooth binds, a failed bind and its retry, the device
 * guide, and devices shared or removed by push.
 */
package com.zenlevik.meow.bind;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.bind.view.BindRootActivity;
import com.zenlevik.meow.bind.view.BindStartActivity;
import com.zenlevik.meow.bind.view.DeviceGuideActivity;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.repository.DeviceRepository;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.profile.Profiles;
import com.zenlevik.meow.profile.customization.view.CustomizationRootActivity;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;
import com.zenlevik.meow.widget.DeviceChangedDialog;
import com.zenlevik.stub.DeviceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding the device from the app's start, against the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneRadios.Wifi.class)
public class BindDeviceTest {

    /**
     * The home network name and password are registered on the DeviceServer. Typing "wrongpass"
     * instead makes the bind end in bind_error.
     */
    private static final String HOME = "HomeNet";
    private static final String HOME_PASSWORD = "homepass";

    private DeviceServer device;

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        // The nanoTime suffix gives each run its own device uuid. The base URL points the device
        // at the local server on port 8300.
        device = new DeviceServer("dev-" + System.nanoTime(), "客厅的设备", "http://127.0.0.1:8300/prod/")
                .addNetwork(HOME, HOME_PASSWORD).start();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /** An account with no device, logged in through the app: the bind start screen. */
    private AppRun newAccount(boolean bluetoothOn) {
        // The radios are set up before login, so the bind start screen already finds the phone on
        // HOME, the hotspot in the scan results, and Bluetooth on or off as asked.
        String phone = AppRun.newPhone();
        AppRun.register(phone, AppRun.PASSWORD);
        PhoneRadios.setUp(HOME, device, bluetoothOn);
        AppRun run = AppRun.loginThroughApp(phone, AppRun.PASSWORD);
        run.top(BindStartActivity.class);
        return run;
    }

    /** Sends what the input step holds, then waits for the result screen's button. */
    private static void send(AppRun run) {
        run.click(R.id.btn_next);
        // One second of main-looper time lets the app's delayed send steps run before the wait for
        // the result button.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.waitFor("the bind result", () -> run.view(R.id.btn_bottom).isShown());
    }

    @Test
    public void bindsOverHotspotThenCustomizesAndOffersTheSavedPasswordNextTime() {
        AppRun run = newAccount(true);
        run.click(R.id.btn_start);
        run.top(BindRootActivity.class);
        run.click(R.id.btn_next);
        long start = System.currentTimeMillis();
        // The discovery ends without finding any Bluetooth device, so the app joins the "JUMMO"
        // hotspot instead, as the next assertion checks.
        PhoneRadios.discoveryFinds();
        ShadowLooper.idleMainLooper();
        assertEquals(PhoneRadios.HOTSPOT, PhoneRadios.connectedSsid());
        // The main thread stays free while the phone waits 5 s for the hotspot link to settle.
        assertTrue("the main thread waited out the link", System.currentTimeMillis() - start < 5000);
        AppRun.waitFor("the device's hotspot link", () -> run.view(R.id.btn_next).isEnabled());
        run.click(R.id.btn_next);
        // The first bind offers no saved password, while the second bind at the end of this test
        // fills in HOME_PASSWORD.
        assertEquals("", run.text(R.id.et_password));
        run.type(R.id.et_password, HOME_PASSWORD);
        send(run);

        assertEquals(run.top().getString(R.string.bind_success), run.text(R.id.tv_title));
        // After success the phone is back on the home network. The Wifi shadow joins whatever
        // network the app enables.
        assertEquals(HOME, PhoneRadios.connectedSsid());
        assertTrue(device.bindInfos().get(0).contains("\"bindDevice\":true"));
        run.click(R.id.btn_bottom);
        run.top(CustomizationRootActivity.class);
        run.click(R.id.layout_location_0).click(R.id.layout_child_0).click(R.id.tv_finish);
        run.waitForTop(DeviceGuideActivity.class);
        run.click(R.id.tv_skip).dialogClick(R.id.tv_ok);
        run.waitForTop(HomeActivity.class);

        // Another bind from the profile detail's device list: its add row (the only row here).
        run.openTab(R.id.rb_profile).click(ProfileFragment.class, R.id.layout_account);
        // With one device bound, row 0 of this popup is the add row.
        ListView devices = Profiles.devicePopup(run);
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        run.waitForTop(BindRootActivity.class);
        run.click(R.id.btn_next);
        // This time discovery finds a device named "JUMMO 00:11:22:33:44:55", so the link goes
        // over Bluetooth instead of the hotspot.
        PhoneRadios.discoveryFinds(PhoneRadios.bluetoothDevice("00:11:22:33:44:55"));
        AppRun.waitFor("the device's Bluetooth link", () -> run.view(R.id.btn_next).isEnabled());
        run.click(R.id.btn_next);
        assertEquals(HOME_PASSWORD, run.text(R.id.et_password));
    }

    @Test
    public void failedBindTimesOutTriesAgainAndLeavesTheWizard() {
        // Bluetooth starts off here. The assertion below shows that the app switched it on, and
        // bluetoothTurnedOn then broadcasts the STATE_ON event.
        AppRun run = newAccount(false);
        run.click(R.id.btn_start);
        run.click(R.id.btn_next);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        PhoneRadios.bluetoothTurnedOn();
        PhoneRadios.discoveryFinds();
        AppRun.waitFor("the device's hotspot link", () -> run.view(R.id.btn_next).isEnabled());
        run.click(R.id.btn_next);
        run.type(R.id.et_password, "wrongpass");
        run.click(R.id.btn_next);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.waitFor("the device to get the bind info", () -> device.bindInfos().size() == 1);
        // Once the device holds the bind info, idling the main looper for 60 s runs out the bind
        // timeout, which shows bind_error and the try-again button.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(run.top().getString(R.string.bind_error), run.text(R.id.tv_title));
        assertEquals(run.top().getString(R.string.bind_try_again), run.text(R.id.btn_bottom));

        run.click(R.id.btn_bottom);
        assertEquals(run.top().getString(R.string.bind_connect_finding), run.text(R.id.tv_connect));
        // Closing the wizard and choosing tv_cancel in the dialog returns to BindStartActivity.
        run.click(R.id.btn_close).dialogClick(R.id.tv_cancel);
        run.top(BindStartActivity.class);
    }

    @Test
    public void bindsOverBluetoothAfterTheDeviceCouldNotJoinTheWifi() throws Exception {
        AppRun run = newAccount(true);
        run.click(R.id.btn_start);
        run.click(R.id.btn_next);
        PhoneRadios.discoveryFinds(PhoneRadios.bluetoothDevice("00:11:22:33:44:55"));
        AppRun.waitFor("the device's Bluetooth link", () -> run.view(R.id.btn_next).isEnabled());
        // The DeviceServer is attached to the app's open Bluetooth socket before the password is
        // sent, so it answers the bind over that link.
        PhoneRadios.linkToDevice(run.top(BindRootActivity.class), device);
        run.click(R.id.btn_next);
        run.type(R.id.et_password, "wrongpass");
        send(run);
        assertEquals(run.top().getString(R.string.bind_error), run.text(R.id.tv_title));

        run.click(R.id.btn_bottom);
        run.type(R.id.et_password, HOME_PASSWORD);
        send(run);
        assertEquals(run.top().getString(R.string.bind_success), run.text(R.id.tv_title));
        // Two bind infos, one from the failed attempt and one from the retry.
        assertEquals(2, device.bindInfos().size());
    }

    /** An account whose device the stand-in has bound (its guide not done), logged in through the app. */
    private AppRun accountWithDevice() {
        String phone = AppRun.newPhone();
        String token = AppRun.register(phone, AppRun.PASSWORD);
        // The device is bound on the server before login, so the app opens on DeviceGuideActivity
        // instead of the bind start screen.
        AppRun.bindDevice(token, device.uuid(), "客厅的设备");
        PhoneRadios.setUp(HOME, device, true);
        return AppRun.loginThroughApp(phone, AppRun.PASSWORD);
    }

    @Test
    public void deviceGuideWaitsForTheDeviceToFinishItsGuide() {
        AppRun run = accountWithDevice();
        run.waitForTop(DeviceGuideActivity.class);
        // Backing out and choosing tv_cancel leaves the guide on top, so the app keeps waiting.
        run.back();
        run.dialogClick(R.id.tv_cancel);
        run.top(DeviceGuideActivity.class);

        device.finishGuide();
        // Once the device finishes its guide, the delivered push moves the app to HomeActivity and
        // clears showDeviceGuide.
        run.deliverPushes();
        run.top(HomeActivity.class);
        assertFalse(new PreferenceFactory(AppRun.app()).create(ConfigPreference.class).showDeviceGuide());
    }

    /** The owner shares (POST) or stops sharing (DELETE) one of its devices with this phone. */
    private static void share(String ownerToken, String method, String uuid, String phone) {
        JsonObject active = new JsonObject();
        active.addProperty("uuid", uuid);
        // AppRun.share takes no uuid, so the device is chosen by first making it the owner's
        // active device.
        AppRun.call("PUT", "prod/mobile/devices/active", active, ownerToken);
        AppRun.share(ownerToken, method, phone);
    }

    private static void appInForeground(boolean foreground) {
        ActivityManager activities = (ActivityManager) AppRun.app().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first listed process has its importance rewritten. The delete pushes below show
        // a notification in the background and a dialog in the foreground.
        ActivityManager.RunningAppProcessInfo process = activities.getRunningAppProcesses().get(0);
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf(activities).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void devicesSharedAndRemovedByPushLeadHomeThenBackToBinding() {
        String ownerToken = AppRun.register(AppRun.newPhone(), AppRun.PASSWORD);
        String bedroom = "dev-bedroom-" + System.nanoTime();
        AppRun.bindDevice(ownerToken, device.uuid(), "客厅的设备");
        AppRun.bindDevice(ownerToken, bedroom, "卧室的设备");
        String phone = AppRun.newPhone();
        AppRun.register(phone, AppRun.PASSWORD);
        PhoneRadios.setUp(HOME, device, true);
        AppRun run = AppRun.loginThroughApp(phone, AppRun.PASSWORD);
        run.top(BindStartActivity.class);

        // Sharing one device moves the app from the bind start screen to HomeActivity.
        share(ownerToken, "POST", bedroom, phone);
        run.deliverPushes();
        run.waitForTop(HomeActivity.class);
        share(ownerToken, "POST", device.uuid(), phone);
        run.deliverPushes();
        AppRun.waitFor("both devices listed", () -> new DeviceRepository().getAllDevices().size() == 2);
        run.top(HomeActivity.class);

        appInForeground(false);
        // In the background, removing the living-room device raises a notification made of the
        // device's name followed by device_deleted_notice.
        share(ownerToken, "DELETE", device.uuid(), phone);
        run.deliverPushes();
        NotificationManager notifications = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("客厅的设备" + AppRun.app().getString(R.string.device_deleted_notice),
                shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());

        appInForeground(true);
        // In the foreground, removing the last shared device opens DeviceChangedDialog, and its OK
        // button leads back to binding.
        share(ownerToken, "DELETE", bedroom, phone);
        run.deliverPushes();
        run.top(DeviceChangedDialog.class);
        run.click(R.id.tv_ok);
        run.waitForTop(BindStartActivity.class);

        // The notice restored after the process was recreated has no handler: OK only closes it.
        DeviceChangedDialog.conformListener = null;
        DeviceChangedDialog restored = Robolectric.setupActivity(DeviceChangedDialog.class);
        restored.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(restored.isFinishing());
    }
}
