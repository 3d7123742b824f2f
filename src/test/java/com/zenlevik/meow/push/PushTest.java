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
 * A9: the push stand-in's broadcasts reach PushMessageReceiver: the registration id is kept, a
 * message goes through PushMessageService to PushServicePresenter, which hands each order code to
 * its handler; a tapped notification opens home again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void ordersReachTheirHandlers() {
        String phone = AppRun.newPhone();
        String token = homeReady(phone, "a9-device");
        AppRun run = AppRun.loginThroughApp(phone, "meow1234");
        run.waitForTop(HomeActivity.class);

        String id = JPushInterface.getRegistrationID(AppRun.app());
        assertFalse(id.isEmpty());
        assertEquals(id, AppRun.app().getSharedPreferences("UserPreference", Context.MODE_PRIVATE)
                .getString("push_token", null));

        List<Object> events = Collections.synchronizedList(new ArrayList<>());
        ((AppApplication) AppRun.app()).getApplicationComponent().rxEventBus().subscribe(Object.class, events::add);

        // Pushes the stand-in makes. 10: the device's config changed elsewhere → fetched again.
        JsonObject config = AppRun.call("GET", "prod/mobile/device/config", null, token).getAsJsonObject("data");
        config.addProperty("enableNightMode", !config.get("enableNightMode").getAsBoolean());
        JsonObject body = new JsonObject();
        body.add("config", config);
        AppRun.call("PUT", "prod/mobile/device/config", body, token);
        run.deliverPushes();
        AppConfigPreference appConfig = StoreBox.create(AppRun.app(), AppConfigPreference.class);
        AppRun.waitFor("the new config", () -> SystemSettingBean.get(appConfig.getSystemConfig()).isEnableNightMode()
                == config.get("enableNightMode").getAsBoolean());

        // 22: another account shares its device → the device list is fetched again.
        String owner = homeReady(AppRun.newPhone(), "a9-shared");
        AppRun.call("POST", "prod/mobile/device/shares", user(phone), owner);
        run.deliverPushes();
        AppRun.waitFor("the shared device", () -> new DeviceRepository().getAllDevices().size() == 2);
        // 24: the owner takes it back → a notice, then the list again.
        AppRun.call("DELETE", "prod/mobile/device/shares", user(phone), owner);
        run.deliverPushes();
        run.top(DeviceChangedDialog.class);
        run.click(R.id.tv_ok);
        AppRun.waitFor("one device again", () -> new DeviceRepository().getAllDevices().size() == 1);

        // Orders as the push service hands them over.
        push(run, new PushMessage(0, null, null));
        push(run, new PushMessage(2, null, null));
        push(run, new PushMessage(104, "com.zenlevik.weather", null));
        AppRun.waitFor("the bus events", () -> has(events, BindSuccessEvent.class)
                && has(events, WifiConnectEvent.class) && has(events, AppInstallEvent.class));

        push(run, new PushMessage(11, null, null));
        push(run, new PushMessage(10, "com.zenlevik.weather", null));
        push(run, new PushMessage(19, "com.zenlevik.music", null));
        List<Intent> sent = shadowOf(AppRun.app()).getBroadcastIntents();
        assertTrue(sentTo(sent, "action.stockholm.plugin.sync.alarm", "com.zenlevik.clock"));
        assertTrue(sentTo(sent, "action.stockholm.plugin.sync.config", "com.zenlevik.weather"));
        assertTrue(sentTo(sent, "action.stockholm.plugin.sync.media.state", "com.zenlevik.music"));

        String test = new PushMessage(8888, null, "ping").toString();
        push(run, test);
        assertTrue(new PushLogger().getLog().getLog().contains(test));

        ConfigPreference guide = StoreBox.create(AppRun.app(), ConfigPreference.class);
        guide.setShowDeviceGuide(true);
        push(run, new PushMessage(140, null, null));
        assertFalse(guide.showDeviceGuide());
        AppRun.waitFor("the guide-finished event", () -> has(events, UserGuideFinishEvent.class));
    }

    @Test
    public void tappedNotificationOpensHomeAndForcedLogoutEndsSession() {
        String phone = AppRun.newPhone();
        homeReady(phone, "a9-logout");
        AppRun run = AppRun.loginThroughApp(phone, "meow1234");
        Activity home = run.waitForTop(HomeActivity.class);

        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(AppRun.app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, new PushMessage(0, null, null).toString());
        AppRun.app().sendBroadcast(opened);
        ShadowLooper.idleMainLooper();
        assertNotSame(home, run.waitForTop(HomeActivity.class));
        assertTrue(home.isFinishing());

        // A forced logout of another account leaves this one alone; of this one, ends it.
        push(run, new PushMessage(4, null, "{\"phoneNumber\":\"13900000000\"}"));
        run.top(HomeActivity.class);
        push(run, new PushMessage(4, null, "{\"phoneNumber\":\"" + phone + "\"}"));
        run.waitForTop(IntroActivity.class);
        assertFalse(StoreBox.create(AppRun.app(), UserPreference.class).getLoginFlag());
        AppRun.launch().top(IntroActivity.class);
    }

    /** Registers an account with a bound device whose guide is done; returns its token. */
    private static String homeReady(String phone, String uuid) {
        String token = AppRun.register(phone, "meow1234");
        AppRun.bindDevice(token, uuid, "客厅");
        JsonObject guide = new JsonObject();
        guide.addProperty("guide", false);
        AppRun.call("PUT", "prod/mobile/device/guide", guide, token);
        return token;
    }

    private static void push(AppRun run, PushMessage message) {
        push(run, message.toString());
    }

    /** Hands a pass-through message to the app's receiver as the push service does. */
    private static void push(AppRun run, String extra) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(AppRun.app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
        AppRun.app().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        run.runServices();
    }

    private static JsonObject user(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("phoneNumber", phone);
        JsonObject body = new JsonObject();
        body.add("user", user);
        return body;
    }

    private static boolean has(List<Object> events, Class<?> type) {
        synchronized (events) {
            return events.stream().anyMatch(type::isInstance);
        }
    }

    private static boolean sentTo(List<Intent> sent, String action, String packageName) {
        return sent.stream().anyMatch(i -> action.equals(i.getAction())
                && packageName.equals(i.getStringExtra("key_package_name")));
    }
}
