package com.zenlevik.meow.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenlevik.api.push.PushMessage;
import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.db.repository.DeviceRepository;
import com.zenlevik.meow.develop.pushtest.PushLogger;
import com.zenlevik.meow.event.AppInstallEvent;
import com.zenlevik.meow.event.BindSuccessEvent;
import com.zenlevik.meow.event.UserGuideFinishEvent;
import com.zenlevik.meow.event.WifiConnectEvent;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.home.IntroActivity;
import com.zenlevik.meow.widget.DeviceChangedDialog;

import net.orange_box.storebox.StoreBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push stand-in's broadcasts reach PushMessageReceiver: the registration id is kept, a
 * message goes through PushMessageService to PushServicePresenter, which hands each order code to
 * its handler; a tapped notification opens home again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void ordersReachTheirHandlers() {
        // The token that account() returns is what every later server call for this account
        // passes.
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "a9-device", "客厅");
        AppRun run = AppRun.home(phone);

        // Registration has finished by the time AppRun.home returns: the id must be non-empty and
        // already saved under push_token in the UserPreference shared preferences, with no wait in
        // between.
        String id = JPushInterface.getRegistrationID(AppRun.app());
        assertFalse(id.isEmpty());
        assertEquals(id, AppRun.app().getSharedPreferences("UserPreference", Context.MODE_PRIVATE)
                .getString("push_token", null));

        // Every object posted on the app's rx bus is recorded here. has() locks the list while it
        // streams it, because iterating a synchronized list still needs a manual lock.
        List<Object> events = Collections.synchronizedList(new ArrayList<>());
        ((AppApplication) AppRun.app()).getApplicationComponent().rxEventBus().subscribe(Object.class, events::add);

        // Pushes the stand-in makes. 10: the device's config changed elsewhere → fetched again.
        JsonObject config = AppRun.call("GET", "prod/mobile/device/config", null, token).getAsJsonObject("data");
        // Flipping the current night-mode value, rather than setting true, makes the PUT a real
        // change whatever the account starts with. The wait below compares against this flipped
        // value.
        config.addProperty("enableNightMode", !config.get("enableNightMode").getAsBoolean());
        JsonObject body = new JsonObject();
        body.add("config", config);
        AppRun.call("PUT", "prod/mobile/device/config", body, token);
        // The config fetch that order 10 triggers does not happen within deliverPushes, so the
        // test polls the stored system config instead of asserting at once.
        run.deliverPushes();
        AppConfigPreference appConfig = StoreBox.create(AppRun.app(), AppConfigPreference.class);
        AppRun.waitFor("the new config", () -> SystemSettingBean.get(appConfig.getSystemConfig()).isEnableNightMode()
                == config.get("enableNightMode").getAsBoolean());

        // 22: another account shares its device → the device list is fetched again.
        String owner = AppRun.account(AppRun.newPhone(), "a9-shared", "客厅");
        // The owner's POST share gives this phone a second device, so the repository goes from one
        // device to two; the DELETE below takes it back.
        AppRun.share(owner, "POST", phone);
        run.deliverPushes();
        AppRun.waitFor("the shared device", () -> new DeviceRepository().getAllDevices().size() == 2);
        // 24: the owner takes it back → a notice, then the list again.
        AppRun.share(owner, "DELETE", phone);
        run.deliverPushes();
        // Order 24 puts a DeviceChangedDialog on top. The test dismisses it with OK before waiting
        // for the list to drop back to one device.
        run.top(DeviceChangedDialog.class);
        run.click(R.id.tv_ok);
        AppRun.waitFor("one device again", () -> new DeviceRepository().getAllDevices().size() == 1);

        // Orders as the push service hands them over.
        run.push(new PushMessage(0, null, null).toString());
        run.push(new PushMessage(2, null, null).toString());
        run.push(new PushMessage(104, "com.zenlevik.weather", null).toString());
        AppRun.waitFor("the bus events", () -> has(events, BindSuccessEvent.class)
                && has(events, WifiConnectEvent.class) && has(events, AppInstallEvent.class));

        run.push(new PushMessage(11, null, null).toString());
        run.push(new PushMessage(10, "com.zenlevik.weather", null).toString());
        run.push(new PushMessage(19, "com.zenlevik.music", null).toString());
        // getBroadcastIntents holds every broadcast the app sent in this test. sentTo therefore
        // proves only that each action reached its package at some point, not which push caused
        // it.
        List<Intent> sent = shadowOf(AppRun.app()).getBroadcastIntents();
        assertTrue(sentTo(sent, "action.stockholm.plugin.sync.alarm", "com.zenlevik.clock"));
        assertTrue(sentTo(sent, "action.stockholm.plugin.sync.config", "com.zenlevik.weather"));
        assertTrue(sentTo(sent, "action.stockholm.plugin.sync.media.state", "com.zenlevik.music"));

        // Order 8888 is written to PushLogger. The check needs the message's whole string form,
        // ping payload included, to appear in the stored log text.
        String test = new PushMessage(8888, null, "ping").toString();
        run.push(test);
        assertTrue(new PushLogger().getLog().getLog().contains(test));

        ConfigPreference guide = StoreBox.create(AppRun.app(), ConfigPreference.class);
        // The guide flag is set true first so that order 140 clearing it can be seen. The flag is
        // asserted right after push, while the matching bus event is awaited.
        guide.setShowDeviceGuide(true);
        run.push(new PushMessage(140, null, null).toString());
        assertFalse(guide.showDeviceGuide());
        AppRun.waitFor("the guide-finished event", () -> has(events, UserGuideFinishEvent.class));
    }

    @Test
    public void tappedNotificationOpensHomeAndForcedLogoutEndsSession() {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "a9-logout", "客厅");
        AppRun run = AppRun.home(phone);
        Activity home = run.top(HomeActivity.class);

        // Builds the broadcast the push SDK sends when a notification is tapped, limited to this
        // app's package and carrying an order-0 message as its extra. Idling the main looper lets
        // the receiver run.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(AppRun.app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, new PushMessage(0, null, null).toString());
        AppRun.app().sendBroadcast(opened);
        ShadowLooper.idleMainLooper();
        // A new HomeActivity instance must reach the top while the old one is finishing, so the
        // tap restarts home rather than reusing it.
        assertNotSame(home, run.waitForTop(HomeActivity.class));
        assertTrue(home.isFinishing());

        // A forced logout of another account leaves this one alone; of this one, ends it.
        run.push(new PushMessage(4, null, "{\"phoneNumber\":\"13900000000\"}").toString());
        run.top(HomeActivity.class);
        // With this account's own number the session ends: IntroActivity comes up and the login
        // flag is false. A fresh launch also starts at the intro screen, so the logout has reached
        // storage.
        run.push(new PushMessage(4, null, "{\"phoneNumber\":\"" + phone + "\"}").toString());
        run.waitForTop(IntroActivity.class);
        assertFalse(StoreBox.create(AppRun.app(), UserPreference.class).getLoginFlag());
        AppRun.launch().top(IntroActivity.class);
    }

    /**
     * Returns true when any recorded event is an instance of type, scanning under the list's own
     * lock.
     */
    private static boolean has(List<Object> events, Class<?> type) {
        synchronized (events) {
            return events.stream().anyMatch(type::isInstance);
        }
    }

    /**
     * Both the action and the key_package_name extra must match on the same intent for a broadcast
     * to count.
     */
    private static boolean sentTo(List<Intent> sent, String action, String packageName) {
        return sent.stream().anyMatch(i -> action.equals(i.getAction())
                && packageName.equals(i.getStringExtra("key_package_name")));
    }
}
