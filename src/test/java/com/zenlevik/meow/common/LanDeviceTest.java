/*
 * Checks that, on the home Wi-Fi, the push, app-sort and app-hide requests reach the device over
 * its LAN port rather than the cloud. The test starts a device server and creates an account bound
 * to it. It sets up the Wi-Fi radios and starts the app's services. It then drives Robolectric's
 * NsdManager shadow by hand, feeding one discovery and one resolution that point at the device's
 * LAN port on loopback. Three requests follow: two through the app component's injected services
 * and one through a fresh ServiceFactory client. The device must record exactly three LAN
 * requests, in send order, each carrying the stored access token.
 */
package com.zenlevik.meow.common;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlevik.api.base.BaseResponse;
import com.zenlevik.api.push.CommonPushReq;
import com.zenlevik.api.push.PushMessage;
import com.zenlevik.api.setting.system.AppStateBean;
import com.zenlevik.api.setting.system.SortVisibilityReq;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.api.BaseUrl;
import com.zenlevik.meow.api.EnvProvider;
import com.zenlevik.meow.api.ServiceFactory;
import com.zenlevik.meow.bind.PhoneRadios;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.stub.DeviceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the home Wi-Fi the app finds its device on the LAN (MobileNsdService, started once the
 * operating device is known) and sends the push, app-order and app-hide requests to it over the
 * socket (SocketInterceptor on the client ServiceFactory builds) instead of the cloud.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneRadios.Wifi.class)
public class LanDeviceTest {

    /** No service of this version sends the visibility request; it goes through the same client. */
    interface AppVisibility {
        /**
         * Created through ServiceFactory.create below, so this request passes through the same
         * client chain as the app's own services.
         */
        @PUT("mobile/apps/hide")
        Observable<Response<BaseResponse<Object>>> hide(@Body SortVisibilityReq req);
    }

    @Test
    public void pushAppOrderAndAppHideGoToTheDeviceFoundOnTheLan() throws Exception {
        // The nanoTime suffix keeps this device's uuid apart from other runs', so the final check
        // on the cloud's push list can only match this device.
        DeviceServer device = new DeviceServer("dev-" + System.nanoTime(), "客厅的设备",
                "http://127.0.0.1:8300/prod/").start();
        try {
            String phone = AppRun.newPhone();
            AppRun.account(phone, device.uuid(), "客厅的设备");
            // The radios and account must be in place before the app starts at home, since the
            // services read them when they run.
            PhoneRadios.setUp("HomeNet", device, false);
            AppRun run = AppRun.home(phone);

            // The services must run before the discovery listeners are read; the size check then
            // requires exactly one listener for the _http._tcp. type.
            run.runServices();
            NsdManager nsd = (NsdManager) AppRun.app().getSystemService(Context.NSD_SERVICE);
            // The found service carries only a name and type; host and port arrive later in the
            // resolved info.
            NsdServiceInfo found = new NsdServiceInfo();
            found.setServiceName("MeowDevice_" + device.uuid());
            found.setServiceType("_http._tcp.");
            List<NsdManager.DiscoveryListener> discovery = shadowOf(nsd).getDiscoveryListeners("_http._tcp.");
            assertEquals(1, discovery.size());
            discovery.get(0).onServiceFound(found);
            NsdServiceInfo resolved = new NsdServiceInfo();
            resolved.setServiceName(found.getServiceName());
            resolved.setServiceType("_http._tcp.");
            resolved.setHost(InetAddress.getByName("127.0.0.1"));
            resolved.setPort(device.lanPort());
            // get(0) succeeds only if the app called resolveService for the found service; the
            // resolution points at loopback and the device's LAN port.
            shadowOf(nsd).getResolveListeners(found).get(0).onServiceResolved(resolved);

            ApplicationComponent component = ((AppApplication) AppRun.app()).getApplicationComponent();
            AppStateBean clock = new AppStateBean();
            clock.setPackageName("com.zenlevik.clock");
            clock.setOrderNumber(0);
            // One app, shown at order 0 but marked hidden, makes up the body of both the sort
            // request and the hide request.
            clock.setHidden(true);
            SortVisibilityReq apps = new SortVisibilityReq(Collections.singletonList(clock));
            // The push order 1000 is what the first LAN request is later checked to contain as
            // "order":1000.
            assertTrue(component.pushService().sendPush(new CommonPushReq(
                    new PushMessage(1000, "com.zenlevik.launcher", "com.zenlevik.clock")))
                    .toBlocking().first().body().isSuccess());
            assertTrue(component.systemService().sortVisbilityApps(apps).toBlocking().first().body().isSuccess());
            // This client is built on the API URL the current environment yields, the same base
            // the app's services use.
            ServiceFactory client = new ServiceFactory(AppRun.app(), new BaseUrl(
                    new EnvProvider(AppRun.app(), new PreferenceFactory(AppRun.app())).get().getApiUrl()));
            assertTrue(client.create(AppVisibility.class).hide(apps).toBlocking().first().body().isSuccess());

            // The token is read after the calls; every LAN request must carry this same value.
            String accessToken = new PreferenceFactory(AppRun.app()).create(UserPreference.class).getUserAccessToken();
            List<String> requests = device.lanRequests();
            // One request per call, so three in all; type is i + 2, so the push is type 2, the
            // sort type 3 and the hide type 4, in send order.
            assertEquals(3, requests.size());
            for (int i = 0; i < 3; i++) {
                JsonObject request = JsonParser.parseString(requests.get(i)).getAsJsonObject();
                assertEquals(i + 2, request.get("type").getAsInt());
                assertEquals(accessToken, request.get("accessToken").getAsString());
            }
            assertTrue(requests.get(0).contains("\"order\":1000"));
            // Index 2 is the hide request, the last one sent.
            assertTrue(requests.get(2).contains("hidden"));
            // No "device:" entry for this uuid on the cloud server shows the push went only over
            // the LAN.
            assertFalse(AppRun.server().pushes().contains("device:" + device.uuid()));
        } finally {
            // Stopping in finally frees the device server even when an assertion above fails.
            device.stop();
        }
    }
}
